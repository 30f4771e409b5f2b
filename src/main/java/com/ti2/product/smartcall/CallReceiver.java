/*
 * Handles the outgoing-call broadcast: it makes sure the always-on service runs, records the
 * dialled number as the current outgoing call, and when an outgoing mapping matches, launches the
 * target app and clears the broadcast's result data.
 */
package com.ti2.product.smartcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallReceiver extends BroadcastReceiver {

	public static final String LOG_TAG = CallReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		IntentUtil.show(LOG_TAG, "onReceive()", intent);

		// Every broadcast with an action starts the service, not only outgoing calls; exceptions
		// are printed and ignored.
		if (null != intent && null != intent.getAction()) {
			try {
                CallMonitor callMonitor = CallMonitor.getInstance();

                callMonitor.startAlwaysOn();

                CallMonitor.Call call = callMonitor.getCurrentCall();
                CallMonitor.URLMapper mapper = callMonitor.getURLMapper();

                if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
                    // If the extra is missing, setOutgoing keeps any previously stored number.
                    String number = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                    call.setOutgoing(number);
                    CallMonitor.URLEntity entity = mapper.checkCurrentCall(call, CallMonitor.State.I_OUTGOING);
                    if (null != entity) {
                        callMonitor.startTargetApp(entity);
                        // Cancel the outgoing call
                        this.setResultData(null);
                    }
                }

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
