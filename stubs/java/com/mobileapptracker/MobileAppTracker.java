// Stand-in for the MobileAppTracker attribution SDK (an ad/attribution service, not served by any
// registry): a plain stand-in that keeps the measured events in a local list and sends nothing.
package com.mobileapptracker;

import java.util.ArrayList;
import java.util.List;

public class MobileAppTracker {
    private static final MobileAppTracker INSTANCE = new MobileAppTracker();

    public final List<MATEvent> measured = new ArrayList<>();

    public static MobileAppTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void measureEvent(MATEvent event) {
        measured.add(event);
    }
}
