/*
 * Builds a product display item from one JSONObject. It first fills the shared fields through init
 * in MainHomeItemVO, then reads its own product keys. Each key is read in its own try block, so a
 * missing or unconvertible value affects only that field and the constructor completes whatever
 * the input holds. Failed string reads leave null, while failed numeric reads leave sentinel
 * numbers instead of null, so callers must test numeric fields against those values.
 */
package com.obnevan.main.vo;

import org.json.JSONObject;

public class MainHomeItemProductVO extends MainHomeItemVO
{
	private String slitmCd;
	private String adltItemYn;
	/**
	 * Numeric fields are boxed, but after construction they hold a number, never null, unless a
	 * setter later stores null.
	 */
	private Integer sectId;
	private String prchMdaGbcd;
	private String itemGbcd;
	private String intgItemGbcd;
	private Long sellPrc;
	private String hdhsItemYn;
	private String slitmNm;
	private String sImgNm;
	private String itemBaseImgNm;
	private Integer itemCnt;
	private String sectNm;
	private String dptsSeqNum;
	private Integer dptsSeq;
	private Long csmPrc;
	private String enlg1ImgNm;
	private Integer stplMths;
	private String dtvItemYn;
	private String intgItemStlmYn;
	private String teRealChrgAmt;
	private String connUrlGbcd;
	private Integer monthRentalPrc;
	private Long bbprcPrc;
	private String mainPageCsfGbcd;
	private String mainDispCntnSeq;
	private String mvwUseYn;
	private String mvwUrl;
	private String crmDispUrl;
	private String sellQty;
	private String itemDispNm;
	private String mImgBnnrNm;
	private String manuYn;
	private String flagExpsYn;
	private String optCnt;
	private String dealTxtCntn;
	
	/**
	 * init runs first so the inherited fields are set before any product key is read. A subclass
	 * constructor that skipped it would leave all inherited fields null.
	 */
	public MainHomeItemProductVO(JSONObject obj)
	{
		this.init(obj);

		// Fields ending in Yn are stored as the raw strings received; nothing here converts them
		// to booleans.
		try{slitmCd = obj.getString("slitmCd");}catch(Exception ex){slitmCd = null;}
		try{adltItemYn = obj.getString("adltItemYn");}catch(Exception ex){adltItemYn = null;}
		// Integer reads fall back to -1 when they fail. For example, an object with no sectId key
		// gives getSectId() == -1, not null.
		try{sectId = obj.getInt("sectId");}catch(Exception ex){sectId = -1;}
		try{prchMdaGbcd = obj.getString("prchMdaGbcd");}catch(Exception ex){prchMdaGbcd = null;}
		try{itemGbcd = obj.getString("itemGbcd");}catch(Exception ex){itemGbcd = null;}
		try{intgItemGbcd = obj.getString("intgItemGbcd");}catch(Exception ex){intgItemGbcd = null;}
		// Long price fields use -1L the same way, so a stored -1 cannot be told apart from a key
		// that was absent or not numeric.
		try{sellPrc = obj.getLong("sellPrc");}catch(Exception ex){sellPrc = -1L;}
		try{hdhsItemYn = obj.getString("hdhsItemYn");}catch(Exception ex){hdhsItemYn = null;}
		try{slitmNm = obj.getString("slitmNm");}catch(Exception ex){slitmNm = null;}
		try{sImgNm = obj.getString("sImgNm");}catch(Exception ex){sImgNm = null;}
		try{itemBaseImgNm = obj.getString("itemBaseImgNm");}catch(Exception ex){itemBaseImgNm = null;}
		try{itemCnt = obj.getInt("itemCnt");}catch(Exception ex){itemCnt = -1;}
		try{sectNm = obj.getString("sectNm");}catch(Exception ex){sectNm = null;}
		// dptsSeqNum is kept as text and dptsSeq as an Integer; they are separate keys, read
		// independently.
		try{dptsSeqNum = obj.getString("dptsSeqNum");}catch(Exception ex){dptsSeqNum = null;}
		try{dptsSeq = obj.getInt("dptsSeq");}catch(Exception ex){dptsSeq = -1;}
		try{csmPrc = obj.getLong("csmPrc");}catch(Exception ex){csmPrc = -1L;}
		try{enlg1ImgNm = obj.getString("enlg1ImgNm");}catch(Exception ex){enlg1ImgNm = null;}
		
		// stplMths is the one numeric field whose failure value is 0 instead of -1, so 0 here
		// means either a real zero or an unreadable key.
		try{stplMths = obj.getInt("stplMths");}catch(Exception ex){stplMths = 0;}
		try{dtvItemYn = obj.getString("dtvItemYn");}catch(Exception ex){dtvItemYn = null;}
		try{intgItemStlmYn = obj.getString("intgItemStlmYn");}catch(Exception ex){intgItemStlmYn = null;}
		try{intgItemStlmYn = obj.getString("intgItemStlmYn");}catch(Exception ex){intgItemStlmYn = null;}
		// teRealChrgAmt is read with getString, not getLong, so it keeps the text as received and
		// absence gives null, not -1.
		try{teRealChrgAmt = obj.getString("teRealChrgAmt");}catch(Exception ex){teRealChrgAmt = null;}
		
		// connUrlGbcd and mainPageCsfGbcd are stored as received; no code here checks them against
		// a set of allowed values.
		try{connUrlGbcd = obj.getString("connUrlGbcd");}catch(Exception ex){connUrlGbcd = null;}
		try{monthRentalPrc = obj.getInt("monthRentalPrc");}catch(Exception ex){monthRentalPrc = -1;}
		try{bbprcPrc = obj.getLong("bbprcPrc");}catch(Exception ex){bbprcPrc = -1L;}
		try{mainPageCsfGbcd = obj.getString("mainPageCsfGbcd");}catch(Exception ex){mainPageCsfGbcd = null;}
		try{mainDispCntnSeq = obj.getString("mainDispCntnSeq");}catch(Exception ex){mainDispCntnSeq = null;}
		
		// The URL fields are stored as the raw strings from the JSON, with no format check.
		try{mvwUseYn =obj.getString("mvwUseYn");}catch(Exception ex){mvwUseYn = null;}
		try{mvwUrl =obj.getString("mvwUrl");}catch(Exception ex){mvwUrl = null;}
		try{crmDispUrl =obj.getString("crmDispUrl");}catch(Exception ex){crmDispUrl = null;}
		// sellQty is read with getString, like optCnt below, so it holds text and absence gives
		// null instead of a numeric sentinel.
		try{sellQty = obj.getString("sellQty");}catch(Exception ex){sellQty = null;}

		try
		{
			// Unlike the other string reads, text equal to "null" becomes a Java null here, the
			// same treatment init gives dispUrl. An absent key and the word null therefore both
			// make getItemDispNm() return null.
			itemDispNm = obj.getString("itemDispNm");
			if(itemDispNm.equals("null"))
				itemDispNm = null;
		}
		catch(Exception ex){itemDispNm = null;}
		
		// The remaining strings follow the plain pattern: the value as received, or null on
		// failure.
		try{mImgBnnrNm = obj.getString("mImgBnnrNm");}catch(Exception ex){mImgBnnrNm = null;}
		try{manuYn = obj.getString("manuYn");}catch(Exception ex){manuYn = null;}
		try{flagExpsYn = obj.getString("flagExpsYn");}catch(Exception ex){flagExpsYn = null;}
		try{optCnt = obj.getString("optCnt");}catch(Exception ex){optCnt = null;}
		try{dealTxtCntn = obj.getString("dealTxtCntn");}catch(Exception ex){dealTxtCntn = null;}
	}

	/**
	 * Getters return exactly what the constructor or a setter stored. Setters do no validation, so
	 * a setter can put null into a numeric field that the constructor would never leave null.
	 */
	public String getSlitmCd(){return slitmCd;}
	public void setSlitmCd(String slitmCd){this.slitmCd = slitmCd;}
	public String getAdltItemYn(){return adltItemYn;}
	public void setAdltItemYn(String adltItemYn){this.adltItemYn = adltItemYn;}
	public Integer getSectId(){return sectId;}
	public void setSectId(Integer sectId){this.sectId = sectId;}
	public String getPrchMdaGbcd(){return prchMdaGbcd;}
	public void setPrchMdaGbcd(String prchMdaGbcd){this.prchMdaGbcd = prchMdaGbcd;}
	public String getItemGbcd(){return itemGbcd;}
	public void setItemGbcd(String itemGbcd){this.itemGbcd = itemGbcd;}
	public String getIntgItemGbcd(){return intgItemGbcd;}
	public void setIntgItemGbcd(String intgItemGbcd){this.intgItemGbcd = intgItemGbcd;}
	
	/**
	 * sellPrc, csmPrc and bbprcPrc share the -1L failure value, so check each one separately
	 * before doing arithmetic with them.
	 */
	public Long getSellPrc(){return sellPrc;}
	public void setSellPrc(Long sellPrc){this.sellPrc = sellPrc;}
	public String getHdhsItemYn(){return hdhsItemYn;}
	public void setHdhsItemYn(String hdhsItemYn){this.hdhsItemYn = hdhsItemYn;}
	public String getSlitmNm(){return slitmNm;}
	public void setSlitmNm(String slitmNm){this.slitmNm = slitmNm;}
	/**
	 * The sImgNm and mImgBnnrNm accessors keep a lowercase letter after get and set, as JavaBeans
	 * naming does for fields whose second letter is uppercase. Renaming them changes the property
	 * names that bean-based tools see.
	 */
	public String getsImgNm(){return sImgNm;}
	public void setsImgNm(String sImgNm){this.sImgNm = sImgNm;}
	public String getItemBaseImgNm(){return itemBaseImgNm;}
	public void setItemBaseImgNm(String itemBaseImgNm){this.itemBaseImgNm = itemBaseImgNm;}
	public Integer getItemCnt(){return itemCnt;}
	public void setItemCnt(Integer itemCnt){this.itemCnt = itemCnt;}
	public String getSectNm(){return sectNm;}
	public void setSectNm(String sectNm){this.sectNm = sectNm;}
	public String getDptsSeqNum(){return dptsSeqNum;}
	public void setDptsSeqNum(String dptsSeqNum){this.dptsSeqNum = dptsSeqNum;}
	public Integer getDptsSeq(){return dptsSeq;}
	public void setDptsSeq(Integer dptsSeq){this.dptsSeq = dptsSeq;}
	public Long getCsmPrc(){return csmPrc;}
	public void setCsmPrc(Long csmPrc){this.csmPrc = csmPrc;}
	public String getEnlg1ImgNm(){return enlg1ImgNm;}
	public void setEnlg1ImgNm(String enlg1ImgNm){this.enlg1ImgNm = enlg1ImgNm;}
	/**
	 * This returns 0, not -1, when the key could not be read.
	 */
	public Integer getStplMths(){return stplMths;}
	public void setStplMths(Integer stplMths){this.stplMths = stplMths;}
	public String getDtvItemYn(){return dtvItemYn;}
	public void setDtvItemYn(String dtvItemYn){this.dtvItemYn = dtvItemYn;}
	public String getIntgItemStlmYn(){return intgItemStlmYn;}
	public void setIntgItemStlmYn(String intgItemStlmYn){this.intgItemStlmYn = intgItemStlmYn;}
	public String getTeRealChrgAmt(){return teRealChrgAmt;}
	public void setTeRealChrgAmt(String teRealChrgAmt){this.teRealChrgAmt = teRealChrgAmt;}
	public String getConnUrlGbcd(){return connUrlGbcd;}
	public void setConnUrlGbcd(String connUrlGbcd){this.connUrlGbcd = connUrlGbcd;}
	public Integer getMonthRentalPrc(){return monthRentalPrc;}
	public void setMonthRentalPrc(Integer monthRentalPrc){this.monthRentalPrc = monthRentalPrc;}
	public Long getBbprcPrc(){return bbprcPrc;}
	public void setBbprcPrc(Long bbprcPrc){this.bbprcPrc = bbprcPrc;}
	public String getMainPageCsfGbcd(){return mainPageCsfGbcd;}
	public void setMainPageCsfGbcd(String mainPageCsfGbcd){this.mainPageCsfGbcd = mainPageCsfGbcd;}
	public String getMainDispCntnSeq(){return mainDispCntnSeq;}
	public void setMainDispCntnSeq(String mainDispCntnSeq){this.mainDispCntnSeq = mainDispCntnSeq;}
	public String getMvwUseYn(){return mvwUseYn;}
	public void setMvwUseYn(String mvwUseYn){this.mvwUseYn = mvwUseYn;}
	public String getMvwUrl(){return mvwUrl;}
	public void setMvwUrl(String mvwUrl){this.mvwUrl = mvwUrl;}
	public String getCrmDispUrl(){return crmDispUrl;}
	public void setCrmDispUrl(String crmDispUrl){this.crmDispUrl = crmDispUrl;}
	public String getSellQty(){return sellQty;}
	public void setSellQty(String sellQty){this.sellQty = sellQty;}
	/**
	 * Returns null both for an absent key and for text equal to "null", because of the mapping in
	 * the constructor.
	 */
	public String getItemDispNm(){return itemDispNm;}
	public void setItemDispNm(String itemDispNm){this.itemDispNm = itemDispNm;}
	public String getmImgBnnrNm(){return mImgBnnrNm;}
	public void setmImgBnnrNm(String mImgBnnrNm){this.mImgBnnrNm = mImgBnnrNm;}
	public String getManuYn(){return manuYn;}
	public void setManuYn(String manuYn){this.manuYn = manuYn;}
	public String getFlagExpsYn(){return flagExpsYn;}
	public void setFlagExpsYn(String flagExpsYn){this.flagExpsYn = flagExpsYn;}
	public String getOptCnt(){return optCnt;}
	public void setOptCnt(String optCnt){this.optCnt = optCnt;}
	public String getDealTxtCntn(){return dealTxtCntn;}
	public void setDealTxtCntn(String dealTxtCntn){this.dealTxtCntn = dealTxtCntn;}
}
