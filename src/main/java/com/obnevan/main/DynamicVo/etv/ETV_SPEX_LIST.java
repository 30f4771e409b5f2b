package com.obnevan.main.DynamicVo.etv;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class ETV_SPEX_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispUrl")
	public String dispUrl;
}
