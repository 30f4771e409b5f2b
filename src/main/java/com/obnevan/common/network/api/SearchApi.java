/*
 * One GET endpoint for the search banner text, parsed into SearchBannerTextVO.
 */
package com.obnevan.common.network.api;

import com.obnevan.common.network.vo.SearchBannerTextVO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    @GET("api/hf/dp/v1/app/ad-bnnr-inf-for-text")
    Call<SearchBannerTextVO> requestSearchBannerText(@Query("previewDay") String previewDay);
}
