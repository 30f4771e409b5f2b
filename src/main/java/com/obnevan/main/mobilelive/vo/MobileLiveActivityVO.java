package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.mobilelive.util.DateHelper;

import java.io.Serializable;
import java.util.List;

public class MobileLiveActivityVO implements Serializable {
    /*** RESPONSE DATA ***/
      /**
       * 로그인 여부
       */
      public boolean isLogin;

      /**
       * 유저 아이디
       */
      public String userId;

      /**
       * 유저 멤버십 등급
       */
      public String grade;

      /**
       * 방송 번호
       */
      public String bfmtNo;

      /**
       * 미리보기 일
       */
      public String previewDay;

      /**
       * 유저 혜택 정보
       */
      public List<MLBenefitVO> benefitVOList;

      /**
       * 이벤트 정보
       */
      public List<MLEventVO> eventVOList;

      /**
       * 이미지 서버 URL
       */
      public String image_server_url;

      /**
       * 고객 번호
       */
      public String custNo;

      /**
       * 방송 URL
       */
      public String brodUrl;

      /**
       * 다음 방송 URL
       */
      public String nextBrodUrl;

      /**
       * 방송 종료 시간 밀리초
       */
      public long brodEndDtmMillis;

      /**
       * 비디오 형태 코드
       */
      public String vdoTypeGbcd;

      /**
       * 프로모션 텍스트 내용
       */
      public String prmoTxtCntn;

      /**
       * 방송 타이틀
       */
      public String brodTitl;

      /**
       * 모바일라이브 구매 인증 완료 여부
       */
      @SerializedName("")
      public String mlbOrdCertCmptYn;

      /**
       * 고객 구분 값
       */
      public String upntCustYn;

      /**
       * Admin 사용자 여부
       */
      public String adminYn;

      /**
       * 알림 등록 여부
       */
      public String alrimRegYn;

      /**
       * 고객 메세지 노출 여부
       */
      public String custActionMessageVisibility;

      /**
       * 추천 버튼 표시 노출 여부
       */
      public String likeButtonVisibility;

      /**
       * 접속자수 표시 노출 여부
       */
      public String userCountVisibility;

      /**
       * 마지막 누적 고객 수
       */
      public int previousUserCount;

      /**
       * 나의 좋아요 클릭 횟수
       */
      public int likeSelfClickedCount;
      
      /**
       * 비디오 뷰 클릭 여부
       */
      public boolean isVideoViewClicked;
      /**
       * 입장 시간
       */
      public String joinedTime;

      private String targetUrl;

      private int pipRequestCode;

      public String getTargetUrl() {
          return targetUrl;
      }

      public void setTargetUrl(String url) {
          targetUrl = url;
      }
      public int getPipRequestCode(){
        return pipRequestCode;
      }

      public void setPipRequestCode(int p){
        pipRequestCode = p;
      }

      public MobileLiveActivityVO(final MLUserInfoVO vo) {
        final MLBroadcastInfoVO broadcastInfoVO = vo.respData.getCurBrodChk();

        isLogin = vo.respData.isLogin();
        userId = vo.respData.getItntId();
        grade = vo.respData.getGrade();
        bfmtNo = broadcastInfoVO.getBfmtNo();
        previewDay = broadcastInfoVO.getPreviewDay();
        benefitVOList = vo.respData.getBenefitList();
        eventVOList = vo.respData.getEventList();
        image_server_url = vo.respData.getImageServerUrl();
        custNo = vo.respData.getCustNo();
        brodUrl = broadcastInfoVO.getBrodUrl();
        nextBrodUrl = broadcastInfoVO.getNextBrodUrl();
        brodEndDtmMillis =  DateHelper.getInstance().getStringToMillis(broadcastInfoVO.getBrodEndDtm(),
                decodeString(""));
        vdoTypeGbcd = broadcastInfoVO.getVdoTypeGbcd();
        prmoTxtCntn = broadcastInfoVO.getPrmoTxtCntn();
        brodTitl = broadcastInfoVO.getBrodTitl();
        mlbOrdCertCmptYn = broadcastInfoVO.getMlbOrdCertCmptYn();
        upntCustYn = vo.respData.getUpntCustYn();
        adminYn = vo.respData.getAdminYn();
        alrimRegYn = vo.respData.getAlrimRegYn();
        custActionMessageVisibility = broadcastInfoVO.getCustMsgExpsYn();
        likeButtonVisibility = broadcastInfoVO.getRcmmBtnExpsYn();
        userCountVisibility = broadcastInfoVO.getAdmiCustExpsYn();
        previousUserCount = 0;
        likeSelfClickedCount = 0;
        pipRequestCode = 0;
    }
    // Decodes an encoded string by XOR-ing its characters from the end with alternating keys.
    public static String decodeString(Object obj){String str = (String) obj;int i2, i3;char[] cArr = new char[str.length()];char c;i2 = (i3 = str.length()) - 1; if (i3 <= 0) {return new String(cArr);}; while (true) {c = str.charAt(i2); int i5 = i2 - 1; cArr[i2] = (char) (c ^ '4'); if (i5 < 0) {return new String(cArr);}; c = str.charAt(i5); i2 = i5 - 1; cArr[i5] = (char) (c ^ 'h');  if(i2 < 0 )break;} return new String(cArr);};
  }
