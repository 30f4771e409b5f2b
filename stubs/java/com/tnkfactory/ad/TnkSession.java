// Stand-in for the TNK ad SDK's session (com.tnkfactory.ad, not served by any registry; an ad
// service, so it is not rebuilt): it only keeps what the app reported, so that the app's calls run.
package com.tnkfactory.ad;

import android.content.Context;

public final class TnkSession {

    private static boolean started;
    private static int actionsCompleted;

    public static void applicationStarted(Context context) {
        started = true;
    }

    public static void actionCompleted(Context context) {
        actionsCompleted++;
    }
}
