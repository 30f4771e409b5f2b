package com.obnevan.main.DynamicVo.plan;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class SPEX_CATEGOTY_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("lowDispTrtyNm")
	public String lowDispTrtyNm;

	@SerializedName("lowDispTrtySeq")
	public String lowDispTrtySeq;

	@SerializedName("mainDispSeq")
	public String mainDispSeq;

	@SerializedName("mainDispTrtySeq")
	public String mainDispTrtySeq;
}
