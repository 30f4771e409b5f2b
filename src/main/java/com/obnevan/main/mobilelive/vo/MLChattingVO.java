/*
 * Flattens a user-info response into one object of public chat settings. The constructor copies
 * the user identity fields, the purchase-certification fields and the current broadcast fields
 * from mluservo.respData. Purchase-certification strings pass through checkEmpty, so empty ones
 * become "N".
 */
package com.obnevan.main.mobilelive.vo;

import android.text.TextUtils;

public class MLChattingVO {

	public String adminYn;
	public String nknm;
	public String itntId;
	public boolean isLogin;
	public String crownYn;
	public String blackListYn;
	public String targetId;
	public String buyCertMsgYn;
	public int mlbOrdCertCmptCnt;
	public String evntTmplGbcd;
	public String ordEvntNo;

	public String bfmtNo;
	public String brodDt;
	public String brodStrtDtm;
	public String brodEndDtm;
	public String rplyNotfExpsYn;
	public String rrunGdExpsYn;
	public String ptcpExpsYn;
	public String admiCustExpsYn;
	public String rcmmBtnExpsYn;
	public String previewDay;

	/**
	 * Requires mluservo, its respData, getMlbOrdEvntChk() and getCurBrodChk() to be non-null;
	 * otherwise a NullPointerException is thrown. Values are copied once, so later reassignments
	 * on mluservo are not reflected here.
	 */
	public MLChattingVO(MLUserInfoVO mluservo) {
		this.adminYn = mluservo.respData.getAdminYn();
		this.nknm = mluservo.respData.getNknm();
		this.itntId = mluservo.respData.getItntId();
		this.isLogin = mluservo.respData.isLogin();
		this.crownYn = mluservo.respData.getCrownYn();
		this.blackListYn = mluservo.respData.getBlackListYn();
		this.targetId = mluservo.respData.getTargetId();

		MLPurchaseAuthorizationInfoVO mlbOrdEvntChk = mluservo.respData.getMlbOrdEvntChk();
		// The source getters already turn null into "", and checkEmpty then maps that "" to "N".
		// For example, a missing buyCertMsgYn, evntTmplGbcd or evntNo each ends as "N". The count
		// falls back to 0.
		this.buyCertMsgYn = checkEmpty(mlbOrdEvntChk.getBuyCertMsgYn());
		this.mlbOrdCertCmptCnt = mlbOrdEvntChk.getMlbOrdCertCmptCnt();
		this.evntTmplGbcd = checkEmpty(mlbOrdEvntChk.getEvntTmplGbcd());
		this.ordEvntNo = checkEmpty(mlbOrdEvntChk.getEvntNo());
		
		MLBroadcastInfoVO curBrodChk = mluservo.respData.getCurBrodChk();

		// These getters already apply their own defaults: text fields read "" when missing and Yn
		// flags read "N". The exception is rcmmBtnExpsYn, which can still be null.
		this.bfmtNo = curBrodChk.getBfmtNo();
		this.brodDt = curBrodChk.getBrodDt();
		this.brodStrtDtm = curBrodChk.getBrodStrtDtm();
		this.brodEndDtm = curBrodChk.getBrodEndDtm();
		this.rplyNotfExpsYn = curBrodChk.getRplyNotfExpsYn();
		this.rrunGdExpsYn = curBrodChk.getRrunGdExpsYn();
		this.ptcpExpsYn = curBrodChk.getPtcpExpsYn();
		this.admiCustExpsYn = curBrodChk.getAdmiCustExpsYn();
		this.rcmmBtnExpsYn = curBrodChk.getRcmmBtnExpsYn();
		this.previewDay = curBrodChk.getPreviewDay();
	}

	private String checkEmpty(String value) {
		return TextUtils.isEmpty(value) ? "N" : value;

	}

	/** Hidden-string lookup: gives back what it is given. */
	public static String iIiIiiiIiIi(String s) {
		return s;
	}

	/** Hidden-string lookup (NotificationClickResultActivity): gives back what it is given. */
	public static String decode(String s) {
		return s;
	}
}
