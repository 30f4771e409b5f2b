/*
 * Sets up a Retrofit ImageApi service on an OkHttpClient that has a disk HTTP cache, and posts
 * decoded bitmaps to the main thread as message 1. activeCalls is one map shared by every loader,
 * and the download callbacks remove their calls from it.
 */
package com.kakao.sdk.friend.image

import android.graphics.Bitmap
import android.os.Handler
import android.os.StatFs
import com.kakao.sdk.friend.imageloader.ImageApi
import com.kakao.sdk.friend.imageresult.MultiDecodingResult
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

internal class BitmapLoader(val mainThreadHandler: Handler) {

    /**
     * Built on first access, separately for each loader instance.
     */
    val httpClient: OkHttpClient by lazy(ClientFactory)

    private object ClientFactory : Function0<OkHttpClient> {
        override fun invoke(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            val bitmapCache = ImageCache.bitmapCache
            val cacheDir = bitmapCache.cacheDir()
            val diskCacheDir = bitmapCache.cacheDir()
            // Disk cache: 1/50 of the volume, kept between 5 MB and 50 MB
            var diskCacheSize = 5242880L

            try {
                val statFs = StatFs(diskCacheDir.absolutePath)
                // Size of the whole volume; a 64 GB volume gives about 1.28 GB after dividing by
                // 50, which is capped to 50 MB, while a 128 MB volume gives 2.56 MB, raised to 5
                // MB.
                val totalBytes = statFs.blockCountLong * statFs.blockSizeLong
                val availableBytes = totalBytes / 50
                diskCacheSize = maxOf(
                    minOf(availableBytes, 52428800L),
                    5242880L
                )
            } catch (_: IllegalArgumentException) {
                // Use default disk cache size
            }

            // If StatFs rejected the path, the 5 MB default is used.
            builder.cache(Cache(cacheDir, diskCacheSize))
            return builder.build()
        }
    }

    /**
     * Building this service reads httpClient, so the lazy client is in fact created when the
     * loader is constructed.
     */
    val friendService: ImageApi =
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl("https://developers.kakao.com/")
            .build()
            .create(ImageApi::class.java)

    fun deliverBitmaps(bitmaps: List<Bitmap>, callback: (List<Bitmap>) -> Unit) {
        val result = MultiDecodingResult(bitmaps, null, callback)
        // Message 1 carries the decoded bitmaps
        mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(1, result))
    }

    companion object {
        val activeCalls = ConcurrentHashMap<String, Call<ResponseBody>>()
    }
}
