/*
 * Once scope data arrives, converts each selected friend into a result object, sends them with the
 * selected total to the result receiver as RESULT_OK, and then posts a Reset event.
 */
package com.kakao.sdk.friend.picker3

import android.app.Activity
import android.os.Bundle
import com.kakao.sdk.friend.network.model.PickerUserScope
import com.kakao.sdk.friend.state.PickerEvent

class SelectionResultCallback(val viewModel: FriendPickerViewModel) :
    (Map<Long, PickerUserScope>) -> Unit {
    override fun invoke(scopeMap: Map<Long, PickerUserScope>) {
        val displayId = viewModel.params.isDisplayAllProfile
        val result = viewModel.selectedFriends.map {
            // Same value for every friend: true only when the data source has friends and
            // isDisplayAllProfile is set.
            val searchable = viewModel.dataSource.hasFriends() && displayId
            viewModel.toSelectedUser(
                it,
                searchable,
                scopeMap
            )
        }
        viewModel.resultReceiver?.apply {
            val bundle = Bundle()
            // The total falls back to 0 when the count LiveData is empty; with a null receiver
            // nothing is sent, but Reset is still posted.
            bundle.putInt(
                "key.selected.totalcount",
                viewModel.selectedCountLiveData.value ?: 0
            )
            bundle.putParcelableArrayList("key.selected.friends", ArrayList(result))
            send(Activity.RESULT_OK, bundle)
        }
        viewModel.stateEvents.value = PickerEvent.Reset
    }
}
