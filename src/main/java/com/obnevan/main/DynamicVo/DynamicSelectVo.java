/*
 * Holds one selectable entry keyed by code, with title, contents, link, image, date, memo and
 * modify strings.
 */
package com.obnevan.main.DynamicVo;

public class DynamicSelectVo extends DynamicCommonVo {
	public final String code;
	public final String title;
	public final String contents;
	public final String url;
	public final String img;
	public final String date;
	public final String memo;
	public final String modify;

	/**
	 * The code argument comes right after typeid and before title; all values are stored
	 * unchanged.
	 */
	public DynamicSelectVo(final String tabid, final int typeid, final String code, final String title,
			final String contents, final String url, final String img,
			final String date, final String memo, final String modify) {		
		super(tabid, typeid);
		this.code = code;
		this.title = title;
		this.contents = contents;
		this.url = url;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;
	}
}
