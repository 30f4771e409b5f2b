package com.obnevan.main.DynamicVo.good;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class GOOD_SECT_LIST {

	@SerializedName("dealMode")
	public String dealMode;

	@SerializedName("offImage")
	public String offImage;

	@SerializedName("onImage")
	public String onImage;

	@SerializedName("sectId")
	public String sectId;
}
