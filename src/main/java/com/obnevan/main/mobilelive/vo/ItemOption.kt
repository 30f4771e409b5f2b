/*
 * Holds a list of CombAttrs rows plus two flags, mapped from JSON by Gson.
 */
package com.obnevan.main.mobilelive.vo

import com.google.gson.annotations.SerializedName

data class ItemOption(
    @SerializedName(value = "combAttrs") val combAttrs: List<CombAttrs>,
    @SerializedName(value = "uitmCombYn") val uitmCombYn: String,
    @SerializedName(value = "colorChip") val colorChip: Boolean
)
