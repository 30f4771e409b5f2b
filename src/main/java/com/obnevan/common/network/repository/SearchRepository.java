/*
 * Issues the search-screen banner-text request. It builds a Retrofit instance with
 * createDefaultRetrofit(false,false), creates a SearchApi proxy and enqueues one call with a
 * RetryableCallback. A body carrying respData goes to the success listener. Otherwise the HTTP
 * code and respMsg, or the reason phrase when respMsg is empty, become an HmallApiError, and
 * OnError errors go to the inherited failure helper.
 */
package com.obnevan.common.network.repository;

import com.obnevan.common.network.RetrofitManager;
import com.obnevan.common.network.api.SearchApi;
import com.obnevan.common.network.common.ApiFailureListener;
import com.obnevan.common.network.common.ApiSuccessListener;
import com.obnevan.common.network.common.BaseRepository;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.common.RetryableCallback;
import com.obnevan.common.network.vo.SearchBannerTextVO;
import com.obnevan.system.utils.StringUtil;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 검색 화면에서 발생하는 API 요청
 */
public class SearchRepository extends BaseRepository {

    /**
     * 검색 배너 텍스트와 url 요청 API
     *
     * @param segmCd          세그멘테이션 코드
     * @param successListener 성공 콜백
     * @param failureListener 실패 콜백
     */
    public void requestSearchBannerText(String segmCd, ApiSuccessListener<SearchBannerTextVO> successListener, ApiFailureListener failureListener) {
        Retrofit retrofit = RetrofitManager.createDefaultRetrofit(false,false);
        SearchApi api = retrofit.create(SearchApi.class);

        // segmCd is passed unchanged as the only request argument.
        Call<SearchBannerTextVO> call = api.requestSearchBannerText(segmCd);
        call.enqueue(new RetryableCallback<SearchBannerTextVO>(call, 1) {
            @Override
            public void OnResult(Call<SearchBannerTextVO> call, Response<SearchBannerTextVO> response) {
                // requireNonNull throws on a null body before either listener is called, so both
                // outcomes assume the server returned a decodable body.
                if (Objects.requireNonNull(response.body()).respData != null) {
                    successListener.onSuccess(response.body());
                } else {
                    String msg = StringUtil.isEmpty(response.body().respMsg) ? response.message() : response.body().respMsg;
                    failureListener.onFailure(new HmallApiError(response.code(), msg));
                }
            }

            @Override
            public void OnError(Call<SearchBannerTextVO> call, Throwable t) {
                SearchRepository.this.failure(failureListener, t.getLocalizedMessage());
            }
        });
    }
}
