package com.pririra.service.visualars.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.pririra.support.WVClientHandler;
import app.pririra.support.WVClientManagerHolder;

/** Runs one web view service session: checks the device against the payload, then shows WVClient and opens its ARS session. */
public class WVClientManager {

    private Context context;
    private WVPayloadData payload;
    private WVServiceListener listener;
    private Handler handler;
    private boolean running;
    private WVSocketInterface socketInterface;

    public static WVClientManager getInstance() {
        return WVClientManagerHolder.getClientManager();
    }

    public static Context getContext(WVClientManager m) { return m.context; }
    public static WVPayloadData getPayloadData(WVClientManager m) { return m.payload; }
    public static Handler getHandler(WVClientManager m) { return m.handler; }
    public static boolean isRunning(WVClientManager m) { return m.running; }
    public static void setRunning(WVClientManager m, boolean running) { m.running = running; }

    /** Stops the session: the service listener stops the service. */
    public static void callStop(WVClientManager m) {
        if (m.listener != null) {
            WVServiceListener l = m.listener;
            m.listener = null;
            l.onStopService();
        }
    }

    /** Shows the web view; false when there is no page to show. */
    public static boolean tryInitClient(WVClientManager m) {
        if (m.payload == null || m.payload.getUrl() == null) {
            return false;
        }
        WVClient.init(m.context, m.payload);
        WVClient.firstStart();
        m.socketInterface = new WVSocketInterface(m.context, m.payload, WVClient.getHandler(), new WVSocketInterface.Listener() {
            @Override
            public void onAlertMessage(String message) {
                m.handler.obtainMessage(2000, message).sendToTarget();
            }

            @Override
            public void onFinishService() {
                callStop(m);
            }
        });
        m.socketInterface.startConnection();
        return true;
    }

    public void start(Context context, WVPayloadData payload, WVServiceListener listener) {
        if (socketInterface != null) {
            socketInterface.releaseConnections();
            socketInterface = null;
        }
        this.context = context;
        this.payload = payload;
        this.listener = listener;
        this.running = false;
        this.handler = new WVClientHandler(this, Looper.getMainLooper());
        handler.sendEmptyMessage(1000);
    }

    /** Ends the web view and its ARS session, and forgets the session. */
    public void initClient() {
        if (socketInterface != null) {
            socketInterface.releaseConnections();
            socketInterface = null;
        }
        WVClient.endService();
        payload = null;
        listener = null;
    }
}
