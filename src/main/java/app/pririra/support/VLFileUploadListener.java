/*
 * On a dialog click, uploads the VLWebView's current file by running a VLFileUploadTask with the
 * file path and the file's name. Nothing happens when no current file path is set.
 */
package app.pririra.support;

import android.content.DialogInterface;

import com.pririra.service.callquest.visualLink.VLWebView;

import java.io.File;

public class VLFileUploadListener implements DialogInterface.OnClickListener {
    public final VLWebView view;

    public VLFileUploadListener(VLWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(VLWebView.getCurrentFilePath(view) == null) return;
        VLFileUploadTask fileUploadTask = new VLFileUploadTask(view);
        // The name is the last path segment, so /a/b/photo.jpg is uploaded as photo.jpg.
        fileUploadTask.execute(VLWebView.getCurrentFilePath(view), new File(VLWebView.getCurrentFilePath(view)).getName());
    }
}
