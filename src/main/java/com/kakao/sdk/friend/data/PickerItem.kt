/*
 * Defines the picker rows that can be checked: a select-all toggle and a chat room entry. Chat
 * equality and hashing look only at id, so a room whose title, members or check state changed
 * still matches its earlier copy in sets and lookups.
 */
package com.kakao.sdk.friend.data

import com.kakao.sdk.friend.model.PickerChatRoomType
import com.kakao.sdk.friend.picker.TitledItem

internal sealed class PickerItem : PickerRow() {
    /**
     * Select all checkbox row.
     */
    data class SelectAll(
        var isChecked: Boolean = false,
    ) : PickerItem()

    /**
     * Chat room item for chat picker.
     */
    data class Chat(
        val id: Long,
        val title: String?,
        val titleSource: String?,
        val imageUrl: String?,
        val memberCount: Int?,
        val displayMemberImages: List<String>?,
        var roomType: PickerChatRoomType?,
        var isChecked: Boolean,
    ) : PickerItem(), TitledItem {
        // Chat rooms are identified by id only
        override fun equals(other: Any?): Boolean =
            when (other) {
                is Chat -> this.id == other.id
                else -> super.equals(other)
            }
        override fun hashCode(): Int = id.hashCode()
        /**
         * A null title displays as an empty string.
         */
        override fun getDisplayTitle(): String = title ?: ""
    }
}
