// Stand-in for the Kakao SDK v2 web sharer (a share service, not served by any reachable registry):
// a plain stand-in whose share url is the feed's own web link.
package com.kakao.sdk.share

import android.net.Uri
import com.kakao.sdk.template.model.FeedTemplate

class WebSharerClient {
    fun makeDefaultUrl(template: FeedTemplate): Uri {
        return Uri.parse(template.content.link.webUrl ?: template.content.link.mobileWebUrl ?: "")
    }

    companion object {
        @JvmStatic
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
