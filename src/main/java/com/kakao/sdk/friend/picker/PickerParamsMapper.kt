/*
 * Converts picker parameters in two directions. toViewConfig pulls the appearance and orientation
 * out of any of the three internal parameter types into a PickerConfig. toInternalParams turns a
 * public friend-picker request into InternalFriendsParams, filling each unset option with a
 * default.
 */
package com.kakao.sdk.friend.picker

import android.os.Parcelable
import com.kakao.sdk.friend.data.PickerConfig
import com.kakao.sdk.friend.internal.InternalChatParams
import com.kakao.sdk.friend.internal.InternalFriendsParams
import com.kakao.sdk.friend.internal.InternalTabParams
import com.kakao.sdk.friend.model.DefaultValues
import com.kakao.sdk.friend.model.OpenPickerFriendRequestParams
import com.kakao.sdk.friend.model.PickerOrientation
import com.kakao.sdk.friend.model.ViewAppearance
import kotlin.jvm.JvmStatic

object PickerParamsMapper {

    /**
     * Callable from Java as a static method that takes the Parcelable as its argument;
     * toInternalParams has no such annotation.
     */
    @JvmStatic
    fun Parcelable.toViewConfig(): PickerConfig {
        val viewAppearance: ViewAppearance
        val orientation: PickerOrientation
        when (this) {
            is InternalFriendsParams -> {
                viewAppearance = this.viewAppearance
                orientation = this.orientation
            }
            is InternalChatParams -> {
                viewAppearance = this.viewAppearance
                orientation = this.orientation
            }
            is InternalTabParams -> {
                viewAppearance = this.viewAppearance
                orientation = this.orientation
            }
            else -> {
                throw IllegalArgumentException()
            }
        }

        return PickerConfig(viewAppearance = viewAppearance, orientation = orientation)
    }

    fun OpenPickerFriendRequestParams.toInternalParams(): InternalFriendsParams {
        val defaults = DefaultValues
        // Unset flags default to true and the pick range to 1 through 30. Appearance and
        // orientation come from DefaultValues, while title is passed through unchanged.
        return InternalFriendsParams(
                title = this.title,
                viewAppearance = this.viewAppearance ?: defaults.viewAppearance,
                orientation = this.orientation ?: defaults.orientation,
                showMyProfile = this.showMyProfile ?: true,
                showFavorites = this.showFavorites ?: true,
                showPickedFriends = this.showPickedFriends ?: true,
                showAppFriendOnly = this.showAppFriendOnly ?: true,
                showPickedList = this.showPickedList ?: true,
                maxPickableCount = this.maxPickableCount ?: 30,
                minPickableCount = this.minPickableCount ?: 1,
        )
    }
}
