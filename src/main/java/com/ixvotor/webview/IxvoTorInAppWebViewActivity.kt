/*
 * Shows an in-app message's HTML in a full-screen WebView with a transparent background, and is
 * started through launch with the message id and markup as extras. onCreate closes the screen at
 * once when either extra is missing or empty; otherwise it builds the WebView and attaches an
 * InAppMessageBridge that calls openUrl, onClose and requestPermission on this activity. The
 * WebView stays invisible until the page finishes loading. The finish override clears
 * InAppMessageManager's displaying flag and turns off the closing animation.
 */
package com.ixvotor.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixvotor.InAppMessageManager
import com.ixvotor.PushConfig
import unnamed.InAppMessageBridge
import unnamed.ModelInAppMessage
import unnamed.R
import unnamed.UrlIntentFactory

class IxvoTorInAppWebViewActivity : Activity(), InAppMessageBridge.Callback {
    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_HTML_STRING = "html_string"

        /**
         * SINGLE_TOP together with CLEAR_TOP reuses an instance already on top instead of stacking
         * a new one, and NEW_TASK lets callers start it from a context that is not an Activity.
         */
        fun launch(context: Context, modelInAppMessage: ModelInAppMessage) {
            val intent = Intent(context, IxvoTorInAppWebViewActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_ID, modelInAppMessage.id)
            intent.putExtra(EXTRA_HTML_STRING, modelInAppMessage.htmlString)
            context.startActivity(intent)
        }
    }

    lateinit var webView: WebView
    private val chromeClient = InAppChromeClient()

    /**
     * The WebView is made invisible in onCreate and shown here, so the page only appears once it
     * has finished loading.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Back steps through the WebView's history first and closes the screen only from the first
     * page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack())
            webView.goBack()
        else
            finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = if (intent.hasExtra(EXTRA_ID)) intent.getStringExtra(EXTRA_ID) else null

        val htmlString =
            if (intent.hasExtra(EXTRA_HTML_STRING)) intent.getStringExtra(EXTRA_HTML_STRING) else null

        // A null or empty value for either extra closes the screen before the layout is set, so
        // webView is never assigned.
        if (id.isNullOrEmpty() || htmlString.isNullOrEmpty()) {
            finish()
        } else {
            setContentView(R.layout.ixvotor_activity_webview)
            webView = findViewById<WebView>(R.id.webview)!!
            webView.visibility = View.INVISIBLE
            webView.webChromeClient = chromeClient
            webView.webViewClient = webViewClient
            // The page's JavaScript reaches the bridge as IxvoTorIAMBridge, and the bridge is
            // given the message id and this activity as its callback.
            webView.addJavascriptInterface(InAppMessageBridge(this, id, this), "IxvoTorIAMBridge")
            webView.setBackgroundColor(Color.TRANSPARENT)

            val webSettings = webView.settings
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true

            webView.loadDataWithBaseURL(
                null,
                htmlString,
                "text/html; charset=utf-8",
                "utf-8",
                null
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // An empty originalUrl means nothing has loaded yet. Calling super.finish here skips this
        // class's finish, so the displaying flag is cleared on the line above instead.
        val url = webView.originalUrl
        // Nothing has been loaded: close and clear the displaying state
        if (url.isNullOrEmpty()) {
            InAppMessageManager.setDisplaying(false)
            super.finish()
        }
    }

    override fun finish() {
        InAppMessageManager.setDisplaying(false)
        super.finish()

        // Passing 0 for both animations turns off the close transition. API 34 and later use
        // overrideActivityTransition; older versions use the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        else
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
    }

    /**
     * If UrlIntentFactory returns no intent, the URL opens in IxvoTorWebViewActivity; otherwise
     * the intent starts in a new, cleared task. Exceptions from parsing or starting are caught and
     * ignored.
     */
    override fun openUrl(url: String) {
        try {
            val uri = Uri.parse(url)
            uri?.let {
                val intent = UrlIntentFactory.createIntentForUrl(this, it)
                if (intent === null) {
                    IxvoTorWebViewActivity.launch(this, url)
                } else {
                    try {
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } catch (error: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onClose() {
        finish()
    }

    /**
     * Passes the bridge's fallbackToSettings value through unchanged, with null as the third
     * argument.
     */
    override fun requestPermission(fallbackToSettings: Boolean) {
        PushConfig.requestPermission(this, fallbackToSettings, null)
    }
}
