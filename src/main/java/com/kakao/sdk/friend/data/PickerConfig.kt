/*
 * Holds the optional appearance and orientation choices and moves them through a Parcel, writing
 * each enum by name so valueOf can restore it.
 */
package com.kakao.sdk.friend.data

import android.os.Parcel
import android.os.Parcelable
import com.kakao.sdk.friend.model.PickerOrientation
import com.kakao.sdk.friend.model.ViewAppearance

internal class PickerConfig(
    val appearance: ViewAppearance?,
    val orientation: PickerOrientation?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        i: Int,
    ) {
        // Each nullable field becomes a 0 flag when absent, or a 1 flag followed by its name, so
        // the reader can tell null apart before reading any string.
        if (appearance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(appearance.name)
        }
        if (orientation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(orientation.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerConfig> = ConfigCreator()
    }

    class ConfigCreator : Parcelable.Creator<PickerConfig> {
        /**
         * Reads the flag and then the name, for appearance before orientation, matching the write
         * order; swapping them would hand a name to the wrong enum.
         */
        override fun createFromParcel(parcel: Parcel): PickerConfig =
            PickerConfig(
                if (parcel.readInt() == 0) null else ViewAppearance.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PickerOrientation.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<PickerConfig?> = arrayOfNulls(size)
    }
}
