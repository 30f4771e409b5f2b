/*
 * Forwards a PickerChats result and its error to the stored typed function, casting the untyped
 * result; it keeps no other state.
 */
package com.kakao.sdk.friend.d;

import com.kakao.sdk.friend.network.model.PickerChats;
import com.kakao.sdk.network.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d extends ApiCallback {
    public final Function2<PickerChats, Throwable, Unit> c;

    @Override // com.kakao.sdk.network.ApiCallback
    public void b(Object result, Throwable error) {
        // A null result passes through unchanged alongside the error.
        this.c.invoke((PickerChats) result, error);
    }

    public d(Function2<? super PickerChats, ? super Throwable, Unit> callback) {
        super(false);
        this.c = (Function2<PickerChats, Throwable, Unit>) callback;
    }
}
