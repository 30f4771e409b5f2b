/*
 * Declares app-init info, sent as six query values, and a webhook post that sends a raw body.
 */
package com.obnevan.common.network.api;

import com.obnevan.common.network.vo.AppInitInfoVO;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {

    @GET("api/hf/dp/v1/app/app-init-inf")
    Call<AppInitInfoVO> requestAppInitInfo(@Query("mbl_main_pup_gbcd") String mbl_main_pup_gbcd, @Query("disp_loc_gbcd") String disp_loc_gbcd, @Query("previewDay") String previewDay,
                                           @Query("appOpsyNm") String appOpsyNm, @Query("deviceGbNm") String deviceGbNm, @Query("appVer") String appVer);

    /**
     * The absolute URL overrides the base URL; since its host ends in logic.azure.com,
     * RetrofitManager's interceptor sends the request to teamsWebhookUrl with the same body.
     */
    @POST("https://prod-89.southeastasia.logic.azure.com:443/workflows/WORKFLOW_ID/triggers/manual/paths/invoke?api-version=2016-06-01&sp=%2Ftriggers%2Fmanual%2Frun&sv=1.0&sig=YOUR_SIGNATURE")
    Call<ResponseBody> postCard(@Body RequestBody param);
}
