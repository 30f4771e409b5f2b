package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class BROADCAST {

	@SerializedName("_ERUrlHmall")
	public String _ERUrlHmall;

	@SerializedName("mainLbrdEndTime")
	public String mainLbrdEndTime;

	@SerializedName("mainLiveBrod")
	public MAINLIVEBROD mainLiveBrod;

	@SerializedName("mainLiveBrodList")
	public MAINLIVEBRODLIST[] mainLiveBrodList;

	@SerializedName("mainRplcBrod")
	public MAINLIVEBROD mainRplcBrod;

	@SerializedName("mainSource")
	public String mainSource;

	@SerializedName("todayDay")
	public String todayDay;

	@SerializedName("todayMonth")
	public String todayMonth;

	@SerializedName("todayYear")
	public String todayYear;

	@SerializedName("vdoUrl")
	public String vdoUrl;

	@SerializedName("vdoYn")
	public String vdoYn;
}
