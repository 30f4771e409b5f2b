/*
 * Flat record of one trend code entry read by Gson, in which every field starts as an empty
 * string.
 */
package com.obnevan.main.DynamicVo.trend;

import com.google.gson.annotations.SerializedName;

public class TREND_Category_display_zone_list {

	/**
	 * Gson builds this through the implicit no-arg constructor, so these initializers run first
	 * and a key missing from the JSON leaves "" rather than null.
	 */
	@SerializedName("rgstId")
	public String rgstId = "";

	@SerializedName("rgstIp")
	public String rgstIp = "";

	@SerializedName("regDtm")
	public String regDtm = "";

	@SerializedName("chgpId")
	public String chgpId = "";

	@SerializedName("chgpIp")
	public String chgpIp = "";

	@SerializedName("chgDtm")
	public String chgDtm = "";

	@SerializedName("csfCd")
	public String csfCd = "";

	@SerializedName("cd")
	public String cd = "";

	@SerializedName("cdNm")
	public String cdNm = "";

	@SerializedName("highCsfCd")
	public String highCsfCd = "";

	@SerializedName("highCd")
	public String highCd = "";

	/**
	 * Sort orders are held as text, so comparing them as strings puts "10" before "2".
	 */
	@SerializedName("admSortOrdg")
	public String admSortOrdg = "";

	@SerializedName("userSortOrdg")
	public String userSortOrdg = "";

	@SerializedName("useYn")
	public String useYn = "";

	@SerializedName("cdMst1Rmrk")
	public String cdMst1Rmrk = "";

	@SerializedName("cdMst2Rmrk")
	public String cdMst2Rmrk = "";

	@SerializedName("cdMst3Rmrk")
	public String cdMst3Rmrk = "";


}
