/*
 * Downloads one image synchronously and decodes it. It then posts a DecodingResult with the bitmap
 * or an error text, plus callback, to the loader's mainThreadHandler, with what 1 for success and
 * 2 for failure. The call goes into BitmapLoader.activeCalls before execute and is removed once
 * execute returns or throws.
 */
package com.kakao.sdk.friend.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import com.kakao.sdk.friend.image.BitmapLoader
import com.kakao.sdk.friend.image.ImageCache
import com.kakao.sdk.friend.imageresult.DecodingResult

internal class SingleImageTask(
    private val imageUrl: String,
    private val downloader: BitmapLoader,
    private val callback: (Bitmap) -> Unit
) : Runnable {
    override fun run() {
        val call = downloader.friendService.fetchImage(imageUrl)
        BitmapLoader.activeCalls.putIfAbsent(imageUrl, call)
        val response = try {
            call.execute()
        } catch (e: IOException) {
            BitmapLoader.activeCalls.remove(imageUrl)
            // Here the error text is the exception's toString, which includes its class name,
            // unlike the HTTP status message used below.
            val result = DecodingResult(null, e.toString(), callback)
            // what = 2: download failed
            val handler = downloader.mainThreadHandler
            handler.sendMessage(handler.obtainMessage(2, result))
            return
        }
        BitmapLoader.activeCalls.remove(imageUrl)

        if (response.isSuccessful) {
            response.body()?.run {
                val inputStream = byteStream()
                // use closes only the byte stream; a null body returns without posting a message.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                val result = DecodingResult(bitmap, null, callback)
                // Skips the cache write when this same instance is already stored.
                if(ImageCache.getBitmap(imageUrl) != bitmap){
                    ImageCache.putBitmap(imageUrl, bitmap)
                }
                // what = 1: download completed
                val handler = downloader.mainThreadHandler
                handler.sendMessage(handler.obtainMessage(1, result))
            } ?: return
        } else {
            val result = DecodingResult(null, response.message(), callback)
            // what = 2: download failed
            val handler = downloader.mainThreadHandler
            handler.sendMessage(handler.obtainMessage(2, result))
        }
    }
}
