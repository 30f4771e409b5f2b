/*
 * Answers every beacon error by posting, through a new Handler, a callback that gives the listener
 * only a BeaconError with a configuration message.
 */
package unnamed;

import android.os.Handler;

import com.pci.beacon.Beacon;

public class BeaconErrorListener implements BeaconListener {
	@Override
	public void onError(Beacon beacon, final BeaconListener2 listener) {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				listener.onBeacon(null, null, new BeaconError("You need to configure a beacon data service to use this feature."));
			}
		});
		
	}
}
