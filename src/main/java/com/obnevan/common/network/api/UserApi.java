/*
 * Declares customer endpoints for member info, password check, auto login and app logout, each
 * parsed into its own response type.
 */
package com.obnevan.common.network.api;

import com.obnevan.common.network.vo.AutoLoginReqVO;
import com.obnevan.common.network.vo.AutoLoginResVO;
import com.obnevan.common.network.vo.BaseRespVO;
import com.obnevan.common.network.vo.MemberInfoReqVO;
import com.obnevan.common.network.vo.MemberInfoResVO;
import com.obnevan.common.network.vo.PasswordCheckReqVO;
import com.obnevan.common.network.vo.PasswordCheckVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {

    @POST("api/hf/cu/v1/app/custmainbyehcustno")
    Call<MemberInfoResVO> requestUserInfo(@Body MemberInfoReqVO param);

    @POST("api/hf/cu/v1/app/password-chk-app")
    Call<PasswordCheckVO> passwordCheck(@Body PasswordCheckReqVO param);

    /**
     * No token is passed as a parameter; login headers come from the isAppLogin and isWwwLogin
     * flags chosen when the client was built.
     */
    @POST("api/hf/cu/v1/login/loginp")
    Call<AutoLoginResVO> autoLogin(@Body AutoLoginReqVO param);

    /**
     * A GET with no parameters; the session is identified only by the headers the client adds.
     */
    @GET("api/hf/cu/v1/login/applogout")
    Call<BaseRespVO> logoutApp();

}
