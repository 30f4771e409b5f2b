package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tnkfactory.ad.TnkSession;

/**
 * Reports the app's start and a completed action to the TNK ad session.
 */
public final class TnkActionTracker {

    public static void init(Context context) {
        TnkSession.applicationStarted(context);
    }

    public static void setActionCompleted(Activity activity) {
        TnkSession.actionCompleted(activity);
    }
}
