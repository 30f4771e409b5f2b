/*
 * Row pairing uitmAttrTypeSeq and uitmAttrTypeNm with uitmSeq and uitmAttrNm for one slitmCd.
 */
package com.obnevan.main.mobilelive.vo

data class CombAttrs(
    val slitmCd: String,
    val uitmAttrTypeSeq: Int,
    val uitmAttrTypeNm: String,
    val uitmSeq: Int,
    val uitmAttrNm: String,
)
