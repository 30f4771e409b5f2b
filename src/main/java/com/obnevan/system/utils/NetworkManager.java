/*
 * Static helpers that ask ConnectivityManager, through an Activity or a Service, whether a network
 * is usable and which kind it is. Every method catches its exceptions and returns a fallback,
 * false or "fail", instead of throwing. The Activity form of checkNetwork accepts any active
 * network. The Service form requires wifi or mobile to report connected. NetworkType prefers
 * "mobile" over "wifi" when both are up.
 */
package com.obnevan.system.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obnevan.common.lib.Log;

import unnamed.NodeList;

public class NetworkManager {

	private static final String TAG = "Hmall";
	static NodeList nodeList;
	
	/**
	 * 네트워크 상태 체크 
	 */
	public static boolean checkNetwork(Activity activity) {
		boolean bRet = false;
		try {
			
			ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
			// With no default network, getActiveNetworkInfo returns null and getTypeName throws,
			// so the catch yields false. True therefore means only that some active network
			// exists.
			Log.d(TAG, activeNetwork.getTypeName());
			bRet = true;
		} catch (Exception e) {
			Log.e(e.getMessage());
			bRet = false;
		}
		return bRet;
	}

	/**
	 * 네트워크 상태 체크 
	 */
	public static boolean checkNetwork(Service service) {
		boolean bRet = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
			boolean isWiFi = false;
			boolean is3G = false;

			// getNetworkInfo returns null when the device lacks that transport, hence the null
			// checks before isConnected.
			NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null) {
				isWiFi = info.isConnected();
			}

			info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (info != null) {
				is3G = info.isConnected();
			}

			if (isWiFi || is3G) {
				Log.d(TAG, "network connect.");
				bRet = true;
			} else {
				Log.d(TAG, "network not connect.");
			}
		} catch (Exception e) {
			Log.e(e.getMessage());
		}
		return bRet;
	}
	
	public static String NetworkType(Activity activity)
	{
		String nChk = "fail"; //WIFI, 3G 모두 접속할 수 없는 경우..
		
		try
		{
			//접속 인터넷 환경이 무엇인지 체크한다.
			ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			//WIFI 연결인지 체크한다.
			NetworkInfo.State nSD1= manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			
			// CONNECTING counts as available as well as CONNECTED.
			if ( nSD1 == NetworkInfo.State.CONNECTED || nSD1 == NetworkInfo.State.CONNECTING )
			{ 
				nChk = "wifi";
			}
			
			//3G 연결인지 체크한다.
			NetworkInfo.State nSD2 = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			// Mobile is checked after wifi and overwrites it, so a device with both up reports
			// "mobile".
			if ( nSD2 == NetworkInfo.State.CONNECTED || nSD2 == NetworkInfo.State.CONNECTING )
			{ 
				nChk = "mobile";
			}
		}
		catch(NullPointerException e)
		{
			// A transport with no NetworkInfo makes getState throw, and whatever nChk held is
			// returned. For example, with wifi connected and no mobile radio, the result stays
			// "wifi".
			return nChk;
		}
					
		return nChk;
	}

}
