/*
 * Trend response that wraps TREND_display_zone_list under the display_zone_list key, beside the
 * base class fields.
 */
package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicTrendVo extends DISPLAY_ZONE_LIST_B {

	@SerializedName("display_zone_list")
	public TREND_display_zone_list display_zone_list;
}
