/*
 * Chrome client for a VLWebView that opens link targets outside the WebView and drives its
 * progress bar. On a new-window request, the URL comes from requestFocusNodeHref for an image
 * inside a link, and otherwise from the hit-test extra. That URL is sent to another app with a
 * decoded intent action. The method returns false on every path, so the WebView creates no window
 * of its own.
 */
package app.pririra.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.util.StringUtil;

public class VLChromeClient extends WebChromeClient {
    public final VLWebView view;

    public VLChromeClient(VLWebView webView) {
        view = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView.HitTestResult result = view.getHitTestResult();
        String data;
        if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // ask the WebView for the href of the focused link
            try {
                Message message = new Message();
                // The Message gets a Handler target because requestFocusNodeHref replies by
                // filling in and sending that message.
                message.setTarget(new Handler());
                view.requestFocusNodeHref(message);
                // The href is read from the message's data Bundle. A NullPointerException on this
                // path ends the call with false.
                data = message.getData().getString(StringDecoder.decode(""));
            } catch (NullPointerException e) {
                return false;
            }
        } else {
            data = result.getExtra();
        }

        // An empty or null URL launches nothing.
        if (StringUtil.isEmpty(data)) {
            return false;
        }

        Context context = view.getContext();
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(data));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }

        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress of 100 hides the bar. Below that, the value is shown, and the bar becomes
        // visible only when progress reads exactly 10, so 10 shows it and 50 only updates the
        // value.
        if (newProgress > 99) {
            VLWebView.setProgressVisible(this.view, false);
        } else {
            if (newProgress == 10) {
                VLWebView.setProgressVisible(this.view, true);
            }

            VLWebView.setProgress(this.view, newProgress);
        }
    }
}
