/*
 * Depth-page response that wraps a DEP_displya_zone_list and an image server URL string.
 */
package com.obnevan.main.DynamicVo.depth;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.DISPLAY_ZONE_LIST_B;

public class DynamicDepth extends DISPLAY_ZONE_LIST_B {

	/**
	 * Gson binds this field by the JSON key, so renaming the field does not change what it reads.
	 */
	@SerializedName("display_zone_list")
	public DEP_displya_zone_list dep_displya_zone_list;

	@SerializedName("image_server_url")
	public String image_server_url;

}
