/*
 * Models a response that carries the signed-in user's profile and flags together with the current
 * broadcast and its benefits, events, shared products, notices and paid-member event data, which
 * Gson deserializes into the inner MLUserInfoResData under respData. Readers go through getters
 * rather than the private fields. Most string getters pass values through helpers from MLBaseVO.
 * Every object, list and array getter creates an empty value when the field is null and stores it,
 * so later calls return that same instance. getGrade folds the three medal flags into one
 * GradeType code.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obnevan.common.network.vo.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 사용자 정보 및 현재 방송 정보 응답 VO
 */
public class MLUserInfoVO extends BaseVO {
    @Expose @SerializedName("respData") public MLUserInfoResData respData;

    /**
     * Medal codes returned by getGrade; the private constructor keeps this holder from being
     * instantiated.
     */
    public static final class GradeType {
        public final static String GOLD_MEDAL = "gm";
        public final static String SILVER_MEDAL = "sm";
        public final static String BRONZE_MEDAL = "bm";
        private GradeType() {}
    }

    /**
     * Payload read from respData. respCode, alertMessage, viewName, type and url are public and
     * read directly; the other fields are private and read only through getters.
     */
    public class MLUserInfoResData extends MLBaseVO implements Serializable{

        @Expose @SerializedName("login")                    private boolean isLogin;            //로그인 여부
        @Expose @SerializedName("itntId")                   private String itntId;              //아이디
        @Expose @SerializedName("nknm")                     private String nknm;                //닉네임
        @Expose @SerializedName("nknmEmptyYn")              private String nknmEmptyYn;         //닉네임 항목 유효 여부
        @Expose @SerializedName("goldYn")                   private String goldYn;              //회원 등급 (Grade) 정보
        @Expose @SerializedName("silverYn")                 private String silverYn;            //회원 등급 (Grade) 정보
        @Expose @SerializedName("crownYn")                  private String crownYn;             //회원 등급 (Grade) 정보
        @Expose @SerializedName("upntCustYn")               private String upntCustYn;          //업체 유저 여부
        @Expose @SerializedName("adminYn")                  private String adminYn;             //업체 관리자 여부
        @Expose @SerializedName("blackListYn")              private String blackListYn;         //업체 블랙리스트 여부
        @Expose @SerializedName("alrimRegYn")               private String alrimRegYn;          //푸쉬 알림 설정 여부
        @Expose @SerializedName("chatCoffCustYn")           private String chatCoffCustYn;      //인증 스태프 여부 (Y / N)
        @Expose @SerializedName("medalImgUrl")              private String medalImgUrl;         //메달 이미지 URL
        @Expose @SerializedName("respCode")                 public String respCode;            //오류코드
        @Expose @SerializedName("alertMessage")             public String alertMessage;        //alertMessage (오류 Message로 사용)
        @Expose @SerializedName("viewName")                 public String viewName;            //callback으로 요청할 때 사용하는 method key
        @Expose @SerializedName("type")                     public String type;                //button type
        @Expose @SerializedName("url")                      public String url;                 //callback으로 이동할 url
        @Expose @SerializedName("curBrodChk")               private MLBroadcastInfoVO curBrodChk;
        @Expose @SerializedName("benefitList")              private List<MLBenefitVO> benefitList;
        @Expose @SerializedName("evntList")                 private List<MLEventVO> eventList;
        @Expose @SerializedName("liveTalkItemList")         private MLProductInfoVO[] liveTalkItemList;     // 현재 방송의 상품공유 정보
        @Expose @SerializedName("ancmList")                 private MLNoticeVO[] ancmList;                  // 방송 공지 정보
        @Expose @SerializedName("pgmLogoImg")               private String pgmLogoImg;                      // 프로그램 로고
        @Expose @SerializedName("image_server_url")         private String image_server_url;                // 이미지 URL
        @Expose @SerializedName("ErrorMessage")             private String ErrorMessage;
        @Expose @SerializedName("custNo")                   private String custNo;                          //회원번호
        @Expose @SerializedName("imgUrl")                   private String imgUrl;
        @Expose @SerializedName("targetId")                 private String targetId;
        @Expose @SerializedName("previewDay")               private String previewDay;                      //다음방송 예정일자(String, 예. 20161124)
        @Expose @SerializedName("resultMsg")                private String resultMsg;
        @Expose @SerializedName("mlbDagunEvnt")             private List<MLBDagunEvntVO> mlbDagunEvnt;      // 유료회원 다건 당첨 이벤트 정보
        @Expose @SerializedName("mlbDagunEvntYn")           private String mlbDagunEvntYn;                  // 유료회원 다건 당첨 이벤트 진행 여부
        @Expose @SerializedName("mlbDagunEvntResult")       private  MLBDagunEvntVO mlbDagunEvntResult;     // 유료회원 다건 당첨 이벤트 결과
        @Expose @SerializedName("mlbOrdEvntChk")            private MLPurchaseAuthorizationInfoVO mlbOrdEvntChk;
        @Expose @SerializedName("rwdExpsYn")                private String rwdExpsYn;                       // 등급별 선물
        @Expose @SerializedName("rwdEvntInfo")              private MLBRwdEvntInfoVO rwdEvntInfo;

        /**
         * null 체크 후 null 일 경우 비워진 string 을 리턴한다
         */
        public String getItntId() {   return getStringValue(itntId);    }

        public String getNknm() { return getStringValue(nknm);     }
        /**
         * Returns crownYn as stored, without the helper used by getNknm and getNknmEmptyYn, so a
         * missing value comes back null.
         */
        public String getCrownYn() { return crownYn; }

        public void setNknm(String nknm) {
            this.nknm = nknm;
        }

        public String getNknmEmptyYn() {  return getStringValueDefNo(nknmEmptyYn);  }

        /**
         * Checks gold, then silver, then crown, and returns the code for the first flag equal to
         * Y, so gold wins when several are set: goldYn N, silverYn Y and crownYn Y give sm. All
         * three null, or none equal to Y, gives an empty string. The comparison is case-sensitive,
         * so a lowercase y does not count.
         */
        public String getGrade() {
            if(this.goldYn == null && this.silverYn == null && this.crownYn == null)
                return "";
            if("Y".equals(this.goldYn))
                return GradeType.GOLD_MEDAL;

            if("Y".equals(this.silverYn))
                return GradeType.SILVER_MEDAL;

            if("Y".equals(this.crownYn))
                return GradeType.BRONZE_MEDAL;

            return "";
        }

        /**
         * isLogin is a primitive boolean, so an absent login key leaves it false rather than null.
         */
        public boolean isLogin() {
            return getBooleanValueDefFalse(isLogin);
        }

        public String getUpntCustYn() {
            return getStringValueDefNo(this.upntCustYn);
        }

        public String getAdminYn() { return getStringValueDefNo(this.adminYn);    }

        public String getBlackListYn() { return getStringValueDefNo(this.blackListYn);  }

        public String getAlrimRegYn() { return getStringValueDefNo(this.alrimRegYn);  }

        public String getChatCoffCustYn() { return getStringValueDefNo(this.chatCoffCustYn); }

        /**
         * Creates and stores an empty MLBroadcastInfoVO when the response had no curBrodChk, so
         * the fragment VO constructor can read bfmtNo and the URLs from it without a null check.
         * Changes made through the returned object stay in this payload.
         */
        public MLBroadcastInfoVO getCurBrodChk() {
            if (this.curBrodChk == null) {
                this.curBrodChk = new MLBroadcastInfoVO();
            }
            return this.curBrodChk;
        }

        /**
         * A missing benefitList becomes a mutable empty ArrayList kept in the field, so items a
         * caller adds are seen by later reads; getEventList follows the same rule.
         */
        public List<MLBenefitVO> getBenefitList() {
            if(benefitList == null) {
                benefitList = new ArrayList<MLBenefitVO>();
            }

            return benefitList;
        }

        public List<MLEventVO> getEventList() {
            if(eventList == null) {
                eventList = new ArrayList<MLEventVO>();
            }

            return eventList;
        }

        /**
         * Missing arrays become zero-length arrays, so loops over the result run zero times
         * instead of failing; getAncmList does the same.
         */
        public MLProductInfoVO[] getLiveTalkItemList() {
            if(liveTalkItemList == null) {
                liveTalkItemList = new MLProductInfoVO[0];
            }

            return liveTalkItemList;
        }

        public MLNoticeVO[] getAncmList() {
            if(ancmList == null){
                ancmList = new MLNoticeVO[0];
            }

            return ancmList;
        }

        /**
         * 방송 프로그램 로고
         */
        public String getPgmLogoImg() { return pgmLogoImg;  }

        public String getImageServerUrl() { return getStringValue(image_server_url); }

        /**
         * The error text is built from alertMessage through the string helper.
         */
        public String getErrorMessage() { return getStringValue(this.alertMessage); }

        /**
         * When the helper yields an empty string, the customer number becomes the literal GUEST,
         * so callers receive a non-empty identifier either way. The helper runs twice: once for
         * the test and once for the result.
         */
        public String getCustNo() { return getStringValue(custNo).isEmpty() ? "GUEST" : getStringValue(custNo); }

        /**
         * 다음방송 예정일
         */
        public String getPreviewDay() {
            return getStringValue(previewDay, "");
        }
        public void setPreviewDay(String previewDay) { this.previewDay = previewDay; }

        public String getResultMsg() {
            return getStringValue(resultMsg);
        }

        public String getTargetId() { return getStringValueDefNo(this.targetId); }

        public String getRwdExpsYn() { return getStringValueDefNo(this.rwdExpsYn); }

        /**
         * The getter name differs from the field rwdEvntInfo; it follows the same create-on-null
         * rule as the other object getters.
         */
        public MLBRwdEvntInfoVO getMlbRwdEvntInfo() {
            if(rwdEvntInfo == null){
                rwdEvntInfo = new MLBRwdEvntInfoVO();
            }

            return rwdEvntInfo;
        }

        /**
         * Lazy list for the multi-win event. mlbDagunEvntYn is read separately, so an empty list
         * can appear alongside either flag value.
         */
        public List<MLBDagunEvntVO> getMlbDagunEvnt() {
            if(mlbDagunEvnt == null) mlbDagunEvnt = new ArrayList<MLBDagunEvntVO>();
            return mlbDagunEvnt;
        }

        public String getMlbDagunEvntYn() {
            return getStringValueDefNo(mlbDagunEvntYn);
        }

        /**
         * Returns a blank result object when the response has none, so a missing result can be
         * told apart only by its empty contents, not by null; getMlbOrdEvntChk behaves the same
         * way.
         */
        public MLBDagunEvntVO getMlbDagunEvntResult() {
            if(mlbDagunEvntResult == null) mlbDagunEvntResult = new MLBDagunEvntVO();
            return mlbDagunEvntResult;
        }

        public MLPurchaseAuthorizationInfoVO getMlbOrdEvntChk() {
            if(mlbOrdEvntChk == null) mlbOrdEvntChk = new MLPurchaseAuthorizationInfoVO();
            return mlbOrdEvntChk;
        }

        public String getMedalImgUrl() {
            return getStringValue(medalImgUrl, "");
        }

        /**
         * Lets code overwrite the server value after parsing, as setNknm and setPreviewDay do;
         * later getter calls return the replaced value.
         */
        public void setMedalImgUrl(String medalImgUrl) {
            this.medalImgUrl = medalImgUrl;
        }
    }


}
