/*
 * A click on any button only dismisses the dialog it fired on, and the stored VLWebView is never
 * read by onClick.
 */
package app.pririra.support;

import android.content.DialogInterface;

import com.pririra.service.callquest.visualLink.VLWebView;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final VLWebView view;

    public DialogDismissListener(VLWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
