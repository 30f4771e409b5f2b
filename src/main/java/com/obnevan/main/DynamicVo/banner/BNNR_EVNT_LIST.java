package com.obnevan.main.DynamicVo.banner;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class BNNR_EVNT_LIST {

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("htmlCntn")
	public String htmlCntn;
}
