package com.pririra.service.visualars.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.pririra.support.PlaceholderClass;
import app.pririra.support.TVClientManagerHolder;
import app.pririra.support.TVMessageHandler;
import app.pririra.support.TVMessageListener;

/** Runs one text view session: the socket to the ARS server, and the overlay that shows its texts. */
public class TVClientManager {

    public interface StopListener {
        void onStop();
    }

    private Context context;
    private TVPayloadData payload;
    private StopListener stopListener;
    private TVSocketInterface socketInterface;
    private Handler handler;
    private boolean running;

    public static TVClientManager getInstance() {
        return TVClientManagerHolder.getInstance();
    }

    public static Handler getHandler(TVClientManager m) { return m.handler; }
    public static void setRunning(TVClientManager m, boolean running) { m.running = running; }
    public static boolean isRunning(TVClientManager m) { return m.running; }

    public static void stopFromManager(TVClientManager m) {
        m.stop();
    }

    public void start(Context context, TVPayloadData payload, StopListener stopListener) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (socketInterface != null) {
            socketInterface.releaseConnections();
            socketInterface = null;
        }
        this.context = context;
        this.payload = payload;
        this.stopListener = stopListener;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2000) {
                    Toast.makeText(TVClientManager.this.context, (String) msg.obj, Toast.LENGTH_LONG).show();
                    stop();
                } else if (msg.what == 1000) {
                    connect();
                }
            }
        };
        running = true;
        handler.sendEmptyMessage(1000);
    }

    private void connect() {
        Handler display = new TVMessageHandler((PlaceholderClass) null);
        TVClient.init(context, display);
        socketInterface = new TVSocketInterface(context, payload, display, new TVMessageListener(this));
        socketInterface.startConnection();
    }

    public void stop() {
        running = false;
        if (socketInterface != null) {
            socketInterface.releaseConnections();
            socketInterface = null;
        }
        TVClient.disable();
        StopListener l = stopListener;
        stopListener = null;
        if (l != null) {
            l.onStop();
        }
    }
}
