package com.obnevan.main.DynamicVo.banner;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class BNNR_BNNR_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispUrl")
	public String dispUrl;
}
