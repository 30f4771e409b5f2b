/*
 * Home response whose field type is the lowercase display_zone_list class from this package.
 */
package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicHomeVo extends DISPLAY_ZONE_LIST_B
{
	@SerializedName("display_zone_list")
	public display_zone_list display_zone_list;

}
