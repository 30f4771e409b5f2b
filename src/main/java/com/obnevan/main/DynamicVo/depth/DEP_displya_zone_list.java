/*
 * Gson fills this from a depth zone's JSON: the six audit strings, then the category, event,
 * top-spex and item arrays.
 */
package com.obnevan.main.DynamicVo.depth;

import com.google.gson.annotations.SerializedName;

public class DEP_displya_zone_list {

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

	@SerializedName("dep_categoty_list")
	public DEP_CATEGOTY_LIST[] dep_categoty_list;

	@SerializedName("dep_evnt_list")
	public DEP_EVNT_LIST[] dep_evnt_list;

	@SerializedName("dep_topspex_list")
	public DEP_TOPSPEX_LIST[] dep_topspex_list;

	/**
	 * Each array here is null, not empty, when its key is absent from the response.
	 */
	@SerializedName("dep_item_list")
	public DEP_ITEM_LIST[] dep_item_list;

}
