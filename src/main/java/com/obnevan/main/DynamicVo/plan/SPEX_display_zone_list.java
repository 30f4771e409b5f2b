/*
 * Gson fills this from a plan zone's JSON: six audit strings, two last-index strings, and four
 * arrays of spex, event, category and item entries.
 */
package com.obnevan.main.DynamicVo.plan;

import com.google.gson.annotations.SerializedName;

public class SPEX_display_zone_list {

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

	/**
	 * The same two index keys appear in Good_displya_zone_list, and both classes keep them as text
	 * rather than numbers.
	 */
	@SerializedName("lastPrtyIndex")
	public String lastPrtyIndex;

	@SerializedName("lastItemIndex")
	public String lastItemIndex;

	@SerializedName("spex_spex_list")
	public SPEX_SPEX_LIST[] spex_spex_list;

	@SerializedName("spex_evnt_list")
	public SPEX_EVNT_LIST[] spex_evnt_list;

	@SerializedName("spex_categoty_list")
	public SPEX_CATEGOTY_LIST[] spex_categoty_list;

	@SerializedName("spex_item_list")
	public SPEX_ITEM_LIST[] spex_item_list;

}
