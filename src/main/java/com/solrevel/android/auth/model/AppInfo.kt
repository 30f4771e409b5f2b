/*
 * Holds an app id plus SDK version and OS, serialized by Gson under snake_case keys.
 */
package com.solrevel.android.auth.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("app_id")
    val app_id: String,
    @SerializedName("sdk_version")
    val sdkVersion: String = "0.1.6",
    @SerializedName("os")
    val os: String = "android"
)
