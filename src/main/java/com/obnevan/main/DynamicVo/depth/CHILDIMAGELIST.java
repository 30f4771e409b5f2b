package com.obnevan.main.DynamicVo.depth;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class CHILDIMAGELIST {

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("imgSrc")
	public String imgSrc;
}
