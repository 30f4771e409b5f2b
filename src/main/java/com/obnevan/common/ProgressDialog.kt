/*
 * A dialog that shows an inflated progress layout over a transparent window background.
 */
package com.obnevan.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.obnevan.databinding.DialogProgressBinding

class ProgressDialog(context: Context): Dialog(context) {
    /**
     * This is set only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogProgressBinding

    override fun onCreate(saveInstanceState: Bundle?){
        super.onCreate(saveInstanceState)
        binding = DialogProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transparent background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
