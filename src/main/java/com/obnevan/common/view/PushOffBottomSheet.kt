/*
 * Shows a bottom sheet that asks the user whether to keep notifications or turn them off, and
 * reports through PushOffPopupListener which of six ways closed it. The listener arrives through
 * the one-argument constructor. onCreate sets the theme, onCreateView inflates the binding, and
 * onViewCreated colors parts of the heading and wires the three buttons. onStart hooks the
 * dialog's back key, cancel and sheet-state events once the dialog exists. The button and back-key
 * paths call dismiss themselves, while the outside-touch and pull-down paths rely on the dialog
 * closing on its own, and pullDownTryCnt keeps a pull-down from also being reported as an outside
 * touch.
 */
package com.obnevan.common.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogPushOffBottomSheetBinding

class PushOffBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Every close path calls into this, so it must be set before the sheet is shown; only the
     * one-argument constructor sets it.
     */
    lateinit var listener: PushOffPopupListener

    constructor(listener: PushOffPopupListener) : this() {
        this.listener = listener
    }

    lateinit var binding: DialogPushOffBottomSheetBinding
    /**
     * Counts pull-down hides. Once it is above zero the cancel listener stays silent, since the
     * dialog cancels itself after a hide and that cancel is not an outside touch.
     */
    private var pullDownTryCnt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.J5) // 테마 지정
        // Made again by the fragment manager after a turn or a process restore, the sheet no
        // longer has the caller's listener, so it closes before it is shown.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogPushOffBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Returning true consumes the back key, so the dialog does not also cancel and the cancel
        // listener never reports otherWayClose for it.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    Log.d("GHTEST_PUSH_POPUP", "[시스템 백키] 닫음")
                    listener.backKeyClose()
                    dismiss()
                    true
                }

                else -> false
            }
        }

        // Only cancel() reaches this listener, not the dismiss() calls made by the buttons and the
        // back key, so here it stands for an outside touch.
        dialog?.setOnCancelListener {
            if (pullDownTryCnt == 0) {
                Log.d("GHTEST_PUSH_POPUP", "[영역 외 터치] 닫음")
                listener.otherWayClose()
            }
        }


        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Opens the sheet fully at once instead of at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                      BottomSheetBehavior.STATE_HIDDEN -> {
                            Log.d("GHTEST_PUSH_POPUP", "[끌어내리기] 닫음")
                            pullDownTryCnt++
                            listener.pullDownClose()
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fullText = "알림을 켜두신 고객님께\n먼저 알려드리는 쇼핑 혜택"
        val firstSpanStart = 0
        val firstSpanEnd = 2
        val secondSpanStart = fullText.indexOf("쇼핑 혜택")
        // The highlighted substring is 5 characters long and sits in the constant text above, so
        // indexOf always finds it and the whole substring is colored; the first span colors the
        // first two characters.
        val secondSpanEnd = fullText.indexOf("쇼핑 혜택").plus(5)

        val spannableString = SpannableString(fullText).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.q3)), firstSpanStart, firstSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.q3)), secondSpanStart, secondSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvIconDescription.text = spannableString

        // Runs after the binding is inflated, since the click listeners are set on its views.
        initListener()
    }

    fun initListener() {
        binding.btnClose.setOnClickListener {
            Log.d("GHTEST_PUSH_POPUP", "[X 버튼] 닫음")
            listener.btnXclose()
            dismiss()
        }


        binding.btnOff.setOnClickListener {
            Log.d("GHTEST_PUSH_POPUP", "[알림 끄기] 닫음")
            listener.pushOff()
            dismiss()
        }

        binding.btnMaintain.setOnClickListener {
            Log.d("GHTEST_PUSH_POPUP", "[알림 유지] 닫음")
            listener.pushMaintain()
            dismiss()
        }

    }


    interface PushOffPopupListener {
        fun backKeyClose() // 백키 눌러서
        fun pullDownClose() // 아래로 끌어내려서
        fun otherWayClose() // 영역 외 터치해서
        fun btnXclose() // X 버튼
        fun pushOff() // 알림 끄기
        fun pushMaintain() // 알림 유지
    }

}
