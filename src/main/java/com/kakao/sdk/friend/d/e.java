/*
 * Passes a PickerUsers result and any error from the untyped ApiCallback hook to the caller's
 * typed function, with no caching or state changes.
 */
package com.kakao.sdk.friend.d;

import com.kakao.sdk.friend.network.model.PickerUsers;
import com.kakao.sdk.network.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e extends ApiCallback {
    public final Function2<PickerUsers, Throwable, Unit> c;

    @Override // com.kakao.sdk.network.ApiCallback
    public void b(Object result, Throwable error) {
        // Casting null is allowed, so a failed request arrives as a null result with its error.
        PickerUsers pickerUsers = (PickerUsers) result;
        this.c.invoke(pickerUsers, error);
    }

    public e(Function2<? super PickerUsers, ? super Throwable, Unit> callback) {
        super(false);
        this.c = (Function2<PickerUsers, Throwable, Unit>) callback;
    }
}
