/*
 * Shows a notice dialog at the bottom of the screen, with a fixed title, an optional body text,
 * and cancel and confirm buttons. Each button reports to the listener and then closes the dialog.
 * dispatchTouchEvent drops any touch whose point falls outside the decor view's hit rectangle, so
 * only touches inside the dialog reach its views.
 */
package com.obnevan.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.obnevan.R
import com.obnevan.databinding.DialogNoticeBinding

class HmallNotiDialog (
    context: Context,
    val txt: String?,
    val onClickListener: OnDialogListener

) : Dialog(context, R.style.J4){
    lateinit var binding : DialogNoticeBinding
    //외부 터치를 차단하기 위한 오버라이드
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        val outBounds = Rect()
        // If there is no window, the rectangle stays empty, contains no point, and every touch is
        // dropped.
        val respectTo: View? = this.window?.decorView
        respectTo?.getHitRect(outBounds)
        return if (outBounds.contains(ev.x.toInt(), ev.y.toInt())) {
            super.dispatchTouchEvent(ev)
        } else false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = this.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            // 하단으로 내리기
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first keeps the dialog's other window settings; only
            // the width and gravity are replaced.
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM // 원하는 위치로 설정
            window.attributes = layoutParams
        }
        // A null text leaves the body blank.
        binding.tvContent.text = txt ?: ""
        binding.tvTitle.text = "안내"

        binding.tvNo.setOnClickListener {
            onClickListener.onCancelClick()
            dismiss()
        }
        binding.tvYes.setOnClickListener {
            onClickListener.onConfirmClick()
            dismiss()
        }
    }

    interface OnDialogListener {
        fun onCancelClick()
        fun onConfirmClick()
    }
}
