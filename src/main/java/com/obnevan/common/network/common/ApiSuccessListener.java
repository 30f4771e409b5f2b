package com.obnevan.common.network.common;

/**
 * Receives the parsed response body itself, not the Retrofit Response wrapper.
 * T is the body type of the request.
 */
public interface ApiSuccessListener<T> {

    /**
     * 성공
     * @param data - 성공 시 응답 정보
     */
    void onSuccess(T data);
}
