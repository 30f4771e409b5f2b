package com.obnevan.main.DynamicVo.depth;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class DEP_ITEM_LIST {

	@SerializedName("bbprcPrc")
	public String bbprcPrc;

	@SerializedName("childImageList")
	public com.obnevan.main.DynamicVo.depth.CHILDIMAGELIST[] childImageList;

	@SerializedName("copnDcAmt")
	public String copnDcAmt;

	@SerializedName("copnDcRate")
	public String copnDcRate;

	@SerializedName("dcAmt")
	public String dcAmt;

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispNm")
	public String dispNm;

	@SerializedName("dispTrtyNmCd")
	public String dispTrtyNmCd;

	@SerializedName("dispTypeCd")
	public String dispTypeCd;

	@SerializedName("dispTypeCd2")
	public String dispTypeCd2;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("dptsSeq")
	public String dptsSeq;

	@SerializedName("dptsSeqNum")
	public String dptsSeqNum;

	@SerializedName("famtFxrtGbcd")
	public String famtFxrtGbcd;

	@SerializedName("itemCnt")
	public String itemCnt;

	@SerializedName("itemDispNm")
	public String itemDispNm;

	@SerializedName("jjim")
	public String jjim;

	@SerializedName("memo")
	public String memo;

	@SerializedName("optCnt")
	public String optCnt;

	@SerializedName("reviewCnt")
	public String reviewCnt;

	@SerializedName("sellPrc")
	public String sellPrc;

	@SerializedName("slitmCd1")
	public String slitmCd1;

	@SerializedName("spymDcAmt")
	public String spymDcAmt;

	@SerializedName("trndhSsaleTagExpsYn")
	public String trndhSsaleTagExpsYn;

	@SerializedName("wintInsmMths")
	public String wintInsmMths;
}
