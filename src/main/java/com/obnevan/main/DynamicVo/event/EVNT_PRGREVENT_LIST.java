package com.obnevan.main.DynamicVo.event;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class EVNT_PRGREVENT_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispNm")
	public String dispNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("tabDispImflNm")
	public String tabDispImflNm;
}
