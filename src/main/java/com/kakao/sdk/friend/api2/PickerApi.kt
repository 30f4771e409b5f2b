/*
 * Retrofit declarations for the picker's friend, chat list and chat member requests. Each returns
 * an unexecuted Call, and the companion holds their shared paths and query keys.
 */
package com.kakao.sdk.friend.api2

import com.kakao.sdk.friend.model.PickerFriendFilter
import com.kakao.sdk.friend.network.model.PickerChatMemberInfo
import com.kakao.sdk.friend.network.model.PickerChats
import com.kakao.sdk.friend.network.model.PickerUsers
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PickerApi {

    /**
     * Retrofit leaves out a query parameter passed as null, so null arguments are simply not sent.
     */
    @GET(FRIEND_URL)
    fun fetchFriends(
        @Query(FRIEND_FILTER) fr: PickerFriendFilter?,
        @Query(LIMIT) limit: Int?,
        @Query(COUNTRY_CODES) cc: String?
    ): Call<PickerUsers>

    @GET(CHAT_LIST_URL)
    fun fetchChats(
        @Query(FILTER) filter: String?,
        @Query(LIMIT) limit: Int?
    ): Call<PickerChats>

    @GET(CHAT_MEMBERS_URL)
    fun fetchChatMembers(
        @Query(CHAT_ID) chatId: Long,
    ): Call<PickerChatMemberInfo>

    companion object {
        private const val FRIEND_URL = "v1/friends/sdk"
        private const val FRIEND_FILTER = "friend_filter"
        private const val LIMIT = "limit"
        private const val COUNTRY_CODES = "country_codes"

        // Leading-slash paths resolve from the host root, while FRIEND_URL, without one, is
        // appended to the base URL path.
        private const val CHAT_LIST_URL = "/v1/api/talk/chat/list/sdk"
        private const val CHAT_MEMBERS_URL = "/v1/api/talk/members/sdk"
        private const val FILTER = "filter"

        private const val CHAT_ID = "chat_id"
    }
}
