/*
 * Holds one multi-slide banner: a link stored from mainaddtag, a JSONArray of slide data, and
 * optionally a list of MyTemBannerVo items.
 */
package com.obnevan.main.DynamicVo;

import java.util.ArrayList;

import org.json.JSONArray;

public class DynamicMultiSlideBannerVo extends DynamicCommonVo {

	public final ArrayList<MyTemBannerVo> temArr;
	public final JSONArray arr;
	public final String url;

	/**
	 * In this form both the MyTemBannerVo list and the JSONArray are kept, and mainaddtag becomes
	 * url.
	 */
	public DynamicMultiSlideBannerVo(final String tabid, final int typeId,
			final String mainaddtag, final ArrayList<MyTemBannerVo> temArr,
			final JSONArray arr) {
		super(tabid, typeId);
		
		this.temArr = temArr;
		this.arr = arr;
		this.url = mainaddtag;
	}
	
	/**
	 * In this form temArr is always null, so code reading temArr must handle null; arr and url are
	 * set as in the other constructor.
	 */
	public DynamicMultiSlideBannerVo(final String tabid, final int typeId,
			final String mainaddtag, final String imageurl, final String uitemcode, 
			final String originalprice, final String itemname, final String gtmData, final int itemCnt, final JSONArray arr) {
		super(tabid, typeId);
		
		this.temArr = null;
		this.arr = arr;
		this.url = mainaddtag;
	}
	
}
