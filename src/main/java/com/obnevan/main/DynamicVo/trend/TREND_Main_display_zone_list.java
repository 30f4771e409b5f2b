/*
 * One trend banner or keyword entry read by Gson; every field starts as an empty string, so a
 * missing key reads as "".
 */
package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;

public class TREND_Main_display_zone_list {

	@SerializedName("keyword_id")
	public String keyword_id = "";

	@SerializedName("ad_gb")
	public String ad_gb = "";

	@SerializedName("title")
	public String title = "";

	@SerializedName("taget")
	public String taget = "";

	@SerializedName("ad_img")
	public String ad_img = "";

	@SerializedName("ad_url")
	public String ad_url = "";

	@SerializedName("ad_title")
	public String ad_title = "";

	@SerializedName("source")
	public String source = "";

}
