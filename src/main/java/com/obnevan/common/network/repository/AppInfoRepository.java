/*
 * Each method builds a Retrofit service, enqueues one request and turns the reply into a call on
 * the caller's success or failure listener. Every method except postCard uses RetryableCallback
 * with retryLimit 1, so one 401 can trigger one re-send. OnResult then checks a content condition
 * before calling onSuccess: banner fields for the app-init call, successYn equal to "Y" for the
 * rest. Otherwise it reports the HTTP code with respMsg, falling back to the HTTP status message.
 * Network errors and non-2xx replies reach OnError and go to failure with code -1. postCard sends
 * raw JSON and only logs the outcome.
 */
package com.obnevan.common.network.repository;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.RetrofitManager;
import com.obnevan.common.network.api.MainApi;
import com.obnevan.common.network.api.SettingApi;
import com.obnevan.common.network.common.ApiFailureListener;
import com.obnevan.common.network.common.ApiSuccessListener;
import com.obnevan.common.network.common.BaseRepository;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.common.RetryableCallback;
import com.obnevan.common.network.vo.AppInitInfoVO;
import com.obnevan.common.network.vo.CustAppInfResVO;
import com.obnevan.common.network.vo.CustAppInfVO;
import com.obnevan.common.network.vo.CustPushHistoryResVO;
import com.obnevan.common.network.vo.CustPushHistoryVO;
import com.obnevan.common.network.vo.EncCustNoResVo;
import com.obnevan.common.network.vo.EncCustNoVO;
import com.obnevan.common.network.vo.SelectCustAppInfResVo;
import com.obnevan.common.network.vo.SelectCustAppInfVO;
import com.obnevan.system.utils.StringUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppInfoRepository extends BaseRepository {

    /**
     * No listener is involved, and the caller gets no result. onResponse runs for any HTTP status,
     * including error codes, so the logged code is the only sign of how the request went.
     */
    public void postCard(String cardInfoJson) {
        // The same builder flags as requestAppInitInfo; the customer-info calls pass true, true
        // instead.
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false, false);
        SettingApi apiService = retrofit.create(SettingApi.class);

        // JSON 형식으로 바디 구성
        RequestBody body = RequestBody.create(
                cardInfoJson,
                MediaType.get("application/json; charset=utf-8")
        );

        // 네트워크 호출
        apiService.postCard(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("GHTEST_TEAMS", "전송 성공: " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("GHTEST_TEAMS", "전송 실패: " + t.getMessage());
            }
        });
    }

    /**
     * devUuid and the five setting strings are passed to SettingApi unchanged and in this order,
     * so the order must match the SettingApi.requestAppInitInfo parameters.
     */
    public void requestAppInitInfo(
            String devUuid,
            String embleNoiItemSetting,
            String embleSpeChnnSetting,
            String embleVietnamSetting,
            String enbleSaleTarget,
            String enblePatchInstall,
            final ApiSuccessListener<AppInitInfoVO> successListener,
            final ApiFailureListener failListener) {

        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false, false);
        SettingApi apiService = retrofit.create(SettingApi.class);

        final Call<AppInitInfoVO> call = apiService.requestAppInitInfo(
                devUuid,
                embleNoiItemSetting,
                embleSpeChnnSetting,
                embleVietnamSetting,
                enbleSaleTarget,
                enblePatchInstall
        );

        // retryLimit 1 allows at most one re-send after a 401. skipReissue stays false, so the 401
        // handling is active.
        call.enqueue(new RetryableCallback<AppInitInfoVO>(call, 1) {
            @Override
            public void OnResult(Call<AppInitInfoVO> call, Response<AppInitInfoVO> response) {
                // Success needs bannerInfo, appUpdateBnnr, or both push banner lists to be
                // non-null. For example, a body with only mblPushBnnrList set and mblNPushBnnrList
                // null, and no other banners, is reported as a failure.
                if (response.body().bannerInfo != null || (response.body().mblPushBnnrList != null && response.body().mblNPushBnnrList != null) || response.body().appUpdateBnnr != null) {
                    successListener.onSuccess(response.body());
                } else {
                    // OnResult runs only for 2xx replies, so the error code passed here is always
                    // a 2xx status. The message comes from respMsg, or the HTTP reason phrase when
                    // respMsg is empty.
                    String respMsg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failListener.onFailure(new HmallApiError(response.code(), respMsg));
                }
            }

            @Override
            public void OnError(Call<AppInitInfoVO> call, Throwable t) {
                // A 401 left after its one retry, other non-2xx replies and network failures all
                // arrive here. The listener receives code -1 and the Throwable's localized
                // message.
                failure(failListener, t.getLocalizedMessage());
            }
        });
    }


    public void requestCustAppInf(CustAppInfVO vo,
                                  final ApiSuccessListener<CustAppInfResVO> successListener,
                                  final ApiFailureListener failListener
    ) {
        // These builder flags are shared with requestCustAppInfV2, requestCustPushHistory and
        // requestSelectCustAppInf.
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true, true);
        MainApi apiService = retrofit.create(MainApi.class);

        final Call<CustAppInfResVO> call = apiService.requestCustAppInf(vo);
        call.enqueue(new RetryableCallback<CustAppInfResVO>(call, 1) {
            @Override
            public void OnResult(Call<CustAppInfResVO> call, Response<CustAppInfResVO> response) {
                // "Y".equals tolerates a null successYn, so a missing flag counts as a failure
                // rather than throwing. The body itself is non-null here because RetryableCallback
                // checks it before calling OnResult.
                if("Y".equals(response.body().successYn)) {
                    successListener.onSuccess(response.body());
                }
                else {
                    String respMsg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failListener.onFailure(new HmallApiError(response.code(), respMsg));
                }
            }

            @Override
            public void OnError(Call<CustAppInfResVO> call, Throwable t) {
                // Logs the raw message before failure logs it again and notifies the listener.
                Log.d("[Ixvotor] API Failure OnError  ###" + t.getMessage() + "###");
                failure(failListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Follows the same flow and success rule as requestCustAppInf, but calls the
     * requestCustAppInfV2 endpoint with the same request and response types.
     */
    public void requestCustAppInfV2(CustAppInfVO vo,
                                    final ApiSuccessListener<CustAppInfResVO> successListener,
                                    final ApiFailureListener failListener
    ) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true, true);
        MainApi apiService = retrofit.create(MainApi.class);

        final Call<CustAppInfResVO> call = apiService.requestCustAppInfV2(vo);
        call.enqueue(new RetryableCallback<CustAppInfResVO>(call, 1) {
            @Override
            public void OnResult(Call<CustAppInfResVO> call, Response<CustAppInfResVO> response) {
                if("Y".equals(response.body().successYn)) {
                    successListener.onSuccess(response.body());
                }
                else {
                    String respMsg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failListener.onFailure(new HmallApiError(response.code(), respMsg));
                }
            }

            @Override
            public void OnError(Call<CustAppInfResVO> call, Throwable t) {
                Log.d("[Ixvotor] API Failure OnError  ###" + t.getMessage() + "###");
                failure(failListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * The same successYn rule and error mapping as the customer-info calls, applied to the push
     * history request.
     */
    public void requestCustPushHistory(CustPushHistoryVO vo,
                                  final ApiSuccessListener<CustPushHistoryResVO> successListener,
                                  final ApiFailureListener failListener
    ) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true, true);
        MainApi apiService = retrofit.create(MainApi.class);

        final Call<CustPushHistoryResVO> call = apiService.requestCustPushHistory(vo);
        call.enqueue(new RetryableCallback<CustPushHistoryResVO>(call, 1) {
            @Override
            public void OnResult(Call<CustPushHistoryResVO> call, Response<CustPushHistoryResVO> response) {
                // Any successYn other than exactly "Y", such as "N", lowercase "y" or null, goes
                // to the failure listener with the HTTP code.
                if("Y".equals(response.body().successYn)) {
                    successListener.onSuccess(response.body());
                }
                else {
                    String respMsg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failListener.onFailure(new HmallApiError(response.code(), respMsg));
                }
            }

            @Override
            public void OnError(Call<CustPushHistoryResVO> call, Throwable t) {
                Log.d("[PUSH_HISTORY] API Failure OnError  ###" + t.getMessage() + "###");
                failure(failListener, t.getLocalizedMessage());
            }
        });
    }

    public void requestEncCustNo(EncCustNoVO vo,
                                       final ApiSuccessListener<EncCustNoResVo> successListener,
                                       final ApiFailureListener failListener
    ) {
        // Unlike the other calls, this one builds its Retrofit instance through createRetrofit
        // with StaticParameter.apiBaseUrl and flags true, false, instead of createDefaultRetrofit.
        Retrofit retrofit = RetrofitManager.createRetrofit(StaticParameter.apiBaseUrl, true, false);
        MainApi apiService = retrofit.create(MainApi.class);

        final Call<EncCustNoResVo> call = apiService.requestEncCustNo(vo);
        call.enqueue(new RetryableCallback<EncCustNoResVo>(call, 1) {
            @Override
            public void OnResult(Call<EncCustNoResVo> call, Response<EncCustNoResVo> response) {
                // The same successYn check as the other customer calls. The caller receives the
                // whole EncCustNoResVo body on success.
                if("Y".equals(response.body().successYn)) {
                    successListener.onSuccess(response.body());
                }
                else {
                    String respMsg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failListener.onFailure(new HmallApiError(response.code(), respMsg));
                }
            }

            @Override
            public void OnError(Call<EncCustNoResVo> call, Throwable t) {
                // Logs, then reports the error through failure with code -1.
                Log.d("UX-10328  [PUSH_HISTORY] API Failure OnError  ###" + t.getMessage() + "###");
                failure(failListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Follows the successYn pattern of requestCustAppInf with SelectCustAppInfVO as the request
     * and SelectCustAppInfResVo as the reply.
     */
    public void requestSelectCustAppInf(SelectCustAppInfVO vo,
                                 final ApiSuccessListener<SelectCustAppInfResVo> successListener,
                                 final ApiFailureListener failListener
    ) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true, true);
        MainApi apiService = retrofit.create(MainApi.class);

        final Call<SelectCustAppInfResVo> call = apiService.requestSelectCustAppInf(vo);
        call.enqueue(new RetryableCallback<SelectCustAppInfResVo>(call, 1) {
            @Override
            public void OnResult(Call<SelectCustAppInfResVo> call, Response<SelectCustAppInfResVo> response) {
                if("Y".equals(response.body().successYn)) {
                    successListener.onSuccess(response.body());
                }
                else {
                    // Uses the same respMsg fallback as BaseRepository.getRespMsg, written inline
                    // because the body type is SelectCustAppInfResVo rather than BaseVO.
                    String respMsg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failListener.onFailure(new HmallApiError(response.code(), respMsg));
                }
            }

            @Override
            public void OnError(Call<SelectCustAppInfResVo> call, Throwable t) {
                // Logs under the same tag as requestCustPushHistory before delegating to failure.
                Log.d("[PUSH_HISTORY] API Failure OnError  ###" + t.getMessage() + "###");
                failure(failListener, t.getLocalizedMessage());
            }
        });
    }
}
