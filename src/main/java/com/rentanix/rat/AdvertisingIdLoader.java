package com.rentanix.rat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.rentanix.rat.util.Logger;

/**
 * Reads the device's advertising id through Google Play services. The read blocks, so load only
 * works off the main thread; loadAsync reads on its own thread and posts message 100 with the id
 * (message 0 when there is none).
 */
public class AdvertisingIdLoader {
    public static volatile String advertisingId;

    public static void load(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            if (info != null && !info.isLimitAdTrackingEnabled()) {
                advertisingId = info.getId();
            }
        } catch (Exception | Error e) {
            Logger.getInstance().warn("advertising id unavailable: " + e.getMessage());
        }
    }

    public static void loadAsync(final Context context, final Handler handler) {
        new Thread(() -> {
            load(context);
            String id = advertisingId;
            if (id == null || id.isEmpty()) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendMessage(Message.obtain(handler, 100, id));
            }
        }).start();
    }
}
