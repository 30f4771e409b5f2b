/*
 * Gson response envelope: respData holds one ItemOption, while respCode, successYn and respMsg
 * stay plain strings.
 */
package com.obnevan.main.mobilelive.vo

import com.google.gson.annotations.SerializedName

data class ItemOptionResponse(
    @SerializedName(value = "respCode") val respCode: String,
    @SerializedName(value = "successYn") val successYn: String,
    @SerializedName(value = "respData") val respData: ItemOption,
    @SerializedName(value = "respMsg") val respMsg: String,
)
