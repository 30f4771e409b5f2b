/*
 * Gson-mapped event record whose four string getters all pass the raw field through
 * getStringValue, so a missing or empty JSON value reads as an empty string instead of null.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

public class MLBDagunEvntVO extends MLBaseVO {

	public String getAncmCntn() {
		return getStringValue(ancmCntn);
	}

	public String getBuyAchieveYn() {
		return getStringValue(buyAchieveYn);
	}

	public String getEvntNm() {
		return getStringValue(evntNm);
	}

	public String getEvntNo() {
		return getStringValue(evntNo);
	}

	@SerializedName("ancmCntn")
	private String ancmCntn;

	@SerializedName("buyAchieveYn")
	private String buyAchieveYn;

	@SerializedName("evntNm")
	private String evntNm;

	@SerializedName("evntNo")
	private String evntNo;
}
