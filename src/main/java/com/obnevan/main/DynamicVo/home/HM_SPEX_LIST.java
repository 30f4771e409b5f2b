package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class HM_SPEX_LIST {

	@SerializedName("childImageList")
	public com.obnevan.main.DynamicVo.depth.CHILDIMAGELIST[] childImageList;

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispTypeCd")
	public String dispTypeCd;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("tabDispImflNm")
	public String tabDispImflNm;
}
