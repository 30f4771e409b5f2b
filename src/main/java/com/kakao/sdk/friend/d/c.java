/*
 * Finishes a chat-member request: b records on the repository whether more members remain, then
 * passes only the member part of the result, with the error, to the caller's function.
 */
package com.kakao.sdk.friend.d;

import com.kakao.sdk.friend.network.model.PickerChatMemberInfo;
import com.kakao.sdk.friend.network.model.PickerChatMembers;
import com.kakao.sdk.network.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c extends ApiCallback {
    public final b c;
    public final Function2<PickerChatMembers, Throwable, Unit> d;

    @Override // com.kakao.sdk.network.ApiCallback
    public void b(Object result, Throwable error) {
        boolean hasMore;
        PickerChatMemberInfo pickerChatMemberInfo = (PickerChatMemberInfo) result;
        b repository = this.c;
        // A null result sets the flag to false, so a failed call reads as having nothing more to
        // load.
        if (pickerChatMemberInfo == null) {
            hasMore = false;
        } else {
            hasMore = pickerChatMemberInfo.b();
        }
        // The flag is written before the callback, so its value is current when the callback runs.
        repository.g = hasMore;
        this.d.invoke(pickerChatMemberInfo == null ? null : pickerChatMemberInfo.a(), error);
    }

    public c(b repository, Function2<? super PickerChatMembers, ? super Throwable, Unit> callback) {
        super(false);
        this.c = repository;
        this.d = (Function2<PickerChatMembers, Throwable, Unit>) callback;
    }
}
