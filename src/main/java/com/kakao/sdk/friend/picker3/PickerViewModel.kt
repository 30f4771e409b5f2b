/*
 * Holds the chat picker's settings, copied once from the shared PickerState at construction,
 * together with the chat rows, the current selection and LiveData channels for UI events,
 * navigation and errors. Callbacks such as ParamsLoadCallback read its settings and post to these
 * channels.
 */
package com.kakao.sdk.friend.picker3

import android.os.ResultReceiver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kakao.sdk.friend.api.PickerApi
import com.kakao.sdk.friend.data.PickerItem
import com.kakao.sdk.friend.data.PickerRow
import com.kakao.sdk.friend.data.PickerState
import com.kakao.sdk.friend.internal.InternalChatParams
import com.kakao.sdk.friend.model.PickerChatSelectionType
import com.kakao.sdk.friend.picker.SingleLiveEvent
import com.kakao.sdk.friend.state.LoadState
import com.kakao.sdk.friend.state.PickerEvent

class PickerViewModel(val dataSource: PickerApi) : ViewModel() {
    val resultReceiver: ResultReceiver?
    val chatParams: InternalChatParams
    var selectedChat: PickerItem.ChatItem? = null
    val chatItems = mutableListOf<PickerRow>()
    val selectedChats = mutableListOf<PickerItem.ChatItem>()
    val chatItemsState = MutableLiveData<List<PickerRow>>()
    val multiSelectable: Boolean
    val memberSelectionOnly : Boolean
    val hasScopeFilter: Boolean
    val chatName: String?
    val displayAllProfile: Boolean
    val uiEventState: MutableLiveData<PickerEvent> = MutableLiveData()
    val navigationEvents = SingleLiveEvent<PickerEvent>()
    val errorState: MutableLiveData<LoadState> = MutableLiveData()
    var searchQuery: String = ""
        set(value) {
            field = value
        }

    /**
     * Unchecks the matching row in chatItems and reports the removal before forgetting the
     * selection; the cast throws if no equal row is present, and with no selection it only sets
     * null.
     */
    fun clearSelectedChat() {
        selectedChat?.let { oldValue ->
            (chatItems.firstOrNull {it == oldValue} as PickerItem.ChatItem).isChecked = false
            uiEventState.value = PickerEvent.ChatRemoved(oldValue)
        }
        selectedChat = null
    }

    /**
     * chatParams must already be set in the PickerState, or the !! throws while the view model is
     * being built.
     */
    init {
        val pickerState = PickerState.obtain()
        resultReceiver = pickerState.resultReceiver
        chatParams = pickerState.chatParams!!
        // Both flags come from the same CHAT_MEMBER test, so they always hold the same value.
        multiSelectable = chatParams.selectionType == PickerChatSelectionType.CHAT_MEMBER
        memberSelectionOnly = chatParams.selectionType == PickerChatSelectionType.CHAT_MEMBER
        hasScopeFilter = pickerState.tabParams != null
        chatName = chatParams.title
        // Taken from isEnableSearch, not from isDisplayAllProfile.
        displayAllProfile = chatParams.isEnableSearch
    }
}
