/*
 * Holds only a URL next to the tab id and type id inherited from DynamicCommonVo.
 */
package com.obnevan.main.DynamicVo;

public class DynamicHtmlVo extends DynamicCommonVo {
	public final String url;

	public DynamicHtmlVo(final String tabid, final int typeId, final String url) {	
		super(tabid, typeId);
		this.url = url;
	}
}
