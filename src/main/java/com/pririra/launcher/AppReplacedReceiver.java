/*
 * Reacts to one broadcast action by asking a LauncherLinker to request GCM registration with a
 * null argument. The action name is rebuilt at runtime from the byte table by decodeString and
 * compared with the incoming action.
 */
package com.pririra.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppReplacedReceiver extends BroadcastReceiver {

	private LauncherLinker linker = null;

	/**
	 * This method is called when the BroadcastReceiver is receiving an Intent
	 * broadcast.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// A fresh LauncherLinker is built on every broadcast, replacing any kept from an earlier
		// call.
		linker = new LauncherLinker(context);

		String action = intent.getAction();
		// check action
		if(action.equals(decodeString(encodedAction[9]).intern())) {
			linker.requestGCMRegistration(null);
		}
	}

    private static final byte[] encodedAction = {
    	61, 7, 2, 56, 18, -5, 19, 2, -1, 0, -49, 64, 10, 11, -10, 14, 11, -65, 56, 7, 22, -6, 11, 4, -59, 39, -10, 7, 13, -5, 11, 3, 31, -8, -8, 16, 1, -6, 7, 7, 4,
    };
    /**
     * Builds base*2+38 bytes. The first byte is base*2+97, and each following byte adds
     * encoded[k]-5, with k starting at base*2+4. The bytes become chars with a zero high byte.
     */
    private static String decodeString(int base) {
		byte[] encoded = encodedAction;
		byte[] chars = new byte[base * 2 + 38];
		int value = base * 2 + 97;
		int index = 0;
        int k = base * 2 + 4;
		while (true) {
			chars[index] = (byte) value;
			if (index == chars.length - 1) {
				break;
			}
			value = value + encoded[k] - 5;
			k++;
			index++;
		}
		return new String(chars, 0);
	}
}
