/*
 * Price fields for one slitmCd, each filled by Gson as an Int from the JSON key named in its
 * annotation.
 */
package com.obnevan.main.mobilelive.vo

import com.google.gson.annotations.SerializedName

data class ItemPtc(
    @SerializedName(value = "slitmCd") val slitmCd: String,
    @SerializedName(value = "bbprc") val bbprc: Int,
    @SerializedName(value = "excsBbprc") val excsBbprc: Int,
    @SerializedName(value = "hmallBbprc") val hmallBbprc: Int,
    @SerializedName(value = "copnDcAmt") val copnDcAmt: Int,
    @SerializedName(value = "copnDcRate") val copnDcRate: Int,
    @SerializedName(value = "copnDcVenRate") val copnDcVenRate: Int,
    @SerializedName(value = "sellPrc") val sellPrc: Int,
)
