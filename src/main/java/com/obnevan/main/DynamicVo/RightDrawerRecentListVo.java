/*
 * Gson target for a recent_list array that reuses the RightDrawerJjimList_itemVo item layout; the
 * array is null when the key is absent.
 */
package com.obnevan.main.DynamicVo;

import com.google.gson.annotations.SerializedName;

public class RightDrawerRecentListVo {
	@SerializedName("recent_list")
	public RightDrawerJjimList_itemVo[] recent_list;
	
}
