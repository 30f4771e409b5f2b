package com.obnevan.main.DynamicVo.depth;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class DEP_CATEGOTY_LIST {

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispNm")
	public String dispNm;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("lowDispTrtySeq")
	public String lowDispTrtySeq;

	@SerializedName("mainDispSeq")
	public String mainDispSeq;

	@SerializedName("mainDispTrtySeq")
	public String mainDispTrtySeq;

	@SerializedName("memo")
	public String memo;

	@SerializedName("outDispImflNm")
	public String outDispImflNm;
}
