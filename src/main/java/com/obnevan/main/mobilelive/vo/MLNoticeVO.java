/*
 * Single notice holding announcement text and a link URL. Both getters return "" for a missing
 * value, and the setters let a notice be filled in code.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MLNoticeVO extends MLBaseVO implements Serializable {

	@SerializedName("ancmCntn")
	private String ancmCntn;

	@SerializedName("connUrl")
	private String connUrl;

	public String getAncmCntn() {
		return getStringValue(ancmCntn);
	}

	public String getConnUrl() {
		return getStringValue(connUrl);
	}

	public void setAncmCntn(String ancmCntn) {
		this.ancmCntn = ancmCntn;
	}

	public void setConnUrl(String connUrl) {
		this.connUrl = connUrl;
	}
}
