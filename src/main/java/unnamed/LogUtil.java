/*
 * Sends an exception's full stack trace, as text, to ErrorLogger.log.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    public static void logException(Exception e) {
        ErrorLogger.log(Log.getStackTraceString(e));
    }
}
