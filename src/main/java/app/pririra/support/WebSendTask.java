/*
 * Loads a JavaScript URL built from the WVClient callback name, the path and the value into the
 * shared web view, then announces the send. On Android 13 and later it submits a LocalSend event;
 * on earlier versions it sends a local broadcast.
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

//WebView에 값을 전달한 뒤 전송 이벤트를 알린다
public class WebSendTask implements Runnable {

    public final String path;
    public final String value;

    public WebSendTask(String aPath, String aValue) {
        path = aPath;
        value = aValue;
    }

    @Override
    public void run() {
        WebView aWebView = WVClient.getWebView();
        // With no web view, neither the load nor the announcement happens.
        if (aWebView == null) {
            return;
        }
        aWebView.loadUrl(StringDecoder.decode("") + WVClient.getCallbackName() + StringDecoder.decode("") + path + StringDecoder.decode("") + value + StringDecoder.decode(""));
        // Failures in the announcement step are logged; the URL load has already been issued by
        // then.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SendEvent se2 = new SendEvent();
                se2.type = StringDecoder.decode("");
                LocalSend.getInstance().submitEvent(se2);
            } else {
                Intent mTLSendLocaBrdIntent = new Intent(StringDecoder.decode(""));
                LocalBroadcastManager.getInstance(WVClient.getContext()).sendBroadcast(mTLSendLocaBrdIntent);
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

}
