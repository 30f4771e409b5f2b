/*
 * Shared helpers for repository classes: a check that a Retrofit response succeeded and carries a
 * body, a failure path that logs and reports an error with code -1 to the caller's listener, and a
 * rule for choosing the message shown for a response.
 */
package com.obnevan.common.network.common;

import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.BaseVO;
import com.obnevan.system.utils.StringUtil;

import java.util.Objects;

import retrofit2.Response;

public class BaseRepository {
    public static final String API_SUCCESS_CODE = "dp.clt.00001";


    public boolean checkResponse(Response response) {
        if (response.isSuccessful() && response.body() != null) {
            return true;
        }

        return false;
    }

    /**
     * 에러 일 때 해당 콜백 호출
     *
     * @param failListener 실패콜백
     * @param message      메시지
     */
    public void failure(ApiFailureListener failListener, String message) {
        Log.e("API error : " + message);
        HmallApiError hmallApiError = new HmallApiError(-1, message);
        failListener.onFailure(hmallApiError);
    }

    public String getRespMsg(Response<BaseVO> response) {
        // Uses the body's respMsg and falls back to the HTTP status message when respMsg is empty.
        // requireNonNull throws if the body is null, so call this only after checkResponse has
        // passed.
        return StringUtil.isEmpty(Objects.requireNonNull(response.body()).respMsg) ? response.message() : response.body().respMsg;
    }
}
