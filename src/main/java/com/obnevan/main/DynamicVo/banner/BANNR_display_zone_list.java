/*
 * Gson fills this from a banner zone's JSON: six audit strings, plus one array of banner entries
 * and one array of event entries.
 */
package com.obnevan.main.DynamicVo.banner;

import com.google.gson.annotations.SerializedName;

public class BANNR_display_zone_list {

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

	@SerializedName("bnnr_bnnr_list")
	public BNNR_BNNR_LIST[] bnnr_bnnr_list;

	@SerializedName("bnnr_evnt_list")
	public BNNR_EVNT_LIST[] bnnr_evnt_list;

}
