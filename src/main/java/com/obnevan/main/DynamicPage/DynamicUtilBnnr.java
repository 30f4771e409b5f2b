/*
 * Null-tolerant accessors over org.json objects and arrays. Each method returns the requested
 * value, or null when the container is null or empty, the key is absent or JSON null, or the
 * lookup throws; a throw also prints its stack trace. Callers therefore check results for null
 * instead of catching JSONException.
 */
package com.obnevan.main.DynamicPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicUtilBnnr {

	 public DynamicUtilBnnr(){
		 
	 }
	
	public JSONArray getJsonArr(JSONObject obj,String key){
		JSONArray temp = null;
		if (obj != null) {
			if(obj.length()>0){
				try {
					// isNull is true both for a missing key and for an explicit JSON null, so
					// either case leaves the result null without raising an exception.
					if(!obj.isNull(key)){
						temp =obj.getJSONArray(key);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return temp;
	}
	
	
	/**
	 * An empty array counts as missing: {"a":[]} gives null, while {"a":[1,2]} gives "[1,2]".
	 */
	public String getJsonArrStr(JSONObject obj,String key) {
		String temp = null;
		JSONArray temp2 = null;
		if (obj != null) {
			if (obj.length() > 0) {
				try {
					if (!obj.isNull(key)) {
						temp2 = obj.getJSONArray(key);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (temp2 != null) {
					if (temp2.length() > 0) {
						temp = temp2.toString();
					}
				}
			}
		}

		return temp;
	}
	
	/**
	 * Reads a nested array at idx; a negative or too-large index throws inside the try and yields
	 * null.
	 */
	public JSONArray getJsonArr(JSONArray arr,int idx){
		JSONArray items = null;
		if (arr != null) {
			if(arr.length()>0){
				try {
					items = arr.getJSONArray(idx);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return items;
	}
	
	/**
	 * Parses text into an object; null, empty or malformed input all return null.
	 */
	public JSONObject doJsonObj(String str){
		JSONObject obj = null;
		if(str != null){
			if(!str.isEmpty()){
				try {
					obj = new JSONObject(str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}
	
	
	public JSONObject getJsonObj(JSONObject obj,String key){
		JSONObject temp = null;
		if (obj != null) {
			if(obj.length()>0){
				try {
					if(!obj.isNull(key)){
						temp =obj.getJSONObject(key);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return temp;
	}
	
	/**
	 * Same empty-means-null rule as getJsonArrStr, so {"o":{}} gives null and {"o":{"k":1}} gives
	 * its JSON text.
	 */
	public String getJsonObjStr(JSONObject obj,String key){
		String temp = null;
		JSONObject temp2 = null;
		if (obj != null) {
			if(obj.length()>0){
				try {
					if(!obj.isNull(key)){
						temp2 =obj.getJSONObject(key);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if(temp2 != null){
					if(temp2.length() > 0){
						temp = temp2.toString();
					}
				}
			}
		}
		return temp;
	}
	
	public String getJsonStr(JSONObject obj,String key){
		String temp = null;
		String temp2 = null;
		if (obj != null) {
			if(obj.length()>0){
				try {
					if(!obj.isNull(key)){
						temp2 =obj.getString(key);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// temp2 is still null if getString threw or the key was null, so the result is
				// null in those cases too.
				temp = temp2;
			}
		}
		return temp;
	}
	
	/**
	 * Reads the object at idx; an index outside the array or a non-object element throws inside
	 * the try and yields null.
	 */
	public JSONObject getJsonItem(JSONArray arr,int idx){
		JSONObject items = null;
		if (arr != null) {
			if(arr.length()>0){
				try {
					items = arr.getJSONObject(idx);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return items;
	}
}
