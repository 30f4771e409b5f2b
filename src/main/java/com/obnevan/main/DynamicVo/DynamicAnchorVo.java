/*
 * Holds one anchor entry: an anchor type plus title, contents, image, date, memo and modify
 * strings, all immutable after construction.
 */
package com.obnevan.main.DynamicVo;

public class DynamicAnchorVo extends DynamicCommonVo {

	public final String title;
	public final String contents;
	public final String img;
	public final String date;
	public final String memo;
	public final String modify;
	public final String anchortype;

	/**
	 * The anchortype argument comes third, before title, even though it is the last field
	 * declared, so positional callers must keep that order.
	 */
	public DynamicAnchorVo(final String tabid, final int typeid, final String anchortype,
			final String title, final String contents, final String img,
			final String date, final String memo, final String modify) {		
		super(tabid, typeid);

		this.anchortype = anchortype;
		this.title = title;
		this.contents = contents;
		this.img = img;
		this.date = date;
		this.memo = memo;
		this.modify = modify;

	}
}
