/*
 * Gathers bitmaps for a list of URLs and passes them to callback through downloader.deliverBitmaps
 * once every entry is counted. Null and cached URLs are counted right away on this thread.
 * Uncached URLs are enqueued asynchronously, each with a BitmapDownloadCallback that shares the
 * counter, the bitmap list and the result references.
 */
package com.kakao.sdk.friend.imageloader

import android.graphics.Bitmap
import com.kakao.sdk.friend.image.BitmapDownloadCallback
import com.kakao.sdk.friend.image.BitmapLoader
import com.kakao.sdk.friend.image.ImageCache
import com.kakao.sdk.friend.imageresult.MultiDecodingResult
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

internal class MultiImageTask(
    private val requestId: Long,
    private val imageUrls: List<String?>,
    private val downloader: BitmapLoader,
    private val callback: (List<Bitmap>) -> Unit
) : Runnable {
    override fun run() {
        // shared with every download callback of this request
        val result = Ref.ObjectRef<MultiDecodingResult>()
        var completedRequestsCount = AtomicInteger(0)
        val isCompleted = Ref.BooleanRef()
        // Synchronized because this list is shared with every enqueued callback; cached bitmaps
        // are added in loop order.
        val apiResult: MutableList<Bitmap?> = Collections.synchronizedList(mutableListOf())
        for (imageUrl in imageUrls) {
            imageUrl?.let {
                // 캐시에 존재하지 않는 이미지에 대해 추가
                if(ImageCache.getBitmap(imageUrl) == null){
                    val call = downloader.friendService.fetchImage(imageUrl)
                    BitmapLoader.activeCalls.putIfAbsent(imageUrl, call)
                    call.enqueue(
                        BitmapDownloadCallback(
                            completedRequestsCount,
                            imageUrl,
                            call,
                            apiResult,
                            imageUrls,
                            isCompleted,
                            downloader,
                            callback,
                            result
                        )
                    )
                }
                else {
                    completedRequestsCount.incrementAndGet()
                    apiResult.add(ImageCache.getBitmap(imageUrl))
                    // Whichever step brings the count to imageUrls.size delivers, e.g. ["a"
                    // cached, null] counts 1, then 2 == 2, and delivers [bitmap of a].
                    if (completedRequestsCount.get() == imageUrls.size) downloader.deliverBitmaps(apiResult, callback)
                }
            } ?: kotlin.run {
                // A null URL counts as done but adds no bitmap, so the delivered list can be
                // shorter than imageUrls.
                completedRequestsCount.incrementAndGet()
                if (completedRequestsCount.get() == imageUrls.size) downloader.deliverBitmaps(apiResult, callback)
            }
        }
    }
}
