package com.obnevan.main.DynamicVo.home;

/** One zone of a dynamic page: the zone key and its parsed list or object. */
public class display_zone_listVo {

	public String key;

	public Object obj;

	public display_zone_listVo(String key, Object obj) {
		this.key = key;
		this.obj = obj;
	}
}
