/*
 * Event-list response that adds the nested EVENT_display_zone_list, read from the
 * display_zone_list key, to the base class's fields.
 */
package com.obnevan.main.DynamicVo.event;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicEvntListVo extends DISPLAY_ZONE_LIST_B {

	@SerializedName("display_zone_list")
	public EVENT_display_zone_list display_zone_list;

}
