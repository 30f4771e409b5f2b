// Stand-in for the Kakao SDK v2 custom-tabs helper (not served by any reachable registry): opens the
// url in the browser.
package com.kakao.sdk.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object KakaoCustomTabsClient {
    /** Opens the url; throws UnsupportedOperationException when nothing can show it. */
    fun c(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) {
            throw UnsupportedOperationException("No browser to open $uri")
        }
        context.startActivity(intent)
    }
}
