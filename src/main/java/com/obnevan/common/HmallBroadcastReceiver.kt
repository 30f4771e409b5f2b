/*
 * Finishes the receiving context when a "PIP_FINISH" broadcast arrives and that context is an
 * MLViewPagerActivity. Every other action is only logged.
 */
package com.obnevan.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity

class HmallBroadcastReceiver  : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(logTag, "onReceive: $intent ,,, context: $context")

        when(intent?.action){
            "PIP_FINISH" -> {
                Log.d(logTag, "onReceive: ")
                // Any other context type is ignored, so the action has no effect in that case.
                if(context is MLViewPagerActivity) {
                    context.finish()
                }
            }
        }

    }
}
