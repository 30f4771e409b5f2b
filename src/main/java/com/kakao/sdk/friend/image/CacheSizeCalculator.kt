/*
 * Computes a memory cache budget in bytes from the memory class the system gives the app.
 */
package com.kakao.sdk.friend.image

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat

internal object CacheSizeCalculator {
    fun calculateCacheSize(context: Context): Int {
        val activityManager = ContextCompat.getSystemService(
            context,
            ActivityManager::class.java
        )

        // Apps declaring a large heap use largeMemoryClass instead of memoryClass.
        val isLargeHeap = context.applicationInfo.flags and
                ApplicationInfo.FLAG_LARGE_HEAP != 0

        val memoryClassMB = if (isLargeHeap) {
            activityManager!!.largeMemoryClass
        } else {
            activityManager!!.memoryClass
        }

        // A seventh of the app's memory class, in bytes
        val memoryClassBytes = memoryClassMB.toLong() * 1024 * 1024
        // Example: a 256 MB class gives 268435456 bytes, and dividing by 7 leaves 38347922.
        val cacheSizeBytes = memoryClassBytes / 7
        return cacheSizeBytes.toInt()
    }
}
