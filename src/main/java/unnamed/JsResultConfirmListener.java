/*
 * Dialog click handler that answers a pending WebView JavaScript dialog; which is never examined,
 * so every button confirms.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsResultConfirmListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public final AdWebChromeClient owner;

    public JsResultConfirmListener(final AdWebChromeClient owner, final JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // confirm reports acceptance back to the page script that is waiting on the dialog.
        this.result.confirm();

    }

}
