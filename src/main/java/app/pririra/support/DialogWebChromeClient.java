/*
 * When a page in a dialog-hosted WebView asks to close its window, this logs the request,
 * dismisses the owning dialog and tears down the WebView before the default handling runs.
 */
package app.pririra.support;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pririra.util.PririRaLog;

public class DialogWebChromeClient extends WebChromeClient {
    public final PopupChromeClient owner;
    public final Dialog dialog;

    public DialogWebChromeClient(PopupChromeClient owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onCloseWindow(WebView window) {
        PririRaLog.debug(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        dialog.dismiss();
        // The view is hidden before it is destroyed, and after destroy the WebView must not be
        // used again.
        window.setVisibility(View.GONE);
        window.destroy();

        super.onCloseWindow(window);
    }
}
