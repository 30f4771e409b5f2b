/*
 * Holds the Gson-parsed reply for tab templates. Status strings sit at the top. A respData object
 * carries settings and a template_list array of MenuList entries. A separate root-level
 * template_list and mblFirstMainDispSeq are read straight from the JSON root by their field names.
 * Callers parse the JSON into it and then read the arrays.
 */
package com.obnevan.main.DynamicTabVo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicTabVo {
	
	@SerializedName("successYn")
	public String successYn;
	
	@SerializedName("respCode")
	public String respCode;
	@SerializedName("respMsg")
	public String respMsg;
	
	/**
	 * Stays null when the reply has no respData key, so check it before reading the array inside
	 * it.
	 */
	@SerializedName("respData")
	public RespData respData;

	/**
	 * With no annotation, Gson matches the root key named exactly template_list. It is filled
	 * independently of respData.menuList, which reads the same key one level down, and stays null
	 * when the root lacks it.
	 */
	public MenuList[] template_list;
	
	/**
	 * Starts as the empty string and keeps it when the root has no such key. An explicit JSON null
	 * replaces it with null.
	 */
	public String mblFirstMainDispSeq = "";
	
	/**
	 * Payload under respData. Its array is separate from the root template_list field, so reading
	 * one says nothing about the other.
	 */
	public class RespData  implements Serializable{

		@SerializedName("lowSeq")
		public String lowSeq;	
		@SerializedName("caServerHostMain")
		public String caServerHostMain;
		
		@SerializedName("template_list")
		public DynamicTabVo.MenuList menuList[];
		
		@SerializedName("mblFirstMainDispSeq")
		public String mblFirstMainDispSeq = "";
		
		@SerializedName("appMainCallUrl")
		public String appMainCallUrl; 
		
		@SerializedName("firstMainDispSeq")
		public String firstMainDispSeq; 
		
		@SerializedName("firstDispTryNmCd")
		public String firstDispTryNmCd; 
	}
	
	/**
	 * One template entry. Every field is a String starting as the empty string, so numbers, flags
	 * and timestamps arrive as text and callers must parse them.
	 */
	public class MenuList  implements Serializable {
		
	    @SerializedName("lowDispTrtySeq")
	    public String lowDispTrtySeq = "";

	    @SerializedName("lowDispTrtyNm")
	    public String lowDispTrtyNm = "";

	    @SerializedName("appMainCallUrl")
		public String appMainCallUrl = "";
	    
	    @SerializedName("mainDispSeq")
	    public String mainDispSeq = "";

	    @SerializedName("mblMainTmplGbcd")
	    public String mblMainTmplGbcd = "";

	    @SerializedName("dispTrtyNm")
	    public String dispTrtyNm = "";

	    @SerializedName("dispTrtyNmCd")
	    public String dispTrtyNmCd = "";

	    /**
	     * Held as text, so sorting on it orders lexically, and "10" comes before "9".
	     */
	    @SerializedName("dispPrty")
	    public String dispPrty = "";

	    @SerializedName("useYn")
	    public String useYn = "";

	    @SerializedName("dispStrtDtm")
	    public String dispStrtDtm = "";

	    @SerializedName("dispEndDtm")
	    public String dispEndDtm = "";

	    @SerializedName("topDispTrtyNm")
	    public String topDispTrtyNm = "";

	    @SerializedName("topBgClrGbcd")
	    public String topBgClrGbcd = "";

	    @SerializedName("mainDispTrtySeq")
	    public String mainDispTrtySeq = "";

	    @SerializedName("mblDispTypeGbcd")
	    public String mblDispTypeGbcd = "";

	    @SerializedName("dispImflNm")
	    public String dispImflNm = "";

	    @SerializedName("cdNm")
	    public String cdNm = "";

	    @SerializedName("pb")
	    public String pb = "";

	    @SerializedName("outDispImflNm")
	    public String outDispImflNm = "";

	    @SerializedName("mainDispCntnSeq")
	    public String mainDispCntnSeq = "";

	    @SerializedName("mainDispCntnId")
	    public String mainDispCntnId = "";

	    @SerializedName("dispNm")
	    public String dispNm = "";

	    @SerializedName("itemDispNm")
	    public String itemDispNm = "";

	    @SerializedName("dispUrl")
	    public String dispUrl = "";

	    @SerializedName("dispOrdg")
	    public String dispOrdg = "";

	    @SerializedName("htmlCntn")
	    public String htmlCntn = "";

	    @SerializedName("connUrlGbcd")
	    public String connUrlGbcd = "";

	    @SerializedName("memo")
	    public String memo = "";

	    @SerializedName("reqMainDispCntnSeq")
	    public String reqMainDispCntnSeq = "";

	    @SerializedName("dispTypeCd")
	    public String dispTypeCd = "";

	    @SerializedName("mblMainDispCntnNm")
	    public String mblMainDispCntnNm = "";

	    /**
	     * Declared as String, like the other depth_ fields. Gson accepts a JSON string, number or
	     * boolean here, but a JSON array or object under these keys makes parsing throw.
	     */
	    @SerializedName("depth_01_list")
	    public String   depth_01_list = "";

	    @SerializedName("depth_02_list")
	    public String   depth_02_list = "";

	    @SerializedName("depth_03_01_list")
	    public String   depth_03_01_list = "";	
	    
	    @SerializedName("depth_03_02_list")
	    public String   depth_03_02_list = "";

	    @SerializedName("depth_04_list")
	    public String   depth_04_list = "";	
	    
	    @SerializedName("depth_category_list")
	    public String   depth_category_list = "";

	    @SerializedName("sectId")
	    public String  sectId = "";

	    @SerializedName("sectId2")
	    public String  sectId2 = "";
	    
	    @SerializedName("slitmCd")
	    public String slitmCd = ""; 

	    @SerializedName("slitmNm")
	    public String slitmNm = ""; 

	    @SerializedName("itemBaseImgNm")
	    public String itemBaseImgNm = ""; 

	    @SerializedName("adltItemYn")
	    public String adltItemYn = ""; 

	    @SerializedName("sImgNm")
	    public String sImgNm = ""; 

	    @SerializedName("sectDispPrty")
	    public String sectDispPrty = ""; 

	    /**
	     * Price as text, so convert it before arithmetic and expect the empty string when the key
	     * was absent.
	     */
	    @SerializedName("sellPrc")
	    public String sellPrc = ""; 

	     @SerializedName("intgItemStlmYn")
	     public String intgItemStlmYn = ""; 


	    @SerializedName("depth_04_01_list")
	    public String   depth_04_01_list = "";	
	     
	    @SerializedName("depth_03_list")
	    public String   depth_03_list = "";	
	     
	    @SerializedName("empsYn")
	    public String  empsYn = ""; 

	    @SerializedName("rgstId")
	    public String  rgstId = ""; 

	     
	    @SerializedName("rgstIp")
	    public String  rgstIp  = ""; 

	     
	    @SerializedName("regDtm")
	    public String  regDtm = ""; 

	    @SerializedName("chgpId")
	    public String  chgpId = ""; 

	    @SerializedName("chgpIp")
	    public String chgpIp = ""; 
	    
	    @SerializedName("chgDtm")
	    public String chgDtm = "";
	    
	    @SerializedName("frstExpsYn")
	    public String frstExpsYn = "";
	}
	

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
