/*
 * Wraps a list of DynamicMultiSlideBannerVo entries, each carrying its own tab and type ids, under
 * one tab id and type id.
 */
package com.obnevan.main.DynamicVo;

import java.util.ArrayList;

public class DynamicMSlideBannerVoArr extends DynamicCommonVo{
	public final ArrayList<DynamicMultiSlideBannerVo> arr;

	public DynamicMSlideBannerVoArr(final String tabid, final int typeId,
			final ArrayList<DynamicMultiSlideBannerVo> arr) {	
		super(tabid, typeId);
		this.arr = arr;			

	}
}
