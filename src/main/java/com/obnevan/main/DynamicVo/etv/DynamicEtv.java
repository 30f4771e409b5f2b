/*
 * Response type that pairs an image server URL with the Etv_displya_zone_list body, on top of
 * DISPLAY_ZONE_LIST_B's fields.
 */
package com.obnevan.main.DynamicVo.etv;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicEtv extends DISPLAY_ZONE_LIST_B {

	@SerializedName("image_server_url")
	public String image_server_url;

	@SerializedName("display_zone_list")
	public Etv_displya_zone_list display_zone_list;
}
