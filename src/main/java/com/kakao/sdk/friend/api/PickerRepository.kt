/*
 * Keeps friends and chats fetched through FriendApi in memory and serves them to the picker. Each
 * request method enqueues an asynchronous call. On success it appends the results to the shared
 * lists or updates me or chatMembers, then calls the callback with null. On error it passes the
 * throwable to the callback. The lists are never cleared here, so repeated requests accumulate
 * entries. requestUserScopes stores nothing and hands the scope call's result straight back.
 */
package com.kakao.sdk.friend.api

import com.kakao.sdk.common.util.KakaoJson
import com.kakao.sdk.friend.api2.FriendApi
import com.kakao.sdk.friend.api2.ScopeApi
import com.kakao.sdk.friend.model.PickerChatFilter
import com.kakao.sdk.friend.model.PickerFriendFilter
import com.kakao.sdk.friend.network.model.Me
import com.kakao.sdk.friend.network.model.PickerChat
import com.kakao.sdk.friend.network.model.PickerChatMembers
import com.kakao.sdk.friend.network.model.PickerFriend
import com.kakao.sdk.friend.network.model.PickerScopeGroup
import com.kakao.sdk.friend.network.model.PickerUserScope
import com.kakao.sdk.network.ApiCallback

class PickerRepository(
    private val friendApi: FriendApi,
    private val scopesApi: ScopeApi,
) : com.kakao.sdk.friend.api.PickerApi {

    /**
     * Null until a successful requestFriends copies the me of that response.
     */
    override var me: Me? = null
        private set

    /**
     * Null until removeFriend receives chat members for a user.
     */
    override var chatMembers: PickerChatMembers? = null
        private set

    /**
     * Copied from displayAllProfile on each successful friend response; false before any response.
     */
    private var hasMore = false

    /**
     * Appended to on every successful requestFriends; getFriends returns this same list object, so
     * callers see later additions.
     */
    private val friends = ArrayList<PickerFriend>()

    private val chats = ArrayList<PickerChat>()

    /**
     * Reflects the hasMore flag, not whether the friends list is empty.
     */
    override val hasFriends: Boolean
        get() = hasMore

    override fun getFriends(): List<PickerFriend> = friends

    override fun getChats(): List<PickerChat> = chats

    override fun requestFriends(
        friendFilter: PickerFriendFilter,
        countries: List<String>?,
        callback: (Throwable?) -> Unit,
    ) {
        // Countries are comma-joined, so ["KR", "JP"] is sent as "KR,JP", and a null list is sent
        // as null.
        friendApi.fetchFriends(
            friendFilter,
            10000,
            countries?.joinToString(",")
        )
            .enqueue(PickerUsersCallback { pickerUsers, throwable ->
                if (throwable != null) {
                    callback(throwable)
                } else if (pickerUsers != null) {
                    // Reached only when a result arrived without an error.
                    hasMore = pickerUsers.displayAllProfile
                    // A null element list adds no friends; me is still updated and the callback
                    // is still called.
                    pickerUsers.friends.elements?.let { this@PickerRepository.friends.addAll(it) }
                    this@PickerRepository.me = pickerUsers.me
                    callback(null)
                }

            })
    }

    override fun requestChats(
        chatFilters: List<PickerChatFilter>?,
        callback: (Throwable?) -> Unit,
    ) {
        // Each filter is turned into text with its toString and the pieces are comma-joined; a
        // null filter list is sent as null.
        friendApi.fetchChats(chatFilters?.joinToString(","), 10000)
            .enqueue(PickerChatsCallback { pickerChats, throwable ->
                if (throwable != null) {
                    callback(throwable)
                } else if (pickerChats != null) {
                    // A null chat list adds no chats; the callback is still called.
                    pickerChats.chats?.let { chats.addAll(it) }
                    callback(null)
                }

            })
    }

    override fun requestUserScopes(
        scopeGroup: PickerScopeGroup,
        targetIds: List<Long>,
        callback: (List<PickerUserScope>?, Throwable?) -> Unit
    ) {
        scopesApi.fetchUserScopes(
            scopeGroup, KakaoJson.a.f(targetIds)
        ).enqueue(object : ApiCallback<List<PickerUserScope>?>(false) {
            // Result and error are forwarded unchanged, with nothing cached in the repository.
            override fun b(result: List<PickerUserScope>?, error: Throwable?) {
                callback(result, error)
            }
        })
    }

    /**
     * Fetches the chat members for userId and keeps them in chatMembers; this repository is also
     * handed to PickerChatMembersCallback.
     */
    override fun removeFriend(userId: Long, callback: (Throwable?) -> Unit) {
        friendApi.fetchChatMembers(userId).enqueue(
            PickerChatMembersCallback(this, { pickerChatMembers, throwable ->
                if (throwable != null) {
                    callback(throwable)
                } else if (pickerChatMembers != null) {
                    chatMembers = pickerChatMembers
                    callback(null)
                }
            })
        )
    }

}
