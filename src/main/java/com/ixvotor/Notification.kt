/*
 * Holds a push notification's text, links and raw data string, and moves it between JSON, Parcel,
 * Bundle and HashMap forms. The data string is parsed once, on first use, into dataObject. Both
 * notificationHashCode and getChannelId read dataObject, so the payload can override the
 * notification id and the channel. The short-named members return the same values as the full
 * ones. Parcel writes and reads must follow the same field order.
 */
package com.ixvotor

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import kotlin.math.abs
import org.json.JSONObject
import unnamed.Bundleable
import unnamed.ChannelManager
import unnamed.PublicApi

@PublicApi
data class Notification(
    @JvmField val id: String,
    @JvmField val body: String,
    @JvmField val data: String?,
    @JvmField val title: String?,
    @JvmField val url: String?,
    @JvmField val imageUrl: String?
) : Parcelable, Bundleable {

    /**
     * The id comes from "notificationId". The keys notificationId, body and data are required and
     * throw JSONException when absent, while title, url and imageUrl become null when their key is
     * missing.
     */
    constructor(jsonObject: JSONObject) : this(
        id = jsonObject.getString("notificationId"),
        body = jsonObject.getString("body"),
        data = jsonObject.getString("data"),
        title = if (jsonObject.has("title")) jsonObject.getString("title") else null,
        url = if (jsonObject.has("url")) jsonObject.getString("url") else null,
        imageUrl = if (jsonObject.has("imageUrl")) jsonObject.getString("imageUrl") else null
    )

    companion object CREATOR : Parcelable.Creator<Notification> {
        // Reads in the same order writeToParcel writes: id, body, data, title, url, imageUrl.
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    // Parsed form of the data string; null when absent or not valid JSON
    val dataObject: JSONObject? by lazy<JSONObject?> {
        // Any parse failure, such as data "abc", is swallowed and the getter returns null; lazy
        // caches that result, so a bad string is parsed only once.
        try {
            if (data != null) {
                return@lazy JSONObject(data)
            } else {
                return@lazy null
            }
        } catch (ignored: Exception) {
        }
        null
    }

    override fun toHashMap(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["id"] = id
        hashMap["title"] = title
        hashMap["body"] = body
        hashMap["url"] = url
        hashMap["imageUrl"] = imageUrl
        hashMap["data"] = data

        return hashMap
    }

    // Short names under which the Java callers (unnamed.NotificationHelper, the app's FCM service)
    // read the same values
    @JvmField val b: String = body
    @JvmField val d: String? = title
    @JvmField val e: String? = url
    @JvmField val f: String? = imageUrl
    fun l(): Int = notificationHashCode()
    fun m(context: Context): String = getChannelId(context)

    // Prefers a custom id from the data payload, falling back to the notification id
    fun notificationHashCode(): Int {
        // optString gives "" for a missing key, so null data and an absent or empty key all fall
        // back to id; with id "a" and no override the result is abs(97) = 97. Distinct ids can
        // still hash to the same value.
        var customNotificationId = dataObject?.optString("ixvotor_notification_id")
        if (customNotificationId == null || customNotificationId.contentEquals("")) {
            customNotificationId = id
        }

        return abs(customNotificationId.hashCode())
    }

    // Prefers a custom channel id from the data payload, falling back to the default channel
    fun getChannelId(context: Context): String {
        // Same fallback rule as notificationHashCode: an empty or missing key, or unparsable data,
        // uses the default channel for the context.
        var customChannelId = dataObject?.optString("ixvotor_notification_channel_id")
        if (customChannelId == null || customChannelId.contentEquals("")) {
            customChannelId = ChannelManager.getDefaultChannelId(context)
        }

        return customChannelId!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(): Bundle {
        // Bundle keys match toHashMap's, using "id" rather than the JSON key "notificationId".
        val b = Bundle()
        b.putString("id", id)
        b.putString("title", title)
        b.putString("body", body)
        b.putString("url", url)
        b.putString("imageUrl", imageUrl)
        b.putString("data", data)
        return b
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel; swapping two writes would silently put one
        // field's value into another.
        dest.writeString(id)
        dest.writeString(body)
        dest.writeString(data)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(imageUrl)
    }
}
