package com.obnevan.main.DynamicPage.vo;

/**
 * 동적 배너 vod 정보 모음
 */
public class DynamicVodVo {	
	/**
	 * All three fields are mutable and have no initialiser, so each stays null until set.
	 */
	public String LiveUrl;
	public String LinkUrl;	
	public String broadcastSeeLogUrl; //VOD 시청로그 URL
}
