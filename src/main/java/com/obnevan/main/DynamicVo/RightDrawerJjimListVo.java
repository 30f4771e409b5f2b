/*
 * Gson target whose ggim_list key fills an array of RightDrawerJjimList_itemVo; the array stays
 * null if the key is missing.
 */
package com.obnevan.main.DynamicVo;

import com.google.gson.annotations.SerializedName;

public class RightDrawerJjimListVo {
	@SerializedName("ggim_list")
	public RightDrawerJjimList_itemVo[] ggim_list;
}
