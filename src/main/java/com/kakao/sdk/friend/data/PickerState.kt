/*
 * Holds the settings of the current picker session, namely config, parameter sets, flags and the
 * ResultReceiver, in one process-wide object whose fields callers set and read directly.
 */
package com.kakao.sdk.friend.data

import android.os.ResultReceiver
import com.kakao.sdk.friend.internal.InternalChatParams
import com.kakao.sdk.friend.internal.InternalFriendsParams
import com.kakao.sdk.friend.internal.InternalTabParams

internal class PickerState {
    var config: PickerConfig? = null
    var listFriendsParams: InternalFriendsParams? = null
    var chatParams: InternalChatParams? = null
    var friendsParams: InternalFriendsParams? = null
    var tabParams: InternalTabParams? = null
    var multiSelect = false
    var searchEnabled = false
    var resultReceiver: ResultReceiver? = null

    companion object {
        private var instance: PickerState? = null

        /**
         * Creates the object on the first call and returns that same instance afterward, so values
         * one caller sets are visible to the next.
         */
        fun getInstance(): PickerState {
            if (instance == null) {
                instance = PickerState()
            }
            return instance!!
        }
    }
}
