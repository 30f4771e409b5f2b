/*
 * Holds one process-wide instance, created eagerly, with plain getters and setters for app state
 * that several components share. Each field keeps its default, null or false, until its setter
 * runs. HttpGetTask reads the session id from a background thread, and nothing here synchronizes
 * access.
 */
package com.obnevan.system.resource;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class HmallSingleton {
	/**
	 * The instance is created when the class loads, so getInstance never returns null.
	 */
	private static HmallSingleton instance = new HmallSingleton();
	
	private HashMap<String, Object> requestMap;
	private SharedPreferences sharedPreference;
	private Context mainContext;
	private boolean isMainWebView;
	private String SMART_JSESSIONID;
	
	public static HmallSingleton getInstance() {
		return instance;
	}

	private HmallSingleton() {}

	public boolean getMainWebView() {
		return isMainWebView;
	}
	
	public void setMainWebView(boolean flag) {
		isMainWebView = flag;
	}
	
	public SharedPreferences getSharedPreference() {
		return sharedPreference;
	}
	
	public void setSharedPreference(SharedPreferences sp) {
		this.sharedPreference = sp;
	}
	
	public Context getMainContext() {
		return mainContext;
	}

	public void setMainContext(Context c) {
		this.mainContext = c;
	}

	public String getSMART_JSESSIONID() {
		return SMART_JSESSIONID;
	}

	public void setSMART_JSESSIONID(String sMART_JSESSIONID) {
		this.SMART_JSESSIONID = sMART_JSESSIONID;
	}
	
}
