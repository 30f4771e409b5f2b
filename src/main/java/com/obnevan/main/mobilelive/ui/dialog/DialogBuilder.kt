/*
 * Opens the purchase option bottom sheet for a fragment, registering it with that fragment's
 * parent fragment manager under a fixed tag.
 */
package com.obnevan.main.mobilelive.ui.dialog

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment

object DialogBuilder {
    fun showMLItemBuyDialog(context: Context, fragment: Fragment) {
        Log.d("GHTEST", "[product] showMLItemBuyDialog: dialog show !!!")
        MLItemBuyDialog(context).show(fragment.parentFragmentManager, "bottomSheetDialog")
    }
}
