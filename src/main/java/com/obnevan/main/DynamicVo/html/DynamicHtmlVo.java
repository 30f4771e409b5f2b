/*
 * HTML-zone response that wraps HTML_display_zone_list under the display_zone_list key, together
 * with the base fields.
 */
package com.obnevan.main.DynamicVo.html;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicHtmlVo extends DISPLAY_ZONE_LIST_B
{
	@SerializedName("display_zone_list")
	public HTML_display_zone_list display_zone_list;

}
