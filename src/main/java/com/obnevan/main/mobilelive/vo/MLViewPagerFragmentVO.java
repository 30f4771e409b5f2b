package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.mobilelive.util.DateHelper;

import java.io.Serializable;
import java.util.List;

/**
 * Flat snapshot of one user info response for a single pager page. The lists, arrays and nested
 * objects are the same instances held by respData; they are not copies.
 */
public class MLViewPagerFragmentVO implements Serializable {

    public boolean isLogin;
    public String userId;
    public String grade;


    public String bfmtNo;                       //현재 방송번호

    private MLBroadcastInfoVO mlBroadcastInfoVO;
    private String channelNo;                   //현재 채널 번호

    public String previewDay;                   //다음방송 예정일자(String, 예. 20161124)


    private List<MLBenefitVO> benefitList;
    private List<MLBenefitVO> benefitVOList;
    public List<MLEventVO> eventVOList;

    public String image_server_url;             //이미지 server url
    private String custNo;                      //회원번호
    public String brodUrl;                      //현재 방송 url
    public String nextBrodUrl;                  //다음 방송 Url

    public long brodEndDtmMillis;          //방송 종료 시간 (millis)

    public String vdoTypeGbcd;
    public String prmoTxtCntn;                  //현재 방송 promotion text
    public String brodTitl;                     //현재 방송 제목
    @SerializedName("mlbOrdCertCmptYn")
    public String mlbOrdCertCmptYn;

    public String upntCustYn;                   //업체인증된 사용자인가?
    public String adminYn;                      //업체 admin 유저인가 staff 인가?
    private String alrimRegYn;                  //현재 회원이 방송알림등록을 진행할 수 있는가?

    public String custActionMessageVisibility;          //사용자 1분동안의 액션 메세지(물건 구매 및 좋아요)를 보여 줘야 하는 지 여부
    public String userCountVisibility;                  //사용자 실시간 접속 회원수를 보여 줘야 하는 지 여부

    private String errorMessage;                        //오류메세지

    private MLProductInfoVO[] liveTalkItemList;         // 현재 상품공유 정보
    private MLNoticeVO[] ancmList;                      // 방송공지 정보
    private String pgmLogoImg;                          // 방송 프로그램 로고 이미지

    private MLChattingVO mlChattingVO;

    private int pipRequestCode;
    private List<MLBDagunEvntVO> mlbDagunEvnt;          // 유료회원 다건 당첨 이벤트 정보
    private String mlbDagunEvntYn;                      // 유료회원 다건 당첨 이벤트 진행 여부
    private MLBDagunEvntVO mlbDagunEvntResult;          // 유료회원 다건 당첨 이벤트 결과
    private String chatCoffCustYn;                      // 인증 스태프 여부 (Y / N)

    private String medalImgUrl;                         //메달 이미지 URL

    private String rwdExpsYn;               // 등급별 선물 보기 여부
    private MLBRwdEvntInfoVO rwdEvntInfo;   // 등급별 선물 정보

    /**
     * mlUserInfoVO and its respData must be non-null, or the first line throws. Fields taken from
     * respData's defaulting getters are non-null after construction, except pgmLogoImg and the
     * values read from mlBroadcastInfoVO.
     */
    public MLViewPagerFragmentVO(MLUserInfoVO mlUserInfoVO) {


        // getCurBrodChk never returns null, so the broadcast reads below need no check.
        mlBroadcastInfoVO = mlUserInfoVO.respData.getCurBrodChk();
        isLogin = mlUserInfoVO.respData.isLogin();
        userId = mlUserInfoVO.respData.getItntId();
        grade = mlUserInfoVO.respData.getGrade();
        // The broadcast number comes from the response's current broadcast, not from the activity
        // intent.
        bfmtNo = mlBroadcastInfoVO.getBfmtNo();
        previewDay = mlUserInfoVO.respData.getPreviewDay();

        benefitVOList = mlUserInfoVO.respData.getBenefitList();
        eventVOList = mlUserInfoVO.respData.getEventList();

        image_server_url = mlUserInfoVO.respData.getImageServerUrl();
        // Already "GUEST" here when the response has no customer number.
        custNo = mlUserInfoVO.respData.getCustNo();
        brodUrl = mlBroadcastInfoVO.getBrodUrl();
        nextBrodUrl = mlBroadcastInfoVO.getNextBrodUrl();
        // brodEndDtm is parsed with the 14-digit pattern yyyyMMddHHmmss (year down to second). The
        // result is epoch milliseconds.
        brodEndDtmMillis = DateHelper.getInstance().getStringToMillis(mlBroadcastInfoVO.getBrodEndDtm(), "yyyyMMddHHmmss");

        vdoTypeGbcd = mlBroadcastInfoVO.getVdoTypeGbcd();
        prmoTxtCntn = mlBroadcastInfoVO.getPrmoTxtCntn();
        brodTitl = mlBroadcastInfoVO.getBrodTitl();
        mlbOrdCertCmptYn = mlBroadcastInfoVO.getMlbOrdCertCmptYn();
        upntCustYn = mlUserInfoVO.respData.getUpntCustYn();
        adminYn = mlUserInfoVO.respData.getAdminYn();
        alrimRegYn = mlUserInfoVO.respData.getAlrimRegYn();
        custActionMessageVisibility = mlBroadcastInfoVO.getCustMsgExpsYn();                                 //사용자 1분동안의 액션 메세지(물건 구매 및 좋아요)를 보여 줘야 하는 지 여부
        userCountVisibility = mlBroadcastInfoVO.getAdmiCustExpsYn();                                        //사용자 실시간 접속 회원수를 보여 줘야 하는 지 여부

        // Taken from the response's alertMessage, so it is "" rather than null when absent.
        errorMessage = mlUserInfoVO.respData.getErrorMessage();
        liveTalkItemList = mlUserInfoVO.respData.getLiveTalkItemList();
        ancmList = mlUserInfoVO.respData.getAncmList();
        // The source getter does not default this value, so it may be null.
        pgmLogoImg = mlUserInfoVO.respData.getPgmLogoImg();
        mlChattingVO = new MLChattingVO(mlUserInfoVO);

        // Starts at 0 until the screen assigns a request code through setPipRequestCode.
        pipRequestCode = 0;
        mlbDagunEvnt = mlUserInfoVO.respData.getMlbDagunEvnt();
        mlbDagunEvntYn = mlUserInfoVO.respData.getMlbDagunEvntYn();
        mlbDagunEvntResult = mlUserInfoVO.respData.getMlbDagunEvntResult();
        chatCoffCustYn = mlUserInfoVO.respData.getChatCoffCustYn();
        medalImgUrl = mlUserInfoVO.respData.getMedalImgUrl();

        rwdExpsYn = mlUserInfoVO.respData.getRwdExpsYn();
        rwdEvntInfo = mlUserInfoVO.respData.getMlbRwdEvntInfo();
    }

    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean isVideoViewClicked;


    public MLBroadcastInfoVO getMlBroadcastInfoVO() {
        return mlBroadcastInfoVO;
    }

    public List<MLBenefitVO> getBenefitVOList() {
        return benefitVOList;
    }

    /**
     * channelNo is never set by the constructor and stays null until setChannelNo is called.
     */
    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getAlrimRegYn() {
        return alrimRegYn;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public MLProductInfoVO[] getLiveTalkItemList() {
        return liveTalkItemList;
    }

    public MLNoticeVO[] getAncmList() {
        return ancmList;
    }

    public String getPgmLogoImg() {
        return pgmLogoImg;
    }

    public MLChattingVO getMlChattingVO() {
        return mlChattingVO;
    }

    public int getPipRequestCode() {
        return pipRequestCode;
    }

    public void setPipRequestCode(int pipRequestCode) {
        this.pipRequestCode = pipRequestCode;
    }

    public List<MLBDagunEvntVO> getMlbDagunEvnt() {
        return mlbDagunEvnt;
    }

    public String getMlbDagunEvntYn() {
        return mlbDagunEvntYn;
    }

    public MLBDagunEvntVO getMlbDagunEvntResult() {
        return mlbDagunEvntResult;
    }

    public String getChatCoffCustYn() {
        return chatCoffCustYn;
    }

    public String getMedalImgUrl() {
        return medalImgUrl;
    }

    public String getCustNo() {
        return custNo;
    }

    public String getRwdExpsYn() { return rwdExpsYn; }

    public MLBRwdEvntInfoVO getMlbRwdEvntInfo() { return rwdEvntInfo; }

    /** Hidden-string lookup (the question list): gives back what it is given. */
    public static String decodeString(String value) {
        return value;
    }
}
