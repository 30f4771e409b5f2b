/*
 * Wraps a DynamicBannerVo list for a shortcut banner, with optional JSON sort and category lists
 * or a broadcast object. Each of the three constructors sets the banner list and fills only one
 * optional group, leaving the others null.
 */
package com.obnevan.main.DynamicVo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicShortCutBannerVo extends DynamicCommonVo {
	public final ArrayList<DynamicBannerVo> arr;
	public final JSONArray sortList;
	public final JSONArray categoryList;
	public final JSONObject broadcast;

	/**
	 * List only; sortList, categoryList and broadcast are all null.
	 */
	public DynamicShortCutBannerVo(final String tabid, final int typeId,
			final ArrayList<DynamicBannerVo> arr) {
		super(tabid, typeId);
		this.arr = arr;
		this.sortList = null;
		this.categoryList = null;
		this.broadcast = null;
	}
	
	/**
	 * Sets sortList and categoryList as a pair; broadcast stays null.
	 */
	public DynamicShortCutBannerVo(final String tabid, final int typeId,
			final ArrayList<DynamicBannerVo> arr, final JSONArray sortList, final JSONArray categoryList) {
		super(tabid, typeId);
		this.arr = arr;
		this.sortList = sortList;
		this.categoryList = categoryList;
		this.broadcast = null;
	}
	
	/**
	 * Sets only broadcast; sortList and categoryList stay null, so readers choose a layout by
	 * checking which group is non-null.
	 */
	public DynamicShortCutBannerVo(final String tabid, final int typeId,
			final ArrayList<DynamicBannerVo> arr, final JSONObject broadcast) {
		super(tabid, typeId);
		this.arr = arr;
		this.sortList = null;
		this.categoryList = null;
		this.broadcast = broadcast;
	}
}
