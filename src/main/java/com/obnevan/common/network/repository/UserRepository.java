/*
 * Issues three user-account HTTP calls (auto login, logout and password check) through Retrofit
 * and reports each outcome to a success or failure listener supplied by the caller. Each method
 * builds a UserApi service from RetrofitManager against StaticParameter.apiBaseUrl, enqueues the
 * call asynchronously and returns at once, so results arrive only through the listeners. All three
 * callbacks follow one rule: a body whose respData is non-null counts as success, and anything
 * else becomes a failure built from the HTTP status code and the best message available. Errors
 * raised during the call go to the inherited failure helper instead.
 */
package com.obnevan.common.network.repository;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.RetrofitManager;
import com.obnevan.common.network.api.UserApi;
import com.obnevan.common.network.common.ApiFailureListener;
import com.obnevan.common.network.common.ApiSuccessListener;
import com.obnevan.common.network.common.BaseRepository;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.common.RetryableCallback;
import com.obnevan.common.network.vo.AutoLoginReqVO;
import com.obnevan.common.network.vo.AutoLoginResVO;
import com.obnevan.common.network.vo.BaseRespVO;
import com.obnevan.common.network.vo.PasswordCheckReqVO;
import com.obnevan.common.network.vo.PasswordCheckVO;
import com.obnevan.system.utils.StringUtil;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Declares no fields, so an instance holds no per-call state and the three calls can be issued
 * independently.
 */
public class UserRepository extends BaseRepository {

    /**
     * [LOGIN] >> 자동로그인
     * @param usrId, passwd, successListener, failureListener
     */
    public void autoLogin(String usrId, String passwd, ApiSuccessListener<AutoLoginResVO> successListener, ApiFailureListener failureListener){
        // The third argument is fixed at "Y", so every request from this method sets isAutoLogin
        // to that value; usrId and passwd pass through unchecked.
        AutoLoginReqVO autoLoginReqVO = new AutoLoginReqVO(usrId, passwd, "Y");

        // The boolean pair given to createRetrofit is false, true here, unlike logout (true, true)
        // and password check (true, false), so each call is built with a different configuration.
        Call<AutoLoginResVO> autoLoginCall = RetrofitManager.createRetrofit(StaticParameter.apiBaseUrl, false, true).create(UserApi.class).autoLogin(autoLoginReqVO);
        // The callback wraps the same Call object with the argument 1; only logout also passes a
        // third argument.
        autoLoginCall.enqueue(new RetryableCallback<AutoLoginResVO>(autoLoginCall, 1) {
            @Override
            public void OnResult(Call<AutoLoginResVO> call, Response<AutoLoginResVO> response) {
                // Success depends only on respData being non-null; successYn and respCode are
                // never read. A null body makes requireNonNull throw a NullPointerException, so
                // that case reaches neither listener.
                if(Objects.requireNonNull(response.body()).respData != null){
                    // forced autoLogin success
                    successListener.onSuccess(response.body());
                }else{
                    // forced autoLogin error
                    String errorMessage = response.message();

                    // The HTTP reason phrase is the fallback, and a respMsg that
                    // StringUtil.isEmpty does not report as empty replaces it. Example: status 200
                    // with reason "OK" and an empty respMsg yields an error of (200, "OK"); with
                    // respMsg "invalid" it yields (200, "invalid").
                    if(!StringUtil.isEmpty(response.body().respMsg)){
                        errorMessage = response.body().respMsg;
                    }

                    HmallApiError apiError = new HmallApiError(response.code(), errorMessage);
                    failureListener.onFailure(apiError);

                    // Logging runs after the listener returns, so a listener that throws also
                    // skips this line.
                    Log.d("[LOGIN] >> forced autoLogin() OnResult API error, message : " + errorMessage);
                }
            }
            @Override
            public void OnError(Call<AutoLoginResVO> call, Throwable e) {
                // forced autoLogin error
                failure(failureListener, e.getLocalizedMessage());

                Log.d("[LOGIN] >> forced autoLogin() OnError API error, message : " + e.getLocalizedMessage());
            }
        });

    }

    /**
     * [LOGOUT] >> 로그아웃
     * @param successListener, failureListener
     */
    public void logoutApp(ApiSuccessListener<BaseRespVO> successListener, ApiFailureListener failureListener){
        Call<BaseRespVO> logoutAppCall = RetrofitManager.createRetrofit(StaticParameter.apiBaseUrl, true, true).create(UserApi.class).logoutApp();
        // Logout is the only one of the three methods that passes an extra true to
        // RetryableCallback.
        logoutAppCall.enqueue(new RetryableCallback<BaseRespVO>(logoutAppCall, 1, true) {
            @Override
            public void OnResult(Call<BaseRespVO> call, Response<BaseRespVO> response) {
                // Here respData is BaseRespVO.DefaultRespData, so logout succeeds whenever the
                // server sends any respData object, whatever its contents.
                if(Objects.requireNonNull(response.body()).respData != null){
                    successListener.onSuccess(response.body());
                }else{
                    String errorMessage = response.message();
                    if(!StringUtil.isEmpty(response.body().respMsg)){
                        errorMessage = response.body().respMsg;
                    }
                    HmallApiError apiError = new HmallApiError(response.code(), errorMessage);
                    failureListener.onFailure(apiError);
                }
            }
            @Override
            public void OnError(Call<BaseRespVO> call, Throwable e) {
                // Unlike autoLogin, neither branch of this callback logs anything.
                failure(failureListener, e.getLocalizedMessage());
            }
        });
    }

    /**
     * 비밀번호 체크
     * @param vo, successListener, failureListener
     */
    public void passwordCheck(PasswordCheckReqVO vo, ApiSuccessListener<PasswordCheckVO> successListener, ApiFailureListener failureListener){
        // Password check uses the pair true, false, the reverse of the pair autoLogin uses.
        Call<PasswordCheckVO> passwordCheckCall = RetrofitManager.createRetrofit(StaticParameter.apiBaseUrl, true, false).create(UserApi.class).passwordCheck(vo);
        passwordCheckCall.enqueue(new RetryableCallback<PasswordCheckVO>(passwordCheckCall, 1) {
            @Override
            public void OnResult(Call<PasswordCheckVO> call, Response<PasswordCheckVO> response) {
                // The outcome rule matches the other two methods, so PasswordCheckVO must expose
                // respData and respMsg for this check to compile.
                if(Objects.requireNonNull(response.body()).respData != null){
                    successListener.onSuccess(response.body());
                }else{
                    String errorMessage = response.message();
                    if(!StringUtil.isEmpty(response.body().respMsg)){
                        errorMessage = response.body().respMsg;
                    }
                    HmallApiError apiError = new HmallApiError(response.code(), errorMessage);
                    failureListener.onFailure(apiError);
                }
            }
            @Override
            public void OnError(Call<PasswordCheckVO> call, Throwable e) {
                failure(failureListener, e.getLocalizedMessage());
            }
        });
    }
}
