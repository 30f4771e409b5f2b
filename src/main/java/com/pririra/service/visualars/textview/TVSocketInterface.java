/*
 * Ties one text-view session to the phone's call state and to a socket connection, reporting
 * progress to a Handler. The constructor picks a TelephonyManager for the payload's launcher id
 * and registers for call-state changes: a broadcast receiver from API 29, below that a phone-state
 * listener. startConnection opens a MultiSocketConnection only while a call is active; otherwise
 * it sends a report and returns. setPending marks feedback as due, and finishFeedback sends it
 * once and ends the session. endSession disconnects, posts what 2, removes whichever registration
 * the API level chose and shuts down the MultiExecutor. The static methods forward to instance
 * methods.
 */
package com.pririra.service.visualars.textview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import com.pririra.service.visualars.socket.MultiSocketConnection;
import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.MultiExecutor;
import com.pririra.util.StringUtil;

import app.pririra.support.TVTelephonyCallback;
import app.pririra.support.TVPhoneStateListener;
import app.pririra.support.TVConnectionCallback;
import app.pririra.support.TVCallStateReceiver;
import app.pririra.support.StringDecoder;

import org.json.JSONObject;

public class TVSocketInterface{

    public final static String DEFAULT_KEY = StringDecoder.decode("");
    /**
     * May be null; postMessage then drops every message.
     */
    public final Handler handler;
    public final Context context;
    /**
     * The payload's launcher id, used to choose the TelephonyManager.
     */
    public final String serviceKey;
    public final TVPayloadData payload;

    // FEEDBACK FLOW 전송 대기 여부
    public boolean pending;
    // 전화 관련 매니저
    public TelephonyManager telephonyManager;
    /**
     * Receives alert text only when handleResult gets status 2 with a non-null error.
     */
    public TVListener listener = null;
    /**
     * Null until setSessionInfo sets it. buildJson stores it as is, and JSONObject.put with a null
     * value leaves the key out.
     */
    public String sessionId = null;
    public String deviceId = null;
    // API 31 이상에서 사용하는 통화 상태 콜백
    public TVTelephonyCallback telephonyCallback = null;
    // 통신 관련 매니저
    public MultiSocketConnection socketConnection = null;
    // Recv Call State
    public PhoneStateListener phoneStateListener = new TVPhoneStateListener(this);
    /**
     * Set to null after unregistering, so a second unregister attempt is skipped.
     */
    public BroadcastReceiver broadcastReceiver = new TVCallStateReceiver(this);


    /**
     * The payload must be non-null, since it is used for logging first. initTelephonyManager runs
     * last, after context and serviceKey are set.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public TVSocketInterface(Context context, TVPayloadData payload, Handler handler, TVListener listener) {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + payload.getOperationCode());
        this.handler = handler;
        this.context = context;
        this.serviceKey = payload.getLauncherId();
        this.payload = payload;

        this.listener = listener;

        initTelephonyManager();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void initTelephonyManager(){
        // Falls back to the system service named by a decoded string when no manager matches the
        // launcher id.
        telephonyManager = DeviceUtil.getTelephonyManagerForNumber(context, serviceKey);
        if(telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        }

        // endSession and releaseConnections use the same version test to undo the matching
        // registration.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerReceiver();
        }else{
            registerPhoneListener();
        }
    }

    /**
     * 전화 상태 리스너를 등록하고, 기존 통화 상태 확인
     */
    public final void registerPhoneListener() {
        // Uses the same version test as the registration below, so the callback exists whenever it
        // is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallback = new TVTelephonyCallback(this);
        }

        // A failed registration is only logged; the check of the current call state below still
        // runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // TVTelephonyCallback only works for API 31 or higher
                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        // If a call is already active, posts what 3 with the session JSON. Called from the
        // constructor, sessionId and deviceId are still null, so both keys are left out and the
        // object is "{}".
        if (telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            postMessage(3, buildJson(sessionId, deviceId));
        }
    }

    public final void registerReceiver(){
        // The receiver is registered for a single decoded action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));

        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 세션 정보를 설정한다. 비어 있는 값은 무시한다.
     * @param sessionId : 세션 값
     * @param deviceId : 디바이스 값
     */
    public void setSessionInfo(String sessionId, String deviceId) {
        // Null or empty arguments keep the previous values, so a partial update cannot erase an
        // id.
        if(!StringUtil.isEmpty(sessionId)) this.sessionId = sessionId;
        if(!StringUtil.isEmpty(deviceId)) this.deviceId = deviceId;
    }

    /**
     * 통화 중일 때 소켓 연결을 시작한다.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void startConnection() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));

        // With no active call, a report with a decoded reason is sent and no socket is created.
        // socketConnection stays null, which endSession allows.
        if(telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), StringDecoder.decode(""), payload);
            return;
        }

        socketConnection = new MultiSocketConnection();
        // The callback wraps this instance, so connection results come back to it.
        socketConnection.connect(new TVConnectionCallback(this), context, payload, StringDecoder.decode(""));
    }

    public void endSession() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));

        // Disconnect runs first, then the handler is told, then the call-state registration is
        // removed.
        if(socketConnection != null) socketConnection.disconnect();

        // Posts what 2 with no object; with a null error the listener is not called.
        handleResult(2, null, null);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterBroadcastReceiver();
        }else{
            unregisterPhoneListener();
        }

        MultiExecutor executor = MultiExecutor.getInstance();
        // Null-checked because getInstance may return null here.
        if (executor != null) {
            executor.shutdown();
        }
    }

    public final void stopSession(){
        endSession();
    }

    /**
     * The same teardown as endSession, but without the handler message or the executor shutdown.
     */
    public final void releaseConnections(){
        if(socketConnection != null) socketConnection.disconnect();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            unregisterBroadcastReceiver();
        }else{
            unregisterPhoneListener();
        }
    }

    /**
     * 대기 중인 피드백을 전송하고 세션을 종료한다.
     */
    public final void finishFeedback() {
        // pending is cleared before sending, so when both ringing and call end arrive, the report
        // goes out only once.
        if(pending){
            pending = false;
            FeedbackUtil.sendTextViewReport(context, StringDecoder.decode(""), null, payload);
            endSession();
        }
    }

    /**
     * Uses the same version test as registerPhoneListener; failures are logged, not thrown.
     */
    public final void unregisterPhoneListener(){
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager.unregisterTelephonyCallback(telephonyCallback);
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e){
            PririRaLog.logException(e);
        }
    }
    public final void unregisterBroadcastReceiver(){
        try{
            // The null check and the reset below make repeated calls harmless.
            if(broadcastReceiver != null){
                context.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        } catch (Exception e){
            PririRaLog.logException(e);
        }
    }

    /**
     * Returns null if building fails. A null id is left out, so buildJson("s1", null) gives an
     * object with one member.
     */
    public final String buildJson(String sessionId, String deviceId) {
        String json = null;

        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), sessionId);
            obj.put(StringDecoder.decode(""), deviceId);

            json = obj.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        return json;
    }

    /**
     * Negative statuses are ignored, and 2 ends the session. Any other status posts node[0], so
     * callers must pass at least one element.
     */
    public final void handleResult(int status, String err, TVServiceData... node) {
        if(status < 0) return;

        if(status == 2){
            sendEmptyMessage(2);
            if(err != null && listener != null) listener.onAlertMessage(err);
            return;
        }

        postMessage(status, node[0]);
    }

    public final void postMessage(final int action, Object object) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + handler);
        if (handler == null) return;

        // Message.obtain sets the handler as the target, with action as what and object as obj.
        handler.sendMessage(Message.obtain(handler, action, object));
    }

    public final void sendEmptyMessage(final int action) {
        // Still posts a full Message, just with a null obj.
        postMessage(action, null);
    }

    public static TelephonyManager getTelephonyManager(TVSocketInterface si) {
        return si.telephonyManager;
    }

    public static void stopSessionStatic(TVSocketInterface si) {
        si.stopSession();
    }

    /** The call ended: the pending feedback goes out and the session ends. */
    public static void triggerFinish(TVSocketInterface si) {
        si.finishFeedback();
    }

    /**
     * Marks feedback as due; finishFeedback then sends it.
     */
    public static void markPendingStatic(TVSocketInterface si) {
        si.setPending();
    }

    /** Another call rings in: the session ends as when the call ends. */
    public static void handleRinging(TVSocketInterface si) {
        si.finishFeedback();
    }

    public final void setPending() {
        pending = true;
    }
}
