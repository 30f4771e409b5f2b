/*
 * A Runnable that calls a script function in the current WVClient web view with the given message
 * and then sends an event. It returns early when no web view exists. On TIRAMISU (API 33) and
 * later the event is a SendEvent submitted through LocalSend; earlier versions send a local
 * broadcast intent instead. Exceptions from either path are logged, not rethrown.
 */
package app.pririra.support;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pririra.service.tappay.LocalSend;
import com.pririra.service.tappay.data.SendEvent;
import com.pririra.service.visualars.webview.WVClient;
import com.pririra.util.PririRaLog;

public class WVReloadTask implements Runnable{
    public final String message;

    public WVReloadTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        WebView webView = WVClient.getWebView();
        if (webView == null) return;
        String prefix = StringDecoder.decode("");
        String suffix = StringDecoder.decode("");
        webView.loadUrl(prefix + WVClient.getScriptFunction() + suffix + message + StringDecoder.decode(""));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SendEvent sendEvent = new SendEvent();
                sendEvent.type = StringDecoder.decode("");
                LocalSend.getInstance().submitEvent(sendEvent);
            } else {
                Intent intent = new Intent(StringDecoder.decode(""));
                LocalBroadcastManager.getInstance(WVClient.getContext()).sendBroadcast(intent);
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }
}
