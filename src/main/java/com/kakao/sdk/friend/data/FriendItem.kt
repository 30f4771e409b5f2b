/*
 * Models a friend entry in the picker lists; User equality and hashing rest on uuid alone, so
 * copies that differ in check state, nickname or any other field still compare equal.
 */
package com.kakao.sdk.friend.data

import com.kakao.sdk.friend.model.DisableSelectOption
import com.kakao.sdk.friend.picker.TitledItem

internal sealed class FriendItem : PickerRow() {
    data class User(
        val id: Long?,
        val uuid: String,
        val nickname: String?,
        val profileImageUrl: String?,
        val disableSelectOptions: List<DisableSelectOption>? = null,
        val favorite: Boolean? = null,
        var isChecked: Boolean = false,
        val appRegistered: Boolean? = true,
    ) : FriendItem(), TitledItem {
        // Users are identified by uuid only
        override fun equals(other: Any?): Boolean =
            when (other) {
                is User -> this.uuid == other.uuid
                else -> super.equals(other)
            }

        /**
         * Hashing only the uuid keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = uuid.hashCode()

        /**
         * A null nickname displays as an empty string.
         */
        override fun getDisplayTitle(): String = nickname ?: ""
    }
}
