/*
 * Bundles a list of DynamicTextVo entries with the tab id and type id kept by DynamicCommonVo; the
 * list reference is stored as passed.
 */
package com.obnevan.main.DynamicVo;

import java.util.ArrayList;

public class DynamicAlarmTextVo extends DynamicCommonVo {
	public final ArrayList<DynamicTextVo> arr;

	public DynamicAlarmTextVo(final String tabid, final int typeId,
			final ArrayList<DynamicTextVo> arr) {		
		super(tabid, typeId);
		this.arr = arr;
	}

}
