/*
 * Completes a session request for certificate type K2220. When b receives a non-null SessionInfo,
 * it puts it into c.e under CertType.K2220.b() and writes its JSON through c.c under the key from
 * c.d(K2220). It then forwards the result and error to the caller's function in every case.
 */
package com.kakao.sdk.cert.a;

import com.kakao.sdk.auth.model.CertType;
import com.kakao.sdk.cert.model.SessionInfo;
import com.kakao.sdk.common.util.KakaoJson;
import com.kakao.sdk.network.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d extends ApiCallback {
    public final b c;
    public final Function2<SessionInfo, Throwable, Unit> d;

    @Override // com.kakao.sdk.network.ApiCallback
    public void b(Object result, Throwable error) {
        SessionInfo sessionInfo = (SessionInfo) result;
        // A null result, as on failure, leaves both the map entry and the written JSON unchanged.
        if (sessionInfo != null) {
            this.c.e.put(CertType.K2220.b(), sessionInfo);
            this.c.c.putString(this.c.d(CertType.K2220), KakaoJson.a.f(sessionInfo)).commit();
        }
        // Both copies are written before this call, so the new session is already stored when the
        // callback runs.
        this.d.invoke(sessionInfo, error);
    }

    public d(b store, Function2<? super SessionInfo, ? super Throwable, Unit> callback) {
        super(false, 1, null);
        this.c = store;
        this.d = (Function2<SessionInfo, Throwable, Unit>) callback;
    }
}
