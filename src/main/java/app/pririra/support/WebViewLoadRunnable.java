package app.pririra.support;

import android.webkit.WebView;

import com.pririra.service.visualars.webview.WVClient;

/**
 * 웹뷰에 URL을 로딩하는 Runnable 클래스.
 */
public class WebViewLoadRunnable implements Runnable {
    /**
     * WebView 인스턴스에서 URL을 로딩합니다.
     */
    @Override
    public void run() {
        final WebView webView = WVClient.getWebView();
        if (webView == null) {
            return;
        }
        // WebView에서 URL 로딩 요청
        webView.loadUrl(StringDecoder.decode(""));
    }
}
