/*
 * Works against the shared WebView held by WVClient and does nothing when there is none. It loads
 * a URL that wraps the given url between two decoded pieces, sends an NFC feedback report through
 * LauncherNfcFeedbackHandler, and then announces an event locally. On API 33 and above the event
 * is a SendEvent submitted to the LocalSend singleton, and below that it is a
 * LocalBroadcastManager broadcast.
 */
package app.pririra.support;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.tappay.LocalSend;
import com.pririra.service.tappay.data.SendEvent;
import com.pririra.service.visualars.webview.WVClient;
import com.pririra.util.PririRaLog;

public class NfcFeedbackSendTask implements Runnable {
    public final String url;

    public NfcFeedbackSendTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        WebView webView = WVClient.getWebView();
        if(webView == null) return;

        webView.loadUrl(StringDecoder.decode("") + url + StringDecoder.decode(""));

        LauncherNfcFeedbackHandler feedbackHandler = new LauncherNfcFeedbackHandler(WVClient.getContext(), WVClient.getServiceData());
        feedbackHandler.setRequestData(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                ""
        );
        // Only the event step below is guarded by try. An exception from loading the URL or
        // sending the feedback propagates out of run, and a failure in the event step is logged
        // without undoing the earlier steps.
        feedbackHandler.sendNfcFeedback();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                LocalSend localSend = LocalSend.getInstance();
                SendEvent sendEvent = new SendEvent();
                sendEvent.type = StringDecoder.decode("");

                localSend.submitEvent(sendEvent);
            }
            else {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(WVClient.getContext());
                Intent intent = new Intent(StringDecoder.decode(""));
                localBroadcastManager.sendBroadcast(intent);
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }
}
