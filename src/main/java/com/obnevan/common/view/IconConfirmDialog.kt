/*
 * Confirmation dialog with a title and two buttons that reports which button was pressed to an
 * OnClickListener and then closes. onCreate fills in the title, the bold style and the button
 * labels, and makes this dialog the click handler for both buttons. Touches outside the window's
 * hit rect are dropped before normal dispatch.
 */
package com.obnevan.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.obnevan.R
import com.obnevan.databinding.DialogIconConfirmBinding

class IconConfirmDialog(context: Context, val txt : String?, val isBold : Boolean, val onClickListener: OnClickListener) : Dialog(context), View.OnClickListener {
    lateinit var binding: DialogIconConfirmBinding

    // Ignore touches that fall outside the dialog's window bounds
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // If the window or decor view is null the rect stays empty, so contains fails for every
        // point and all touches are dropped.
        val dialogRect = Rect()
        window?.decorView?.let {
            it.getHitRect(dialogRect)
        }
        if (!dialogRect.contains(ev.getX().toInt(), ev.getY().toInt())) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View) {
        // A view with id R.id.M1 counts as confirm and any other clicked view as cancel; the
        // dialog is dismissed in both cases.
        if (v.id == R.id.M1)
            onClickListener.onConfirmClick()
        else
            onClickListener.onCancelClick()
        this.dismiss()
    }

    interface OnClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogIconConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))

        val titleText: TextView = binding.tvMainTitle
        val leftBtn: TextView = binding.btnCancel
        val rightBtn: TextView = binding.btnConfirm

        titleText.text = txt

        // A null txt leaves the title empty.
        titleText.setTypeface(null, (if (isBold) Typeface.BOLD else Typeface.NORMAL))
        leftBtn.text = "계속"
        rightBtn.text = "확인"

        // Both buttons share this dialog as their handler, so onClick tells them apart only by
        // view id.
        rightBtn?.setOnClickListener(this)
        leftBtn?.setOnClickListener(this)
    }
}
