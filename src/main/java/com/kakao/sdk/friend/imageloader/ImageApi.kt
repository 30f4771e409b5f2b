package com.kakao.sdk.friend.imageloader

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

internal interface ImageApi {
    /**
     * 전달 받은 url에 위치한 이미지를 다운로드합니다.
     * @property imageUrl 다운로드 할 이미지의 url
     */
    @GET
    fun fetchImage(
        @Url imageUrl: String
    ): Call<ResponseBody>
}
