/*
 * Controls navigation and error handling for the VLWebView activity's WebView. The first finished
 * page notifies the launcher's service listener and sends feedback, guarded by the activity's
 * first-load flag. URLs that pass isAllowedUrl stay in the WebView, while other URLs are matched
 * by prefix and handed to other apps through intents. Main-frame load errors and SSL errors reopen
 * the failing URL through an intent that carries this app's package name.
 */
package app.pririra.support;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.ResourceUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class VLWebViewClient extends WebViewClient {
    public final VLWebView webViewActivity;

    public VLWebViewClient(VLWebView webView) {
        this.webViewActivity = webView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        String tag = StringDecoder.decode("");
        PririRaLog.info(tag, StringDecoder.decode("") + url);
        // Once the flag is cleared below, later page finishes return here, so the listener and
        // feedback run at most once while the flag stays false.
        if (!VLWebView.isFirstLoad(this.webViewActivity)) {
            return;
        }
        LauncherServiceListener serviceListener = LauncherPririRa.getInstance().getServiceListener();
        if (serviceListener != null) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            serviceListener.onService();
            serviceListener.onTestFinished(VLWebView.getServiceCode(this.webViewActivity));
        }
        FeedbackUtil.sendCallQuestFeedbackFull(this.webViewActivity, StringDecoder.decode(""), "", VLWebView.getServiceCode(this.webViewActivity), VLWebView.getFeedbackType(this.webViewActivity), VLWebView.getFeedbackData(this.webViewActivity));
        VLWebView.setFirstLoad(this.webViewActivity, false);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failing URL goes to an external activity. This startActivity call is not inside a
        // try block, so an ActivityNotFoundException propagates from here.
        super.onReceivedError(view, errorCode, description, failingUrl);
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(failingUrl));
        intent.addCategory(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), this.webViewActivity.getPackageName());
        this.webViewActivity.startActivity(intent);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // Cancelling the handler stops the load, so a page with a certificate error is never shown
        // here, and its URL is passed to another app instead.
        sslErrorHandler.cancel();
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(sslError.getUrl()));
        intent.addCategory(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), this.webViewActivity.getPackageName());
        this.webViewActivity.startActivity(intent);
    }

    /**
     * Returns true only when the URL parses, its protocol equals one of two decoded values, and
     * its file part (path plus query) contains none of the decoded fragments. A null or empty file
     * part skips the fragment check, and a parse failure returns false.
     */
    private boolean isAllowedUrl(String url) {
        String[] blockedParts = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        try {
            URL parsedUrl = new URL(url);
            String protocol = parsedUrl.getProtocol();
            String file = parsedUrl.getFile();
            String tag = StringDecoder.decode("");
            PririRaLog.debug(tag, StringDecoder.decode("") + protocol + StringDecoder.decode("") + file);
            if (protocol.equals(StringDecoder.decode("")) || protocol.equals(StringDecoder.decode(""))) {
                if (file != null && file.length() != 0) {
                    // The bound 13 equals the array's length, so adding a fragment needs both to
                    // change.
                    for (int i = 0; i < 13; i++) {
                        if (file.contains(blockedParts[i])) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        } catch (MalformedURLException e) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    /**
     * Returning true tells the WebView that this method handled the URL. Allowed URLs are loaded
     * explicitly in the same view, and the others fall into three prefix groups that each launch
     * an intent. Every path after the null check returns true.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String tag = StringDecoder.decode("");
        PririRaLog.debug(tag, StringDecoder.decode("") + url);
        // A null URL returns false, leaving the WebView to handle it itself.
        if (url == null) {
            return false;
        }
        if (isAllowedUrl(url)) {
            webView.loadUrl(url);
            return true;
        } else if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            // An exact match after trimming launches a typed intent with no data URI. Other URLs
            // with these prefixes are sent as intent data along with this app's package, and a
            // toast shows if that fails.
            if (url.trim().equals(StringDecoder.decode(""))) {
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setType(StringDecoder.decode(""));
                try {
                    this.webViewActivity.startActivity(intent);
                } catch (Exception e) {
                    PririRaLog.logException(e);
                }
            } else {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                intent.addCategory(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), this.webViewActivity.getPackageName());
                try {
                    this.webViewActivity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this.webViewActivity.getApplicationContext(), ResourceUtil.getString(this.webViewActivity.getApplicationContext(), StringDecoder.decode(""), StringDecoder.decode("")), 0).show();
                    PririRaLog.logException(e);
                }
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            // The MIME type is guessed from the file name in the URL and may be null. If no
            // activity starts, the URL is loaded in this WebView instead.
            String mimeType = URLConnection.guessContentTypeFromName(url);
            Intent intent = new Intent(StringDecoder.decode(""));
            try {
                intent.setDataAndType(Uri.parse(url), mimeType);
                this.webViewActivity.startActivity(intent);
            } catch (Exception e) {
                webView.loadUrl(url);
                PririRaLog.logException(e);
            }
            return true;
        } else {
            // Any remaining URL is sent as intent data, and a toast with a resource string shows
            // if no activity starts.
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            try {
                this.webViewActivity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this.webViewActivity.getApplicationContext(), ResourceUtil.getString(this.webViewActivity.getApplicationContext(), StringDecoder.decode(""), StringDecoder.decode("")), 0).show();
                PririRaLog.logException(e);
            }
            return true;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Failures of sub-resources are ignored, and only a main-frame failure sends the URL out
        // to another activity.
        if (!webResourceRequest.isForMainFrame()) {
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(""), webResourceRequest.getUrl());
        intent.addCategory(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), this.webViewActivity.getPackageName());
        this.webViewActivity.startActivity(intent);
    }
}
