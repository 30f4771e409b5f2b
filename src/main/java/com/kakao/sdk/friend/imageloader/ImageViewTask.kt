/*
 * Downloads one image URL synchronously on whatever thread runs the task, decodes it and posts a
 * DownloadResult with the target ImageView to the loader's mainThreadHandler, with what 1 for
 * success and 2 for failure. The call goes into BitmapLoader.activeCalls before execute and is
 * removed as soon as execute returns or throws.
 */
package com.kakao.sdk.friend.imageloader

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.kakao.sdk.friend.image.BitmapLoader
import com.kakao.sdk.friend.image.ImageCache
import com.kakao.sdk.friend.imageresult.DownloadResult
import java.io.IOException

internal class ImageViewTask(
    private val target: ImageView,
    private val imageUrl: String,
    private val downloader: BitmapLoader,
) : Runnable {
    override fun run() {
        val call = downloader.friendService.fetchImage(imageUrl)
        // putIfAbsent keeps any entry already stored for this URL.
        BitmapLoader.activeCalls.putIfAbsent(imageUrl, call)
        val response = try {
            call.execute()
        } catch (e: IOException) {
            BitmapLoader.activeCalls.remove(imageUrl)
            val result = DownloadResult(null, e.message, target)
            // what = 2: download failed
            val handler = downloader.mainThreadHandler
            handler.sendMessage(handler.obtainMessage(2, result))
            return
        }
        BitmapLoader.activeCalls.remove(imageUrl)

        if (response.isSuccessful) {
            // use closes the body once the message is sent; a null body returns without posting
            // anything.
            response.body()?.use {
                val inputStream = it.byteStream()
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val result = DownloadResult(bitmap, null, target)
                // Stores the bitmap only when the cache does not already hold this instance.
                if(ImageCache.getBitmap(imageUrl) != bitmap){
                    ImageCache.putBitmap(imageUrl, bitmap)
                }
                // what = 1: download completed
                val handler = downloader.mainThreadHandler
                handler.sendMessage(handler.obtainMessage(1, result))
            } ?: return
        } else {
            // The error body is closed unread, and only the HTTP status message reaches the
            // result.
            response.errorBody()?.close()
            val result = DownloadResult(null, response.message(), target)
            // what = 2: download failed
            val handler = downloader.mainThreadHandler
            handler.sendMessage(handler.obtainMessage(2, result))
        }
    }
}
