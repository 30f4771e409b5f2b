/*
 * Plain Gson record for a broadcast item. It does not extend MLBaseVO, so every value, null
 * included, passes through unchanged. The three private fields have getters and setters. The six
 * change and registration fields are public and read directly.
 */
package com.obnevan.main.mobilelive.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLBroadcastItemVO {
	@SerializedName("bfmtNo")@Expose
	private String bfmtNo					;

	@SerializedName("chSeq")@Expose
	private String chSeq					;
	@SerializedName("imgUrl")@Expose
	private String imgUrl					;
	@Expose
	@SerializedName("chgDtm")
    public String chgDtm					;
	@Expose
	@SerializedName("chgpId")
    public String chgpId					;
	@Expose
	@SerializedName("chgpIp")
    public String chgpIp					;

	@Expose
	@SerializedName("regDtm")
    public String regDtm					;
	@Expose
	@SerializedName("rgstId")
    public String rgstId					;
	@Expose
	@SerializedName("rgstIp")
    public String rgstIp					;


	public String getBfmtNo()		{	return bfmtNo;}
	public String getChSeq()		{	return chSeq;}
	public String getImgUrl()		{	return imgUrl;}
	
	public void setBfmtNo(String bfmtNo)		{	this.bfmtNo = bfmtNo;}
	public void setChSeq(String chSeq)		{	this.chSeq = chSeq;}
	public void setImgUrl(String imgUrl)		{	this.imgUrl = imgUrl;}

}
