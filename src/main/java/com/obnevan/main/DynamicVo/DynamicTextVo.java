/*
 * Holds one text line with title, link, date, memo, modify and an optional image URL.
 */
package com.obnevan.main.DynamicVo;

public class DynamicTextVo extends DynamicCommonVo {
	public final String title;
	public final String url;
	public final String date;
	public final String memo;		
	public final String modify;
	public final String img;
	
	/**
	 * Without an image argument, img becomes "" rather than null, so img is never null when this
	 * form is used.
	 */
	public DynamicTextVo(final String tabid, final int typeid, final String title, final String url, final String date, final String memo, final String modify) {		
		super(tabid, typeid);
		this.title = title;
		this.url = url;
		this.date = date;
		this.memo = memo;	
		this.modify = modify;
		this.img="";
	}
	
	/**
	 * The imgUrl argument becomes img.
	 */
	public DynamicTextVo(final String tabid, final int typeid, final String title, final String url, final String date, final String memo, final String modify, final String imgUrl) {		
		super(tabid, typeid);
		this.title = title;
		this.url = url;
		this.date = date;
		this.memo = memo;	
		this.modify = modify;
		this.img=imgUrl;
	}
	
}
