/*
 * Declares the data source a picker screen works against. Synchronous getters return the loaded
 * chats, chat members, friends and Me, and b returns a flag; the list getters are non-null while
 * the members and Me getters may return null. Four asynchronous loaders take a filter, id or id
 * list and report back through a callback: the Function1 loaders deliver only an error, leaving
 * their data to the getters, while d delivers its list of PickerUserScope directly.
 */
package com.kakao.sdk.friend.d;

import com.kakao.sdk.friend.model.PickerChatFilter;
import com.kakao.sdk.friend.model.PickerFriendFilter;
import com.kakao.sdk.friend.network.model.Me;
import com.kakao.sdk.friend.network.model.PickerChat;
import com.kakao.sdk.friend.network.model.PickerChatMembers;
import com.kakao.sdk.friend.network.model.PickerFriend;
import com.kakao.sdk.friend.network.model.PickerScopeGroup;
import com.kakao.sdk.friend.network.model.PickerUserScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.NotNull;
import unnamed.Nullable2;

public interface a {
    @NotNull
    List<PickerChat> c();

    @Nullable2
    PickerChatMembers d();

    @NotNull
    List<PickerFriend> e();

    @Nullable2
    Me a();

    boolean b();

    void a(long id, @NotNull Function1<? super Throwable, Unit> callback);

    void c(@Nullable2 List<? extends PickerChatFilter> filters, @NotNull Function1<? super Throwable, Unit> callback);

    void b(@NotNull PickerFriendFilter friendFilter, @Nullable2 List<String> ids, @NotNull Function1<? super Throwable, Unit> callback);

    void d(@NotNull PickerScopeGroup scopeGroup, @NotNull List<Long> ids,
            @NotNull Function2<? super List<PickerUserScope>, ? super Throwable, Unit> callback);
}
