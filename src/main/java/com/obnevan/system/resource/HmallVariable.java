/*
 * Static helpers that read this app's version, check whether another package is installed, and
 * build URLs by joining a path onto one of two StaticParameter base addresses. Package lookups
 * that fail return 0, null or false rather than throwing.
 */
package com.obnevan.system.resource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;

public class HmallVariable {

	/**
	 * Public and non-final, so any code can change the value getStoreName returns; it starts as
	 * "Play".
	 */
	public static String storeName = "Play";

	public static final int getVersionCode(Context context)
	{
		try
		{
			// Flags of 0 request only the basic PackageInfo, which is enough for versionCode and
			// versionName.
			PackageInfo pinfo= context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pinfo.versionCode;
		}
		catch(NameNotFoundException e)
		{
			return 0;
		}

	}
	public static final String getVersionName(Context context)
	{
		try
		{
			PackageInfo pinfo= context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pinfo.versionName;
		}
		catch(NameNotFoundException e)
		{
			return null;
		}
	
	}
	public static final boolean isPackageInstalled(Context context, String packageName){

		final PackageManager pm = context.getPackageManager();
		try {
			// The returned ApplicationInfo is discarded; only whether the lookup throws
			// NameNotFoundException decides the result.
			pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			return true;
		} catch (NameNotFoundException e) {
			Log.e(e.getMessage());
			return false;	
		}	
	}
	public static final String getStoreName(){		
		return storeName;
	}
	public static final String buildServerUrl(String path){
		
		String sURL = StaticParameter.apiBaseUrl;
		// A null path returns the base URL unchanged.
		if(path == null){
			return sURL;
		}
		else{
			Log.d("star", " getServerHttpUrl: " + StaticParameter.apiBaseUrl + " StaticParameter.URL_MAIN_ADDRESS: " + path);

			// Exactly one slash is inserted between base B and the path, so "x" and "/x" both give
			// "B/x". An empty path throws StringIndexOutOfBoundsException from charAt(0).
			if(path.charAt(0)== '/'){
				sURL += path;
			}
			else{
				sURL += "/" + path;
			}
		}

		return sURL;
	}

	/**
	 * Builds a URL on the alternate www base address.
	 */
	public static final String buildSecureServerUrl(String path){

		// Same joining rules as buildServerUrl, applied to wwwBaseUrlAlt.
		String sURL = StaticParameter.wwwBaseUrlAlt;
		if(path == null){
			return sURL;
		}
		else{
			Log.d("star", " getServerHttpUrl: " + StaticParameter.wwwBaseUrlAlt + " StaticParameter.URL_MAIN_ADDRESS: " + path);

			if(path.charAt(0)== '/'){
				sURL += path;
			}
			else{
				sURL += "/" + path;
			}
		}

		return sURL;
	}
}
