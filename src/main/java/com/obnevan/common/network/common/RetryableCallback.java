/*
 * A Retrofit callback that sends each reply to the OnResult or OnError hooks, which subclasses
 * override. It handles a 401 by re-sending a clone of the same call with this same callback, so
 * the counters carry over between attempts. On a 401, retry takes the UUID path when the error
 * body names a particular respCode. Otherwise it waits for the web view page to load, retries
 * after a reissue, or syncs the token first.
 */
package com.obnevan.common.network.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.BaseVO;
import com.obnevan.common.view.SharedWebViewManager;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetryableCallback<T> implements Callback<T> {

    private final Call<T> call;
    /**
     * retryCount limits how often a 401 may enter retry. retryCount2 separately limits the UUID
     * and reissue branches inside retry.
     */
    private int retryCount = 0;
    private int retryCount2 = 0;
    private int retryLimit;
    /**
     * When true, a 401 skips retry. Because a 401 is not isSuccessful, it falls through to OnError
     * with "response body is empty".
     */
    private boolean skipReissue = false;

    public RetryableCallback(Call<T> call, int retryLimit) {
        this.call = call;
        this.retryLimit = retryLimit;
    }

    public RetryableCallback(Call<T> call, int retryLimit, boolean skipReissue) {
        this.call = call;
        this.retryLimit = retryLimit;
        this.skipReissue = skipReissue;
    }

    /**
     * The default hooks do nothing. OnResult is reached only for a 2xx reply with a non-null body;
     * every other outcome reaches OnError.
     */
    public void OnError(Call<T> call, Throwable t) {
    }

    public void OnResult(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        OnError(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // With retryLimit 1, the first 401 goes to retry and raises retryCount to 1. A second 401
        // on the re-sent call then fails this test and goes to OnError.
        if (response.code() == 401 && retryCount < retryLimit && !skipReissue) {
            // The unchecked cast only serves isUuidExpired, which reads errorBody and never the
            // typed body.
            retry((Response<BaseVO>) response);
        }
        else if (response.isSuccessful() && response.body() != null) {
            OnResult(call, response);
        } else {
            OnError(call, new Throwable("response body is empty"));
        }
    }

    private void retry(Response<BaseVO> response) {
        retryCount++;

        if (isUuidExpired(response)) {
            if (retryCount2 < retryLimit) {
                // Fails the call if the UUID refresh does not complete within 3 seconds
                Handler uuidHandler = new Handler((Message msg) -> {
                    SharedWebViewManager.shared().removeRefreshListener();
                    OnError(call, new Throwable("[UUID] fail : uuid expired"));
                    return false;
                });

                uuidHandler.sendEmptyMessageDelayed(0, 3000);

                new Handler(Looper.getMainLooper()).post(() -> {
                    SharedWebViewManager.shared().refreshUUID(() -> {
                        Log.d("[UUID] uuid refresh complete");
                        if (uuidHandler.hasMessages(0))
                            uuidHandler.removeMessages(0);

                        // clone() is required because a Retrofit Call instance can be executed
                        // only once.
                        call.clone().enqueue(this);
                    });
                });
            } else {
                OnError(call, new Throwable("fail : uuid expired"));
            }

            // This increments whether or not a refresh was started. With limit 1, a second UUID
            // expiry fails immediately.
            retryCount2++;
            return;
        }

        // This path does not touch retryCount2, so polling every 300 ms for the page is bounded
        // only by retryCount.
        if (!SharedWebViewManager.shared().isPageFinished()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Log.d("api reissue page not loaded : " + call.request().url());
                call.clone().enqueue(this);
            }, 300);
        } else {
            if (SharedWebViewManager.shared().isReissued()) {
                if (retryCount2 < retryLimit) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        Log.d("api reissue retry : " + call.request().url());
                        call.clone().enqueue(this);
                    }, 500);
                } else {
                    OnError(call, new Throwable("fail : reissue"));
                }

                retryCount2++;
            } else {
                SharedWebViewManager.shared().syncToken(() -> {
                    Log.i("api reissue : " + getClass().getSimpleName(), call.request().url(), "  refresh token -> retry api");
                    call.clone().enqueue(this);
                });
            }
        }
    }

    private boolean isUuidExpired(Response<BaseVO> response) {
        try {
            Log.d("[UUID] isUuidExpired check start");
            // Reading errorBody().string() consumes the error body. Any exception yields false,
            // which sends the 401 to the page and reissue branches instead.
            String respCode = new JSONObject(response.errorBody().string()).getString("respCode");
            Log.d("[UUID] respCode : " + respCode);

            return respCode.equals("co.err.01023");
        } catch (Exception e) {
            Log.e("[UUID] " + e.getMessage());//API response body is null or response body code not found.
            return false;
        }
    }
}
