/*
 * Gson fills this from a goods zone's JSON: audit strings, two last-index strings, and event,
 * category, section, sort and item arrays.
 */
package com.obnevan.main.DynamicVo.good;

import com.google.gson.annotations.SerializedName;

public class Good_displya_zone_list {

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
	 * Stored as a String: Gson reads a JSON number here as its text, so 12 becomes "12" and
	 * callers must parse it.
	 */
	@SerializedName("lastPrtyIndex")
	public String lastPrtyIndex;

	@SerializedName("lastItemIndex")
	public String lastItemIndex;


	@SerializedName("good_evnt_list")
	public GOOD_EVENT_LIST[] good_evnt_list;

	@SerializedName("good_category_list")
	public GOOD_CATEGORY_LIST[] good_category_list;

	@SerializedName("good_sect_list")
	public GOOD_SECT_LIST[] good_sect_list;

	@SerializedName("good_sort_list")
	public GOOD_SORT_LIST[] good_sort_list;

	@SerializedName("good_item_list")
	public GOOD_ITEM_LIST[] good_item_list;

}
