package com.obnevan.common.network.repository;

import com.obnevan.common.network.common.ApiFailureListener;
import com.obnevan.common.network.common.ApiSuccessListener;

/** The first commit's short names for MLRepository.requestMLNotice and requestMLUserInfo. */
public class p extends MLRepository {

    public void iIiIiiiIiIi(String eventNo, String userId, ApiSuccessListener successListener, ApiFailureListener failureListener) {
        requestMLNotice(eventNo, userId, successListener, failureListener);
    }

    public void iIiIiiiIiIi(String userId, ApiSuccessListener successListener, ApiFailureListener failureListener) {
        requestMLUserInfo(userId, successListener, failureListener);
    }
}
