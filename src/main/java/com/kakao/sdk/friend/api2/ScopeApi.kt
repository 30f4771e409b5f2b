/*
 * Retrofit declaration of a single request that fetches user scopes for one scope group and a set
 * of target ids. It returns an unexecuted Call of a list, and both query values are required and
 * non-null.
 */
package com.kakao.sdk.friend.api2

import com.kakao.sdk.friend.network.model.PickerScopeGroup
import com.kakao.sdk.friend.network.model.PickerUserScope
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ScopeApi {

    @GET(USER_SCOPE)
    fun fetchUserScopes(
        @Query(SCOPE_GROUP) scopeGroup: PickerScopeGroup,
        @Query(TARGET_IDS) targetIds: String,
    ): Call<List<PickerUserScope>>

    companion object {
        private const val USER_SCOPE = "v2/user/scopes/sdk"

        private const val SCOPE_GROUP = "scope_group"
        private const val TARGET_IDS = "target_ids"
    }
}
