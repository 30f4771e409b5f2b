package com.pririra.network;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts one request to the SDK server and reads its JSON answer. */
public class LauncherNetworkHandler {

    public enum ContentType {
        JSON
    }

    private String host;
    private int status;
    private String body;

    public String getHost() {
        return host;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

    /** Sends data to url; the parsed answer, or null when the server can't be reached or answers with an error. */
    public ResponseModelData sendRequest(String url, String data, ContentType contentType, String referer) {
        body = post(url, data, referer);
        if (body == null || status != HttpURLConnection.HTTP_OK) {
            return null;
        }
        return ResponseModelData.parse(body);
    }

    /** Posts data; the answer's body, or null when nothing came back. */
    public String post(String url, String data, String referer) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            host = u.getHost();
            conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (!StringUtil.isEmpty(referer)) {
                conn.setRequestProperty("Referer", referer);
            }
            try (OutputStream os = conn.getOutputStream()) {
                os.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
            }
            status = conn.getResponseCode();
            InputStream is = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = is.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                is.close();
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
