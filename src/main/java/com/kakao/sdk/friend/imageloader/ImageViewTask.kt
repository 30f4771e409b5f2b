package com.kakao.sdk.friend.imageloader

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.kakao.sdk.friend.image.BitmapLoader
import com.kakao.sdk.friend.image.ImageCache
import com.kakao.sdk.friend.imageresult.DownloadResult

internal class ImageViewTask(
    private val target: ImageView,
    private val imageUrl: String,
    private val downloader: BitmapLoader,
) : Runnable {
    override fun run() {
        val call = downloader.friendService.fetchImage(imageUrl)
        BitmapLoader.activeCalls.putIfAbsent(imageUrl, call)
        val response = call.execute()
        BitmapLoader.activeCalls.remove(imageUrl)

        if (response.isSuccessful) {
            response.body()?.run {
                val inputStream = byteStream()
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val result = DownloadResult(bitmap, null, target)
                if(ImageCache.getBitmap(imageUrl) != bitmap){
                    ImageCache.putBitmap(imageUrl, bitmap)
                }
                // what = 1: download completed
                val handler = downloader.mainHandler
                handler.sendMessage(handler.obtainMessage(1, result))
            } ?: return
        } else {
            val result = DownloadResult(null, response.message(), target)
            // what = 2: download failed
            val handler = downloader.mainHandler
            handler.sendMessage(handler.obtainMessage(2, result))
        }
    }
}
