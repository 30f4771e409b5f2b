/*
 * Wraps the main-screen HTTP calls in public methods. Each method builds a Retrofit instance,
 * creates a MainApi proxy, obtains one Call and enqueues it asynchronously with a
 * RetryableCallback. Results reach the caller only through the ApiSuccessListener and
 * ApiFailureListener it passes in. OnResult hands the decoded body to the success listener when
 * its payload is present, and otherwise wraps the HTTP code and a message in an HmallApiError.
 * OnError forwards the throwable's localized message to the inherited failure helper. No state is
 * kept between calls, so the methods can be called in any order; only requestCartCount reads the
 * cookie store and local database first.
 */
package com.obnevan.common.network.repository;

import android.content.Context;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.RetrofitManager;
import com.obnevan.common.network.api.MainApi;
import com.obnevan.common.network.common.ApiFailureListener;
import com.obnevan.common.network.common.ApiSuccessListener;
import com.obnevan.common.network.common.BaseRepository;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.common.RetryableCallback;
import com.obnevan.common.network.vo.AppLoginResponse;
import com.obnevan.common.network.vo.AppLoginVO;
import com.obnevan.common.network.vo.BenefitBannerResponse;
import com.obnevan.common.network.vo.BenefitBannerVO;
import com.obnevan.common.network.vo.BottomGnbVO;
import com.obnevan.common.network.vo.CartCountVO;
import com.obnevan.common.network.vo.DispIconVO;
import com.obnevan.common.network.vo.HmallDispIconResponse;
import com.obnevan.common.network.vo.HmallLogoVO;
import com.obnevan.common.network.vo.ItemPtcVo;
import com.obnevan.common.network.vo.MainDomainInfoVO;
import com.obnevan.common.network.vo.MainPopupInfoVO;
import com.obnevan.common.network.vo.NowDealShareData;
import com.obnevan.common.network.vo.RecentShopImgVO;
import com.obnevan.common.network.vo.VipValidateResponse;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.system.utils.StringUtil;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * APP 메인 화면에서 발생하는 API 요청
 */
public class MainRepository extends BaseRepository {

    /**
     * Sends the login VO to StaticParameter.baseUrl through createRetrofit rather than
     * createDefaultRetrofit. Success requires respData in the response body.
     */
    public void requestAppLogin(AppLoginVO vo, ApiSuccessListener<AppLoginResponse> successListener, ApiFailureListener failureListener) {
        Retrofit retrofit = RetrofitManager.createRetrofit(StaticParameter.baseUrl, true, true);
        MainApi api = retrofit.create(MainApi.class);

        // Logs the random number, user ID and request code; the password is shown as a fixed mask
        // and the VO's password field is never read here.
        Log.d("GHTEST","[APP LOGIN] VO InfoMaintion ======================== START ");
        Log.d("GHTEST","[APP LOGIN] randomNumber = "+vo.getRandomNumber());
        Log.d("GHTEST","[APP LOGIN]  savedUserId = "+vo.getUsrId());
        Log.d("GHTEST","[APP LOGIN]        encPw = ****");
        Log.d("GHTEST","[APP LOGIN]      reqCode = "+vo.getReqCode());
        Log.d("GHTEST","[APP LOGIN] VO InfoMaintion ======================== END ");

        Call<AppLoginResponse> call = api.requestAppLogin(vo);
        call.enqueue(new RetryableCallback<AppLoginResponse>(call, 1) {
            @Override
            public void OnResult(Call<AppLoginResponse> call, Response<AppLoginResponse> response) {

                // The body must be non-null, because requireNonNull throws on a null body before
                // either listener is reached. A body without respData counts as a failure even
                // when the HTTP status is successful.
                if (Objects.requireNonNull(response.body()).respData != null) {

                    Log.d("GHTEST","[APP LOGIN API ### SUCCESS ###");
                    Log.d("GHTEST","[APP LOGIN API ###] response    >   respCode: "+response.body().respCode);
                    Log.d("GHTEST","[APP LOGIN API ###] response > respData.code: "+response.body().respData.code);

                    // The whole response body, not only respData, is handed to the success
                    // listener.
                    successListener.onSuccess(response.body());
                } else {
                    Log.d("GHTEST","[APP LOGIN API ### Failure ###");
                    Log.d("GHTEST","[APP LOGIN API ###] response      >     respMsg: "+response.body().respMsg);
                    Log.d("GHTEST","[APP LOGIN API ###] response > respData.message: "+(response.body().respData != null ? response.body().respData.message : null));

                    // The error message prefers the server's respMsg and falls back to the HTTP
                    // reason phrase when StringUtil.isEmpty reports respMsg empty. For example, an
                    // empty respMsg on a 200 response yields that response's status message.
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }

            }

            @Override
            public void OnError(Call<AppLoginResponse> call, Throwable t) {
                Log.d("GHTEST","[APP LOGIN API ### Failure OnError ###");
                Log.d("GHTEST","[APP LOGIN API ###"+ t.getMessage()+"###");
                // Errors delivered to OnError are not wrapped here; the inherited failure helper
                // receives the listener and the throwable's localized message.
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 혜택 배너 정보 API 요청
     *
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestBenefitBanner(ApiSuccessListener<BenefitBannerResponse> successListener, ApiFailureListener failureListener) {
        // The flag pair passed to createDefaultRetrofit differs between methods in this class, so
        // keep each method's pair as it is when copying code between them.
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true,true);
        MainApi api = retrofit.create(MainApi.class);

        // StaticParameter.defaultParam is the only argument, as in the icon, now-deal and template
        // requests.
        Call<BenefitBannerResponse> call = api.requestBenefitBanner(StaticParameter.defaultParam);
        call.enqueue(new RetryableCallback<BenefitBannerResponse>(call, 1) {
            @Override
            public void OnResult(Call<BenefitBannerResponse> call, Response<BenefitBannerResponse> response) {
                // The try block turns any exception thrown while reading the body into a failure
                // callback. A null body or a null banner list therefore ends in failureListener
                // with the message "Failure" instead of escaping OnResult.
                try {
                    if (Objects.requireNonNull(response.body()).getRespData() != null) {

                        Log.d("GHTEST_ICON","response ==========");
                        // The loop only logs each banner; the body is then handed on unchanged to
                        // the success listener.
                        for(BenefitBannerVO bnnrVO : response.body().getRespData().getBnnrList()) {
                            Log.d("GHTEST_ICON","  dispNmForMain: "+bnnrVO.getDispNmForMain());
                            Log.d("GHTEST_ICON","     dispImflNm: "+bnnrVO.getDispImflNm());
                            Log.d("GHTEST_ICON","        dispUrl: "+bnnrVO.getDispUrl());
                        }

                        successListener.onSuccess(response.body());
                    } else {
                        // Unlike the respMsg-based methods, both failure paths in this method
                        // report the fixed text "Failure" together with the HTTP code.
                        failureListener.onFailure(new HmallApiError(response.code(), "Failure"));
                    }
                } catch (Exception e) {
                    Log.d("GHTEST_ICON","requestBenefitBanner exception message: "+e.getMessage());
                    failureListener.onFailure(new HmallApiError(response.code(), "Failure"));
                }
            }

            @Override
            public void OnError(Call<BenefitBannerResponse> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 하단 메뉴 아이콘 정보 API 요청
     *
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestBottomGnbIcon(ApiSuccessListener<HmallDispIconResponse> successListener, ApiFailureListener failureListener) {
        // Follows the same flow as requestBenefitBanner, but uses
        // createDefaultRetrofit(false,false), the display-icon endpoint and a DispIconVO payload.
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);

        Call<HmallDispIconResponse> call = api.requestDispIcon(StaticParameter.defaultParam);
        call.enqueue(new RetryableCallback<HmallDispIconResponse>(call, 1) {
            @Override
            public void OnResult(Call<HmallDispIconResponse> call, Response<HmallDispIconResponse> response) {
                try {
                    if (Objects.requireNonNull(response.body()).getRespData() != null) {

                        Log.d("GHTEST_ICON", "response ==========");

                        DispIconVO dispIconVO = response.body().getRespData();

                        Log.d("GHTEST_ICON","UX-12651  appIcon: "+dispIconVO.getAppIcon());

                        // getTabbarList() is iterated only for logging. A null list throws inside
                        // the try and is reported as "Failure" instead of success.
                        for(BottomGnbVO bottomGnbVO : dispIconVO.getTabbarList()) {
                            Log.d("GHTEST_ICON","      dispNm: "+bottomGnbVO.getDispNm());
                            Log.d("GHTEST_ICON","  dispImflNm: "+bottomGnbVO.getDispImflNm());
                            Log.d("GHTEST_ICON","     dispUrl: "+bottomGnbVO.getDispUrl());
                            Log.d("GHTEST_ICON","UX-12961 memo:"+ bottomGnbVO.getMemo());
                        }

                        successListener.onSuccess(response.body());
                    } else {
                        failureListener.onFailure(new HmallApiError(response.code(), "Failure"));
                    }
                } catch (Exception e) {
                    Log.d("GHTEST_ICON","requestBottomGnbIcon exception message: "+e.getMessage());
                    failureListener.onFailure(new HmallApiError(response.code(), "Failure"));
                }
            }

            @Override
            public void OnError(Call<HmallDispIconResponse> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 상단 장바구니 영역 장바구니 개수 API 요청
     *
     * @param context         화면 콘텍스트 (로컬 DB 조회용)
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestCartCount(Context context, ApiSuccessListener<CartCountVO> successListener, ApiFailureListener failureListener) {

        // 로그인 or 비로그인 상태에 따라 처리 방법이 다르다.
        // 장바구니 쿠키값
        String cartCookie = HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.cookieDomain, "basktKey");
        // DB 저장 ID = 로그인 여부 판단자
        String sessionCookie = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyIdKey);

        Log.d("UX-12568 requestCartCount() basktKey : " + cartCookie);
        Log.d("UX-12568 requestCartCount() DBID : " + sessionCookie);

        // call is assigned in each branch below. All three branches build the same Retrofit and
        // differ only in the basket key they pass.
        Call<CartCountVO> call;
        // A missing basktKey cookie becomes the empty string, so the isEmpty checks below never
        // see null from this source.
        if (cartCookie == null) {
            cartCookie = "";
        }

        // 1. 장바구니 쿠키값 보냄.
        if (!cartCookie.isEmpty() && !"".equals(cartCookie)) {
            // An empty stored ID means not logged in, so the cookie value must be sent; a
            // logged-in session sends an empty key instead. Example: cookie "k1" with no stored ID
            // sends "k1", while the same cookie with a stored ID sends "".
            if (sessionCookie.isEmpty()) {
                // 비로그인 - 쿠키세팅해야함
                Log.d("UX-12568 requestCartCount() basktKey 2, " + " " + cartCookie);
                //비로그인 - 장바구니 개수 요청
                Retrofit retrofitCartCount = RetrofitManager.createDefaultRetrofit(true,true);
                MainApi apiCartCount = retrofitCartCount.create(MainApi.class);
                call = apiCartCount.requestCartCount(cartCookie);
            } else {
                // 로그인 - 쿠키세팅 필요없음
                Log.d("UX-12568 requestCartCount() basktKey 3, " + cartCookie);
                //로그인 - 장바구니 개수 요청 (장바구니 키 없이 보냄)
                Retrofit retrofitCartCount = RetrofitManager.createDefaultRetrofit(true,true);
                MainApi apiCartCount = retrofitCartCount.create(MainApi.class);
                call = apiCartCount.requestCartCount("");
            }
        } else {
            // 2. 장바구니 쿠키값 없이 보냄.
            Log.d("UX-12568 requestCartCount() basktKey 1, ", cartCookie);
            //요청 - 장바구니 개수 요청
            Retrofit retrofitCartCount = RetrofitManager.createDefaultRetrofit(true,true);
            MainApi apiCartCount = retrofitCartCount.create(MainApi.class);
            call = apiCartCount.requestCartCount("");
        }

        // All three branches converge on this single enqueue, so the callback handling does not
        // depend on login state or cookie presence.
        call.enqueue(new RetryableCallback<CartCountVO>(call, 1) {
            @Override
            public void OnResult(Call<CartCountVO> call, Response<CartCountVO> response) {
                // Success needs respData in the body. Otherwise the message falls back from
                // respMsg to the HTTP reason phrase, as in the other methods.
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }

            }

            @Override
            public void OnError(Call<CartCountVO> call, Throwable t) {
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 리다이렉트를 따라가서 최종 URL을 가져옴
     *
     * @param targetUrl       Target timed-URL
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestDestination(String targetUrl, ApiSuccessListener<String> successListener, ApiFailureListener failureListener) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false, false);
        MainApi api = retrofit.create(MainApi.class);

        // The final URL is read later from the request of the last raw response. It therefore
        // differs from targetUrl only if the HTTP client followed a redirect.
        Call<ResponseBody> call = api.getDestinationPath(targetUrl);

        call.enqueue(new RetryableCallback<ResponseBody>(call, 1) {
            @Override
            public void OnResult(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 2xx responses count. Any other status reports its code with the reason
                    // phrase; for example, 404 with "Not Found" gives "Failure: Not Found".
                    if (response.isSuccessful()) {
                        // 1. 최종 응답의 요청 정보에서 바로 URL 주소를 추출합니다.
                        String finalUrl = response.raw().request().url().toString();

                        Log.d("GHTEST_MAIN_POPUP", "Original: " + targetUrl);
                        Log.d("GHTEST_MAIN_POPUP", "Final Resolved: " + finalUrl);

                        // 2. 실제 이동 주소가 담긴 문자열을 넘깁니다.
                        successListener.onSuccess(finalUrl);
                    } else {
                        failureListener.onFailure(new HmallApiError(response.code(), "Failure: " + response.message()));
                    }
                } catch (Exception e) {
                    Log.d("GHTEST_MAIN_POPUP", "Exception: " + e.getMessage());
                    // The catch also covers exceptions thrown by the success listener, so
                    // failureListener can run after onSuccess has already been called.
                    failureListener.onFailure(new HmallApiError(response.code(), "Exception"));
                } finally {
                    // The finally block closes the body on every path, including exceptions, so
                    // the connection is released; the body content itself is never read.
                    if (response.body() != null) response.body().close();
                }

            }

            @Override
            public void OnError(Call<ResponseBody> call, Throwable t) {
                Log.d("GHTEST_MAIN_POPUP", "OnError: " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * HMALL 로고 이미지 URL 요청
     *
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestHmallLogoImg(ApiSuccessListener<HmallLogoVO> successListener, ApiFailureListener failureListener) {
        // Follows the common pattern: a present respData means success, otherwise respMsg or the
        // HTTP reason phrase becomes the error message.
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);

        Call<HmallLogoVO> call = api.requestHmallLogoImg(StaticParameter.defaultParam);
        call.enqueue(new RetryableCallback<HmallLogoVO>(call, 1) {
            @Override
            public void OnResult(Call<HmallLogoVO> call, Response<HmallLogoVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<HmallLogoVO> call, Throwable t) {
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 메인 도메인 정보 API 요청
     *
     * @param domain          API Request Domain
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestMainDomainInfo(String domain, ApiSuccessListener<MainDomainInfoVO> successListener, ApiFailureListener failureListener) {

        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);

        // domain is passed straight into the API call, with no validation in this method.
        Call<MainDomainInfoVO> call = api.requestMainDomainInfo(domain);
        call.enqueue(new RetryableCallback<MainDomainInfoVO>(call, 1) {
            @Override
            public void OnResult(Call<MainDomainInfoVO> call, Response<MainDomainInfoVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<MainDomainInfoVO> call, Throwable t) {
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 메인 팝업 정보 API 요청
     *
     * @param popupKey        팝업 요청 매개변수
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestMainPopupInfo(String popupKey, ApiSuccessListener<MainPopupInfoVO> successListener, ApiFailureListener failureListener) {
        // The flag pair (true,false) is used only by this method in this class.
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true,false);
        MainApi api = retrofit.create(MainApi.class);

        Call<MainPopupInfoVO> call = api.requestMainPopupInfo(popupKey);
        call.enqueue(new RetryableCallback<MainPopupInfoVO>(call, 1) {
            @Override
            public void OnResult(Call<MainPopupInfoVO> call, Response<MainPopupInfoVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<MainPopupInfoVO> call, Throwable t) {
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 나우딜 공유 정보 요청 API
     *
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestNowDealShareData(ApiSuccessListener<NowDealShareData> successListener, ApiFailureListener failureListener) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);

        Call<NowDealShareData> call = api.requestNowDealShareData(StaticParameter.defaultParam);
        call.enqueue(new RetryableCallback<NowDealShareData>(call, 1) {
            @Override
            public void OnResult(Call<NowDealShareData> call, Response<NowDealShareData> response) {
                // Exceptions during the body checks, including a null body, are caught and
                // reported as "Failure" with the HTTP code.
                try {
                    if(Objects.requireNonNull(response.body()).getRespData() != null) {
                        successListener.onSuccess(response.body());
                    }
                    else {
                        failureListener.onFailure(new HmallApiError(response.code(),"Failure"));
                    }
                }
                catch(Exception e) {
                    Log.d("GHTEST_ICON","requestNowDealShareData exception message: "+e.getMessage());
                    failureListener.onFailure(new HmallApiError(response.code(),"Failure"));
                }
            }

            @Override
            public void OnError(Call<NowDealShareData> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests product information for barcId. contact must be non-null, because equals is called
     * on it directly.
     */
    public void requestProductInfo(String barcId, String contact, ApiSuccessListener<ItemPtcVo> successListener, ApiFailureListener failureListener) {

        // 특정 값이면 ptc 파라미터를 보내지 않음
        String ptcParam = contact;
        // When contact equals StaticParameter.baseSortKey or qnaSortKey, the API receives null as
        // the ptc argument; any other value is passed through unchanged.
        if (contact.equals(StaticParameter.baseSortKey) || ptcParam.equals(StaticParameter.qnaSortKey)
        ) {
            ptcParam = null;
        }

        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true,true);
        MainApi api = retrofit.create(MainApi.class);

        Call<ItemPtcVo> call = api.requestItemPtc(barcId, ptcParam);
        call.enqueue(new RetryableCallback<ItemPtcVo>(call, 1) {
            @Override
            public void OnResult(Call<ItemPtcVo> call, Response<ItemPtcVo> response) {
                // Uses getRespData() instead of the respData field, and reports the fixed message
                // "Failure" when the payload is missing.
                if (Objects.requireNonNull(response.body()).getRespData() != null) {
                    successListener.onSuccess(response.body());
                } else {
                    failureListener.onFailure(new HmallApiError(response.code(), "Failure"));
                }
            }

            @Override
            public void OnError(Call<ItemPtcVo> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * 최근본 전시샵 이미지 URL 요청
     *
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestRecentMenuImg(ApiSuccessListener<RecentShopImgVO> successListener, ApiFailureListener failureListener) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);
        // This endpoint is called with no arguments, unlike the other display requests in this
        // class.
        Call<RecentShopImgVO> call = api.requestRecentShopImg();
        call.enqueue(new RetryableCallback<RecentShopImgVO>(call, 1) {
            @Override
            public void OnResult(Call<RecentShopImgVO> call, Response<RecentShopImgVO> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<RecentShopImgVO> call, Throwable t) {
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches the dynamic tab template list. It differs from requestVipTemplateList only in the
     * MainApi method called.
     */
    public void requestTemplateList(ApiSuccessListener<DynamicTabVo> successListener, ApiFailureListener failureListener) {

        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);

        Call<DynamicTabVo> call = api.requestTemplateList(StaticParameter.defaultParam);
        call.enqueue(new RetryableCallback<DynamicTabVo>(call, 1) {
            @Override
            public void OnResult(Call<DynamicTabVo> call, Response<DynamicTabVo> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<DynamicTabVo> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Returns the same DynamicTabVo type as requestTemplateList, but from the VIP template
     * endpoint, with identical success and failure handling.
     */
    public void requestVipTemplateList(ApiSuccessListener<DynamicTabVo> successListener, ApiFailureListener failureListener) {

        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        MainApi api = retrofit.create(MainApi.class);

        Call<DynamicTabVo> call = api.requestVipTemplateList(StaticParameter.defaultParam);
        call.enqueue(new RetryableCallback<DynamicTabVo>(call, 1) {
            @Override
            public void OnResult(Call<DynamicTabVo> call, Response<DynamicTabVo> response) {
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<DynamicTabVo> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests VIP validation with no arguments. Unlike the other methods, success depends on
     * getRespData() being non-empty rather than non-null.
     */
    public void requestVipValidation(ApiSuccessListener<VipValidateResponse> successListener, ApiFailureListener failureListener) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(true,true);
        MainApi api = retrofit.create(MainApi.class);

        Call<VipValidateResponse> call = api.requestVipValidation();
        call.enqueue(new RetryableCallback<VipValidateResponse>(call, 1) {
            @Override
            public void OnResult(Call<VipValidateResponse> call, Response<VipValidateResponse> response) {
                // getRespData() must be non-null here, since isEmpty is called on it. An empty
                // result goes to failureListener with respMsg or the HTTP reason phrase.
                if (!Objects.requireNonNull(response.body()).getRespData().isEmpty()) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().getRespMsg()) ? response.message() : response.body().getRespMsg();
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<VipValidateResponse> call, Throwable t) {
                Log.d("template on error : " + t.getLocalizedMessage());
                MainRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }
}
