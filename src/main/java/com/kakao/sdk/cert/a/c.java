/*
 * Adapts the untyped ApiCallback hook to a typed listener: b casts the result to SignStatusInfo
 * and hands it, with the error, to the stored function.
 */
package com.kakao.sdk.cert.a;

import com.kakao.sdk.cert.model.SignStatusInfo;
import com.kakao.sdk.network.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c extends ApiCallback {
    public final Function2<SignStatusInfo, Throwable, Unit> c;

    @Override // com.kakao.sdk.network.ApiCallback
    public void b(Object result, Throwable error) {
        // Casting null is allowed, so a failed call still reaches the listener as a null result
        // with its error.
        this.c.invoke((SignStatusInfo) result, error);
    }

    public c(Function2<? super SignStatusInfo, ? super Throwable, Unit> callback) {
        super(false, 1, null);
        this.c = (Function2<SignStatusInfo, Throwable, Unit>) callback;
    }
}
