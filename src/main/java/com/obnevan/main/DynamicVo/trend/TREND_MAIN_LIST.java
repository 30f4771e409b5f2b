package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class TREND_MAIN_LIST {

	@SerializedName("ad_img")
	public String ad_img;

	@SerializedName("ad_url")
	public String ad_url;
}
