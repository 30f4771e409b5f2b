package com.obnevan.main.DynamicVo.depth;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class DEP_TOPSPEX_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispNm")
	public String dispNm;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("memo")
	public String memo;
}
