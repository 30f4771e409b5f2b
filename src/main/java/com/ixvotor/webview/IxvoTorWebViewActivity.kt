/*
 * Shows a browser-style screen that loads the URL passed in through launch, with an app bar that
 * shows the current host, a close button and a progress bar. chromeClient sends load progress to
 * the bar. webViewClient shows the bar and updates the host when each page starts, and hides the
 * bar when the page finishes. Page JavaScript can reach a WebViewBridge named IxvoTorBridge. When
 * this screen is the root of its task, finish opens the app's launch activity so that closing it
 * returns the user to the app.
 */
package com.ixvotor.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import unnamed.BaseWebViewClient
import unnamed.R
import unnamed.WebViewBridge

class IxvoTorWebViewActivity : Activity() {
    companion object {
        const val EXTRA_LOAD_URL = "load_url"

        fun launch(context: Context, url: String) {
            val intent = Intent(context, IxvoTorWebViewActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_LOAD_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * Progress values from WebView (0 to 100) go straight to progressBar. The 1x1 bitmap replaces
     * the WebView's default video poster.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            progressBar.progress = progress
        }

        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    private val webViewClient = object : BaseWebViewClient(this) {
        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            progressBar.visibility = View.GONE
        }

        // Expanding the app bar on every navigation keeps the host text visible even when the user
        // has scrolled it away.
        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            appBarLayout.setExpanded(true)
            if (!url.isNullOrEmpty()) {
                showHost(url)
            }
            progressBar.visibility = View.VISIBLE
        }
    }

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var backButton: ImageButton
    private lateinit var urlText: TextView
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onBackPressed() {
        if (webView.canGoBack())
            webView.goBack()
        else
            finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = if (intent.hasExtra(EXTRA_LOAD_URL)) intent.getStringExtra(EXTRA_LOAD_URL) else null

        // A missing or empty URL closes the screen before any view is assigned. Because the finish
        // override runs, this can still open the launch activity.
        if (url.isNullOrEmpty()) {
            finish()
        } else {
            setContentView(R.layout.ixvotor_activity_inapp_webview)
            appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)!!
            backButton = findViewById<ImageButton>(R.id.backButton)!!
            urlText = findViewById<TextView>(R.id.urlText)!!
            webView = findViewById<WebView>(R.id.webview)!!
            progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

            // The toolbar button closes the screen at once, while system back first moves through
            // the WebView's history.
            backButton.setOnClickListener { finish() }
            showHost(url)

            webView.webChromeClient = chromeClient
            webView.webViewClient = webViewClient
            val ixvoTorBridge = WebViewBridge(this, webView)
            webView.addJavascriptInterface(ixvoTorBridge, "IxvoTorBridge")

            val webSettings = webView.settings
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true

            webView.loadUrl(url)
        }
    }

    override fun onStop() {
        super.onStop()

        // Calling super.finish directly skips this class's finish override, so the launch activity
        // is not started when nothing has loaded.
        val url = webView.originalUrl
        // Nothing has been loaded: close without reopening the app
        if (url.isNullOrEmpty()) {
            super.finish()
        }
    }

    override fun finish() {
        // Bring the app back when this screen is the last one in its task
        if (isTaskRoot) {
            // This is null when the package has no launcher activity; in that case the screen
            // simply closes.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        super.finish()
    }

    private fun showHost(url: String) {
        urlText.text = Uri.parse(url).host
    }
}
