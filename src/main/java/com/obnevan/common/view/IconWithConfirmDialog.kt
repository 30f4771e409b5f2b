/*
 * Shows a confirm dialog with an icon, a title, optional body text and one or two buttons, all set
 * from constructor values in onCreate. iconMode picks the icon, and a null content or btnLeftText
 * hides the matching views. A button click goes through onClick to the caller's OnClickListener,
 * and the dialog then closes.
 */
package com.obnevan.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.obnevan.R
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogOnlyConfirmWithIconBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IconWithConfirmDialog(
    context: Context,
    val title: String,
    val content: String?,
    val btnLeftText: String?,
    val btnRightText: String?,
    val isBold: Boolean,
    val iconMode: Int,
    var width: Int,
    val onClickListener: OnClickListener,
) : Dialog(context), View.OnClickListener {

    companion object {
        /**
         * 아이콘 모드 - 체크 아이콘
         */
        const val CHECK_ICON = 0

        /**
         * 아이콘 모드 - 경고 아이콘
         */
        const val WARNING_ICON = 1

        /**
         * 아이콘 모드 - 로그인 아이콘
         */
        const val LOGIN_ICON = 2
    }

    interface OnClickListener {
        fun onLeftBtnClick()
        fun onRightBtnClick()
    }

    lateinit var binding: DialogOnlyConfirmWithIconBinding

    /**
     * A touch outside the decor view's hit rectangle returns false before the Dialog's own
     * dispatch runs, so it reaches neither the content nor the dialog's outside-touch handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        window?.decorView?.getHitRect(outRect)

        if (!outRect.contains(ev.x.toInt(), ev.y.toInt())) return false
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Multiplies by screen density and truncates, e.g. 301 dp at density 1.5 gives 451 px (451.5
     * cut down).
     */
    fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.V1) {
            onClickListener.onRightBtnClick()
        } else if (v.id == R.id.O1) {
            onClickListener.onLeftBtnClick()
        }

        // Runs for every click, so a view that matches neither id still closes the dialog without
        // a callback.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOnlyConfirmWithIconBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Removes the default window background so only the inflated layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        CoroutineScope(Dispatchers.Main).launch {
            // Any iconMode other than WARNING_ICON or LOGIN_ICON, CHECK_ICON included, takes the
            // else branch.
            when (iconMode) {
                WARNING_ICON -> {
                    Glide.with(context).load(R.drawable.M7).into(binding.ivIcon)
                }

                LOGIN_ICON -> {
                    Glide.with(context).load(R.drawable.E7).into(binding.ivIcon)
                }

                else -> {
                    Glide.with(context).load(R.drawable.z7).into(binding.ivIcon)
                }
            }
        }

        binding.tvMainTitle.text = title

        binding.btnRight.text = btnRightText

        if (content != null) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = content
        } else {
            binding.tvContent.visibility = View.GONE
        }

        // With no left text, the left button and its divider line are hidden and the right button
        // gets a different background, which gives a single-button layout.
        if (btnLeftText != null) {
            binding.btnLeft.text = btnLeftText
            binding.btnLeft.visibility = View.VISIBLE
            binding.leftLine.visibility = View.VISIBLE
            binding.btnLeft.setOnClickListener(this)

            binding.btnRight.setBackgroundResource(R.drawable.v1)
        } else {
            binding.btnRight.setBackgroundResource(R.drawable.w1)
            binding.btnLeft.visibility = View.GONE
            binding.leftLine.visibility = View.GONE
        }

        if (isBold) {
            binding.tvMainTitle.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvMainTitle.setTypeface(null, Typeface.NORMAL)
        }

        binding.btnRight.setOnClickListener(this)

        // Runs after the plain text and typeface are set, so a title with these tags is replaced
        // by its parsed HTML spans; a title with other markup keeps it as literal text.
        if (title.contains("<font") || title.contains("<span")) {
            val spanned: Spanned = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
            Log.d("GHTEST_", "title: ${title}, ${spanned}")
            binding.tvMainTitle.setText(spanned)
        }

        // Zero keeps the layout's own width; any other value is read as dp, e.g. 280 becomes 560
        // px at density 2.
        if (width != 0) {
            val layoutParams = binding.llContainer.layoutParams
            layoutParams.width = dpToPx(width)
            binding.llContainer.layoutParams = layoutParams
        }

    }
}
