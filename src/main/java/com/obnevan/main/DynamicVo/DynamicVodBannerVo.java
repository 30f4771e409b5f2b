/*
 * Wraps a list of DynamicBannerVo entries for a VOD banner together with its tab id and type id.
 */
package com.obnevan.main.DynamicVo;

import java.util.ArrayList;

public class DynamicVodBannerVo extends DynamicCommonVo {

	public final ArrayList<DynamicBannerVo> arr;

	public DynamicVodBannerVo(final String tabid, final int typeId,
			final ArrayList<DynamicBannerVo> arr) {		
		super(tabid, typeId);

		this.arr = arr;
		
	}
}
