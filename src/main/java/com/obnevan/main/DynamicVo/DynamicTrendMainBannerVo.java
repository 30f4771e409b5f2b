/*
 * Holds a trend main banner with the same display strings, counters and codes as the trend banner,
 * but without userSortOrdg, likeCheck or prmoNo.
 */
package com.obnevan.main.DynamicVo;

public class DynamicTrendMainBannerVo extends DynamicCommonVo {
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
	
	
	/**
	 * As in the other trend banners, imageurl precedes linkurl in the arguments.
	 */
	public DynamicTrendMainBannerVo(final String tabid, final int typeid, final String title,final String subTitle,
			final String imageurl, final String linkurl, final String date,
			final String memo, final String qryCnt, final String rcmmCnt, final String bbcCnt, 
			final String prmoPtcGbcd, final String cd, final String cdNm) {
		super(tabid, typeid);

		this.title = title;		
		// The linkurl argument is stored as url and the imageurl argument as img.
		this.url = linkurl;
		this.img = imageurl;
		this.date = date;
		this.memo = memo;
		this.subTitle = subTitle;
		this.qryCnt = qryCnt;
		this.rcmmCnt = rcmmCnt;
		this.bbcCnt = bbcCnt;
		this.prmoPtcGbcd = prmoPtcGbcd;
		this.cd = cd;
		this.cdNm = cdNm;
	}
}
