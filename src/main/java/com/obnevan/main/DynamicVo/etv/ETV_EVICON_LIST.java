package com.obnevan.main.DynamicVo.etv;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class ETV_EVICON_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispNm")
	public String dispNm;

	@SerializedName("dispUrl")
	public String dispUrl;
}
