/*
 * Shows a bottom sheet that guides the user to the system notification settings for this app.
 * onCreate sets the theme and makes the dialog cancelable, and onViewCreated wires the close and
 * settings buttons. Once the dialog exists, onStart slides the sheet up, expands it and routes
 * back key, pull-down, cancel and dismiss events to dismiss. The settings button builds an intent
 * that depends on the platform version and on launchInNewTask, starts it and closes the sheet.
 */
package com.obnevan.main

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogDeviceAlrimGuideBinding

class DeviceAlrimGuideBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogDeviceAlrimGuideBinding
    /**
     * Read only when the settings button is tapped, so the caller must set it before then; true
     * adds FLAG_ACTIVITY_NEW_TASK to the settings intent.
     */
    var launchInNewTask = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("UX-11707 DeviceAlrimGuideBottomSheetDialog onCreate")
        setStyle(STYLE_NORMAL, R.style.W4) // 테마 지정
        // Lets an outside touch cancel the dialog, which then runs the cancel listener set in
        // onStart.
        setCancelable(true)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDeviceAlrimGuideBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // 시스템 백키 눌러서 닫음
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when(keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }

                else -> false
            }
        }

        // The sheet container comes from the Material bottom-sheet layout and exists only after
        // the dialog is created, hence the lookup in onStart.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheetView ->

            val screenHeight = resources.displayMetrics.heightPixels
            // Starts the sheet one screen height below its place and moves it to zero over 600 ms;
            // on a screen 2400 pixels tall it begins 2400 pixels down.
            val animator = ObjectAnimator.ofFloat(
                bottomSheetView,
                "translationY",
                screenHeight.toFloat(),        // 화면 아래서
                0f                             // 제 위치로 올라옴
            ).apply {
                duration = 600
            }

            animator.start()


            val behavior = BottomSheetBehavior.from(bottomSheetView)
            behavior.apply {
                // Expanded at once, so the sheet is not left at peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when(newState) {
                            // 드래깅(=pull down) 시작
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                Log.d("UX-11707 pulldown dragging!")
                            }

                            // 아래로 끌어내려 숨겨진 경우
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                Log.d("UX-11707 pulldown dismiss!")
                                // A sheet dragged fully down reaches STATE_HIDDEN and is closed
                                // here.
                                dismissDialog()
                            }

                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }

        }

        // 백키 눌러서 닫음
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            when(keyCode) {
                // Returning true consumes the key so the dialog's default back handling does not
                // also run.
                KeyEvent.KEYCODE_BACK -> {
                    Log.d("UX-11707 backKeyDismiss!")
                    dismissWithLog()
                    true
                }

                else -> false
            }
        }

        // Fires on cancel(), such as an outside touch allowed by setCancelable(true); plain
        // dismiss() calls do not reach it.
        dialog?.setOnCancelListener {
            Log.d("UX-11707 setOnCancelListener!")
            dismissWithLog()
        }

        dialog?.setOnDismissListener {
            Log.d("UX-11707 setOnDismissListener!")
            dismissWithLog()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            Log.d("UX-11707 btnClose clicked")
            dismissWithLog()
        }

        binding.btnSetting.setOnClickListener {
            Log.d("UX-11707 btnSetting clicked")
            val intent: Intent

            // From API 26 the app's own notification page is opened by package name; older
            // versions open the app details page through a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            } else {
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context?.packageName)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if(launchInNewTask)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // With no attached context the call is skipped, but the sheet still closes below.
            context?.startActivity(intent)

            dismiss()

        }

    }
    /**
     * Logs one fixed message whichever path calls it, then closes the sheet.
     */
    fun dismissWithLog() {
        Log.d("UX-11707 backKeyDismiss()")
        dismiss()
    }

    fun dismissDialog() {
        dismiss()
    }
}
