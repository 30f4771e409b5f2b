/*
 * Holds three arrays that Gson reads from a trend zone, each null when its key is absent.
 */
package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;

public class TREND_display_zone_list {

	// category
	@SerializedName("trendCategory")
	public TREND_CATEGORY_LIST[] trendCategory;

	// banner
	@SerializedName("TopBnnr")
	public TREND_MAIN_LIST[] TopBnnr;

	// item
	@SerializedName("trendItemList")
	public TREND_ITEM_LIST[] trendItemList;

}
