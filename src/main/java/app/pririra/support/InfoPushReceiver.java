/*
 * Broadcast receiver that turns one broadcast action into home-button callbacks on an
 * IPEServicePopUp's press listener. For a matching action it reads a reason string extra. If both
 * the reason and the popup's listener are present, it calls onHomeLongPressed or onHomePressed,
 * depending on which of two decoded values the reason equals. Any other action or reason is
 * ignored.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.callquest.infopush.IPEServicePopUp;

public class InfoPushReceiver extends BroadcastReceiver {

	public final String actionPrefix = StringDecoder.decode("");
	public final String extraKey = StringDecoder.decode("");
	public final String stateExtra = StringDecoder.decode("");
	public final String ipeAction = StringDecoder.decode("");
	public final IPEServicePopUp popUp;

	public InfoPushReceiver(IPEServicePopUp iEServicePopUp) {
		this.popUp = iEServicePopUp;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(StringDecoder.decode(""))) {
			String reason = intent.getStringExtra(StringDecoder.decode(""));
			// The listener is fetched again inside each branch, so this non-null check is what
			// keeps both calls from running on a null listener.
			if (reason != null && IPEServicePopUp.getPressListener(this.popUp) != null) {
				if (reason.equals(StringDecoder.decode(""))) {
					IPEServicePopUp.getPressListener(this.popUp).onHomeLongPressed();
				} else if (reason.equals(StringDecoder.decode(""))) {
					IPEServicePopUp.getPressListener(this.popUp).onHomePressed();
				}
			}
		}
	}
}
