/*
 * Holds one HTML banner: title, link, image, date, memo, modify time and a raw html string, all
 * immutable.
 */
package com.obnevan.main.DynamicVo;

public class DynamicHtmlBannerVo extends DynamicCommonVo {

	public final String title;
	public final String url;
	public final String img;
	public final String date;
	public final String memo;
	public final String modify;
	public final String html;

	/**
	 * The html argument comes before modify, and imageurl is stored in img, so positional callers
	 * must follow this order rather than the field order.
	 */
	public DynamicHtmlBannerVo(String tabid, int typeid, final String title,
			final String url, final String imageurl, final String date,
			final String memo, final String html, final String modify) {		
		super(tabid, typeid);

		this.title = title;
		this.url = url;
		this.img = imageurl;
		this.date = date;
		this.memo = memo;
		this.modify = modify;		
		this.html = html;
	}
}
