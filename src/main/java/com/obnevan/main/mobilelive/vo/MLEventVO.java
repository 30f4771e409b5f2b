/*
 * Gson-mapped event holding its number, two code fields and a list of MLQuizVO questions.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MLEventVO extends MLBaseVO implements Serializable {
	@SerializedName("evntNo")
	private String evntNo;

	@SerializedName("evntPtcGbcd")
	private String evntPtcGbcd;

	@SerializedName("mlbEvntVOList")
	private List<MLQuizVO> mlbEvntVOList;

	@SerializedName("prmoPtcGbcd")
	private String prmoPtcGbcd;

	public String getEvntNo() {
		// Uses the "N" default, so a missing event number reads as "N" rather than "".
		return getStringValueDefNo(evntNo);
	}

	public String getEvntPtcGbcd() {
		return evntPtcGbcd;
	}

	/**
	 * Lazily replaces a null list with an empty ArrayList and keeps it, so the result is never
	 * null. Adding to the returned list changes this object.
	 */
	public List<MLQuizVO> getMlbEvntVOList() {

		if (mlbEvntVOList == null) {
			mlbEvntVOList = new ArrayList<MLQuizVO>();
		}

		return mlbEvntVOList;
	}

	public String getPrmoPtcGbcd() {
		return getStringValue(prmoPtcGbcd);
	}
}
