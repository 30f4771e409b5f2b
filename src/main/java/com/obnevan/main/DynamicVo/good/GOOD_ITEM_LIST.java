package com.obnevan.main.DynamicVo.good;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class GOOD_ITEM_LIST {

	@SerializedName("bbprcPrc")
	public String bbprcPrc;

	@SerializedName("childImageList")
	public com.obnevan.main.DynamicVo.depth.CHILDIMAGELIST[] childImageList;

	@SerializedName("clhItemNm")
	public String clhItemNm;

	@SerializedName("dealApplTxtCntn")
	public String dealApplTxtCntn;

	@SerializedName("dealKingImgUrl")
	public String dealKingImgUrl;

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNm")
	public String dispTrtyNm;

	@SerializedName("dispTrtyNmCd")
	public String dispTrtyNmCd;

	@SerializedName("dispTypeCd")
	public String dispTypeCd;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("flagExpsYn")
	public String flagExpsYn;

	@SerializedName("imgSrc")
	public String imgSrc;

	@SerializedName("itemCnt")
	public String itemCnt;

	@SerializedName("optCnt")
	public String optCnt;

	@SerializedName("sellPrc")
	public String sellPrc;

	@SerializedName("slitmNm")
	public String slitmNm;
}
