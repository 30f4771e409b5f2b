package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class TREND_CATEGORY_LIST {

	@SerializedName("cd")
	public String cd;

	@SerializedName("cdNm")
	public String cdNm;
}
