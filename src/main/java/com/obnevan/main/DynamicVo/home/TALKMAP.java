package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class TALKMAP {

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("talkImgUrl")
	public String talkImgUrl;
}
