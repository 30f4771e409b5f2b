/*
 * Represents a poll or quiz result: the promotion and question it belongs to, plus one MLVoting
 * entry per answer choice with its count, rate and rank, all kept as strings. Gson fills the
 * fields by their serialized names, and the string getters pass values through the base-class
 * helper.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MLVotingResultVO extends MLBaseVO implements Serializable{

    @SerializedName("prmoNo")
    private String prmoNo;                  //참여하실 이벤트 번호

    @SerializedName("prmoNm")
    private String prmoNm;                  //참여하실 이벤트 번호에 해당하는 이벤트 이름

    @SerializedName("quizQstnCntn")
    private String quizQstnCntn;            //퀴즈 설명

    @SerializedName("quizQstnSeq")
    private String quizQstnSeq;             //퀴즈번호

    @SerializedName("roomName")
    private String roomName;

    @SerializedName("voteRstList")
    private ArrayList<MLVoting> voteRstList;                //보기 리스트


    /**
     * Counts, ranks and rates arrive as text, so callers must parse them before doing arithmetic.
     */
    public static class MLVoting extends MLBaseVO {
        @SerializedName("answCnt")
        private String answCnt;             //해당 번호의 답을 선택한 사용자 수
        @SerializedName("answEx")
        private String answEx;              //답 예시
        @SerializedName("answRank")
        private String answRank;            //등수
        @SerializedName("answRate")
        private String answRate;            //해당 번호의 답이 차지하는 비율 (%)
        @SerializedName("answSeq")
        private String answSeq;             //보기 번호

        public String getAnswCnt() {
            return getStringValue(answCnt);
        }

        public String getAnswEx() {
            return getStringValue(answEx);
        }

        public String getAnswRank() {
            return getStringValue(answRank);
        }

        public String getAnswRate() {
            return getStringValue(answRate);
        }

        public String getAnswSeq() {
            return getStringValue(answSeq);
        }
    }

    public String getPrmoNm() {
        return getStringValue(prmoNm);
    }

    public String getPrmoNo() {
        return getStringValue(prmoNo);
    }

    /**
     * Turns the two-character escapes backslash-r and backslash-n left in the text into real
     * carriage returns and line feeds. For example, the text Q1\nWhich? with a literal backslash
     * becomes two lines.
     */
    public String getQuizQstnCntn() {
        return getStringValue(quizQstnCntn).replace("\\r","\r").replace("\\n","\n");

    }

    public String getQuizQstnSeq() {
        return getStringValue(quizQstnSeq);
    }

    public String getRoomName() {
        return getStringValue(roomName);
    }


    /**
     * Returned as parsed with no default substituted, so it is null when the response has no
     * voteRstList.
     */
    public ArrayList<MLVoting> getVoteRstList() {
        return voteRstList;
    }
}
