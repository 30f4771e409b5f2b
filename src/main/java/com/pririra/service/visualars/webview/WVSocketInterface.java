package com.pririra.service.visualars.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.pririra.service.visualars.socket.MultiSocketConnection;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.PririRaLog;

import app.pririra.support.CallStateReceiver;
import app.pririra.support.CallStateTelephonyCallback;
import app.pririra.support.StringDecoder;
import app.pririra.support.WVSocketListener;

/**
 * The web view service's session with the ARS server, the twin of TVSocketInterface: it follows the
 * phone call (the PHONE_STATE broadcast through CallStateReceiver, and from Android S
 * CallStateTelephonyCallback) and hands the socket's messages to WVClient's command handler.
 */
public class WVSocketInterface {

    /** Told when the session shows an alert or ends. */
    public interface Listener {
        void onAlertMessage(String message);

        void onFinishService();
    }

    public final Context context;
    public final Handler handler;
    public final WVPayloadData payload;
    public final Listener listener;
    // FEEDBACK FLOW 전송 대기 여부
    public boolean pending;
    public TelephonyManager telephonyManager;
    public CallStateTelephonyCallback telephonyCallback = null;
    public MultiSocketConnection socketConnection = null;
    public BroadcastReceiver broadcastReceiver = new CallStateReceiver(this);

    public WVSocketInterface(Context context, WVPayloadData payload, Handler handler, Listener listener) {
        this.context = context;
        this.payload = payload;
        this.handler = handler;
        this.listener = listener;
        telephonyManager = DeviceUtil.getTelephonyManagerForNumber(context, payload.getSmsNumber());
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        try {
            context.registerReceiver(broadcastReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyCallback = new CallStateTelephonyCallback(this);
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

    /** Connects to the ARS server while a call lasts. */
    public void startConnection() {
        if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payload);
            return;
        }
        socketConnection = new MultiSocketConnection();
        socketConnection.connect(new WVSocketListener(this), context, payload, StringDecoder.decode(""));
    }

    /** Closes the socket and stops following the call. */
    public void releaseConnections() {
        if (socketConnection != null) {
            socketConnection.disconnect();
        }
        try {
            if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
            if (telephonyCallback != null) {
                telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                telephonyCallback = null;
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

    /** Ends the session: the web view ends and the connections close. */
    public void endSession() {
        handleResult(2, null);
        releaseConnections();
    }

    /** Sends the waiting feedback and ends the session. */
    public void finishFeedback() {
        if (pending) {
            pending = false;
            FeedbackUtil.sendWebViewReport(context, StringDecoder.decode(""), null, payload);
            endSession();
        }
    }

    /** Status 2 ends the web view (with an alert when err is given); others go to the command handler. */
    public void handleResult(int status, String err, WVServiceData... data) {
        if (status < 0) {
            return;
        }
        if (status == 2) {
            postMessage(3, null);
            if (err != null && listener != null) {
                listener.onAlertMessage(err);
            }
            return;
        }
        postMessage(status, data.length > 0 ? data[0] : null);
    }

    public void postMessage(int action, Object object) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, action, object));
        }
    }

    public static TelephonyManager getTelephonyManager(WVSocketInterface si) {
        return si.telephonyManager;
    }

    public static Listener getListener(WVSocketInterface si) {
        return si.listener;
    }

    /** The call ended: the session ends. */
    public static void stop(WVSocketInterface si) {
        si.endSession();
    }

    /** Another call rings in: the waiting feedback goes out and the session ends. */
    public static void cancelWithFeedback(WVSocketInterface si) {
        si.finishFeedback();
    }

    /** The call is answered: feedback waits for its end. */
    public static void markActive(WVSocketInterface si) {
        si.pending = true;
    }

    public static void stopListening(WVSocketInterface si) {
        si.releaseConnections();
    }

    public static void dispatchResult(WVSocketInterface si, int type, String message, WVServiceData[] data) {
        si.handleResult(type, message, data);
    }
}
