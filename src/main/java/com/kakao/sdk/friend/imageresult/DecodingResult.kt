/*
 * Holds one decoded bitmap or an error text, together with its callback.
 */
package com.kakao.sdk.friend.imageresult

import android.graphics.Bitmap

internal data class DecodingResult(
    val bitmap: Bitmap?,
    val error: String?,
    val callback: (Bitmap) -> Unit
)
