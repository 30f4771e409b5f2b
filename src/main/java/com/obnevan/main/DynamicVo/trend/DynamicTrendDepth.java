/*
 * Trend depth response: the same TREND_display_zone_list that DynamicTrendVo reads, plus an image
 * server URL string.
 */
package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicTrendDepth extends DISPLAY_ZONE_LIST_B {

	@SerializedName("display_zone_list")
	public TREND_display_zone_list dep_displya_zone_list;

	@SerializedName("image_server_url")
	public String image_server_url;

}
