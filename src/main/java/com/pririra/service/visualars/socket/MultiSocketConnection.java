package com.pririra.service.visualars.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.service.visualars.textview.TVData;
import com.pririra.service.visualars.textview.TVServiceData;
import com.pririra.service.visualars.webview.WVData;
import com.pririra.service.visualars.webview.WVPayloadData;
import com.pririra.service.visualars.webview.WVServiceData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The visual ARS socket: a TCP connection to the address in the service configuration
 * ("host:port"), carrying frames of a 9-digit length and that many bytes of UTF-8 text. Each frame
 * received is handed to the listener as the session's item; the end of the stream ends the service.
 */
public class MultiSocketConnection {

    public interface OnSocketMultiListener {
        void socketDisconnect();

        void socketDisconnectTelephony();

        void socketSendMsg(int type, String message, Object payload);
    }

    public static final int LENGTH_WIDTH = 9;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Socket socket;
    private volatile boolean closed;

    public void connect(final OnSocketMultiListener listener, final Context context, final Object payload, final String mode) {
        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(context);
        final String address = config.getArsSocketAddress();
        if (StringUtil.isEmpty(address) || address.indexOf(':') < 0) {
            main.post(listener::socketDisconnect);
            return;
        }
        new Thread(() -> {
            Socket s = new Socket();
            try {
                int colon = address.lastIndexOf(':');
                s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 3000);
                socket = s;
                InputStream in = s.getInputStream();
                String frame;
                while ((frame = readFrame(in)) != null) {
                    final Object data = serviceData(context, frame, payload, mode);
                    final String text = frame;
                    main.post(() -> listener.socketSendMsg(1, text, data));
                }
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
            try {
                s.close();
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
            if (!closed) {
                main.post(listener::socketDisconnect);
            }
        }).start();
    }

    /** Sends one frame; false when not connected. */
    public boolean send(String text) {
        Socket s = socket;
        if (s == null || text == null) {
            return false;
        }
        try {
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(String.format("%0" + LENGTH_WIDTH + "d", body.length).getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
            return true;
        } catch (Exception e) {
            PririRaLog.logException(e);
            return false;
        }
    }

    public void disconnect() {
        closed = true;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
    }

    /** A frame as the session's item: for the web view service its WVData, else a text view item. */
    private static Object serviceData(Context context, String frame, Object payload, String mode) {
        if (payload instanceof WVPayloadData) {
            WVServiceData data = new WVServiceData();
            data.setData(new WVData(context, frame, false));
            return data;
        }
        TVServiceData data = new TVServiceData();
        data.setData(new TVData(context, frame, mode));
        return data;
    }

    private static String readFrame(InputStream in) throws java.io.IOException {
        byte[] head = readFully(in, LENGTH_WIDTH);
        if (head == null) {
            return null;
        }
        int length = Integer.parseInt(new String(head, StandardCharsets.US_ASCII).trim());
        byte[] body = readFully(in, length);
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    private static byte[] readFully(InputStream in, int n) throws java.io.IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) {
                return null;
            }
            off += r;
        }
        return buf;
    }
}
