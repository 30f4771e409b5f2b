/*
 * Gson-mapped pairing of a slitmCd with its ItemPtc price block.
 */
package com.obnevan.main.mobilelive.vo

import com.google.gson.annotations.SerializedName

data class BuyData(
    @SerializedName(value = "slitmCd") val slitmCd: String,
    @SerializedName(value = "itemPtc") val itemPtc: ItemPtc
)
