package com.obnevan.main.Web;

/**
 * Web category list item model
 *
 */
public class WebCategoryListVo {
    /**
     * Picks the row layout: 1 title, 2 empty, anything else a line.
     */
    public int viewType = 1;
    public String word;// 제목
    public boolean isbold = false;// bold 여부

    public String url;// 이동 URL
}
