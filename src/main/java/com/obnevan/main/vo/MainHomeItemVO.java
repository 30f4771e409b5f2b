/*
 * Holds the display fields that the product and banner item classes share, and fills them from a
 * JSONObject through init, which those subclasses call at the start of their constructors. Each
 * key is read in its own try block, so an absent or bad key clears only its own field. Strings
 * fall back to null and dispPrty to -1.
 */
package com.obnevan.main.vo;

import org.json.JSONObject;

public class MainHomeItemVO
{
	/**
	 * No constructor sets these fields, so they stay null until init or a setter runs.
	 */
	protected String crmCd;
	protected String dispImflNm;
	protected String dispNm;
	protected Integer dispPrty;
	protected String dispTrtyNm;
	protected String dispTrtyNmCd;
	protected String dispTypeGbcd;
	protected String dispUrl;
	protected String mainDispCntnId;
	protected String mainDispTrtySeq;
	protected String webExpsPrmoNm;
	
	/**
	 * init assigns all eleven fields, so calling it again with another object overwrites every
	 * earlier value, including with null or -1 where the new object lacks a key.
	 */
	protected void init(JSONObject obj)
	{
		try{dispTrtyNmCd = obj.getString("dispTrtyNmCd");}catch(Exception ex){dispTrtyNmCd = null;}
		
		try{dispTrtyNmCd = obj.getString("dispTrtyNmCd");}catch(Exception ex){dispTrtyNmCd = null;}
		try{mainDispCntnId = obj.getString("mainDispCntnId");}catch(Exception ex){mainDispCntnId = null;}
		// dispPrty is the only numeric field here. A missing or non-integer value gives -1, which
		// cannot be told apart from a -1 that was actually sent.
		try{dispPrty = obj.getInt("dispPrty");}catch(Exception ex){dispPrty = -1;}
		try{dispTrtyNm = obj.getString("dispTrtyNm");}catch(Exception ex){dispTrtyNm = null;}
		try{dispNm = obj.getString("dispNm");}catch(Exception ex){dispNm = null;}
		try{crmCd = obj.getString("crmCd");}catch(Exception ex){crmCd = null;}
		try{mainDispTrtySeq = obj.getString("mainDispTrtySeq");}catch(Exception ex){mainDispTrtySeq = null;}
		try{dispTypeGbcd = obj.getString("dispTypeGbcd");}catch(Exception ex){dispTypeGbcd = null;}
		try{dispImflNm = obj.getString("dispImflNm");}catch(Exception ex){dispImflNm = null;}
		try
		{
			// Text equal to "null" is mapped to a Java null, so callers of getDispUrl() need only
			// a null check: the value "null" and an absent key both give null.
			dispUrl = obj.getString("dispUrl");
			if(dispUrl.equals("null"))
				dispUrl = null;
		}
		catch(Exception ex){dispUrl = null;}
		try{webExpsPrmoNm = obj.getString("webExpsPrmoNm");}catch(Exception ex){webExpsPrmoNm = null;}

	}
	public String getDispTrtyNmCd(){return dispTrtyNmCd;}
	public void setDispTrtyNmCd(String dispTrtyNmCd){this.dispTrtyNmCd = dispTrtyNmCd;}
	public String getMainDispCntnId(){return mainDispCntnId;}
	public void setMainDispCntnId(String mainDispCntnId){this.mainDispCntnId = mainDispCntnId;}
	public Integer getDispPrty(){return dispPrty;}
	public void setDispPrty(Integer dispPrty){this.dispPrty = dispPrty;}
	public String getDispTrtyNm(){return dispTrtyNm;}
	public void setDispTrtyNm(String dispTrtyNm){this.dispTrtyNm = dispTrtyNm;}
	public String getDispNm(){return dispNm;}
	public void setDispNm(String dispNm){this.dispNm = dispNm;}
	public String getCrmCd(){return crmCd;}
	public void setCrmCd(String crmCd){this.crmCd = crmCd;}
	public String getMainDispTrtySeq(){return mainDispTrtySeq;}
	public void setMainDispTrtySeq(String mainDispTrtySeq){this.mainDispTrtySeq = mainDispTrtySeq;}
	public String getDispTypeGbcd(){return dispTypeGbcd;}
	public void setDispTypeGbcd(String dispTypeGbcd){this.dispTypeGbcd = dispTypeGbcd;}
	public String getDispImflNm(){return dispImflNm;}
	public void setDispImflNm(String dispImflNm){this.dispImflNm = dispImflNm;}
	public String getDispUrl(){return dispUrl;}
	public void setDispUrl(String dispUrl){this.dispUrl = dispUrl;}
	public String getWebExpsPrmoNm(){return webExpsPrmoNm;}
	public void setWebExpsPrmoNm(String webExpsPrmoNm){this.webExpsPrmoNm = webExpsPrmoNm;}
}
