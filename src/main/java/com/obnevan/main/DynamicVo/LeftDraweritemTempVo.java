/*
 * One item of the LeftDrawerListVo arrays. Every array uses this class, so an item can carry any
 * subset of fields, and those whose keys are absent stay null.
 */
package com.obnevan.main.DynamicVo;

import com.google.gson.annotations.SerializedName;

public class LeftDraweritemTempVo {
	
	@SerializedName("menu_nm")
	public String menu_nm;
	
	@SerializedName("link_url")
	public String link_url;
	
	@SerializedName("icon_url")
	public String icon_url;
	
	@SerializedName("view_type")
	public String view_type;
	
	@SerializedName("code")
	public String code;
	
	@SerializedName("codeName")
	public String codeName;
	
	/**
	 * The Java name differs from the JSON key: dispImflNm lands here, and dispUrl lands in
	 * special_link_url below.
	 */
	@SerializedName("dispImflNm")
	public String special_icon_url;
	
	@SerializedName("dispUrl")
	public String special_link_url;

	@SerializedName("sect_id")
	public String sect_id;
	
	@SerializedName("sect_label")
	public String sect_label;
	
	@SerializedName("sect_url")
	public String sect_url;
	
	@SerializedName("codeM")
	public String codeM;
	
	public LeftDraweritemTempVo() {}
	
	/**
	 * Builds an item in code with only view_type set, so every other field stays null.
	 */
	public LeftDraweritemTempVo(String type) {
		view_type = type;
	}
}
