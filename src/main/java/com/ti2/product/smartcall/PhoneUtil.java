package com.ti2.product.smartcall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

/**
 * Provide utility functions on special needs
 */
public class PhoneUtil {

	private static String LOG_TAG = PhoneUtil.class.getSimpleName();

	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_3G = 1;
	public static final int NETWORK_WIFI = 2;
	public static final int NETWORK_4G = 3;

	public static final int ACTION_RESULT_ALBUM = 101;		// Select from album
	public static final int ACTION_RESULT_CROP = 102;		// Crop work done (Return from PhotoCrop Activity)
	public static final int ACTION_RESULT_CAMERA = 103;		// Take a picture

	/**
	 * Request system to open dial pad
	 *
	 * @param context
	 * @param isShow
	 * @return result of the telephony service, false on failure
	 */
	public static boolean openDialpad(Context context, boolean isShow){
		boolean isOpen = false;
		TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getITelephony is a hidden TelephonyManager method, so it is reached by reflection
			// and made accessible. Any failure, such as a missing method or permission, is caught
			// and false is returned.
			Class<?> c = Class.forName(telMag.getClass().getName());
			Method m = c.getDeclaredMethod("getITelephony");
			m.setAccessible(true);
			ITelephony telephonyService = (ITelephony) m.invoke(telMag);
			isOpen = telephonyService.showCallScreenWithDialpad(isShow);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOpen;
	}

	/**
	 * Force device to call specific number (Must has permission)
	 *
	 * @param phoneNo
	 */
	public static void makeCall(Context context, String phoneNo) {
		// <uses-permission android:name="android.permission.CALL_PHONE" />
		Uri uri = Uri.parse("tel:" + phoneNo);
		// ACTION_CALL dials at once without confirmation, hence the CALL_PHONE permission.
		// NEW_TASK allows a non-activity context.
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Answer a phone call by simulating a headset button press
	 */
	public static void answerCall(Context context) {
		// A down event followed by an up event forms one full headset button press. Both are
		// ordered broadcasts, delivered only to receivers holding CALL_PRIVILEGED.
		Intent pressDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
		pressDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		pressDown.putExtra("package", context.getPackageName());
		context.sendOrderedBroadcast(pressDown, "android.permission.CALL_PRIVILEGED");
		Intent pressUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
		pressUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
		pressUp.putExtra("package", context.getPackageName());
		context.sendOrderedBroadcast(pressUp, "android.permission.CALL_PRIVILEGED");
	}

	/**
	 * End call
	 */
	public static void endCall(Context context) {
		Log.d(LOG_TAG, "JclPhone.endCall()");
		TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// Same reflective lookup as openDialpad. Errors are only logged, so the caller gets no
			// sign that the call stayed up.
			Class<?> c = Class.forName(telMag.getClass().getName());
			Method m = c.getDeclaredMethod("getITelephony");
			m.setAccessible(true);
			ITelephony telephonyService = (ITelephony) m.invoke(telMag);
			telephonyService.endCall();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
