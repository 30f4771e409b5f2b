package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class HM_CATEGORY_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispNm")
	public String dispNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispTrtyNmCd")
	public String dispTrtyNmCd;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("tabDispImflNm")
	public String tabDispImflNm;
}
