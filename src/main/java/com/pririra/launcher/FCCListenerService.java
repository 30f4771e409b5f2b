/*
 * Receives GCM messages, logs the package name, and forwards the message's key/value bundle to
 * FCCIntentService. The bundle travels in a newly built intent with a decoded action, queued
 * through FCCIntentService.enqueue.
 */
package com.pririra.launcher;

import android.content.Intent;
import android.os.Bundle;

import com.pririra.util.PririRaLog;
import com.google.android.gms.gcm.GcmListenerService;

public class FCCListenerService extends GcmListenerService {
	private static int seed = 132;
	private static final byte[] encodedStrings = {
		117, -90, 106, -106, 32, 31, 4, 0, 16, 8, 24, -71, 57, 30, 23, 3, -32, -15, -10, 8, 11, 37, 23, 9, -52, 68, 19, 11, 3, 16, 4, -44, 62, 24, 1, 25, 8, 5, 6, -43, 64, -38, 61, 20, -52, 70, 16, 17, -4, 20, 17, -59, 47, -2, 9, 13, 15, 24, -6,
	};
	/**
	 * Builds 38-shorten bytes starting from 76+base. k starts at 4+offset and is advanced before
	 * each read, so each next byte adds encoded[k]-11, reading from index 5+offset on.
	 */
	private static String decodeString(int base, int offset, int shorten) {
		byte[] encoded = encodedStrings;
		byte[] chars = new byte[38 - shorten];
		int value = 76 + base;
		int index = 0;
        int k = 4 + offset;
		while (true) {
			chars[index] = (byte) value;
			k++;
			if (index == chars.length - 1) {
				break;
			}
			index++;
			value = value + encoded[k] - 11;
		}
		return new String(chars, 0);
	}
    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param bundle Data bundle containing message data as key/value pairs.
     */
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
    	// seed>>>2 is 33 for seed 132, so the tag string passed first has 5 bytes.
    	PririRaLog.debug(decodeString(encodedStrings[56], encodedStrings[55], seed>>>2).intern(), new StringBuilder(decodeString(encodedStrings[7], -encodedStrings[34], encodedStrings[14]).intern()).append(getPackageName()).toString());

        Intent intent = new Intent(getApplicationContext(), FCCIntentService.class);
        intent.setAction(decodeString(encodedStrings[14], encodedStrings[47], encodedStrings[7]).intern());
    	
        // The extras are copied into the intent so the queued service sees the same key/value
        // pairs.
        intent.putExtras(bundle);
        FCCIntentService.enqueue(this, intent);
    }
}
