/*
 * Reports any load failure to the view model as LoadState.Empty2 and ignores the error itself.
 */
package com.kakao.sdk.friend.picker3

import com.kakao.sdk.friend.state.LoadState

class ErrorCallback(val viewModel: FriendPickerViewModel) : (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        viewModel.resultLiveData.value = LoadState.Empty2
    }
}
