package com.obnevan.main.DynamicVo.plan;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class SPEX_EVNT_LIST {

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("htmlCntn")
	public String htmlCntn;
}
