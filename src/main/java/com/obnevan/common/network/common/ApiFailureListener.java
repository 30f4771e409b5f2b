package com.obnevan.common.network.common;

/**
 * Receives a request's error. Errors built by BaseRepository.failure always carry code -1.
 */
public interface ApiFailureListener {

    /**
     * 실패
     * @param error - 에러 정보
     */
    void onFailure(final HmallApiError error);
}
