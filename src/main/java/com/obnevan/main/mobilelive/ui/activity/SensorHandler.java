package com.obnevan.main.mobilelive.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held and reports it to the callback as Configuration.ORIENTATION_PORTRAIT
 * or ORIENTATION_LANDSCAPE, each time the held orientation changes. The live screen uses it to
 * release an orientation it forced once the device is turned that way.
 */
class SensorHandler {
    private final OrientationEventListener listener;
    private int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    SensorHandler(Context context, SensorHandlerCallback callback) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                boolean upright = degrees < 45 || degrees >= 315 || (degrees >= 135 && degrees < 225);
                int orientation = upright ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
                if (orientation != lastOrientation) {
                    lastOrientation = orientation;
                    callback.onChanged(orientation);
                }
            }
        };
        listener.enable();
    }

    void onResume() {
        listener.enable();
    }

    void onPause() {
        listener.disable();
    }

    void onDestroy() {
        listener.disable();
    }
}
