package com.pririra.service.callquest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.pririra.util.DeviceUtil;
import com.pririra.util.PririRaLog;

import app.pririra.support.CallQuestPhoneStateListener2;
import app.pririra.support.PhoneStateReceiver;

/**
 * Follows the phone's call state for a call-linked session and hands each change to the session's
 * handler (CallQuestHandler) once: through the TelephonyManager (CallQuestPhoneStateListener2) and
 * through the PHONE_STATE broadcast (PhoneStateReceiver, registered here), whichever reports it first.
 */
public class CallQuestPhoneStateListener {

    private final Context context;
    private final Handler handler;
    private int lastMessage = -1;
    private TelephonyManager telephonyManager;
    private final PhoneStateListener phoneStateListener = new CallQuestPhoneStateListener2(this);
    private BroadcastReceiver receiver = new PhoneStateReceiver(this);

    public CallQuestPhoneStateListener(Context context, String target, final Handler session) {
        this.context = context;
        this.handler = new Handler(session.getLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                if (msg.what == lastMessage) {
                    return false;
                }
                lastMessage = msg.what;
                return session.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        telephonyManager = DeviceUtil.getTelephonyManagerForNumber(context, target);
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    public static TelephonyManager getTelephonyManager(CallQuestPhoneStateListener listener) {
        return listener.telephonyManager;
    }

    public static Handler getHandler(CallQuestPhoneStateListener listener) {
        return listener.handler;
    }

    public void register() {
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

    public void unregister() {
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }
}
