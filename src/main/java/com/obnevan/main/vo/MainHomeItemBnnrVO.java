/*
 * Builds a display item from a JSONObject. init in MainHomeItemVO fills the shared fields first,
 * then this class reads two timestamps and two strings, and any read that fails leaves its field
 * null.
 */
package com.obnevan.main.vo;

import java.util.Date;

import org.json.JSONObject;

public class MainHomeItemBnnrVO extends MainHomeItemVO
{
	private Date dispStrtDtm;
	private Date dispEndDtm;
	private String mainDispCntnNm;
	private String htmlCntn;
	
	/**
	 * Each key is read in its own try block, so an absent or bad key nulls only that field and
	 * construction still completes.
	 */
	public MainHomeItemBnnrVO(JSONObject obj)
	{
		init(obj);
		
		try
		{
			// The value must be text holding epoch milliseconds, so "1000" gives one second after
			// the epoch; non-numeric text fails parseLong and leaves null.
			String strDispStrtDtm = obj.getString("dispStrtDtm");
			dispStrtDtm = new Date(Long.parseLong(strDispStrtDtm));
		}
		catch(Exception ex){dispStrtDtm = null;}
		
		try
		{
			String strDispEndDtm = obj.getString("dispEndDtm");
			dispEndDtm = new Date(Long.parseLong(strDispEndDtm));
		}
		catch(Exception ex){dispEndDtm = null;}
		try{mainDispCntnNm = obj.getString("mainDispCntnNm");}catch(Exception ex){mainDispCntnNm = null;}
		try{htmlCntn = obj.getString("htmlCntn");}catch(Exception ex){htmlCntn = null;}
	}

	public Date getDispStrtDtm(){return dispStrtDtm;}
	public void setDispStrtDtm(Date dispStrtDtm){this.dispStrtDtm = dispStrtDtm;}
	public Date getDispEndDtm(){return dispEndDtm;}
	public void setDispEndDtm(Date dispEndDtm){this.dispEndDtm = dispEndDtm;}
	public String getMainDispCntnNm(){return mainDispCntnNm;}
	public void setMainDispCntnNm(String mainDispCntnNm){this.mainDispCntnNm = mainDispCntnNm;}
	public String getHtmlCntn(){return htmlCntn;}
	public void setHtmlCntn(String htmlCntn){this.htmlCntn = htmlCntn;}
}
