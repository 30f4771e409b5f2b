/*
 * Picker events: a user's selection and enabled state changing, a chat added or removed, a new
 * picked-user list, a status change, and clear, refresh and reset signals.
 */
package com.kakao.sdk.friend.state

import com.kakao.sdk.friend.data.FriendItem
import com.kakao.sdk.friend.data.PickerItem

sealed class PickerEvent {
    class UserSelectionChanged(val user : FriendItem.UserItem, val selected: Boolean, val enabled: Boolean): PickerEvent()
    class ChatAdded(val chat: PickerItem.ChatItem): PickerEvent()
    class ChatRemoved(val chat: PickerItem.ChatItem): PickerEvent()
    class PickedUsersChanged(val newPickedUsers: List<FriendItem.UserItem>): PickerEvent()
    class StatusChanged(val status: PickerStatus): PickerEvent()
    object ClearSelection: PickerEvent()
    object Refresh : PickerEvent()
    object Reset : PickerEvent()
}
