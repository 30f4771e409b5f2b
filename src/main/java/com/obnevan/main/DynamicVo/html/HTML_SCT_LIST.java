package com.obnevan.main.DynamicVo.html;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class HTML_SCT_LIST {

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("htmlCntn")
	public String htmlCntn;

	@SerializedName("memo")
	public String memo;
}
