/*
 * Gson fills this from an HTML zone's JSON: six audit strings and one array of section entries,
 * which is null if its key is absent.
 */
package com.obnevan.main.DynamicVo.html;

import com.google.gson.annotations.SerializedName;

public class HTML_display_zone_list {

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

	@SerializedName("html_sct_list")
	public HTML_SCT_LIST[] html_sct_list;

}
