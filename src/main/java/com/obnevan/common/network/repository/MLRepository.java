/*
 * Sends the mobile-live network requests and reports each reply through a pair of listeners
 * instead of a return value. Each public method gets a MobileLiveApi proxy from RetrofitManager,
 * makes one Call from its arguments, and enqueues it with a RetryableCallback. In OnResult, the
 * whole body goes to the success listener when it carries respData, and for some requests a "Y"
 * successYn as well. Otherwise the failure listener gets an HmallApiError built from the HTTP code
 * and the body's respMsg, or the HTTP reason text if respMsg is empty. Transport errors go to the
 * inherited failure helper. The class declares no fields, and every call builds its own Retrofit
 * instance.
 */
package com.obnevan.common.network.repository;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.RetrofitManager;
import com.obnevan.common.network.api.MobileLiveApi;
import com.obnevan.common.network.common.ApiFailureListener;
import com.obnevan.common.network.common.ApiSuccessListener;
import com.obnevan.common.network.common.BaseRepository;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.common.RetryableCallback;
import com.obnevan.common.network.vo.BaseRespVO;
import com.obnevan.common.network.vo.MLAjaxUpdateReqVO;
import com.obnevan.common.network.vo.MLAjaxUpdateVO;
import com.obnevan.common.network.vo.MLChangeNickReqVO;
import com.obnevan.common.network.vo.MLQuizAnswerReqVO;
import com.obnevan.common.network.vo.MLQuizAnswerResVO;
import com.obnevan.common.network.vo.MLRwdEvntInfoReqVO;
import com.obnevan.common.network.vo.MLRwdEvntInfoResVO;
import com.obnevan.main.mobilelive.vo.ItemOptionResponse;
import com.obnevan.main.mobilelive.vo.MLItmeListVO;
import com.obnevan.main.mobilelive.vo.MLNewNoticeVO;
import com.obnevan.main.mobilelive.vo.MLSwipeInfoVO;
import com.obnevan.main.mobilelive.vo.MLUserInfoVO;
import com.obnevan.system.utils.StringUtil;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends BaseRepository; the only inherited member used here is the failure(listener, message)
 * helper that each OnError calls.
 */
public class MLRepository extends BaseRepository {


    /**
     * 모바일라이브 이벤트 타입/참여 구분 정보 API요청
     */
    public void requestEventTypeDivdPtcp(String eventType, String divdPtcp, ApiSuccessListener<MLRwdEvntInfoResVO> successListener, ApiFailureListener failureListener) {

        Log.d("UX-12449 메인레포 requestEventTypeDivdPtcp ");
        // The two strings travel as one MLRwdEvntInfoReqVO request body, in the order eventType
        // then divdPtcp.
        MLRwdEvntInfoReqVO params = new MLRwdEvntInfoReqVO(eventType, divdPtcp);

        // Only this request and requestMLQuizAnswer build their Retrofit with both flags true. The
        // raw Call type means the typed callback below is an unchecked use.
        Call call = RetrofitManager.createDefaultRetrofit(true, true).create(MobileLiveApi.class).requestEventTypeDivdPtcp(params);

        // enqueue returns at once, so the listeners are invoked later from this callback, never
        // from inside this method; the callback is also handed the same call and the value 1.
        call.enqueue(new RetryableCallback<MLRwdEvntInfoResVO>(call, 1) {
            @Override
            public void OnResult(Call<MLRwdEvntInfoResVO> call, Response<MLRwdEvntInfoResVO> response) {
                Log.d("UX-12449 메인레포 requestEventTypeDivdPtcp 쏨 ");
                // A body counts as success only when successYn is "Y"; respData is not checked.
                // The listener runs before the logging below, so an exception thrown by the
                // listener skips those logs. A null body throws a NullPointerException from
                // requireNonNull and reaches neither listener.
                if ("Y".equals(Objects.requireNonNull(response.body()).successYn)) {
                    successListener.onSuccess(response.body());
                } else {
                    // Example: successYn "N", an empty respMsg and HTTP status 200 "OK" give
                    // HmallApiError(200, "OK"); with respMsg "closed" it gives HmallApiError(200,
                    // "closed"). A non-"Y" flag fails even when respData is present.
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
                // These lines run after both the success and the failure branch, so they log
                // whatever the outcome, reading response.body() again each time.
                Log.d("UX-12449 메인레포 requestEventTypeDivdPtcp 성공 : respMsg " + response.body().respMsg);
                Log.d("UX-12449 메인레포 requestEventTypeDivdPtcp 성공 : respCode " + response.body().respCode);
                Log.d("UX-12449 메인레포 requestEventTypeDivdPtcp 성공 : successYn " + response.body().successYn);

            }

            @Override
            public void OnError(Call<MLRwdEvntInfoResVO> call, Throwable t) {
                // Network or conversion errors land here; getLocalizedMessage may be null for a
                // throwable without a message, and the inherited helper decides what the listener
                // then receives.
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 모바일라이브 스와이프배너 목록 조회 API요청
     */
    public void requestMlbSwipeList(String url, ApiSuccessListener<MLSwipeInfoVO> successListener, ApiFailureListener failureListener) {

        // The swipe banner list is requested from the given URL alone.
        Call call = RetrofitManager.createDefaultRetrofit(false, false).create(MobileLiveApi.class).requestMlbSwipeList(url);

        // Unlike requestEventTypeDivdPtcp, success here depends only on respData, not on
        // successYn.
        call.enqueue(new RetryableCallback<MLSwipeInfoVO>(call, 1) {
            @Override
            public void OnResult(Call<MLSwipeInfoVO> call, Response<MLSwipeInfoVO> response) {
                // Only nullness is checked, so whatever respData holds, even empty contents,
                // counts as success.
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so requireNonNull above
                    // throws for those; this branch is reached only for a reply with a body whose
                    // respData is null.
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLSwipeInfoVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 모바일라이브 닉네임 변경 정보 요청
     */
    public void requestMLChangeNickname(String inType, String nknm, String previewDay, ApiSuccessListener<MLAjaxUpdateVO> successListener, ApiFailureListener failureListener) {
        // inType, nickname and previewDay are combined into one request body for the change request.
        MLChangeNickReqVO params = new MLChangeNickReqVO(inType, nknm, previewDay);

        // Built with flags (true, false), like the item list, user info, ajax update and nickname
        // registration requests.
        Call call = RetrofitManager.createDefaultRetrofit(true, false).create(MobileLiveApi.class).requestMLChangeNickname(params);

        call.enqueue(new RetryableCallback<MLAjaxUpdateVO>(call, 1) {
            @Override
            public void OnResult(Call<MLAjaxUpdateVO> call, Response<MLAjaxUpdateVO> response) {
                // Unlike the other handlers, this one also requires successYn to be "Y". A body
                // with data but any other flag, or none, goes to failureListener.
                if ("Y".equals(Objects.requireNonNull(response.body()).successYn) && Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    // Reached either when successYn is not "Y" or when respData is null; the
                    // message falls back to the HTTP reason phrase if respMsg is empty.
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLAjaxUpdateVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 모바일라이브 공지사항 정보 요청
     */
    public void requestMLNotice(String bfmtNo, String previewDay, ApiSuccessListener<MLNewNoticeVO> successListener, ApiFailureListener failureListener) {

        // The notice is requested by bfmtNo and previewDay together.
        Call call = RetrofitManager.createDefaultRetrofit(false, false).create(MobileLiveApi.class).requestMLNotice(bfmtNo, previewDay);

        // bfmtNo and previewDay are passed to the API as separate arguments rather than wrapped in
        // a request body object.
        call.enqueue(new RetryableCallback<MLNewNoticeVO>(call, 1) {
            @Override
            public void OnResult(Call<MLNewNoticeVO> call, Response<MLNewNoticeVO> response) {
                // The listener receives the whole body object, not just respData, so callers
                // unwrap the data themselves.
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLNewNoticeVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 모바일라이브 상품방송 아이템 목록요청
     */
    public void requestMLItemList(String url, ApiSuccessListener<MLItmeListVO> successListener, ApiFailureListener failureListener) {

        // Only the URL is sent; the item list does not depend on the user.
        Call call = RetrofitManager.createDefaultRetrofit(true, false).create(MobileLiveApi.class).requestMLItemList(url);

        // An exception thrown by either listener propagates out of OnResult, since nothing in this
        // handler catches it.
        call.enqueue(new RetryableCallback<MLItmeListVO>(call, 1) {
            @Override
            public void OnResult(Call<MLItmeListVO> call, Response<MLItmeListVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLItmeListVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }


    /**
     * 모바일라이브 퀴즈 응모 요청
     */
    public void requestMLQuizAnswer(String prmoNo, String evntGbcd, String eventNo, String seq, String eventRep, String ehuserIP, String previewDay, ApiSuccessListener<MLQuizAnswerResVO> successListener, ApiFailureListener failureListener) {


        // The seven strings are passed to MLQuizAnswerReqVO in this exact order; all are String,
        // so swapping two, such as eventNo and seq, would still compile.
        MLQuizAnswerReqVO params = new MLQuizAnswerReqVO(prmoNo, evntGbcd, eventNo, seq, eventRep, ehuserIP, previewDay);

        // Apart from requestEventTypeDivdPtcp, this is the only request built with both flags
        // true.
        Call call = RetrofitManager.createDefaultRetrofit(true, true).create(MobileLiveApi.class).requestMLQuizAnswer(params);

        // Success here is judged by respData alone, so a quiz reply that has data but a non-"Y"
        // successYn still reaches successListener.
        call.enqueue(new RetryableCallback<MLQuizAnswerResVO>(call, 1) {
            @Override
            public void OnResult(Call<MLQuizAnswerResVO> call, Response<MLQuizAnswerResVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLQuizAnswerResVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }



    /**
     * 모바일라이브 유저정보 요청
     */
    public void requestMLUserInfo(String url, ApiSuccessListener<MLUserInfoVO> successListener, ApiFailureListener failureListener) {

        // User info is requested from the given URL alone.
        Call call = RetrofitManager.createDefaultRetrofit(true, false).create(MobileLiveApi.class).requestMLUserInfo(url);

        call.enqueue(new RetryableCallback<MLUserInfoVO>(call, 1) {
            @Override
            public void OnResult(Call<MLUserInfoVO> call, Response<MLUserInfoVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLUserInfoVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 모바일라이브 방송 데이터 업데이트 요청
     */
    public void requestMLAjaxUpdate(String inType, String evntNo, String bfmtNo, String previewDay, ApiSuccessListener<MLAjaxUpdateVO> successListener, ApiFailureListener failureListener) {


        // inType is sent together with the event number, bfmtNo and previewDay in one request
        // body.
        MLAjaxUpdateReqVO params = new MLAjaxUpdateReqVO(inType, evntNo, bfmtNo, previewDay);

        // Shares the MLAjaxUpdateVO response type with requestMLChangeNickname, but unlike that
        // method its handler ignores successYn.
        Call call = RetrofitManager.createDefaultRetrofit(true, false).create(MobileLiveApi.class).requestMLAjaxUpdate(params);

        call.enqueue(new RetryableCallback<MLAjaxUpdateVO>(call, 1) {
            @Override
            public void OnResult(Call<MLAjaxUpdateVO> call, Response<MLAjaxUpdateVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<MLAjaxUpdateVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 모바일라이브 닉네임 등록 확인 및 등록
     */
    public void requestRegNickname(String regNickname, String previewDay, ApiSuccessListener<BaseRespVO> successListener, ApiFailureListener failureListener) {

        // The nickname and previewDay go straight to the API as separate arguments, with no request
        // body object.
        Call call = RetrofitManager.createDefaultRetrofit(true, false).create(MobileLiveApi.class).requestRegNickname(regNickname, previewDay);

        // The reply is a plain BaseRespVO; success still hinges only on respData being non-null.
        call.enqueue(new RetryableCallback<BaseRespVO>(call, 1) {
            @Override
            public void OnResult(Call<BaseRespVO> call, Response<BaseRespVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String message = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<BaseRespVO> call, Throwable t) {
                failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches option data for one item number and attribute sequence. Unlike the other methods, it
     * gives Retrofit an explicit base URL and keeps the Call typed.
     */
    public void requestItemOptions(String itemNo,String uitmAttrTypeSeq,ApiSuccessListener<ItemOptionResponse> sl, ApiFailureListener fl){
        MobileLiveApi retro= RetrofitManager.createRetrofit(StaticParameter.apiBaseUrl, true, false).create(MobileLiveApi.class);
        // The typed Call is both enqueued and passed into RetryableCallback, so the callback holds
        // the same call that was sent.
        Call<ItemOptionResponse> options = retro.requestItemOption(itemNo, uitmAttrTypeSeq);
        options.enqueue(new RetryableCallback<ItemOptionResponse>(options, 1) {
            @Override
            public void OnResult(Call<ItemOptionResponse> call, Response<ItemOptionResponse> response) {
                // ItemOptionResponse exposes its fields through getters, but the rule matches the
                // other handlers: a non-null respData is success.
                if (Objects.requireNonNull(response.body()).getRespData() != null) {
                    sl.onSuccess(response.body());
                } else {
                    // Example: a 200 reply with null respData and an empty respMsg yields
                    // HmallApiError(200, response.message()).
                    String message = StringUtil.isEmpty(response.body().getRespMsg()) ? response.message() : response.body().getRespMsg();
                    fl.onFailure(new HmallApiError(response.code(), message));
                }
            }

            @Override
            public void OnError(Call<ItemOptionResponse> call, Throwable t) {
                // fl receives transport errors through the same inherited helper used by every
                // other request in this class.
                failure(fl, t.getLocalizedMessage());
            }
        });



    }

}
