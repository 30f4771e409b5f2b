/*
 * Holds four nullable string fields, so readers must allow any of them to be null.
 */
package com.obnevan.common.network.vo

data class BottomGnbVO(
    val dispNm : String?,
    val dispImflNm : String?,
    val dispUrl: String?,
    val memo : String?
)
