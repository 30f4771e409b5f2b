/*
 * Gson fills this from an etv zone's JSON: six audit strings, four typed arrays, a TALKMAP object
 * from the home package and a talkYn string.
 */
package com.obnevan.main.DynamicVo.etv;

import com.google.gson.annotations.SerializedName;
import com.obnevan.main.DynamicVo.home.TALKMAP;

public class Etv_displya_zone_list {

	@SerializedName("rgstId")
	public String rgstId;

	@SerializedName("rgstIp")
	public String rgstIp;

	@SerializedName("regDtm")
	public String regDtm;

	@SerializedName("chgpId")
	public String chgpId;

	@SerializedName("chgpIp")
	public String chgpIp;

	@SerializedName("chgDtm")
	public String chgDtm;

	@SerializedName("etv_spex_list")
	public ETV_SPEX_LIST[] etv_spex_list;

	@SerializedName("etv_item_list")
	public ETV_ITEM_LIST[] etv_item_list;

	@SerializedName("etv_evnt_list")
	public ETV_EVNT_LIST[] etv_evnt_list;

	@SerializedName("etv_evicon_list")
	public ETV_EVICON_LIST[] etv_evicon_list;

	@SerializedName("talkMap")
	public TALKMAP talkMap;

	/**
	 * Kept as raw text because Gson does no boolean conversion here, so callers compare the string
	 * themselves.
	 */
	@SerializedName("talkYn")
	public String talkYn;
}
