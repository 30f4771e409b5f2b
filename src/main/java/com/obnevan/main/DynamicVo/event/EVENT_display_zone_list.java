/*
 * Gson fills this from an event zone's JSON: six audit strings, then five separate event arrays,
 * each bound to its own key.
 */
package com.obnevan.main.DynamicVo.event;

import com.google.gson.annotations.SerializedName;

public class EVENT_display_zone_list {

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
	 * Every array here is null when its key is absent, so check a missing list before reading its
	 * length.
	 */
	@SerializedName("evnt_evicon_list")
	public EVNT_EVICON_LIST[] evnt_evicon_list;

	@SerializedName("evnt_topevnt_list")
	public EVNT_TOPEVNT_LIST[] evnt_topevnt_list;

	@SerializedName("evnt_evnt_list")
	public EVNT_EVNT_LIST[] evnt_evnt_list;

	@SerializedName("evnt_rcmdevent_list")
	public EVNT_RCMDEVENT_LIST[] evnt_rcmdevent_list;

	@SerializedName("evnt_prgrevent_list")
	public EVNT_PRGREVENT_LIST[] evnt_prgrevent_list;
}
