/*
 * Wraps a list of DynamicTrendBannerVo entries for a trend header together with its tab id and
 * type id.
 */
package com.obnevan.main.DynamicVo;

import java.util.ArrayList;

public class DynamicTrendHeaderBannerVo extends DynamicCommonVo {
	public final ArrayList<DynamicTrendBannerVo> arr;

	public DynamicTrendHeaderBannerVo(final String tabid, final int typeId,
			final ArrayList<DynamicTrendBannerVo> arr) {		
		super(tabid, typeId);

		this.arr = arr;
	}
}
