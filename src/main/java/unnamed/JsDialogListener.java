/*
 * Dialog button listener that confirms the stored JsResult whatever button was pressed, so the
 * page's JavaScript dialog returns as accepted.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsDialogListener implements DialogInterface.OnClickListener {
    public final WebDialogClient owner;
    public final JsResult jsResult;

    public JsDialogListener(WebDialogClient client, JsResult jsResult) {
        this.owner = client;
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.jsResult.confirm();
    }
}
