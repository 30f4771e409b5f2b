package kr.co.cyviro.insight;

import android.util.Log;

import kr.co.cyviro.insight.service.InsightService;

/** Shared state and switches of the CyviRo insight SDK. */
public class CyviRoCore {
    /** The running InsightService, set when the system starts it; BackgroundWorker reuses it. */
    public static InsightService _cyviroService = null;

    public static boolean FLAG_OF_PRINT_LOG = false;
    /** true halts the SDK: InsightService then handles no command. */
    public static boolean FLAG_SDK_LOCK_STATE = false;
    public static boolean FLAG_SERVER_FINGERPRINT = false;
    public static boolean FLAG_OF_USE_IMEI = false;
    /** Network time in milliseconds, 0 while none is known (the device clock is used then). */
    public static long networkTimeFromNTPServer = 0;
    /** Socket timeout of HttpRequestTask, in milliseconds. */
    public static int SOCKET_TIMEOUT_WITH_RESTTASK = 10000;

    public static void iamLocked() {
        Log.i("[cyviro]", "the SDK is locked: the command is dropped");
    }
}
