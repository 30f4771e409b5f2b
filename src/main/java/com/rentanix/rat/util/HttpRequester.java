package com.rentanix.rat.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request of the RAT SDK, on its own thread. The answer goes to the handler: message 2
 * with the body on success, message 1 with the error otherwise. A cancelled request (handler set
 * to null) answers nobody.
 */
public class HttpRequester {
    public static final int MSG_FAILED = 1;
    public static final int MSG_SUCCEEDED = 2;

    public enum Method { GET, POST }

    public volatile Handler handler;

    public HttpRequester(Handler handler) {
        this.handler = handler;
    }

    public void request(final String url, final Uri.Builder query, final Method method) {
        new Thread(() -> {
            String q = query == null ? "" : query.build().getEncodedQuery();
            try {
                String target = method == Method.GET && q != null && !q.isEmpty() ? url + "?" + q : url;
                HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                conn.setRequestMethod(method.name());
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (method == Method.POST && q != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    conn.getOutputStream().write(q.getBytes("UTF-8"));
                }
                int status = conn.getResponseCode();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    byte[] chunk = new byte[4096];
                    for (int n; in != null && (n = in.read(chunk)) > 0; ) {
                        buf.write(chunk, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                answer(status / 100 == 2 ? MSG_SUCCEEDED : MSG_FAILED, status / 100 == 2 ? buf.toString("UTF-8") : "HTTP " + status);
            } catch (Exception e) {
                answer(MSG_FAILED, String.valueOf(e.getMessage()));
            }
        }).start();
    }

    void answer(int what, String obj) {
        Handler h = handler;
        if (h != null) {
            h.sendMessage(Message.obtain(h, what, obj));
        }
    }
}
