/*
 * Wraps an in-app message identified only by its id so it can be built from a JSON object, sent
 * through a Parcel, or exported as a Bundle or a HashMap. The Bundle and the HashMap store the id
 * under the same "id" key, and every form carries just that one string, so the conversions stay in
 * step.
 */
package com.ixvotor

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import org.json.JSONObject
import unnamed.Bundleable
import unnamed.PublicApi

@PublicApi
data class InAppMessage(@JvmField val id: String) : Parcelable, Bundleable {

    /**
     * Throws JSONException when the object has no "id" entry.
     */
    constructor(jsonObject: JSONObject) : this(
        id = jsonObject.getString("id")
    )

    companion object CREATOR : Parcelable.Creator<InAppMessage> {
        override fun createFromParcel(parcel: Parcel): InAppMessage {
            return InAppMessage(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InAppMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun toHashMap(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["id"] = id

        return hashMap
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(): Bundle {
        val b = Bundle()
        b.putString("id", id)
        return b
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
