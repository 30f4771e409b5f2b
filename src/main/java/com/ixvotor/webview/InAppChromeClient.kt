package com.ixvotor.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

class InAppChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        // Progress is not shown for in-app messages
    }

    override fun getDefaultVideoPoster(): Bitmap {
        // A 1x1 bitmap as the default video poster
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
