/*
 * Gson-mapped benefit entry: JSON key bnftCntn fills the title and bnftCntn2 the content. Only
 * getImgUrl replaces a null value with an empty string.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MLBenefitVO extends MLBaseVO implements Serializable {

	@SerializedName("bnftCntn2")
	private String benefitContent;

	@SerializedName("bnftCntn")
	private String benefitTitle;

	@SerializedName("imflNm")
	private String imgUrl;

	public String getBenefitContent() {
		return benefitContent;
	}

	public String getBenefitTitle() {
		return benefitTitle;
	}

	public String getImgUrl() {
		return getStringValue(imgUrl);
	}
}
