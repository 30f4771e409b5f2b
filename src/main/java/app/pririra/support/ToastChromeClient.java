/*
 * Shows JavaScript alerts as short toasts instead of dialogs, replacing any toast shown before,
 * while console messages get the default handling.
 */
package app.pririra.support;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public class ToastChromeClient extends WebChromeClient {

    private Toast toast;
    private Context context;

    public ToastChromeClient(Context _context) {
        context = _context;
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        // Cancelling the previous toast stops a burst of alerts from piling up one behind another.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        // Confirming the result and returning true marks the alert as handled, so page script
        // continues without a native dialog.
        result.confirm();
        return true;
    }


}
