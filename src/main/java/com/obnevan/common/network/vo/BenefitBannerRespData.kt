/*
 * Holds the response code and type plus the list of BenefitBannerVO entries.
 */
package com.obnevan.common.network.vo

data class BenefitBannerRespData (
    val respCode: String,
    val respType: String,
    val bnnrList: List<BenefitBannerVO>
)
