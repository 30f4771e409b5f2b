/*
 * Handles the reply to a public-key request for a payment session. The raw bytes in buffer are
 * overwritten with spaces (byte 32) on every path once used. A matching result code decodes those
 * bytes with the received key into a card number for a TapPayResultTask. Another code posts a
 * TapPayLoadTask, and missing data posts a TapPayCancelTask. Each task is posted to the activity's
 * WebView, so it runs on that view's UI thread.
 */
package app.pririra.support;

import android.webkit.WebView;

import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

import java.util.Arrays;

public class TapPayPublicKeyCallback implements SingleUrlConnection.onHttpConnectionPublicKeyListener {
    public final TapPayActivity activity;
    public final byte[] buffer;
    public final String keyName;
    public final String sessionId;

    public TapPayPublicKeyCallback(TapPayActivity tapPayActivity, byte[] buffer, String keyName, String sessionId) {
        activity = tapPayActivity;
        this.buffer = buffer;
        this.keyName = keyName;
        this.sessionId = sessionId;
    }

    @Override
    public void onCanceled() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // overwrite the raw bytes once they are no longer needed
        Arrays.fill(buffer, (byte) 32);
    }

    @Override
    public void onConnectionPublicKeyResult(ResponseModelPublicKeyData pubKeyData, String resultcode) {
        WebView webView = TapPayActivity.getWebView(activity);
        if (webView != null) {
            // A TapPayUrlLoader is posted on every reply before the code is checked, so it is
            // queued ahead of the result, load or cancel task.
            webView.post(new TapPayUrlLoader(this));
        }

        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + resultcode);
        // A null reply or a null result code goes to the cancel branch.
        if (pubKeyData != null && resultcode != null) {
            String restxt = pubKeyData.getResultCode();
            if (StringDecoder.decode("").equals(restxt)) {
                String encryptedKey = pubKeyData.getPublicKey();
                // Decoding must come before the fill on the next line, or the decoder would
                // receive spaces.
                String cardNo = TapPayActivity.decodeCardStatic(activity, buffer, encryptedKey);
                Arrays.fill(buffer, (byte) 32);
                // The WebView is looked up again. If it is null now, the card number is dropped
                // and the tag-present flag is left unchanged.
                webView = TapPayActivity.getWebView(activity);
                if (webView != null) {
                    // Tag-present is set to true here and to false in the other-code branch, just
                    // before the matching task is posted.
                    TapPayActivity.setTagPresent(activity, true);
                    webView.post(new TapPayResultTask(this, cardNo, pubKeyData));
                }
            } else {
                Arrays.fill(buffer, (byte) 32);
                WebView wv = TapPayActivity.getWebView(activity);
                if (wv != null) {
                    TapPayActivity.setTagPresent(activity, false);
                    wv.post(new TapPayLoadTask(this, pubKeyData));
                }
            }
        } else {
            Arrays.fill(buffer, (byte) 32);
            WebView wv = TapPayActivity.getWebView(activity);
            if (wv != null) {
                wv.post(new TapPayCancelTask(this));
            }

        }
    }
}
