/*
 * Loads a gate URL in a hidden WebView and reports the first visited URL that looks like a main
 * page, or a failure after a timeout. loadGate builds the view, starts the timer and then starts
 * loading. Page-finish and navigation events both pass through checkUrl. The shared completed flag
 * lets only the first outcome be reported, and after that the WebView is torn down.
 */
package com.obnevan.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obnevan.common.lib.Log

class WebProbeHelper(
    private val context: Context,
    private val callback: WebProbeCallback
) {
    /**
     * Posts the timeout to the main thread, which is where WebView client callbacks also run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var webView: WebView? = null
    /**
     * Set once, by a match or by the timeout, and never cleared, so later URLs and a late timeout
     * are ignored.
     */
    private var completed = false

    fun loadGate(gateUrl: String) {
        createWebView()
        // The timer starts before loading, so the two-second limit covers the whole redirect
        // chain.
        scheduleTimeout()
        webView?.loadUrl(gateUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView() {
        webView = WebView(context).apply {
            visibility = View.GONE
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    checkUrl(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    checkUrl(request.url.toString())
                    // Returning false lets the WebView follow the navigation itself. Checking here
                    // catches a main URL as soon as a redirect targets it, before that page
                    // finishes loading.
                    return false
                }
            }
        }
    }

    private fun checkUrl(url: String) {
        if (completed) return

        if (isMainUrl(url)) {
            completed = true
            // On a match the callback runs before cleanup, while the timeout path cleans up first.
            callback.onFinalUrlResolved(url)
            cleanup()
        }
    }

    private fun scheduleTimeout() {
        handler.postDelayed({
            if (completed) return@postDelayed
            completed = true
            cleanup()
            callback.onProbeFailed()
        }, TIMEOUT_MS)
    }

    private fun cleanup() {
        Log.d("GHTEST_MAIN_POPUP", "임시웹뷰 cleanup()")
        webView?.apply {
            // 1. 현재 페이지 중지
            stopLoading()

            // 2. JS / WebChromeClient / WebViewClient 중지
            webViewClient = object : WebViewClient() {}
            webChromeClient = object : WebChromeClient() {}

            // 3. blank 페이지 로딩해서 JS 완전 종료
            loadUrl("about:blank")

            // 4. 히스토리 제거
            clearHistory()
            clearCache(true)

            // 5. 자식 뷰 제거
            removeAllViews()

            // 6. 실제 파기
            destroy()
        }

        // Dropping the reference means a repeated cleanup skips the destroyed view.
        webView = null
    }

    /**
     * True when the query has mainDispSeq, mainSeq or main, or when the path contains /index. For
     * example, path /index.html with no query matches, while /list?page=1 does not.
     */
    private fun isMainUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val path = uri.path
        val params = uri.queryParameterNames
        val result = params.contains("mainDispSeq") || params.contains("mainSeq") || params.contains("main") ||
                (path?.contains("/index") == true && !params.contains("mainDispSeq") && !params.contains("mainSeq"))
        Log.d("GHTEST_MAIN_POPUP", "url: ($result)$url")
        return result
    }

    companion object {
        const val TIMEOUT_MS = 2000L
    }
}
