package com.obnevan.main.DynamicVo.etv;

import com.google.gson.annotations.SerializedName;

/** JSON value of the display-zone response (read by Gson). */
public class ETV_ITEM_LIST {

	@SerializedName("bbprcPrc")
	public String bbprcPrc;

	@SerializedName("childImageList")
	public com.obnevan.main.DynamicVo.depth.CHILDIMAGELIST[] childImageList;

	@SerializedName("dispImflNm")
	public String dispImflNm;

	@SerializedName("dispTrtyNmCd")
	public String dispTrtyNmCd;

	@SerializedName("dispTypeCd")
	public String dispTypeCd;

	@SerializedName("dispUrl")
	public String dispUrl;

	@SerializedName("intgItemGbcd")
	public String intgItemGbcd;

	@SerializedName("intgItemStlmYn")
	public String intgItemStlmYn;

	@SerializedName("itemCnt")
	public String itemCnt;

	@SerializedName("itemDispNm")
	public String itemDispNm;

	@SerializedName("itemGbcd")
	public String itemGbcd;

	@SerializedName("optCnt")
	public String optCnt;

	@SerializedName("prchMdaGbcd")
	public String prchMdaGbcd;

	@SerializedName("sellPrc")
	public String sellPrc;

	@SerializedName("stplMths")
	public String stplMths;
}
