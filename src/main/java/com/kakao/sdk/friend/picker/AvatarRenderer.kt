/*
 * Draws one to four profile bitmaps into one 110-pixel square, each clipped to a BubbleShapes path
 * placed by image count, and caches the result by id. The paints are shared by every call, and
 * composeAvatar resets the stroke width and shader on them each run.
 */
package com.kakao.sdk.friend.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.LruCache
import com.kakao.sdk.friend.picker2.BubbleShapes

internal object AvatarRenderer {
    private val shadowPaint = Paint().apply {
        color = Color.parseColor("#4a000000")
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        color = Color.parseColor("#0c000000")
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val imagePaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    /**
     * Must be assigned before createCachedBitmap is called, or the lateinit access throws.
     */
    lateinit var memoryCache: LruCache<Long, Bitmap>

    fun createCachedBitmap(
        context: Context,
        id: Long,
        profileImages: List<Bitmap>,
    ): Bitmap {
        val bitmap = composeAvatar(context, profileImages)
        memoryCache.put(id, bitmap)
        return bitmap
    }

    private fun composeAvatar(
        context: Context,
        profileImages: List<Bitmap?>,
    ): Bitmap {
        val emojiSize = 110
        val bitmap = Bitmap.createBitmap(emojiSize, emojiSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val path = Path()
        // Half a dp truncated to whole pixels: density 3 gives 1.5, stored as 1; density 1 gives
        // 0, which Android draws as a hairline.
        strokePaint.strokeWidth = (0.5f * context.resources.displayMetrics.density).toInt().toFloat()

        profileImages.forEachIndexed { index, it ->
            canvas.save()

            // Cell scale for the image count. For example, three images give 25/48, so scaledSize
            // is 57 and space is 53.
            val ratio = when (profileImages.size) {
                2 -> 30f / 48f
                3 -> 25f / 48f
                4 -> 23f / 48f
                else -> 1f
            }
            val scaledSize = (emojiSize.toFloat() * ratio).toInt()
            val space = emojiSize - scaledSize

            // Two images overlap diagonally, at 0..68 and 42..110. Four sit in the corners, at
            // 0..52 and 58..110, leaving a 6-pixel gap. More than four gets an empty Rect.
            val rect = when (profileImages.size) {
                1 -> {
                    Rect(0, 0, emojiSize, emojiSize)
                }
                2 -> {
                    if (index == 0) {
                        Rect(0, 0, scaledSize, scaledSize)
                    } else {
                        Rect(space, space, emojiSize, emojiSize)
                    }
                }
                3 -> {
                    // Centres the top image horizontally: with three images hSpace is 26, so it
                    // spans 26..83.
                    val hSpace = space / 2

                    if (index == 0) {
                        Rect(hSpace, 0, hSpace + scaledSize, scaledSize)
                    } else if (index == 1) {
                        Rect(0, space, scaledSize, emojiSize)
                    } else {
                        Rect(space, space, emojiSize, emojiSize)
                    }
                }
                4 -> {
                    when (index) {
                        0 -> {
                            Rect(0, 0, scaledSize, scaledSize)
                        }

                        1 -> {
                            Rect(space, 0, emojiSize, scaledSize)
                        }

                        2 -> {
                            Rect(0, space, scaledSize, emojiSize)
                        }

                        else -> {
                            Rect(space, space, emojiSize, emojiSize)
                        }
                    }
                }
                else -> Rect()
            }

            // Together with the 2 pixels taken off the path size below, this leaves a 1-pixel
            // margin on each side of the cell.
            canvas.translate((rect.left + 1).toFloat(), (rect.top + 1).toFloat())

            // Picks the bubble variant per position; only the two- and three-image layouts use
            // variants other than 0.
            val type = when (profileImages.size) {
                2 -> if (index == 0) 1 else 0
                3 -> when (index) {
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                else -> 0
            }

            path.set(BubbleShapes.createPath(type))

            BubbleShapes.resize(
                path = path,
                width = rect.width() - context.dpToPx(0f) - 2f,
                height = rect.height() - context.dpToPx(0f) - 2f,
                trailPercent = context.dpToPx(0f),
            )


            canvas.save()
            // The shadow is the same bubble shifted 1 pixel down, drawn first so the image covers
            // all but its lower edge.
            canvas.translate(0f, 1f)
            canvas.drawPath(path, shadowPaint)
            canvas.restore()

            val matrix = Matrix()
            // Scales the shader to the cell's share of the full size, for example 68/110 for a
            // two-image cell.
            val scale = (rect.width() / emojiSize.toFloat())
            matrix.postScale(scale, scale)
            // A null entry draws only the shadow for its cell.
            it?.let {
                val shader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                shader.setLocalMatrix(matrix)
                imagePaint.shader = shader
                canvas.drawPath(path, imagePaint)
                canvas.drawPath(path, strokePaint)
                canvas.restore()
            }
        }
        return bitmap
    }

    private fun Context.dpToPx(dp: Float): Float {
        return dp * this.resources.displayMetrics.density
    }
}
