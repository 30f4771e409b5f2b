/*
 * A web chrome client that, when the page closes its window, dismisses the hosting dialog and then
 * destroys that WebView. The stored parent client is not consulted by onCloseWindow.
 */
package app.pririra.support;

import android.app.Dialog;
import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVWebChromeClient;

public class DialogCloseChromeClient extends WVWebChromeClient {
    public final WVWebChromeClient parentClient;
    public final Dialog dialog;

    public DialogCloseChromeClient(WVWebChromeClient parentClient, Dialog dialog) {
        super();
        this.parentClient = parentClient;
        this.dialog = dialog;
    }

    @Override
    public void onCloseWindow(WebView view) {
        dialog.dismiss();
        view.destroy();
    }
}
