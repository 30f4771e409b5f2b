package common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;

/** Login and permission state for the deep-link loader. */
public final class SessionChecker {
    private static final SessionChecker INSTANCE = new SessionChecker();

    private SessionChecker() {
    }

    public static SessionChecker getInstance() {
        return INSTANCE;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A member is logged in when the app holds its id (and, when one is given, that id). */
    public boolean isLoggedIn(Context context, String userId) {
        String stored = DBManger.withDB(context).withSQLProperty().getProperty(StaticParameter.KEY_USER_ID);
        if (stored == null || stored.isEmpty()) {
            return false;
        }
        return userId == null || userId.isEmpty() || userId.equals(stored);
    }
}
