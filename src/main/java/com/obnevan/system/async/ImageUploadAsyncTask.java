package com.obnevan.system.async;

import android.os.AsyncTask;

import com.obnevan.common.lib.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Uploads one file as multipart/form-data (part "file"; an optional third parameter goes along
 * as the field "uuid") and hands the server's answer to the listener.
 * execute(url, filePath[, uuid]).
 */
public class ImageUploadAsyncTask extends AsyncTask<String, Void, String> {
    private static final String TAG = "ImageUploadAsyncTask";
    private final OnTaskListener listener;
    private boolean failed;

    public interface OnTaskListener {
        /** The server's answer, or null when it did not accept the file. */
        void onDone(String result);

        /** The upload could not be sent. */
        default void onError() {
        }
    }

    public ImageUploadAsyncTask(OnTaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        String boundary = "----obnevan" + System.currentTimeMillis();
        File file = new File(params[1]);
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(params[0]).openConnection();
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (DataOutputStream out = new DataOutputStream(con.getOutputStream())) {
                if (params.length > 2 && params[2] != null) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"uuid\"\r\n\r\n"
                            + params[2] + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            if (con.getResponseCode() / 100 != 2) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "upload failed: " + e);
            failed = true;
            return null;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (listener == null) {
            return;
        }
        if (failed) {
            listener.onError();
        } else {
            listener.onDone(result);
        }
    }
}
