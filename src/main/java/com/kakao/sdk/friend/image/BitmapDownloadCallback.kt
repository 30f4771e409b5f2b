/*
 * Handles the end of one download in a batch of image downloads that run at the same time. Every
 * callback in a batch shares the completion counter, the bitmap list, the failed flag and the
 * result holder. Each finished call counts itself and drops its entry from
 * BitmapLoader.activeCalls. A successful call decodes its body, stores the bitmap and caches it
 * under its key. A bad response or a network error marks the batch failed and posts its own error
 * message to the main-thread handler.
 */
package com.kakao.sdk.friend.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.kakao.sdk.friend.imageresult.MultiDecodingResult
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BitmapDownloadCallback(
    private val completed: AtomicInteger,
    private val key: String,
    private val call: Call<ResponseBody>,
    private val bitmaps: MutableList<Bitmap>,
    private val urls: List<String>,
    private val failed: Ref.BooleanRef,
    private val loader: BitmapLoader,
    private val callback: (List<Bitmap>) -> Unit,
    private val result: Ref.ObjectRef<MultiDecodingResult>
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Failures are counted too, so the batch total still reaches urls.size.
        completed.incrementAndGet()
        // Drops the key no matter which call it maps to.
        BitmapLoader.activeCalls.remove(key)

        failed.element = true
        result.element = MultiDecodingResult(null, t.message, callback)
        // Message 2 carries the error
        loader.mainThreadHandler.sendMessage(
            loader.mainThreadHandler.obtainMessage(
                2,
                result.element
            )
        )
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        completed.incrementAndGet()
        // With two arguments the entry is removed only while it still maps to this call, so
        // another call registered later under the same key is left in place.
        BitmapLoader.activeCalls.remove(key, this.call)

        if (response.isSuccessful) {
            // A null body or an unsuccessful response adds no bitmap and is reported as a failure.
            val body = response.body() ?: return reportFailure(response.message())
            // use closes the response body once decoding is done.
            val bitmap = body.use { BitmapFactory.decodeStream(it.byteStream()) }
            // Bitmaps are added in the order downloads finish, not in the order of urls.
            bitmaps.add(bitmap)
            val cache = ImageCache.bitmapCache
            // The cache write is skipped when this same bitmap object is already stored under the
            // key.
            if (cache.get(key) != bitmap) {
                cache.put(key, bitmap)
            }

            // Example: with 3 urls, only the completion that brings the counter to 3 delivers, and
            // only if no earlier call set failed; one failure blocks delivery for the whole batch.
            if (completed.get() == urls.size && !failed.element) {
                loader.deliverBitmaps(bitmaps, callback)
            }
        } else {
            reportFailure(response.message())
        }
    }

    private fun reportFailure(message: String?) {
        failed.element = true
        result.element = MultiDecodingResult(null, message, callback)
        loader.mainThreadHandler.sendMessage(
            loader.mainThreadHandler.obtainMessage(
                2,
                result.element
            )
        )
    }
}
