/*
 * Holds a list of bitmaps or an error text, together with their callback.
 */
package com.kakao.sdk.friend.imageresult

import android.graphics.Bitmap

internal data class MultiDecodingResult(
    val bitmaps: List<Bitmap>?,
    val error: String?,
    val callback: (List<Bitmap>) -> Unit
)
