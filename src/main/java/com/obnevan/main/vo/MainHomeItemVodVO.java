/*
 * Turns one JSON object into a flat holder of item display and pricing values, then exposes each
 * value through a plain getter and setter pair. The constructor reads every key separately, each
 * in its own try block, so a key that is missing or unreadable affects only its own field. When a
 * read fails, the field gets a fixed fallback that depends on its type: null for text and dates,
 * -1 for whole numbers and amounts, and 0 for the one float score. After construction, the setters
 * are the only way fields change, and they do no checks.
 */
package com.obnevan.main.vo;

import java.util.Date;

import org.json.JSONObject;

/**
 * The only constructor takes a JSONObject, so Java creates no implicit no-argument constructor.
 * Every instance either starts from JSON or from a null argument, which yields all fallback
 * values.
 */
public class MainHomeItemVodVO
{
	/**
	 * Each String field is null after construction when its key was absent or could not be read.
	 * It holds the JSON text as read in every other case.
	 */
	private String bfmtNo;
	private String itemGbcd;
	private String arsOrdPossYn;
	private String brodStrtDtmParam;
	private String brodEndDtmParam;
	private String brodStrtDtm;
	private String brodSbtl;
	private String itemSellGbcd;
	private String brodDt;
	/**
	 * This is a primitive int, so it can never be null. -1 marks a value that was missing or
	 * unreadable, and a real -1 in the JSON reads the same way.
	 */
	private int webInfExpsGbcd;
	private String bsitmCd;
	private String trndHExclTagExpsYn;
	private String trndHSsaleTagYn;
	private String chk;
	/**
	 * num and cnt follow the same rule, with -1 as the fallback. Code that reads them cannot tell
	 * a genuine -1 apart from a failed read.
	 */
	private int num;
	private int cnt;
	private String mImgNm;
	private String mdRcmmYn;
	private String trndHHitTagExpsYn;
	private String newTagYn;
	private String intgItemStlmYn;
	private String giftExpsYn;
	private String brodDtm;
	private String bitmExpsOrdg;
	private String mainItemYn;
	private String brodGbcd;
	private String curLbrdItemYn;
	private String showHostNm;
	private String fmtnPrgrStatGbcd;
	private String prmoTxtCntn;
	/**
	 * rowCnt also falls back to -1. A caller that uses it as a count or a size must check for this
	 * value first.
	 */
	private int rowCnt;
	private String brodFinDtm;
	private String vdoFileDesc;
	private String brodType;
	/**
	 * preorder and onAir are plain ints read with getInt. Each becomes -1 when its key is absent.
	 */
	private int preorder;
	private int onAir;
	/**
	 * brodDtNum is a boxed Integer, yet the constructor never leaves it null. A failed read stores
	 * -1, so it can be null only after setBrodDtNum(null).
	 */
	private Integer brodDtNum;
	private String slitmCd;
	private String adltItemYn;
	private String prchMdaGbcd;
	private String venCd;
	private String uitmCd;
	private String baseSectId;
	private String hdptYn;
	private String intgItemGbcd;
	/**
	 * The Long amounts fall back to -1L in the constructor. Like the boxed Integers, they are null
	 * only if a setter stores null.
	 */
	private Long sellPrc;
	private String hdhsItemYn;
	private String slitmNm;
	private String sImgNm;
	private String connUrl;
	private String itemBaseImgNm;
	private int itemEvalCnt;
	private int itemStsfTotCnt;
	private int itemQnaCnt;
	private String giftItemYn;
	private String cdDesc;
	private Long spymDcAmt;
	/**
	 * The month counts and rates declared as Integer share the -1 fallback. Arithmetic on them
	 * must skip -1, or a failed read turns into a negative result.
	 */
	private Integer wintInsmMths;
	private Integer insmMths;
	private String spymDcYn;
	private Long dcAmt;
	private Long svmt;
	private String frdlvYn;
	private Integer svmtRate;
	private String svmtPrdcYn;
	private String lImgNm;
	private String addCmpsItemNm;
	private String brndNm;
	private Long csmPrc;
	private String enlg1ImgNm;
	private Integer stplMths;
	private String spexSectId;
	private String webExpsPrmoNm;
	/**
	 * The two Date fields are built from a string of epoch milliseconds. They are null whenever
	 * the key is missing or the text is not a whole decimal number.
	 */
	private Date giftEvntStrtDtm;
	private Date giftEvntEndDtm;
	private Long teRealChrgAmt;
	private Integer copnRate;
	private Long copnAmt;
	private String dmndDcCrdcCd;
	private String dmndDcFamtFxrtGbcd;
	private Integer dmndDcRate;
	private Long dmndDcPrc;
	/**
	 * itemEvalScrg1 is the only field whose fallback is 0 instead of -1. A stored 0.0 can
	 * therefore mean either a real zero score or a failed read.
	 */
	private float itemEvalScrg1;
	/**
	 * itemEvalScrg2 is an int read with getInt. It takes the usual -1 fallback.
	 */
	private int itemEvalScrg2;
	private Long bbPrc;
	private Long dmndPrc;
	private String intgItemYn;
	private String copnDcYn;
	private String spdcYn;
	
	 
	
	/**
	 * Every read sits in its own try block with catch(Exception). One bad key never stops the
	 * rest, and none of them can make the constructor throw. If obj itself is null, each call
	 * throws NullPointerException, that is caught too, and the result is an object holding nothing
	 * but fallbacks.
	 */
	public MainHomeItemVodVO(JSONObject obj){
		try{
			// getString throws when the key is absent, so the catch branch below is the path taken
			// for missing data.
			this.bfmtNo = obj.getString("bfmtNo");
		}catch(Exception e){
			// Setting null here restates the default a String field already has. Keeping the line
			// makes the fallback for this field explicit.
			this.bfmtNo = null;
		}
		
		try{
			this.itemGbcd = obj.getString("itemGbcd");
		}catch(Exception e){
			this.itemGbcd = null;
		}
		
		try{
			this.arsOrdPossYn = obj.getString("arsOrdPossYn");
		}catch(Exception e){
			this.arsOrdPossYn = null;
		}
		
		try{
			this.brodStrtDtmParam = obj.getString("brodStrtDtmParam");
		}catch(Exception e){
			this.brodStrtDtmParam = null;
		}
		
		try{
			this.brodEndDtmParam = obj.getString("brodEndDtmParam");
		}catch(Exception e){
			this.brodEndDtmParam = null;
		}
		
		try{
			this.brodStrtDtm = obj.getString("brodStrtDtm");
		}catch(Exception e){
			this.brodStrtDtm = null;
		}
		
		try{
			this.brodSbtl = obj.getString("brodSbtl");
		}catch(Exception e){
			this.brodSbtl = null;
		}
		
		try{
			this.itemSellGbcd = obj.getString("itemSellGbcd");
		}catch(Exception e){
			this.itemSellGbcd = null;
		}
		
		try{
			this.brodDt = obj.getString("brodDt");
		}catch(Exception e){
			this.brodDt = null;
		}
		
		try{
			// This is the first numeric read. A missing key or a value getInt cannot convert sends
			// control to the catch, which stores -1.
			this.webInfExpsGbcd = obj.getInt("webInfExpsGbcd");
		}catch(Exception e){
			this.webInfExpsGbcd = -1;
		}
		
		try{
			this.bsitmCd = obj.getString("bsitmCd");
		}catch(Exception e){
			this.bsitmCd = null;
		}
		
		try{
			this.trndHExclTagExpsYn = obj.getString("trndHExclTagExpsYn");
		}catch(Exception e){
			this.trndHExclTagExpsYn = null;
		}
		
		try{
			this.trndHSsaleTagYn = obj.getString("trndHSsaleTagYn");
		}catch(Exception e){
			this.trndHSsaleTagYn = null;
		}
		
		try{
			this.chk = obj.getString("chk");
		}catch(Exception e){
			this.chk = null;
		}
		
		try{
			// Each block writes only its own field and reads no other field. The order of the
			// blocks therefore does not change any result.
			this.num = obj.getInt("num");
		}catch(Exception e){
			this.num = -1;
		}
		
		try{
			this.cnt = obj.getInt("cnt");
		}catch(Exception e){
			this.cnt = -1;
		}
		
		try{
			this.mImgNm = obj.getString("mImgNm");
		}catch(Exception e){
			this.mImgNm = null;
		}
		
		try{
			this.mdRcmmYn = obj.getString("mdRcmmYn");
		}catch(Exception e){
			this.mdRcmmYn = null;
		}
		
		try{
			this.trndHHitTagExpsYn = obj.getString("trndHHitTagExpsYn");
		}catch(Exception e){
			this.trndHHitTagExpsYn = null;
		}
		
		try{
			this.newTagYn = obj.getString("newTagYn");
		}catch(Exception e){
			this.newTagYn = null;
		}
		
		try{
			this.intgItemStlmYn = obj.getString("intgItemStlmYn");
		}catch(Exception e){
			this.intgItemStlmYn = null;
		}
		
		try{
			this.giftExpsYn = obj.getString("giftExpsYn");
		}catch(Exception e){
			this.giftExpsYn = null;
		}
		
		try{
			this.brodDtm = obj.getString("brodDtm");
		}catch(Exception e){
			this.brodDtm = null;
		}
		
		try{
			this.bitmExpsOrdg = obj.getString("bitmExpsOrdg");
		}catch(Exception e){
			this.bitmExpsOrdg = null;
		}
		
		try{
			this.mainItemYn = obj.getString("mainItemYn");
		}catch(Exception e){
			this.mainItemYn = null;
		}
		
		try{
			this.brodGbcd = obj.getString("brodGbcd");
		}catch(Exception e){
			this.brodGbcd = null;
		}
		
		try{
			this.curLbrdItemYn = obj.getString("curLbrdItemYn");
		}catch(Exception e){
			this.curLbrdItemYn = null;
		}
		
		try{
			this.showHostNm = obj.getString("showHostNm");
		}catch(Exception e){
			this.showHostNm = null;
		}
		
		try{
			this.fmtnPrgrStatGbcd = obj.getString("fmtnPrgrStatGbcd");
		}catch(Exception e){
			this.fmtnPrgrStatGbcd = null;
		}
		
		try{
			this.prmoTxtCntn = obj.getString("prmoTxtCntn");
		}catch(Exception e){
			this.prmoTxtCntn = null;
		}
		
		try{
			this.rowCnt = obj.getInt("rowCnt");
		}catch(Exception e){
			this.rowCnt = -1;
		}
		
		try{
			this.brodFinDtm = obj.getString("brodFinDtm");
		}catch(Exception e){
			this.brodFinDtm = null;
		}
		
		try{
			this.vdoFileDesc = obj.getString("vdoFileDesc");
		}catch(Exception e){
			this.vdoFileDesc = null;
		}
		
		try{
			this.brodType = obj.getString("brodType");
		}catch(Exception e){
			this.brodType = null;
		}
		
		try{
			this.preorder = obj.getInt("preorder");
		}catch(Exception e){
			this.preorder = -1;
		}
		
		try{
			this.onAir = obj.getInt("onAir");
		}catch(Exception e){
			this.onAir = -1;
		}
		
		try{
			// getInt returns a primitive int, which is autoboxed into the Integer field. The
			// fallback -1 is boxed the same way.
			this.brodDtNum = obj.getInt("brodDtNum");
		}catch(Exception e){
			// Here -1 is an int literal, and the field is an Integer, so it autoboxes without a
			// cast. The Long fields below need an explicit (long) cast.
			this.brodDtNum = -1;
		}
		
		try{
			this.slitmCd = obj.getString("slitmCd");
		}catch(Exception e){
			this.slitmCd = null;
		}
		
		try{
			this.adltItemYn = obj.getString("adltItemYn");
		}catch(Exception e){
			this.adltItemYn = null;
		}
		
		try{
			this.prchMdaGbcd = obj.getString("prchMdaGbcd");
		}catch(Exception e){
			this.prchMdaGbcd = null;
		}
		
		try{
			this.venCd = obj.getString("venCd");
		}catch(Exception e){
			this.venCd = null;
		}
		
		try{
			this.uitmCd = obj.getString("uitmCd");
		}catch(Exception e){
			this.uitmCd = null;
		}
		
		try{
			this.baseSectId = obj.getString("baseSectId");
		}catch(Exception e){
			this.baseSectId = null;
		}
		
		try{
			this.hdptYn = obj.getString("hdptYn");
		}catch(Exception e){
			this.hdptYn = null;
		}
		
		try{
			this.intgItemGbcd = obj.getString("intgItemGbcd");
		}catch(Exception e){
			this.intgItemGbcd = null;
		}
		
		try{
			// getLong returns a primitive long, which is boxed into the Long field.
			this.sellPrc = obj.getLong("sellPrc");
		}catch(Exception e){
			// The (long) cast is required because an int literal cannot autobox to Long. Removing
			// it stops this line from compiling.
			this.sellPrc = (long) -1;
		}
		
		try{
			this.hdhsItemYn = obj.getString("hdhsItemYn");
		}catch(Exception e){
			this.hdhsItemYn = null;
		}
		
		try{
			this.slitmNm = obj.getString("slitmNm");
		}catch(Exception e){
			this.slitmNm = null;
		}
		
		try{
			this.sImgNm = obj.getString("sImgNm");
		}catch(Exception e){
			this.sImgNm = null;
		}
		
		try{
			this.connUrl = obj.getString("connUrl");
		}catch(Exception e){
			this.connUrl = null;
		}
		
		try{
			this.itemBaseImgNm = obj.getString("itemBaseImgNm");
		}catch(Exception e){
			this.itemBaseImgNm = null;
		}
		
		try{
			this.itemEvalCnt = obj.getInt("itemEvalCnt");
		}catch(Exception e){
			this.itemEvalCnt = -1;
		}
		
		try{
			this.itemStsfTotCnt = obj.getInt("itemStsfTotCnt");
		}catch(Exception e){
			this.itemStsfTotCnt = -1;
		}
		
		try{
			this.itemQnaCnt = obj.getInt("itemQnaCnt");
		}catch(Exception e){
			this.itemQnaCnt = -1;
		}
		
		try{
			this.giftItemYn = obj.getString("giftItemYn");
		}catch(Exception e){
			this.giftItemYn = null;
		}
		
		try{
			this.cdDesc = obj.getString("cdDesc");
		}catch(Exception e){
			this.cdDesc = null;
		}
		
		try{
			// The discount amount uses the same -1L fallback as every other Long. A caller cannot
			// tell a real -1 amount from a missing key.
			this.spymDcAmt = obj.getLong("spymDcAmt");
		}catch(Exception e){
			this.spymDcAmt = (long) -1;
		}
		
		try{
			// Both month counts take -1 on failure. Code that shows them as a number of months
			// must filter that value out first.
			this.wintInsmMths = obj.getInt("wintInsmMths");
		}catch(Exception e){
			this.wintInsmMths = -1;
		}
		
		try{
			this.insmMths = obj.getInt("insmMths");
		}catch(Exception e){
			this.insmMths = -1;
		}
		
		try{
			this.spymDcYn = obj.getString("spymDcYn");
		}catch(Exception e){
			this.spymDcYn = null;
		}
		
		try{
			this.dcAmt = obj.getLong("dcAmt");
		}catch(Exception e){
			this.dcAmt = (long) -1;
		}
		
		try{
			this.svmt = obj.getLong("svmt");
		}catch(Exception e){
			this.svmt = (long) -1;
		}
		
		try{
			this.frdlvYn = obj.getString("frdlvYn");
		}catch(Exception e){
			this.frdlvYn = null;
		}
		
		try{
			// svmtRate is boxed like the other Integer rates. A failed read leaves -1, not null.
			this.svmtRate = obj.getInt("svmtRate");
		}catch(Exception e){
			this.svmtRate = -1;
		}
		
		try{
			this.svmtPrdcYn = obj.getString("svmtPrdcYn");
		}catch(Exception e){
			this.svmtPrdcYn = null;
		}
		
		try{
			this.lImgNm = obj.getString("lImgNm");
		}catch(Exception e){
			this.lImgNm = null;
		}
		
		try{
			this.addCmpsItemNm = obj.getString("addCmpsItemNm");
		}catch(Exception e){
			this.addCmpsItemNm = null;
		}
		
		try{
			this.brndNm = obj.getString("brndNm");
		}catch(Exception e){
			this.brndNm = null;
		}
		
		try{
			// csmPrc falls back to -1L. A price comparison such as sellPrc against csmPrc must
			// treat -1 as "not present".
			this.csmPrc = obj.getLong("csmPrc");
		}catch(Exception e){
			this.csmPrc = (long) -1;
		}
		
		try{
			this.enlg1ImgNm = obj.getString("enlg1ImgNm");
		}catch(Exception e){
			this.enlg1ImgNm = null;
		}
		
		try{
			this.stplMths = obj.getInt("stplMths");
		}catch(Exception e){
			this.stplMths = -1;
		}
		
		try{
			this.spexSectId = obj.getString("spexSectId");
		}catch(Exception e){
			this.spexSectId = null;
		}
		
		try{
			this.webExpsPrmoNm = obj.getString("webExpsPrmoNm");
		}catch(Exception e){
			this.webExpsPrmoNm = null;
		}
		
		try{
			// The value is read as text and parsed with Long.parseLong. For example, "1000"
			// becomes a Date 1000 milliseconds after the Java epoch.
			String strGiftEvntStrtDtm = obj.getString("giftEvntStrtDtm");
			
			// A value such as "12.5" or "abc" makes parseLong throw NumberFormatException. The
			// catch below then stores null.
			this.giftEvntStrtDtm = new Date(Long.parseLong(strGiftEvntStrtDtm));
		}catch(Exception e){
			// The fallback is null, so a caller must null-check before calling any Date method.
			this.giftEvntStrtDtm = null;
		}
		
		try{
			String strGiftEvntEndDtm = obj.getString("giftEvntEndDtm");
			
			// The end date is parsed exactly like the start date, with nothing tying the two
			// together. The end may come before the start, or one may be null while the other is
			// set.
			this.giftEvntEndDtm = new Date(Long.parseLong(strGiftEvntEndDtm));
		}catch(Exception e){
			this.giftEvntEndDtm = null;
		}
		
		try{
			this.teRealChrgAmt = obj.getLong("teRealChrgAmt");
		}catch(Exception e){
			this.teRealChrgAmt = (long) -1;
		}
		
		try{
			// The coupon rate and the demand discount rate share the Integer -1 fallback.
			this.copnRate = obj.getInt("copnRate");
		}catch(Exception e){
			this.copnRate = -1;
		}
		
		try{
			this.copnAmt = obj.getLong("copnAmt");
		}catch(Exception e){
			this.copnAmt = (long) -1;
		}
		
		try{
			this.dmndDcCrdcCd = obj.getString("dmndDcCrdcCd");
		}catch(Exception e){
			this.dmndDcCrdcCd = null;
		}
		
		try{
			this.dmndDcFamtFxrtGbcd = obj.getString("dmndDcFamtFxrtGbcd");
		}catch(Exception e){
			this.dmndDcFamtFxrtGbcd = null;
		}
		
		try{
			this.dmndDcRate = obj.getInt("dmndDcRate");
		}catch(Exception e){
			this.dmndDcRate = -1;
		}
		
		try{
			// dmndDcPrc uses the same Long pattern and the same (long) cast as the other amounts.
			this.dmndDcPrc = obj.getLong("dmndDcPrc");
		}catch(Exception e){
			this.dmndDcPrc = (long) -1;
		}
		
		try{
			// getDouble returns a double, and the cast narrows it to the nearest float. For
			// example, 4.7 is stored as the float closest to 4.7, not exactly 4.7.
			this.itemEvalScrg1 = (float) obj.getDouble("itemEvalScrg1");
		}catch(Exception e){
			// The fallback is 0 here, unlike the -1 used for every other number. Code that tests
			// for missing values with -1 will not catch this field.
			this.itemEvalScrg1 = (float) 0;
		}
		
		try{
			this.itemEvalScrg2 = obj.getInt("itemEvalScrg2");
		}catch(Exception e){
			this.itemEvalScrg2 = -1;
		}
		
		try{
			this.bbPrc = obj.getLong("bbPrc");
		}catch(Exception e){
			this.bbPrc = (long) -1;
		}
		
		try{
			// The last Long read follows the same rule, storing -1L when dmndPrc is missing.
			this.dmndPrc = obj.getLong("dmndPrc");
		}catch(Exception e){
			this.dmndPrc = (long) -1;
		}
		
		try{
			this.intgItemYn = obj.getString("intgItemYn");
		}catch(Exception e){
			this.intgItemYn = null;
		}
		
		try{
			this.copnDcYn = obj.getString("copnDcYn");
		}catch(Exception e){
			this.copnDcYn = null;
		}
		
		try{
			// The final String read ends the constructor. After this line every field holds either
			// its JSON value or its type's fallback.
			this.spdcYn = obj.getString("spdcYn");
		}catch(Exception e){
			this.spdcYn = null;
		}
	}
	
	/**
	 * The accessors only return or assign the stored field. No accessor parses, validates or
	 * converts anything.
	 */
	public String getBfmtNo()
	{
		return bfmtNo;
	}

	/**
	 * A setter can store any value, including null or -1. Other code then sees it exactly as if
	 * the constructor had produced it.
	 */
	public void setBfmtNo(String bfmtNo)
	{
		this.bfmtNo = bfmtNo;
	}

	public String getItemGbcd()
	{
		return itemGbcd;
	}

	public void setItemGbcd(String itemGbcd)
	{
		this.itemGbcd = itemGbcd;
	}

	public String getArsOrdPossYn()
	{
		return arsOrdPossYn;
	}

	public void setArsOrdPossYn(String arsOrdPossYn)
	{
		this.arsOrdPossYn = arsOrdPossYn;
	}

	public String getBrodStrtDtmParam()
	{
		return brodStrtDtmParam;
	}

	public void setBrodStrtDtmParam(String brodStrtDtmParam)
	{
		this.brodStrtDtmParam = brodStrtDtmParam;
	}

	public String getBrodEndDtmParam()
	{
		return brodEndDtmParam;
	}

	public void setBrodEndDtmParam(String brodEndDtmParam)
	{
		this.brodEndDtmParam = brodEndDtmParam;
	}

	public String getBrodStrtDtm()
	{
		return brodStrtDtm;
	}

	public void setBrodStrtDtm(String brodStrtDtm)
	{
		this.brodStrtDtm = brodStrtDtm;
	}

	public String getBrodSbtl()
	{
		return brodSbtl;
	}

	public void setBrodSbtl(String brodSbtl)
	{
		this.brodSbtl = brodSbtl;
	}

	public String getItemSellGbcd()
	{
		return itemSellGbcd;
	}

	public void setItemSellGbcd(String itemSellGbcd)
	{
		this.itemSellGbcd = itemSellGbcd;
	}

	public String getBrodDt()
	{
		return brodDt;
	}

	public void setBrodDt(String brodDt)
	{
		this.brodDt = brodDt;
	}

	/**
	 * This returns -1 when the constructor could not read webInfExpsGbcd. The accessor adds no
	 * check of its own.
	 */
	public int getWebInfExpsGbcd()
	{
		return webInfExpsGbcd;
	}

	public void setWebInfExpsGbcd(int webInfExpsGbcd)
	{
		this.webInfExpsGbcd = webInfExpsGbcd;
	}

	public String getBsitmCd()
	{
		return bsitmCd;
	}

	public void setBsitmCd(String bsitmCd)
	{
		this.bsitmCd = bsitmCd;
	}

	public String getTrndHExclTagExpsYn()
	{
		return trndHExclTagExpsYn;
	}

	public void setTrndHExclTagExpsYn(String trndHExclTagExpsYn)
	{
		this.trndHExclTagExpsYn = trndHExclTagExpsYn;
	}

	public String getTrndHSsaleTagYn()
	{
		return trndHSsaleTagYn;
	}

	public void setTrndHSsaleTagYn(String trndHSsaleTagYn)
	{
		this.trndHSsaleTagYn = trndHSsaleTagYn;
	}

	public String getChk()
	{
		return chk;
	}

	public void setChk(String chk)
	{
		this.chk = chk;
	}

	public int getNum()
	{
		return num;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public int getCnt()
	{
		return cnt;
	}

	public void setCnt(int cnt)
	{
		this.cnt = cnt;
	}

	/**
	 * The accessor names keep the field's own spelling, with a lowercase letter right after get or
	 * set. This applies to getmImgNm, getsImgNm and getlImgNm.
	 */
	public String getmImgNm()
	{
		return mImgNm;
	}

	public void setmImgNm(String mImgNm)
	{
		this.mImgNm = mImgNm;
	}

	public String getMdRcmmYn()
	{
		return mdRcmmYn;
	}

	public void setMdRcmmYn(String mdRcmmYn)
	{
		this.mdRcmmYn = mdRcmmYn;
	}

	public String getTrndHHitTagExpsYn()
	{
		return trndHHitTagExpsYn;
	}

	public void setTrndHHitTagExpsYn(String trndHHitTagExpsYn)
	{
		this.trndHHitTagExpsYn = trndHHitTagExpsYn;
	}

	public String getNewTagYn()
	{
		return newTagYn;
	}

	public void setNewTagYn(String newTagYn)
	{
		this.newTagYn = newTagYn;
	}

	public String getIntgItemStlmYn()
	{
		return intgItemStlmYn;
	}

	public void setIntgItemStlmYn(String intgItemStlmYn)
	{
		this.intgItemStlmYn = intgItemStlmYn;
	}

	public String getGiftExpsYn()
	{
		return giftExpsYn;
	}

	public void setGiftExpsYn(String giftExpsYn)
	{
		this.giftExpsYn = giftExpsYn;
	}

	public String getBrodDtm()
	{
		return brodDtm;
	}

	public void setBrodDtm(String brodDtm)
	{
		this.brodDtm = brodDtm;
	}

	public String getBitmExpsOrdg()
	{
		return bitmExpsOrdg;
	}

	public void setBitmExpsOrdg(String bitmExpsOrdg)
	{
		this.bitmExpsOrdg = bitmExpsOrdg;
	}

	public String getMainItemYn()
	{
		return mainItemYn;
	}

	public void setMainItemYn(String mainItemYn)
	{
		this.mainItemYn = mainItemYn;
	}

	public String getBrodGbcd()
	{
		return brodGbcd;
	}

	public void setBrodGbcd(String brodGbcd)
	{
		this.brodGbcd = brodGbcd;
	}

	public String getCurLbrdItemYn()
	{
		return curLbrdItemYn;
	}

	public void setCurLbrdItemYn(String curLbrdItemYn)
	{
		this.curLbrdItemYn = curLbrdItemYn;
	}

	public String getShowHostNm()
	{
		return showHostNm;
	}

	public void setShowHostNm(String showHostNm)
	{
		this.showHostNm = showHostNm;
	}

	public String getFmtnPrgrStatGbcd()
	{
		return fmtnPrgrStatGbcd;
	}

	public void setFmtnPrgrStatGbcd(String fmtnPrgrStatGbcd)
	{
		this.fmtnPrgrStatGbcd = fmtnPrgrStatGbcd;
	}

	public String getPrmoTxtCntn()
	{
		return prmoTxtCntn;
	}

	public void setPrmoTxtCntn(String prmoTxtCntn)
	{
		this.prmoTxtCntn = prmoTxtCntn;
	}

	public int getRowCnt()
	{
		return rowCnt;
	}

	public void setRowCnt(int rowCnt)
	{
		this.rowCnt = rowCnt;
	}

	public String getBrodFinDtm()
	{
		return brodFinDtm;
	}

	public void setBrodFinDtm(String brodFinDtm)
	{
		this.brodFinDtm = brodFinDtm;
	}

	public String getVdoFileDesc()
	{
		return vdoFileDesc;
	}

	public void setVdoFileDesc(String vdoFileDesc)
	{
		this.vdoFileDesc = vdoFileDesc;
	}

	public String getBrodType()
	{
		return brodType;
	}

	public void setBrodType(String brodType)
	{
		this.brodType = brodType;
	}

	public int getPreorder()
	{
		return preorder;
	}

	public void setPreorder(int preorder)
	{
		this.preorder = preorder;
	}

	public int getOnAir()
	{
		return onAir;
	}

	public void setOnAir(int onAir)
	{
		this.onAir = onAir;
	}

	/**
	 * This getter returns null only if setBrodDtNum(null) was called. Unboxing that result into an
	 * int then throws NullPointerException.
	 */
	public Integer getBrodDtNum()
	{
		return brodDtNum;
	}

	public void setBrodDtNum(Integer brodDtNum)
	{
		this.brodDtNum = brodDtNum;
	}

	public String getSlitmCd()
	{
		return slitmCd;
	}

	public void setSlitmCd(String slitmCd)
	{
		this.slitmCd = slitmCd;
	}

	public String getAdltItemYn()
	{
		return adltItemYn;
	}

	public void setAdltItemYn(String adltItemYn)
	{
		this.adltItemYn = adltItemYn;
	}

	public String getPrchMdaGbcd()
	{
		return prchMdaGbcd;
	}

	public void setPrchMdaGbcd(String prchMdaGbcd)
	{
		this.prchMdaGbcd = prchMdaGbcd;
	}

	public String getVenCd()
	{
		return venCd;
	}

	public void setVenCd(String venCd)
	{
		this.venCd = venCd;
	}

	public String getUitmCd()
	{
		return uitmCd;
	}

	public void setUitmCd(String uitmCd)
	{
		this.uitmCd = uitmCd;
	}

	public String getBaseSectId()
	{
		return baseSectId;
	}

	public void setBaseSectId(String baseSectId)
	{
		this.baseSectId = baseSectId;
	}

	public String getHdptYn()
	{
		return hdptYn;
	}

	public void setHdptYn(String hdptYn)
	{
		this.hdptYn = hdptYn;
	}

	public String getIntgItemGbcd()
	{
		return intgItemGbcd;
	}

	public void setIntgItemGbcd(String intgItemGbcd)
	{
		this.intgItemGbcd = intgItemGbcd;
	}

	/**
	 * The returned Long is the one stored by the constructor or by the setter. A value of -1 means
	 * the price was absent in the JSON.
	 */
	public Long getSellPrc()
	{
		return sellPrc;
	}

	/**
	 * Passing null makes getSellPrc return null. A caller that unboxes that result to long will
	 * fail.
	 */
	public void setSellPrc(Long sellPrc)
	{
		this.sellPrc = sellPrc;
	}

	public String getHdhsItemYn()
	{
		return hdhsItemYn;
	}

	public void setHdhsItemYn(String hdhsItemYn)
	{
		this.hdhsItemYn = hdhsItemYn;
	}

	public String getSlitmNm()
	{
		return slitmNm;
	}

	public void setSlitmNm(String slitmNm)
	{
		this.slitmNm = slitmNm;
	}

	public String getsImgNm()
	{
		return sImgNm;
	}

	public void setsImgNm(String sImgNm)
	{
		this.sImgNm = sImgNm;
	}

	public String getConnUrl()
	{
		return connUrl;
	}

	public void setConnUrl(String connUrl)
	{
		this.connUrl = connUrl;
	}

	public String getItemBaseImgNm()
	{
		return itemBaseImgNm;
	}

	public void setItemBaseImgNm(String itemBaseImgNm)
	{
		this.itemBaseImgNm = itemBaseImgNm;
	}

	public int getItemEvalCnt()
	{
		return itemEvalCnt;
	}

	public void setItemEvalCnt(int itemEvalCnt)
	{
		this.itemEvalCnt = itemEvalCnt;
	}

	public int getItemStsfTotCnt()
	{
		return itemStsfTotCnt;
	}

	public void setItemStsfTotCnt(int itemStsfTotCnt)
	{
		this.itemStsfTotCnt = itemStsfTotCnt;
	}

	public int getItemQnaCnt()
	{
		return itemQnaCnt;
	}

	public void setItemQnaCnt(int itemQnaCnt)
	{
		this.itemQnaCnt = itemQnaCnt;
	}

	public String getGiftItemYn()
	{
		return giftItemYn;
	}

	public void setGiftItemYn(String giftItemYn)
	{
		this.giftItemYn = giftItemYn;
	}

	public String getCdDesc()
	{
		return cdDesc;
	}

	public void setCdDesc(String cdDesc)
	{
		this.cdDesc = cdDesc;
	}

	public Long getSpymDcAmt()
	{
		return spymDcAmt;
	}

	public void setSpymDcAmt(Long spymDcAmt)
	{
		this.spymDcAmt = spymDcAmt;
	}

	/**
	 * wintInsmMths and insmMths each return -1 after a failed read, unless a setter later stored
	 * another value.
	 */
	public Integer getWintInsmMths()
	{
		return wintInsmMths;
	}

	public void setWintInsmMths(Integer wintInsmMths)
	{
		this.wintInsmMths = wintInsmMths;
	}

	public Integer getInsmMths()
	{
		return insmMths;
	}

	public void setInsmMths(Integer insmMths)
	{
		this.insmMths = insmMths;
	}

	public String getSpymDcYn()
	{
		return spymDcYn;
	}

	public void setSpymDcYn(String spymDcYn)
	{
		this.spymDcYn = spymDcYn;
	}

	public Long getDcAmt()
	{
		return dcAmt;
	}

	public void setDcAmt(Long dcAmt)
	{
		this.dcAmt = dcAmt;
	}

	public Long getSvmt()
	{
		return svmt;
	}

	public void setSvmt(Long svmt)
	{
		this.svmt = svmt;
	}

	public String getFrdlvYn()
	{
		return frdlvYn;
	}

	public void setFrdlvYn(String frdlvYn)
	{
		this.frdlvYn = frdlvYn;
	}

	public Integer getSvmtRate()
	{
		return svmtRate;
	}

	public void setSvmtRate(Integer svmtRate)
	{
		this.svmtRate = svmtRate;
	}

	public String getSvmtPrdcYn()
	{
		return svmtPrdcYn;
	}

	public void setSvmtPrdcYn(String svmtPrdcYn)
	{
		this.svmtPrdcYn = svmtPrdcYn;
	}

	public String getlImgNm()
	{
		return lImgNm;
	}

	public void setlImgNm(String lImgNm)
	{
		this.lImgNm = lImgNm;
	}

	public String getAddCmpsItemNm()
	{
		return addCmpsItemNm;
	}

	public void setAddCmpsItemNm(String addCmpsItemNm)
	{
		this.addCmpsItemNm = addCmpsItemNm;
	}

	public String getBrndNm()
	{
		return brndNm;
	}

	public void setBrndNm(String brndNm)
	{
		this.brndNm = brndNm;
	}

	public Long getCsmPrc()
	{
		return csmPrc;
	}

	public void setCsmPrc(Long csmPrc)
	{
		this.csmPrc = csmPrc;
	}

	public String getEnlg1ImgNm()
	{
		return enlg1ImgNm;
	}

	public void setEnlg1ImgNm(String enlg1ImgNm)
	{
		this.enlg1ImgNm = enlg1ImgNm;
	}

	public Integer getStplMths()
	{
		return stplMths;
	}

	public void setStplMths(Integer stplMths)
	{
		this.stplMths = stplMths;
	}

	public String getSpexSectId()
	{
		return spexSectId;
	}

	public void setSpexSectId(String spexSectId)
	{
		this.spexSectId = spexSectId;
	}

	public String getWebExpsPrmoNm()
	{
		return webExpsPrmoNm;
	}

	public void setWebExpsPrmoNm(String webExpsPrmoNm)
	{
		this.webExpsPrmoNm = webExpsPrmoNm;
	}

	/**
	 * The stored Date reference is returned as is, and Date is mutable. A caller that changes the
	 * returned object changes this holder's value too.
	 */
	public Date getGiftEvntStrtDtm()
	{
		return giftEvntStrtDtm;
	}

	/**
	 * The setter keeps the passed reference rather than a copy. Later changes to that Date object
	 * show up through the getter.
	 */
	public void setGiftEvntStrtDtm(Date giftEvntStrtDtm)
	{
		this.giftEvntStrtDtm = giftEvntStrtDtm;
	}

	public Date getGiftEvntEndDtm()
	{
		return giftEvntEndDtm;
	}

	public void setGiftEvntEndDtm(Date giftEvntEndDtm)
	{
		this.giftEvntEndDtm = giftEvntEndDtm;
	}

	public Long getTeRealChrgAmt()
	{
		return teRealChrgAmt;
	}

	public void setTeRealChrgAmt(Long teRealChrgAmt)
	{
		this.teRealChrgAmt = teRealChrgAmt;
	}

	public Integer getCopnRate()
	{
		return copnRate;
	}

	public void setCopnRate(Integer copnRate)
	{
		this.copnRate = copnRate;
	}

	public Long getCopnAmt()
	{
		return copnAmt;
	}

	public void setCopnAmt(Long copnAmt)
	{
		this.copnAmt = copnAmt;
	}

	public String getDmndDcCrdcCd()
	{
		return dmndDcCrdcCd;
	}

	public void setDmndDcCrdcCd(String dmndDcCrdcCd)
	{
		this.dmndDcCrdcCd = dmndDcCrdcCd;
	}

	public String getDmndDcFamtFxrtGbcd()
	{
		return dmndDcFamtFxrtGbcd;
	}

	public void setDmndDcFamtFxrtGbcd(String dmndDcFamtFxrtGbcd)
	{
		this.dmndDcFamtFxrtGbcd = dmndDcFamtFxrtGbcd;
	}

	public Integer getDmndDcRate()
	{
		return dmndDcRate;
	}

	public void setDmndDcRate(Integer dmndDcRate)
	{
		this.dmndDcRate = dmndDcRate;
	}

	public Long getDmndDcPrc()
	{
		return dmndDcPrc;
	}

	public void setDmndDcPrc(Long dmndDcPrc)
	{
		this.dmndDcPrc = dmndDcPrc;
	}

	/**
	 * This returns 0.0 both for a real zero and for a missing score, since that is the
	 * constructor's fallback.
	 */
	public float getItemEvalScrg1()
	{
		return itemEvalScrg1;
	}

	public void setItemEvalScrg1(float itemEvalScrg1)
	{
		this.itemEvalScrg1 = itemEvalScrg1;
	}

	/**
	 * itemEvalScrg2 returns -1 when its key was missing, unlike itemEvalScrg1.
	 */
	public int getItemEvalScrg2()
	{
		return itemEvalScrg2;
	}

	public void setItemEvalScrg2(int itemEvalScrg2)
	{
		this.itemEvalScrg2 = itemEvalScrg2;
	}

	public Long getBbPrc()
	{
		return bbPrc;
	}

	public void setBbPrc(Long bbPrc)
	{
		this.bbPrc = bbPrc;
	}

	public Long getDmndPrc()
	{
		return dmndPrc;
	}

	public void setDmndPrc(Long dmndPrc)
	{
		this.dmndPrc = dmndPrc;
	}

	public String getIntgItemYn()
	{
		return intgItemYn;
	}

	public void setIntgItemYn(String intgItemYn)
	{
		this.intgItemYn = intgItemYn;
	}

	public String getCopnDcYn()
	{
		return copnDcYn;
	}

	public void setCopnDcYn(String copnDcYn)
	{
		this.copnDcYn = copnDcYn;
	}

	public String getSpdcYn()
	{
		return spdcYn;
	}

	public void setSpdcYn(String spdcYn)
	{
		// Like every other setter, this stores the argument as given, null included.
		this.spdcYn = spdcYn;
	}
		
	
}
