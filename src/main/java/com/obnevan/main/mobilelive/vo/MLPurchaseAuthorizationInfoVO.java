/*
 * Gson-mapped purchase-certification status for a broadcast. Its string getters return "" when a
 * field is missing. The count is stored as a boxed Integer, so an absent JSON number stays null
 * until getMlbOrdCertCmptCnt folds it to 0.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MLPurchaseAuthorizationInfoVO extends MLBaseVO implements Serializable {

	@SerializedName("bfmtNo")
	private String bfmtNo;

	@SerializedName("buyCertMsgYn")
	private String buyCertMsgYn;

	@SerializedName("evntNo")
	private String evntNo;

	@SerializedName("evntTmplGbcd")
	private String evntTmplGbcd;

	@SerializedName("mlbOrdCertCmptCnt")
	private Integer mlbOrdCertCmptCnt;

	public String getBfmtNo() {
		return getStringValue(bfmtNo);
	}

	public String getBuyCertMsgYn() {
		return getStringValue(buyCertMsgYn);
	}

	public String getEvntNo() {
		return getStringValue(evntNo);
	}

	public String getEvntTmplGbcd() {
		return getStringValue(evntTmplGbcd);
	}

	public int getMlbOrdCertCmptCnt() {
		return getIntValueDefZero(mlbOrdCertCmptCnt);
	}
}
