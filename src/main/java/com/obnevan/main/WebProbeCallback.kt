package com.obnevan.main

/**
 * 최종 URL 조회 결과를 넘겨주는 콜백 인터페이스이다.
 */
interface WebProbeCallback {

    /** 최종 URL 반환 */
    fun onFinalUrlResolved(finalUrl: String)

    /** 실패 시 */
    fun onProbeFailed()
}
