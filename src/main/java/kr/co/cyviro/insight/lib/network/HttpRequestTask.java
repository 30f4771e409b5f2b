package kr.co.cyviro.insight.lib.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.cyviro.insight.CyviRoCore;

/** One JSON request to the insight server, run on its own thread; the answer goes to the listener. */
public class HttpRequestTask {
    public enum HttpMethod { GET, POST }

    private final URL url;
    private final byte[] body;
    private final HttpMethod method;
    private final HttpResponseListener listener;

    public HttpRequestTask(String baseUrl, String path, byte[] body, HttpMethod method, HttpResponseListener listener) throws MalformedURLException {
        this.url = new URL(baseUrl + path);
        this.body = body;
        this.method = method;
        this.listener = listener;
    }

    public void execute() {
        new Thread(this::run, "cyviro-http").start();
    }

    private void run() {
        int code = -1;
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(method.name());
            conn.setConnectTimeout(CyviRoCore.SOCKET_TIMEOUT_WITH_RESTTASK);
            conn.setReadTimeout(CyviRoCore.SOCKET_TIMEOUT_WITH_RESTTASK);
            if (method == HttpMethod.POST && body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = stream.read(buf)) > 0; ) {
                        answer.write(buf, 0, n);
                    }
                }
            }
            conn.disconnect();
            String text = new String(answer.toByteArray(), StandardCharsets.UTF_8);
            if (code / 100 != 2) {
                listener.onFailure(code, text);
            } else {
                listener.onSuccess(new JSONObject(text));
            }
        } catch (SocketTimeoutException e) {
            listener.onTimeout(CyviRoCore.SOCKET_TIMEOUT_WITH_RESTTASK);
        } catch (IOException | JSONException e) {
            listener.onFailure(code, String.valueOf(e.getMessage()));
        }
    }
}
