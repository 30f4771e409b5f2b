/*
 * Receives the result of a public-key request for a TapPayStandAloneActivity and decides what the
 * activity's WebView does next. The held cardData bytes are encrypted with the returned key only
 * when the result code matches. On every outcome, including cancellation, the array is then
 * overwritten with spaces (byte 32). Follow-up UI work is posted to the WebView instead of being
 * run inside the callback, and is skipped when the activity has no WebView.
 */
package app.pririra.support;

import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

import java.util.Arrays;

public class TapPayKeyListener implements SingleUrlConnection.onHttpConnectionPublicKeyListener {
    public final TapPayStandAloneActivity activity;
    public final byte[] cardData;

    public final String url;

    public final String params;

    public TapPayKeyListener(TapPayStandAloneActivity activity, byte[] cardData, String url, String params) {
        this.activity = activity;
        this.cardData = cardData;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onConnectionPublicKeyResult(ResponseModelPublicKeyData publicKey, String loadPageUrl) {
        String tag = StringDecoder.decode("");
        PririRaLog.info(tag, StringDecoder.decode("") + loadPageUrl);
        // A missing key or a missing page URL counts as failure, and a cancel task is posted.
        if (publicKey == null || loadPageUrl == null) {
            // Card data is blanked out as soon as it is no longer needed
            Arrays.fill(this.cardData, (byte) 32);
            if (TapPayStandAloneActivity.getWebView(this.activity) != null) {
                TapPayStandAloneActivity.getWebView(this.activity).post(new TapPayCancelTask2(this));
            }
            return;
        } else if (StringDecoder.decode("").equals(publicKey.getResultCode())) {
            // The payload is built before the fill below, since overwriting the bytes first would
            // destroy the encryption input.
            String payload = TapPayStandAloneActivity.encryptPayload(this.activity, this.cardData, publicKey.getPublicKey());
            Arrays.fill(this.cardData, (byte) 32);
            if (TapPayStandAloneActivity.getWebView(this.activity) != null) {
                TapPayStandAloneActivity.getWebView(this.activity).post(new PublicKeyPageLoader(this, payload, publicKey));
                return;
            }
            return;
        } else {
            // Any other result code posts an error task that carries the response.
            Arrays.fill(this.cardData, (byte) 32);
            if (TapPayStandAloneActivity.getWebView(this.activity) != null) {
                TapPayStandAloneActivity.getWebView(this.activity).post(new PublicKeyErrorTask(this, publicKey));
            }
            return;
        }
    }

    @Override
    public void onCanceled() {
        String tag = StringDecoder.decode("");
        PririRaLog.info(tag, StringDecoder.decode(""));
        Arrays.fill(this.cardData, (byte) 32);
    }
}
