/*
 * Base for the banner value objects that extend it, holding the tab id and numeric type id each
 * subclass passes up through super().
 */
package com.obnevan.main.DynamicVo;

/**
 * 베이스 클래스
 */
public class DynamicCommonVo {
	public final String tabId;	
	public final int typeId;

	
	public DynamicCommonVo(final String tabId, final int typeId) {	
		this.tabId = tabId;		
		this.typeId = typeId;
	}
}
