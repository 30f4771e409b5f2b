/*
 * Declares the Retrofit endpoints used by the main screens: app login, customer app info, push
 * history, templates, popups, banners, cart count, product options, VIP validation, deal share
 * data and icons. Relative paths resolve against the base URL the Retrofit instance was built
 * with. Responses are parsed by the Gson converter into the given types.
 */
package com.obnevan.common.network.api;

import com.obnevan.common.network.vo.AppLoginResponse;
import com.obnevan.common.network.vo.AppLoginVO;
import com.obnevan.common.network.vo.BenefitBannerResponse;
import com.obnevan.common.network.vo.CartCountVO;
import com.obnevan.common.network.vo.CustAppInfResVO;
import com.obnevan.common.network.vo.CustAppInfVO;
import com.obnevan.common.network.vo.CustPushHistoryResVO;
import com.obnevan.common.network.vo.CustPushHistoryVO;
import com.obnevan.common.network.vo.EncCustNoResVo;
import com.obnevan.common.network.vo.EncCustNoVO;
import com.obnevan.common.network.vo.HmallDispIconResponse;
import com.obnevan.common.network.vo.HmallLogoVO;
import com.obnevan.common.network.vo.ItemPtcVo;
import com.obnevan.common.network.vo.MainDomainInfoVO;
import com.obnevan.common.network.vo.MainPopupInfoVO;
import com.obnevan.common.network.vo.NowDealShareData;
import com.obnevan.common.network.vo.RecentShopImgVO;
import com.obnevan.common.network.vo.SelectCustAppInfResVo;
import com.obnevan.common.network.vo.SelectCustAppInfVO;
import com.obnevan.common.network.vo.VipValidateResponse;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainApi {

    @POST("api/hf/cu/v1/appauth/app")
    Call<AppLoginResponse> requestAppLogin(@Body AppLoginVO param);

    @POST("api/hf/dp/v1/app/cust-app-inf")
    Call<CustAppInfResVO> requestCustAppInf(@Body CustAppInfVO param);

    @POST("api/hf/dp/v1/app/cust-app-inf-v2")
    Call<CustAppInfResVO> requestCustAppInfV2(@Body CustAppInfVO param);

    @POST("api/hf/dp/v1/app/select-cust-app-inf")
    Call<SelectCustAppInfResVo> requestSelectCustAppInf(@Body SelectCustAppInfVO param);

    @POST("api/hf/dp/v1/app/cust-push-history")
    Call<CustPushHistoryResVO> requestCustPushHistory(@Body CustPushHistoryVO param);

    @GET
    Call<MainDomainInfoVO> requestMainDomainInfo(@Url String destination);

    @GET("api/hf/dp/v1/api/template-list")
    Call<DynamicTabVo> requestTemplateList(@Query("previewDay") String previewDay);

    @GET("api/hf/dp/v1/main-home/vip-top-menu")
    Call<DynamicTabVo> requestVipTemplateList(@Query("previewDay") String previewDay);

    @GET("api/hf/dp/v1/api/main-popup")
    Call<MainPopupInfoVO> requestMainPopupInfo(@Query("previewDay") String previewDay);

    /**
     * Returns the raw body without conversion; the caller must close the ResponseBody.
     */
    @GET
    Call<ResponseBody> getDestinationPath(@Url String destination);

    @GET("api/hf/dp/v1/order/baskt-count")
    Call<CartCountVO> requestCartCount(@Query("basktKey") String basktKey);

    @GET("api/hf/dp/v1/item-ptc/opt-product-list")
    Call<ItemPtcVo> requestItemPtc(@Query("slitmCd") String slitmCd, @Query("optionTypes") String optionTypes);

    /**
     * The fixed query stays in the path and previewDay is appended, giving
     * ...&itemPage=1&previewDay=value.
     */
    @GET("api/hf/dp/v1/main-home/bnnr-inf?mainDispSeq=89&dispTrtyNmCd=home_tabbar_center_b&itemPage=1")
    Call<BenefitBannerResponse> requestBenefitBanner(@Query("previewDay") String previewDay);

    /**
     * RetrofitManager's timeout interceptor reads these headers and strips them, giving this call
     * 1000 ms for connect, read and write instead of 10 s.
     */
    @GET("api/hf/dp/v1/main-home/validate-vip")
    @Headers({"CONNECT_TIMEOUT:1000","READ_TIMEOUT:1000","WRITE_TIMEOUT:1000"})
    Call<VipValidateResponse> requestVipValidation();

    /**
     * cacheYn=N is fixed in the path; the previewDay argument, named today here, is appended as a
     * query.
     */
    @GET("api/hf/dp/v1/main-deal/deal-page?mainDispSeq=98&itemPage=1&cacheYn=N")
    Call<NowDealShareData> requestNowDealShareData(@Query("previewDay") String today);

    @POST("api/hf/cu/v1/app/app-custno-enc")
    Call<EncCustNoResVo> requestEncCustNo(@Body EncCustNoVO param);

    @GET("api/hf/dp/v1/rcnt-shpg/rcnt-shpg-img")
    Call<RecentShopImgVO> requestRecentShopImg();

    @GET("api/hf/dp/v1/main-home/co-inf")
    Call<HmallDispIconResponse> requestDispIcon(@Query("previewDay") String previewDay);

    @GET("api/hf/dp/v1/main-home/hmall-logo")
    Call<HmallLogoVO> requestHmallLogoImg(@Query("previewDay") String previewDay);
}
