/*
 * Runs a friend picker screen from the shared PickerState: onCreate checks that some picker params
 * are set, applies the theme and orientation from its config, writes avatar sizes into
 * AvatarStyle, and adds a first fragment chosen by which params are present. Cancellation and
 * errors go through finishWithError, which reports to the state's resultReceiver and clears the
 * shared callback and state. onDestroy clears the same shared data, except during a configuration
 * change, so a recreated activity still sees the same state.
 */
package com.kakao.sdk.friend.picker2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.model.KakaoSdkError
import com.kakao.sdk.friend.R
import com.kakao.sdk.friend.data.PickerState
import com.kakao.sdk.friend.model.PickerOrientation
import com.kakao.sdk.friend.model.ViewAppearance
import com.kakao.sdk.friend.picker.AvatarStyle
import com.kakao.sdk.friend.validation.PickerCallbackHolder

internal abstract class PickerActivity : AppCompatActivity() {
    @Suppress("PropertyName")
    val state: PickerState = PickerState.obtain()

    /**
     * If a receiver is set, it gets RESULT_CANCELED with the error under "key.exception". The
     * shared callback and state are then cleared before the activity finishes.
     */
    fun finishWithError(e: KakaoSdkError) {
        PickerState.obtain().resultReceiver?.let {
            val resultData = Bundle()
            resultData.putSerializable("key.exception", e)
            it.send(Activity.RESULT_CANCELED, resultData)
        }
        PickerCallbackHolder.callback = null
        PickerState.reset()
        finish()
    }

    @Deprecated("This method was deprecated in API level 33.")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When no fragment is stacked, back cancels the whole picker. The default handling still
        // runs afterwards and pops a fragment when one is stacked.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finishWithError(ClientError(ClientErrorCause.Cancelled, "cancelled."))
        }

        super.onBackPressed()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val onBackInvokedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finishWithError(ClientError(ClientErrorCause.Cancelled, "cancelled."))
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = PickerState.obtain()
        // With none of the four parameter sets present, the picker has nothing to show, so it
        // finishes with an IllegalState error.
        if (state.listFriendsParams == null && state.chatParams == null && state.friendsParams == null && state.tabParams == null) {
            finishWithError(ClientError(ClientErrorCause.IllegalState))
        }
        val searchEnabled = this.state.searchEnabled
        when {
            // The style depends on both appearance and the search flag. A null config or any other
            // appearance leaves the manifest theme as it is.
            this.state.config?.appearance == ViewAppearance.LIGHT -> setTheme(if (searchEnabled) R.style.k4 else R.style.j4)
            this.state.config?.appearance == ViewAppearance.DARK -> setTheme(if (searchEnabled) R.style.F4 else R.style.E4)
        }

        // The platform may reject a fixed orientation request with IllegalStateException, and this
        // catch keeps that from stopping onCreate.
        try {
            if (this.state.config?.orientation == PickerOrientation.PORTRAIT) {
                @Suppress("SourceLockedOrientationActivity")
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else if (this.state.config?.orientation == PickerOrientation.LANDSCAPE) {
                @Suppress("SourceLockedOrientationActivity")
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } catch (e1: IllegalStateException) {
            // a rejected orientation request is ignored
        }

        with(applicationContext) {
            AvatarStyle.orientation = resources.configuration.orientation
            val statusBarHeight = run {
                // The status bar height is looked up by name in the android package. It is 0 when
                // the resource is missing, and is then not subtracted.
                val resource = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resource > 0) resources.getDimensionPixelSize(resource) else 0
            }
            val availableWidth = resources.displayMetrics.widthPixels
            val availableHeight = resources.displayMetrics.heightPixels - statusBarHeight
            // Padding is twice the portrait or landscape margin. For example, with width 1080,
            // padding 64 and an avatar dimension of 1100, 1100 + 64 > 1080, so the width becomes
            // 1080 - 64 = 1016.
            val padding = if (AvatarStyle.orientation == Configuration.ORIENTATION_PORTRAIT) resources.getDimensionPixelSize(R.dimen.ka) * 2 else resources.getDimensionPixelSize(R.dimen.la) * 2
            val maxAvatarWidth = availableWidth - padding
            val maxAvatarHeight = availableHeight - padding
            val avatarWidth = resources.getDimensionPixelSize(R.dimen.ja)
            val avatarHeight = resources.getDimensionPixelSize(R.dimen.ia)
            if (searchEnabled) {
                AvatarStyle.width = if (avatarWidth + padding > availableWidth) maxAvatarWidth else avatarWidth
            } else {
                // Without search, the avatar fills the full available width and height.
                AvatarStyle.width = availableWidth
            }
            if (searchEnabled) {
                AvatarStyle.height = if (avatarHeight + padding > availableHeight) maxAvatarHeight else avatarHeight
            } else {
                AvatarStyle.height = availableHeight
            }
        }

        // Priority is tab, then friend list, then chat. Only friendsParams gives "", which falls
        // through to TabFragment.
        val preset = if (this.state.tabParams != null) {
            "tab"
        } else if (this.state.listFriendsParams != null) {
            "friend"
        } else if (this.state.chatParams != null) {
            "chat"
        } else {
            ""
        }
        // On recreation, the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            val fragment: Class<out Fragment> = when (preset) {
                "friend"    -> FriendListFragment::class.java
                "chat"      -> ChatFragment::class.java
                else        -> TabFragment::class.java
            }
            supportFragmentManager.beginTransaction().add(R.id.t2, fragment.newInstance()).commit()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.addCallback(onBackInvokedCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change, the shared callback and state are kept so the recreated
        // activity can read them.
        if (!isChangingConfigurations) {
            PickerCallbackHolder.callback = null
            PickerState.reset()
            finish()
        }
    }
}
