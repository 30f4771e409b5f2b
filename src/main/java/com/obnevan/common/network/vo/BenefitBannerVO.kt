/*
 * One benefit banner with four non-null string fields, including a display URL.
 */
package com.obnevan.common.network.vo

data class BenefitBannerVO (
    val dispImflNm : String,
    val dispNmForMain : String,
    val dispUrl : String,
    val evntDescForMain : String
)
