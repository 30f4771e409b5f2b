/*
 * Response envelope holding one BuyData beside respCode and successYn strings.
 */
package com.obnevan.main.mobilelive.vo

data class MLBuyItem(
    val respCode: String,
    val successYn: String,
    val respData: BuyData
)
