/*
 * Finishes a parameter load: a failure sets the view model's error state to Empty2, while success
 * stores friend-search parameters built from the chat settings in the shared PickerState and fires
 * a Refresh navigation event.
 */
package com.kakao.sdk.friend.picker3

import com.kakao.sdk.friend.data.PickerState
import com.kakao.sdk.friend.internal.InternalFriendsParams
import com.kakao.sdk.friend.state.LoadState
import com.kakao.sdk.friend.state.PickerEvent

class ParamsLoadCallback(val viewModel: PickerViewModel) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null ) {
            viewModel.errorState.value = LoadState.Empty2
        }
        else {
            // Creates and publishes the shared PickerState if none exists yet.
            val pickerState = PickerState.instance ?: PickerState().also {
                PickerState.instance = it
            }
            // enableSearch comes from displayAllProfile, which the view model reads from
            // chatParams.isEnableSearch.
            pickerState.friendsParams = InternalFriendsParams(
                enableSearch = viewModel.displayAllProfile,
                enableIdSearch = viewModel.chatParams.isDisplayAllProfile,
                max = viewModel.chatParams.maxPickableCount,
                min = viewModel.chatParams.minPickableCount,
                disableSelectOptions = viewModel.chatParams.disableSelectOptions
            )
            viewModel.navigationEvents.value = PickerEvent.Refresh
        }
    }
}
