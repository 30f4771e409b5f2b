/*
 * Declares the mobile live endpoints. Item lists, swipe info and user info are fetched from URLs
 * the caller supplies. The rest post updates, quiz answers and reward event participation, check
 * product options, list notices and register a nickname.
 */
package com.obnevan.common.network.api;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MobileLiveApi {

    @GET
    Call<MLItmeListVO> requestMLItemList(@Url String url);

    /**
     * Shares its path with requestMLChangeNickname; the body type alone decides which JSON Gson
     * sends.
     */
    @POST("api/hf/dp/v1/live-talk/mlb/update")
    Call<MLAjaxUpdateVO> requestMLAjaxUpdate(@Body MLAjaxUpdateReqVO param);

    @GET("api/hf/od/v1/baskt/attr-list")
    Call<ItemOptionResponse> requestItemOption(@Query("slitmCd") String slitmCd, @Query("uitmAttrTypeSeq") String uitmAttrTypeSeq);

    @GET("api/hf/dp/v1/live-talk/mbl-live-talkevent-list")
    Call<MLNewNoticeVO> requestMLNotice(@Query("bfmtNo") String bfmtNo, @Query("previewDay") String previewDay);

    @GET
    Call<MLSwipeInfoVO> requestMlbSwipeList(@Url String url);

    @GET
    Call<MLUserInfoVO> requestMLUserInfo(@Url String ldurl);

    @POST("api/hf/ev/v1/evnt-tmpl/cust-rcmm-dtl/insert")
    Call<MLQuizAnswerResVO> requestMLQuizAnswer(@Body MLQuizAnswerReqVO param);

    @POST("api/hf/ev/v1/evnt-tmpl/event-type-divd-ptcp")
    Call<MLRwdEvntInfoResVO> requestEventTypeDivdPtcp(@Body MLRwdEvntInfoReqVO param);

    /**
     * A GET that registers a nickname; Retrofit URL-encodes nknm as a query value.
     */
    @GET("api/hf/dp/v1/member-inf/changenknmform/insert")
    Call<BaseRespVO> requestRegNickname(@Query("nknm") String nknm, @Query("previewDay") String previewDay);

    @POST("api/hf/dp/v1/live-talk/mlb/update")
    Call<MLAjaxUpdateVO> requestMLChangeNickname(@Body MLChangeNickReqVO param);
}
