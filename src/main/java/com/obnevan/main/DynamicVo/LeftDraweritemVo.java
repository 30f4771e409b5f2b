/*
 * Plain holder, not mapped by Gson, grouping row data into fixed-size arrays plus a view type and
 * row index. Callers fill it directly, and unset slots stay null.
 */
package com.obnevan.main.DynamicVo;

public class LeftDraweritemVo {
	
	public String title;
	public String subtitle;
	
	public String[] labels = new String[3];		
	public String[] icons = new String[3];
	public String[] links = new String[3];
	
	// 카테고리 모음
	public String[] sectIds = new String[2];	
	/**
	 * sectLabels has two slots while sectUrls has three, so index 2 is valid only for sectUrls,
	 * and writing sectLabels[2] throws ArrayIndexOutOfBoundsException.
	 */
	public String[] sectLabels = new String[2];	
	public String[] sectUrls = new String[3];	
	public String[] specialLinks = new String[3];
	public String[] codes = new String[2];	
	public String[] names = new String[2];
	
	public boolean visible = true;
	public String iconUrl;
	public String viewType;
	public int rowIndex;
	
	public LeftDraweritemVo() {}
	
	/**
	 * Sets only viewType. Arrays keep their fixed lengths, and visible stays true.
	 */
	public LeftDraweritemVo(String type) {
		
		viewType = type;
	}

}
