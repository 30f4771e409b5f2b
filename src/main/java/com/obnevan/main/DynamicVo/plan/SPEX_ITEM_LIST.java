package com.obnevan.main.DynamicVo.plan;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class SPEX_ITEM_LIST {

	@SerializedName("bbprcPrc")
	public String bbprcPrc;

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNmCd")
	public String dispTrtyNmCd;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("itemDispNm")
	public String itemDispNm;

	@SerializedName("sellPrc")
	public String sellPrc;
}
