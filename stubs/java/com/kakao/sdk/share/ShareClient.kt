// Stand-in for the Kakao SDK v2 share client (a share service, not served by any reachable
// registry): a plain stand-in that hands the feed's title and link to the platform's share sheet.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

class ShareClient {
    fun shareDefault(
        context: Context,
        template: FeedTemplate,
        serverCallbackArgs: Map<String, String>?,
        callback: (sharingResult: SharingResult?, error: Throwable?) -> Unit
    ) {
        val text = listOfNotNull(template.content.title, template.content.link.webUrl).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        callback(SharingResult(chooser, emptyMap(), emptyMap()), null)
    }

    companion object {
        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }
    }
}
