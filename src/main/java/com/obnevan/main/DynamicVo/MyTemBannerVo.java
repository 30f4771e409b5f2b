/*
 * Holds one item shown in a multi-slide banner: image, codes, price as a string, name, a view-log
 * URL and an integer quantity; it has no tab id or type id.
 */
package com.obnevan.main.DynamicVo;

public class MyTemBannerVo {
	
	public final String imgSrc , slitmCd, gnrlBnftPrc, slitmNm, myTemSeeLogUrl;
	public final int optQty;

	/**
	 * optQty is the last argument but is assigned in the middle; all six values are stored
	 * unchanged.
	 */
	public MyTemBannerVo(String imgSrc, String slitmCd, String gnrlBnftPrc, String slitmNm, String myTemSeeLogUrl, int optQty) {
		this.imgSrc = imgSrc;
		this.slitmCd = slitmCd;
		this.gnrlBnftPrc = gnrlBnftPrc;
		this.optQty = optQty;
		this.slitmNm = slitmNm;
		this.myTemSeeLogUrl =myTemSeeLogUrl;
	}
}
