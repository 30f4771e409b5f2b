/*
 * Completes a session request for certificate type K3220. A non-null SessionInfo is put into c.e
 * under CertType.K3220.b() and written as JSON through c.c under the key c.d(K3220). The result
 * and error then go to the caller's function whether or not anything was stored.
 */
package com.kakao.sdk.cert.a;

import com.kakao.sdk.auth.model.CertType;
import com.kakao.sdk.cert.model.SessionInfo;
import com.kakao.sdk.common.util.KakaoJson;
import com.kakao.sdk.network.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e extends ApiCallback {
    public final b c;
    public final Function2<SessionInfo, Throwable, Unit> d;

    @Override // com.kakao.sdk.network.ApiCallback
    public void b(Object result, Throwable error) {
        SessionInfo sessionInfo = (SessionInfo) result;
        // Only a non-null session is stored, so an error response keeps whatever session was saved
        // before.
        if (sessionInfo != null) {
            this.c.e.put(CertType.K3220.b(), sessionInfo);
            this.c.c.putString(this.c.d(CertType.K3220), KakaoJson.a.f(sessionInfo)).commit();
        }
        // The store is updated first, so the session is in place by the time the callback runs.
        this.d.invoke(sessionInfo, error);
    }

    public e(b store, Function2<? super SessionInfo, ? super Throwable, Unit> callback) {
        super(false, 1, null);
        this.c = store;
        this.d = (Function2<SessionInfo, Throwable, Unit>) callback;
    }
}
