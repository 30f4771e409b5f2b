/*
 * One quiz or vote question. Gson fills in the question text, up to four answer options, the
 * correct answer, the sequence, the time limit and the broadcast details. type is normally set in
 * code through setType. Type holds the string codes for voting, multiple-choice and OX questions.
 */
package com.obnevan.main.mobilelive.vo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MLQuizVO extends MLBaseVO implements Serializable {
	/**
	 * The codes are strings, so compare them with equals.
	 */
	public static final class Type {
		private Type() {}

		public static String VOTING = "39";
		public static String MULTIPLE_CHOICE_TEST = "35";
		public static String OX_TEST = "34";
	}

	@SerializedName("answ1Ex")
	private String answ1Ex;

	@SerializedName("answ2Ex")
	private String answ2Ex;

	@SerializedName("answ3Ex")
	private String answ3Ex;

	@SerializedName("answ4Ex")
	private String answ4Ex;

	/**
	 * Boxed so that a missing value stays null; getAnswTime turns that null into 0.
	 */
	@SerializedName("answTime")
	private Integer answTime;

	@Expose
	@SerializedName("bfmtNo")
	private String bfmtNo;

	@SerializedName("evntNo")
	private String evntNo;

	/**
	 * Has no SerializedName, but Gson would still bind a JSON key of this name. The getter
	 * rebuilds the list regardless.
	 */
	private List<String> multipleChoiceTestList;

	@Expose
	@SerializedName("previewDay")
	private String previewDay;

	@SerializedName("quizQstnCans")
	private String quizQstnCans;

	@SerializedName("quizQstnCntn")
	private String quizQstnCntn;

	@SerializedName("quizQstnSeq")
	private String quizQstnSeq;

	/**
	 * Bound by name if the JSON carries "type"; otherwise it stays null until setType is called.
	 */
	private String type;

	public int getAnswTime() {
		return getIntValueDefZero(answTime);
	}

	public String getBfmtNo() {
		return bfmtNo;
	}

	public String getEvntNo() {
		return getStringValue(evntNo);
	}

	/**
	 * Rebuilds the list on every call from answ1Ex to answ4Ex in order, skipping null or empty
	 * options, so positions shift. Example: with answ2Ex empty, answ3Ex lands at index 1. Each
	 * call returns a fresh list, so edits to it are lost on the next call.
	 */
	public List<String> getMultipleChoiceTestList() {

		this.multipleChoiceTestList = new ArrayList<String>();

		if (!TextUtils.isEmpty(answ1Ex)) {
			multipleChoiceTestList.add(answ1Ex);
		}

		if (!TextUtils.isEmpty(answ2Ex)) {
			multipleChoiceTestList.add(answ2Ex);
		}

		if (!TextUtils.isEmpty(answ3Ex)) {
			multipleChoiceTestList.add(answ3Ex);
		}

		if (!TextUtils.isEmpty(answ4Ex)) {
			multipleChoiceTestList.add(answ4Ex);
		}

		return multipleChoiceTestList;
	}

	public String getPreviewDay() {
		return previewDay;
	}

	public String getQuizQstnCans() {
		return  getStringValue(quizQstnCans);
	}

	public String getQuizQstnCntn() {
		// Turns literal backslash-r and backslash-n pairs in the text into real carriage returns
		// and line feeds. For example, text holding A, backslash, n, B becomes two lines, A and B.
		// A missing value gives "".
		return getStringValue(quizQstnCntn).replace("\\r", "\r").replace("\\n", "\n");
	}

	public String getQuizQstnSeq() {
		return getStringValue(quizQstnSeq);
	}

	public String getType() {
		return type;
	}

	public void setBfmtNo(String bfmtNo) {
		this.bfmtNo = bfmtNo;
	}

	public void setPreviewDay(String previewDay) {
		this.previewDay = previewDay;
	}

	public void setType(String type) {
		this.type = type;
	}
}
