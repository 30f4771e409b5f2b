/*
 * Packs the profile-display flag, the current user and the friend list into one Parcelable;
 * writeToParcel and createFromParcel must keep the same order: flag as an int, then Me, then
 * PickerFriends.
 */
package com.kakao.sdk.friend.network.model

import android.os.Parcel
import android.os.Parcelable

data class PickerUsers(
    val displayAllProfile: Boolean,
    val me: Me,
    val friends: PickerFriends
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (displayAllProfile) 1 else 0)
        me.writeToParcel(parcel, flags)
        friends.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickerUsers> {
        override fun createFromParcel(parcel: Parcel): PickerUsers {
            // The flag is written as 1 or 0, and any non-zero int reads back as true.
            return PickerUsers(
                parcel.readInt() != 0,
                Me.CREATOR.createFromParcel(parcel),
                PickerFriends.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PickerUsers?> {
            return arrayOfNulls(size)
        }
    }
}
