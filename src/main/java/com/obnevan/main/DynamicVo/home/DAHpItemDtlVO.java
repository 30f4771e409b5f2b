/*
 * Holds three string values read from JSON for a home item detail; the amounts stay as text and
 * are not parsed into numbers.
 */
package com.obnevan.main.DynamicVo.home;

import com.google.gson.annotations.SerializedName;

public class DAHpItemDtlVO {

	@SerializedName("teRealChrgAmt")
	public String teRealChrgAmt;

	@SerializedName("ccrgAmt")
	public String ccrgAmt;

	@SerializedName("joinCntn")
	public String joinCntn;

}
