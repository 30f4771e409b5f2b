/*
 * Holds one plan entry with title, plan type, image, date, link, memo and modify strings, assigned
 * in the same order as the arguments.
 */
package com.obnevan.main.DynamicVo;

public class DynamicPlanVo extends DynamicCommonVo {

	public final String title;
	public final String plantype;
	public final String img;
	public final String date;
	public final String url;
	public final String memo;
	public final String modify;

	public DynamicPlanVo(final String tabid, final int typeid, final String title,
			final String plantype, final String img, final String date,
			final String url, final String memo, final String modify) {		
		super(tabid, typeid);

		this.title = title;
		this.plantype = plantype;
		this.img = img;
		this.date = date;
		this.url = url;
		this.memo = memo;
		this.modify = modify;

	}
}
