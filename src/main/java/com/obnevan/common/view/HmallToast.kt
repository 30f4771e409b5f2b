/*
 * A bottom-anchored, non-focusable Dialog that shows a text and an icon like a toast. The layout
 * slides up over 500 ms when the dialog is constructed. A coroutine on the main thread waits 2000
 * ms and then slides it back down before dismissing it. The coroutine scope is cancelled on
 * dismiss and on detach, so a pending timer cannot act on a closed dialog.
 */
package com.obnevan.common.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.obnevan.common.lib.Log
import com.obnevan.databinding.HmallToastBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * HmallToast
 * SupervisorJob, CoroutineScope 이용하여 2초 후 dismiss 처리
 */
class HmallToast(context: Context, content: String, iconId: Int) : Dialog(context) {
    private val binding = HmallToastBinding.inflate(LayoutInflater.from(context))

    /**
     * With a SupervisorJob, a failure in one launched child does not cancel the scope's other
     * children. Cancelling the scope stops them all.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * For example, 15 dp at a density of 2.0 gives 30 px. toInt truncates any fraction.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
    }

    init {
        try {
            setContentView(binding.root)
            binding.tvContent.text = content
            binding.toastImage.setImageResource(iconId)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // MATCH_PARENT width with BOTTOM gravity makes the toast span the screen at its
                // foot.
                attributes = attributes?.apply {
                    gravity = Gravity.BOTTOM
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                // The 15 dp side padding on the decor view keeps the full-width toast off the
                // screen edges.
                decorView.setPadding(dpToPx(context, 15), 0, dpToPx(context, 15), 0)
                // Not focusable, so key input and focus stay with the window underneath.
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            // Animate the toast sliding up from the bottom
            val animator = ObjectAnimator.ofFloat(binding.toastLayout, "translationY", 500f, 0f)
            // The layout starts 500 px below its resting place and slides up in 500 ms.
            animator.duration = 500
            animator.start()

            // Dismissing by any route, including the close at the end of dismissAnimation, stops
            // the pending timer.
            setOnDismissListener {
                scope.cancel() // Cancel all related coroutines
            }

            // The 2000 ms count starts when the dialog is constructed, not when it is shown.
            scope.launch {
                delay(2000)
                dismissAnimation()
            }

        } catch (e: Exception) {
            // The dialog is dismissed here only if it is already showing.
            Log.d("GHTEST_", "HmallToast Error: ${e.message}")
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Reverses the entrance animation, sliding the layout 500 px down over 500 ms. The dialog
     * closes once the animation finishes.
     */
    fun dismissAnimation() {
        // Animate the toast sliding down and out
        val animator = ObjectAnimator.ofFloat(binding.toastLayout, "translationY", 0f, 500f)
        animator.duration = 500
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            // A cancelled animation also dismisses, so the toast cannot be left on screen
            // half-hidden.
            override fun onAnimationCancel(animation: Animator) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling a scope that is already cancelled has no further effect, so this repeat after
        // a dismiss is harmless.
        scope.cancel() // Cancel all related coroutines
    }
}
