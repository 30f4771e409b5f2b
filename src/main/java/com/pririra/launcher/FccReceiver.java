/*
 * Handles two broadcast actions whose names are rebuilt from the byte table by decodeString, as
 * are its log tags, extras keys and messages. The first action hands the intent to a
 * LauncherLinker through runService. The second sets the registration flag, then either reports
 * one of two error results to the stored LauncherListener or requests FCC registration with a
 * value read from the intent. Both set RESULT_OK for an ordered broadcast; any other action is
 * only logged.
 */
package com.pririra.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.launcher.fcc.LauncherPreferences;
import com.pririra.util.PririRaLog;

public class FccReceiver extends BroadcastReceiver {
	private LauncherLinker linker = null;

	/**
	 * This method is called when the BroadcastReceiver is receiving an Intent
	 * broadcast.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		PririRaLog.debug(decodeString(encodedStrings[45], encodedStrings[45] | 63, encodedStrings[139]), new StringBuilder(decodeString(encodedStrings[25], encodedStrings[123], encodedStrings[66] - 1)).append(context.getPackageName()).toString());
		
		// The linker gets the listener held in LauncherPreferences and is switched to debug mode
		// before any action is handled.
		linker = new LauncherLinker(context, LauncherPreferences.getListener());
		linker.setDebugMode();
		String action = intent.getAction();

		if(action.equals(decodeString(33, 59, encodedStrings[188]))) {
			PririRaLog.debug(decodeString(encodedStrings[45], encodedStrings[45] | 63, encodedStrings[139]), decodeString(encodedStrings[29], 168, encodedStrings[135] - 1));
			if (linker != null)
				linker.runService(intent);
			// set resultCode
			setResultCode(Activity.RESULT_OK);
		}
		else if(action.equals(decodeString(encodedStrings[2], 292, encodedStrings[188]))) {
			PririRaLog.debug(decodeString(encodedStrings[45], encodedStrings[45] | 63, encodedStrings[139]), decodeString(encodedStrings[219], flags | 72, encodedStrings[135] - 1));
			
			LauncherListener listener = LauncherPreferences.getListener();
			// The flag is set before the extras are inspected, so it is true on the error paths as
			// well as the registration path.
			LauncherPreferences.setRegistrationFlag(true);
			// The two extras are checked in this order; if both are present, only the first one's
			// result, code -219, is reported.
			if(intent.getStringExtra(decodeString(encodedStrings[45], -encodedStrings[198], -encodedStrings[41])) != null) {
				PririRaLog.debug(decodeString(encodedStrings[45], encodedStrings[45] | 63, encodedStrings[139]), decodeString(encodedStrings[2], 210, encodedStrings[135] - 1));
				// The listener receives the same decoded message that was logged; with no listener
				// the error is only logged.
				if(listener != null)  listener.recvLauncherResult(-219, decodeString(encodedStrings[2], 210, encodedStrings[135] - 1));
			}
			else if(intent.getStringExtra(decodeString(encodedStrings[29], encodedStrings[45], encodedStrings[45])) != null) {
				PririRaLog.debug(decodeString(encodedStrings[45], encodedStrings[45] | 63, encodedStrings[139]), decodeString(encodedStrings[98] + 1, 157, flags & 104));
				if( listener != null ) listener.recvLauncherResult(-218, decodeString(encodedStrings[98] + 1, 157, flags & 104));
			}
			else {
				// make param
				String stringExtra = intent.getStringExtra(decodeString(encodedStrings[25], 224, encodedStrings[36]));
				
				// request registration
				if( linker != null ) linker.requestFCCRegistration(stringExtra);
			}
			setResultCode(Activity.RESULT_OK);
		}
		else {
			PririRaLog.debug(decodeString(encodedStrings[45], encodedStrings[45] | 63, encodedStrings[139]), decodeString(encodedStrings[188], encodedStrings[219], flags & 104));
		}
	}
	
	private static final byte[] encodedStrings = {
		8, -51, 38, 55, 13, -1, -62, 58, 9, 1, -7, 6, -6, -54, 52, 14, -9, 15, -2, -5, -4, -53, 54, -48, 51, 10, -62, 60, 6, 7, -14, 10, 7, -69, 37, -12, 3, 3, 11, 2, -1, -16, 20, -10, 7, 0, 20, -1, 3, 5, 14, -16, -68, 51, 20, 3, 3, 11, 2, -1, -16, 20, -10, 7, 0, -77, 42, 38, 7, -14, 10, 7, -12, 3, 3, 11, 2, -1, -16, 20, -10, 7, 0, -14, 11, -4, 20, 3, 3, 11, 2, -1, -16, 20, -10, 7, 0, -77, 71, -4, 9, 4, -6, 0, -55, -11, 84, -10, 8, 7, -8, -7, -67, 85, -1, 8, -88, 66, 7, -5, 9, 6, -77, 77, -10, 20, -14, 14, 20, -1, 3, 5, 14, -16, -68, 36, -16, 19, 10, 26, 5, -12, 3, 3, 11, 2, -1, -16, 20, -10, 7, 0, -77, 69, 12, 0, -8, -56, -11, 79, -8, 19, -86, 78, -7, 15, 1, -17, 7, -1, 15, -82, 71, 13, -2, -1, -76, 85, -11, -2, -68, 66, 21, 0, -11, 8, 4, -8, 18, -20, 0, -67, 84, -13, 10, -9, 2, 14, -81, 88, -13, 4, 1, -75, 67, 4, -68, 83, -12, 6, -4, -1, 18, -14, 0, 14, 1, -2, 4, 22, 21, -6, -10, 6, -2, 14, -81, 47, 20, 13, -7, -42, -25, -20, -2, 1, 27, 13, -1, -62, 58, 9, 1, -7, 6, -6, -54, 52, 14, -9, 15, -2, -5, -4, -53, 54, -48, 51, 10, -62, 60, 6, 7, -14, 10, 7, -69, 37, -12, -1, 3, 5, 14, -16, 26, -2, 4, 2, 9, -8, -77, 46, 25, 15, 1, -17, 7, -1, -68, 51, 20, -1, 3, 5, 14, -16, -6, 5, -12, 3, 3, 11, 2, -14, 14, -12, 0,
	};
	private static int flags = 178;
	/**
	 * Builds 5+count bytes. start is mapped to 295-start and advanced before each read; the first
	 * byte is 117-shift, and each next byte adds encoded[start]-1. For example, count 0 gives 5
	 * bytes, using indices 296-start through 299-start. The result is interned, so equal strings
	 * share one instance.
	 */
	private static String decodeString(int count, int start, int shift) {
		start = 295 - start;
		byte[] encoded = encodedStrings;
		byte[] chars = new byte[5 + count];
		int value = 117 - shift;
		int index = 0;
		while(true) {
			start++;
			chars[index++] = (byte) value;
			if(index == chars.length)
				break;
			value = encoded[start] + value - 1;
		}
		return new String(chars, 0).intern();
	}
}
