/*
 * Groups main-home entries under one integer type code, with an optional title, upper and under
 * line flags and a thumbnail image number. The TYPE_ constants are the codes for itemType, in
 * blocks of 100 to 125, 301 to 306, 401 to 403 and 9001 to 9003. Nothing here checks that itemType
 * is one of them. The items list is a raw ArrayList and accepts any object.
 */
package com.obnevan.main.vo;

import java.util.ArrayList;

public class MainHomeItemListVO 
{
	/**
	 * The 100 block is not declared in numeric order: TYPE_CATEGORY_LIST, 101, sits after 124.
	 * Check the whole block before choosing a new code so that two constants do not share a value.
	 */
	public static final int TYPE_TOP_BNNR_LIST = 100;
	public static final int TYPE_VOD_PRODUCT = 102;
	public static final int TYPE_SHORT_CUT = 103;
	public static final int TYPE_TEXT_BNNR = 104;
	public static final int TYPE_SECTION_TITLE = 105;
	public static final int TYPE_IMG_TXT_PRODUCT = 106;
	public static final int TYPE_IMG_PRODUCT_BNNR = 107;
	public static final int TYPE_IMG_PRODUCT_GRID_BNNR = 108;
	public static final int TYPE_CATEGORY_ITEM = 109;
	
	public static final int TYPE_BIG_IMG_PRODUCT_BNNR = 110;
	public static final int TYPE_EVENT_TEXT_BNNR = 111;
	public static final int TYPE_EVENT_HTML_BANNER = 112;
	public static final int TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH = 113;
	public static final int TYPE_VOD_ICON_PRODUCT = 114;
	public static final int TYPE_EVENT_SPINNER_PRODUCT = 115;
	public static final int TYPE_EVENT_ALARM_TXT_BANNER_PRODUCT = 116;
	public static final int TYPE_SECTION_TITLE_UNDERLINE = 117;
	public static final int TYPE_IMG_PRODUCT_SLIDER = 118;
	public static final int TYPE_ON_AIR_VOD_PRODUCT = 119;
	public static final int TYPE_IMG_PRODUCT_MULTI_SLIDER = 120;
	public static final int TYPE_IMG_TALK_MAP = 121;
	public static final int TYPE_IMG_EVENT_PRODUCT_BNNR = 122;
	public static final int TYPE_IMG_PRGEVENT_PRODUCT_BNNR = 123;
	public static final int TYPE_EVENT_SHORT_CUT = 124;
	public static final int TYPE_CATEGORY_LIST = 101;
	public static final int TYPE_ETV_IMG_PRODUCT_BNNR = 125;

	
	/**
	 * This block is also declared out of order, and no constant here takes 303.
	 */
	public static final int TYPE_PLAN_CONTENTS = 302;
	public static final int TYPE_CONTENTS_BANNER = 301;
	public static final int TYPE_HEADER_CONTENTS = 304;
	public static final int TYPE_HEADER = 306;
	public static final int TYPE_DEPTH_CONTENTS = 305;
	
	public static final int TYPE_TREND_MAIN = 401;
	public static final int TYPE_TREND_HEADER_CONTENTS = 402;
	public static final int TYPE_TREND_CONTENTS_BANNER = 403;

	/**
	 * These codes sit far above every other block, so they stay distinct from values added near
	 * the lower ranges.
	 */
	public static final int TYPE_HEADER_SPACE = 9001;
	public static final int TYPE_PROGRESS = 9002;
	public static final int TYPE_FOOTER_INFO = 9003;
	
	private int itemType = 0;
	/**
	 * Starts as an empty list, so getItems returns a non-null list unless null is passed to
	 * setItems or to the list constructor.
	 */
	private ArrayList items = new ArrayList();
	private String title = null;
	private boolean isExistUpperLine = false;
	private boolean isExistUnderLine = false;
	private int titleThumbImg = 0;
	
	/**
	 * This form leaves title null, both line flags false and titleThumbImg 0.
	 */
	public MainHomeItemListVO(int itemType)
	{
		this.itemType = itemType;
	}
	
	/**
	 * titleThumbImg stays 0 here; use the five-argument form to set it.
	 */
	public MainHomeItemListVO(int itemType, String title, boolean isExistUpperLine, boolean isExistUnderLine)
	{
		this.itemType = itemType;
		this.title = title;
		this.isExistUpperLine = isExistUpperLine;
		this.isExistUnderLine = isExistUnderLine;
	}
	
	public MainHomeItemListVO(int itemType, String title, boolean isExistUpperLine, boolean isExistUnderLine, int titleThumbImg)
	{
		this.itemType = itemType;
		this.title = title;
		this.isExistUpperLine = isExistUpperLine;
		this.isExistUnderLine = isExistUnderLine;
		this.titleThumbImg = titleThumbImg;
	}

	/**
	 * Keeps the caller's list reference itself, so changes made through either reference are seen
	 * by both.
	 */
	public MainHomeItemListVO(int itemType, ArrayList items)
	{
		this.itemType = itemType;
		this.items = items;
	}
	
	public int getItemType(){return itemType;}
	public void setItemType(int itemType){this.itemType = itemType;}
	public ArrayList getItems(){return items;}
	public void setItems(ArrayList items){this.items = items;}
	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public boolean isExistUpperLine()
	{
		return isExistUpperLine;
	}

	public void setIsExistUpperLine(boolean isExistUpperLine)
	{
		this.isExistUpperLine = isExistUpperLine;
	}

	public boolean isExistUnderLine()
	{
		return isExistUnderLine;
	}

	/**
	 * Despite the DownLine name, this writes the same isExistUnderLine flag that
	 * isExistUnderLine() returns.
	 */
	public void setIsExistDownLine(boolean isExistDownLine)
	{
		this.isExistUnderLine = isExistDownLine;
	}

	public int getTitleThumbImg()
	{
		return titleThumbImg;
	}

	public void setTitleThumbImg(int titleThumbImg)
	{
		this.titleThumbImg = titleThumbImg;
	}
}
