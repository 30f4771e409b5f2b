/*
 * A top-level wrapper whose respData holds the benefit banner payload.
 */
package com.obnevan.common.network.vo

data class BenefitBannerResponse(
    val respData: BenefitBannerRespData
)
