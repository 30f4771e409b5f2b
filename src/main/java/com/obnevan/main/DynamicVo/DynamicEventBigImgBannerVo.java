/*
 * Holds one event image banner: display strings plus counters and codes, all kept as unparsed
 * strings and fixed once built.
 */
package com.obnevan.main.DynamicVo;

public class  DynamicEventBigImgBannerVo extends DynamicCommonVo {
	public final String title;
	public final String date;
	public final String url;
	public final String memo;
	public final String img;
	public final String subTitle;

	public final String qryCnt;	
	public final String rcmmCnt;
	public final String bbcCnt;
	public final String prmoPtcGbcd;
	public final String cd;	
	public final String cdNm;
	public final String userSortOrdg;
	public final String likeCheck;
	public final String prmoNo;
	
	
	/**
	 * Argument order differs from field order: subTitle comes second, and imageurl comes before
	 * linkurl.
	 */
	public DynamicEventBigImgBannerVo(String tabid, int typeid, final String title,final String subTitle,
			final String imageurl, final String linkurl, final String date,
			final String memo, final String qryCnt, final String rcmmCnt, final String bbcCnt, 
			final String prmoPtcGbcd, final String cd, final String cdNm,
			final String userSortOrdg, final String likeCheck, final String prmoNo) {
		super(tabid, typeid);

		this.title = title;		
		// The linkurl argument is stored as url and the imageurl argument as img, so swapping
		// those two arguments silently swaps the link and the picture.
		this.url = linkurl;
		this.img = imageurl;
		this.date = date;
		this.memo = memo;
		this.subTitle = subTitle;

		// The counters stay as strings, so any numeric use needs parsing by the reader, which must
		// handle null or non-numeric text.
		this.qryCnt = qryCnt;
		this.rcmmCnt = rcmmCnt;
		this.bbcCnt = bbcCnt;
		this.prmoPtcGbcd = prmoPtcGbcd;
		this.cd = cd;
		this.cdNm = cdNm;		
		this.userSortOrdg = userSortOrdg;
		this.likeCheck = likeCheck;
		this.prmoNo = prmoNo;
	}
}
