package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class TREND_ITEM_LIST {

	@SerializedName("aplyStrtDtm")
	public String aplyStrtDtm;

	@SerializedName("bbcCnt")
	public String bbcCnt;

	@SerializedName("evntPtcNm")
	public String evntPtcNm;

	@SerializedName("mblLBnnrImgNm")
	public String mblLBnnrImgNm;

	@SerializedName("mblPrmoDispTitl")
	public String mblPrmoDispTitl;

	@SerializedName("prmoNm")
	public String prmoNm;

	@SerializedName("prmoNo")
	public String prmoNo;

	@SerializedName("prmoPtcGbcd")
	public String prmoPtcGbcd;

	@SerializedName("qryCnt")
	public String qryCnt;

	@SerializedName("rcmmCnt")
	public String rcmmCnt;

	@SerializedName("selfRcmmCnt")
	public String selfRcmmCnt;

	@SerializedName("usersortordg")
	public String usersortordg;
}
