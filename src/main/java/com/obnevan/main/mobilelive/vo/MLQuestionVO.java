/*
 * Holds one mobile consultation entry: the questioner's id and name, the question, the answerer's
 * name and the answer. It also has a static helper that XOR-decodes a string.
 */
package com.obnevan.main.mobilelive.vo;

/**
 * 모바일 상담
 * 질문/답변 분리 
 */
public class MLQuestionVO {
	private String questionerId;
	private String questionerName;
	private String question;
	private String answererName;
	private String answer;
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getAnswererName() {
		return answererName;
	}
	public void setAnswererName(String answererName) {
		this.answererName = answererName;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getQuestionerName() {
		return questionerName;
	}
	public void setQuestionerName(String questionerName) {
		this.questionerName = questionerName;
	}
	public String getQuestionerId() {
		return questionerId;
	}
	public void setQuestionerId(String questionerId) {
		this.questionerId = questionerId;
	}
	// XORs characters from the end, alternating between the two keys
	public static String decodeXorString(Object temp) {
	        // The argument must be a String: null throws NullPointerException and any other type
	        // throws ClassCastException.
	        String str = (String) temp;
	        char[] res = new char[str.length()];
	        for (int i = res.length - 1; i >= 0; i -= 2) { 
	          res[i] = (char) (str.charAt(i) ^ '\141');
	          // For odd lengths, index 0 gets the first key and the loop stops here. For example,
	          // a length of 3 maps indexes 2 and 0 with the first key and index 1 with the second.
	          if (i - 1 < 0)
	            break;
	          res[i-1] = (char) (str.charAt(i-1) ^ '\166');
	        }
	        return new String(res);
	}
}
