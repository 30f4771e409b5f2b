/*
 * A Runnable that reports NFC availability for a tap-pay activity. It does nothing unless the web
 * view, context, payload and tag data are all present. It then loads a URL into the web view that
 * carries the escaped tag data and whether the NFC adapter exists and is enabled. Finally it sends
 * an NFC feedback request built from the same adapter state.
 */
package app.pririra.support;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.tappay.view.TapPayActivity;

import java.util.Locale;

public class TapPayFeedbackTask implements Runnable {
    public final TapPayActivity activity;

    public TapPayFeedbackTask(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (TapPayActivity.getWebView(activity) == null || TapPayActivity.contextOf(activity) == null || TapPayActivity.getPayload(activity) == null || TapPayActivity.getTagData(activity) == null) {
            return;
        }
        // The tag data goes through escapeJsString before being joined into the URL; the boolean
        // is false whenever the adapter is null.
        TapPayActivity.getWebView(activity).loadUrl(StringDecoder.decode("") + escapeJsString(String.valueOf(TapPayActivity.getTagData(activity))) + StringDecoder.decode("")
                + (TapPayActivity.getNfcAdapter(activity) != null && TapPayActivity.getNfcAdapter(activity).isEnabled()) + StringDecoder.decode(""));
        String message = StringDecoder.decode("");
        String status = StringDecoder.decode("");
        // message changes only when an adapter exists, and status only when that adapter is also
        // enabled; their joined text is the last argument to setRequestData.
        if (TapPayActivity.getNfcAdapter(activity) != null) {
            message = StringDecoder.decode("");
            if (TapPayActivity.getNfcAdapter(activity).isEnabled()) {
                status = StringDecoder.decode("");
            }
        }
        LauncherNfcFeedbackHandler feedbackHandler = new LauncherNfcFeedbackHandler(TapPayActivity.contextOf(activity), TapPayActivity.getPayload(activity));
        feedbackHandler.setRequestData(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "", message + status);
        feedbackHandler.sendNfcFeedback();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
