/*
 * Carries the chat picker's settings across Android component boundaries as a Parcelable.
 * writeToParcel flattens each field in a fixed sequence, with enums stored by name, booleans as 0
 * or 1 ints, and lists as a count followed by their elements. The CREATOR reads them back in that
 * exact sequence and rebuilds the object through the full constructor. A field added or reordered
 * must change on both sides together, or later reads take the wrong values.
 */
package com.kakao.sdk.friend.internal

import android.os.Parcel
import android.os.Parcelable
import com.kakao.sdk.friend.model.DefaultValues
import com.kakao.sdk.friend.model.DisableSelectOption
import com.kakao.sdk.friend.model.PickerChatFilter
import com.kakao.sdk.friend.model.PickerChatSelectionType
import com.kakao.sdk.friend.model.PickerOrientation
import com.kakao.sdk.friend.model.ViewAppearance
import kotlin.jvm.JvmOverloads

internal class InternalChatParams @JvmOverloads constructor(
    val selectionType: PickerChatSelectionType,
    val title: String? = null,
    val chatFilters: List<PickerChatFilter> = listOf(DefaultValues.chatFilter()),
    val viewAppearance: ViewAppearance = DefaultValues.viewAppearance(),
    val orientation: PickerOrientation = DefaultValues.orientation(),
    val enableSearch: Boolean = true,
    val disableSelectOptions: List<DisableSelectOption> = emptyList(),
    val displayAllProfile: Boolean = false,
    val maxPickableCount: Int = 30,
    val minPickableCount: Int = 1,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectionType.name)
        dest.writeString(title)
        // Lists are prefixed by their size so the reader knows how many entries follow; an empty
        // list writes just 0.
        dest.writeInt(chatFilters.size)
        for (chatFilter in chatFilters) {
            dest.writeString(chatFilter.name)
        }
        dest.writeString(viewAppearance.name)
        dest.writeString(orientation.name)
        dest.writeInt(if (enableSearch) 1 else 0)
        dest.writeInt(disableSelectOptions.size)
        for (disableSelectOption in disableSelectOptions) {
            // Each option writes its own fields inline, and the reader consumes them through
            // DisableSelectOption.CREATOR at the same position.
            disableSelectOption.writeToParcel(dest, flags)
        }
        dest.writeInt(if (displayAllProfile) 1 else 0)
        dest.writeInt(maxPickableCount)
        dest.writeInt(minPickableCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternalChatParams> = object : Parcelable.Creator<InternalChatParams> {
            override fun createFromParcel(source: Parcel): InternalChatParams {
                // valueOf throws when the stored name is not a constant of the enum, and the !!
                // throws when the string read is null.
                val selectionType = PickerChatSelectionType.valueOf(source.readString()!!)
                val title = source.readString()
                val chatFiltersSize = source.readInt()
                val chatFilters = mutableListOf<PickerChatFilter>()
                for (i in 0 until chatFiltersSize) {
                    chatFilters.add(PickerChatFilter.valueOf(source.readString()!!))
                }
                val viewAppearance = ViewAppearance.valueOf(source.readString()!!)
                val orientation = PickerOrientation.valueOf(source.readString()!!)
                // Any nonzero int reads as true, matching the 1 written for true.
                val enableSearch = source.readInt() != 0
                val disableSelectOptionsSize = source.readInt()
                val disableSelectOptions = mutableListOf<DisableSelectOption>()
                for (i in 0 until disableSelectOptionsSize) {
                    disableSelectOptions.add(DisableSelectOption.CREATOR.createFromParcel(source))
                }
                val displayAllProfile = source.readInt() != 0
                val maxPickableCount = source.readInt()
                val minPickableCount = source.readInt()
                return InternalChatParams(selectionType, title, chatFilters, viewAppearance, orientation, enableSearch, disableSelectOptions, displayAllProfile, maxPickableCount, minPickableCount)
            }

            override fun newArray(size: Int): Array<InternalChatParams?> = arrayOfNulls(size)
        }
    }
}
