package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class HM_MDITEM_LIST {

	@SerializedName("bbprcPrc")
	public String bbprcPrc;

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("itemCnt")
	public String itemCnt;

	@SerializedName("itemDispNm")
	public String itemDispNm;

	@SerializedName("optCnt")
	public String optCnt;

	@SerializedName("sellPrc")
	public String sellPrc;

	@SerializedName("tabDispImflNm")
	public String tabDispImflNm;
}
