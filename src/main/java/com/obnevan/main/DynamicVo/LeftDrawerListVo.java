/*
 * Gson target with four JSON arrays, each parsed into LeftDraweritemTempVo items. The specialShop
 * field reads the key varhmallSpecialShopJson.
 */
package com.obnevan.main.DynamicVo;

import com.google.gson.annotations.SerializedName;

public class LeftDrawerListVo {
	
	@SerializedName("lnb_top_list")
	public LeftDraweritemTempVo lnb_top_list[];
	
	@SerializedName("varhmallSpecialShopJson")
	public LeftDraweritemTempVo []specialShop;
	

	@SerializedName("category")
	public LeftDraweritemTempVo []category;
	
	@SerializedName("category_title")
	public LeftDraweritemTempVo []category_title;

}
