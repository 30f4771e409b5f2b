/*
 * Holds one live-broadcast banner: title, image, link and date strings plus optional VOD,
 * end-time, go-to-point link, video flag, talk image and main-live objects. The four constructors
 * each take a longer argument list than the one before. Every final field must be assigned exactly
 * once per constructor, so each constructor fills the values it does not receive with "" or null.
 * Callers then read whatever subset was supplied and must expect those defaults.
 */
package com.obnevan.main.DynamicVo;

import com.obnevan.main.DynamicVo.home.MAINLIVEBROD;
import com.obnevan.main.DynamicVo.home.MAINLIVEBRODLIST;

public class DynamicBrodCastBannerVo extends DynamicCommonVo {
	// 생방송 소식 View
	public final String date;

	public final String broadcastSeeLogUrl; // VOD 시청로그 URL
	/**
	 * Unlike the final fields, these four can be reassigned after construction; their ""
	 * initializers run right after super() and before each constructor body.
	 */
	public String talkImgUrl="";
	public String talkdispUrl="";

	public String vdoUrl="";
	public String vdoYn="";

	public final String title;
	public final String img;
	public final String modify;
	public final String vodUrl;
	public final String endTime;
	public final String url;
	public final String memo;
	public final String goToPointTitle;
	public final String goToPointLinkUrl; // 생방송 이동 링크
	/**
	 * Null when the eight-argument constructor is used, so readers must null-check it and
	 * mainLiveBrodList before use.
	 */
	public final MAINLIVEBROD mainLiveBrod;
	public final MAINLIVEBRODLIST[] mainLiveBrodList;

	/**
	 * Shortest form: only the basic banner strings are supplied, and every other String field is
	 * set to "" and both main-live references to null.
	 */
	public DynamicBrodCastBannerVo(final String tabid, final int typeid,
			final String title, final String url, final String img,
			final String date, final String memo, final String modify) {
		super(tabid, typeid);
		
		this.title = title;
		this.img = img;
		this.url = url;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		// Each final field needs an explicit value here or the class will not compile, which is
		// why empty strings are written out.
		this.vodUrl = "";
		this.endTime = "";
		this.goToPointLinkUrl = "";
		this.goToPointTitle = "";
		this.mainLiveBrod = null;
		this.mainLiveBrodList = null;
		this.broadcastSeeLogUrl = "";
		// Repeats the "" the field initializers already set, so this constructor's result does not
		// depend on those initializers staying in place.
		this.talkImgUrl="";
		this.talkdispUrl="";
		this.vdoUrl="";
		this.vdoYn="";
	}
	
	public DynamicBrodCastBannerVo(final String tabid, final int typeid,
			final String title, final String url, final String img,
			final String date, final String memo, final String modify, final String vodUrl, final String endTime, final String goToPointTitle, final String goToPointLinkUrl,final String vdoUrl,final String vdoYn,
			final MAINLIVEBROD mainLiveBrod, MAINLIVEBRODLIST[] mainLiveBrodList) {
		// Adds VOD, end time, go-to-point title and link, video URL and flag, and the main-live
		// objects; broadcastSeeLogUrl, talkImgUrl and talkdispUrl still default to "".
		super(tabid, typeid);

		this.title = title;
		this.img = img;
		this.url = url;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
		// goToPointTitle comes before goToPointLinkUrl in the argument list, but the assignments
		// below set the link first, so the argument order is the one positional callers must
		// follow.
		this.vodUrl = vodUrl;
		this.endTime = endTime;		
		this.goToPointLinkUrl = goToPointLinkUrl;
		this.goToPointTitle = goToPointTitle;
		this.mainLiveBrod = mainLiveBrod;
		this.mainLiveBrodList = mainLiveBrodList;
		this.broadcastSeeLogUrl = "";
		this.talkImgUrl="";
		this.talkdispUrl="";
		this.vdoUrl=vdoUrl;
		this.vdoYn=vdoYn;
	}
	
	//VOD 시청로그 URL 포함
		public DynamicBrodCastBannerVo(final String tabid, final int typeid,
				final String title, final String url, final String img,
				final String date, final String memo, final String modify, final String vodUrl, final String endTime,
				final String goToPointTitle, final String goToPointLinkUrl, final String vdoUrl,final String vdoYn, final MAINLIVEBROD mainLiveBrod,
				MAINLIVEBRODLIST[] mainLiveBrodList, final String broadcastSeeLogUrl) {
			// Same as the previous form plus broadcastSeeLogUrl as the last argument; only
			// talkImgUrl and talkdispUrl are left at "".
			super(tabid, typeid);

			this.title = title;
			this.img = img;
			this.url = url;
			this.date = date;
			this.memo = memo;
			this.modify = modify;
			this.vodUrl = vodUrl;
			this.endTime = endTime;		
			this.goToPointLinkUrl = goToPointLinkUrl;
			this.goToPointTitle = goToPointTitle;
			this.mainLiveBrod = mainLiveBrod;
			this.mainLiveBrodList = mainLiveBrodList;
			this.broadcastSeeLogUrl = broadcastSeeLogUrl;
			this.vdoUrl=vdoUrl;
			this.vdoYn=vdoYn;			
			this.talkImgUrl="";
			this.talkdispUrl="";
		}
		
		/**
		 * Fullest form: the two talk strings are appended after broadcastSeeLogUrl, and no field
		 * is left at a default.
		 */
		public DynamicBrodCastBannerVo(final String tabid, final int typeid,
				final String title, final String url, final String img,
				final String date, final String memo, final String modify, final String vodUrl, final String endTime,
				final String goToPointTitle, final String goToPointLinkUrl, final String vdoUrl,final String vdoYn, final MAINLIVEBROD mainLiveBrod,
				MAINLIVEBRODLIST[] mainLiveBrodList, final String broadcastSeeLogUrl, String talkImgUrl,String talkdispUrl) {
			super(tabid, typeid);

			this.title = title;
			this.img = img;
			this.url = url;
			this.date = date;
			this.memo = memo;
			this.modify = modify;
			this.vodUrl = vodUrl;
			this.endTime = endTime;		
			this.goToPointLinkUrl = goToPointLinkUrl;
			this.goToPointTitle = goToPointTitle;
			this.mainLiveBrod = mainLiveBrod;
			this.mainLiveBrodList = mainLiveBrodList;
			this.broadcastSeeLogUrl = broadcastSeeLogUrl;
			this.vdoUrl=vdoUrl;
			this.vdoYn=vdoYn;			
			this.talkImgUrl=talkImgUrl;
			this.talkdispUrl=talkdispUrl;
		}

}
