package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class MAINLIVEBRODLIST {

	@SerializedName("bbPrc")
	public String bbPrc;

	@SerializedName("bfmtNo")
	public String bfmtNo;

	@SerializedName("brodDt")
	public String brodDt;

	@SerializedName("brodStrtDtm")
	public String brodStrtDtm;

	@SerializedName("brodType")
	public String brodType;

	@SerializedName("ccrgAmt")
	public String ccrgAmt;

	@SerializedName("consultingYn")
	public String consultingYn;

	@SerializedName("imgSrc")
	public String imgSrc;

	@SerializedName("intgItemGbcd")
	public String intgItemGbcd;

	@SerializedName("intgItemStlmYn")
	public String intgItemStlmYn;

	@SerializedName("itemGbcd")
	public String itemGbcd;

	@SerializedName("joinCntn")
	public String joinCntn;

	@SerializedName("prchMdaGbcd")
	public String prchMdaGbcd;

	@SerializedName("sectId")
	public String sectId;

	@SerializedName("sellPrc")
	public String sellPrc;

	@SerializedName("slitmCd")
	public String slitmCd;

	@SerializedName("slitmNm")
	public String slitmNm;

	@SerializedName("stplMths")
	public String stplMths;

	@SerializedName("teRealChrgAmt")
	public String teRealChrgAmt;
}
