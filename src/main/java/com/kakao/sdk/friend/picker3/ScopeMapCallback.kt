/*
 * Turns a scope-list result into a map keyed by each scope's id, or logs the error and forwards it
 * instead.
 */
package com.kakao.sdk.friend.picker3

import com.kakao.sdk.common.util.SdkLog
import com.kakao.sdk.friend.network.model.PickerUserScope

class ScopeMapCallback(val onError: (Throwable) -> Unit, val onResult: (Map<Long, PickerUserScope>) -> Unit) :
    (List<PickerUserScope>?, Throwable?) -> Unit {
    override fun invoke(result: List<PickerUserScope>?, error: Throwable?) {
        if (error != null) {
            SdkLog.d.c("동의 항목 체크 에러: $error");
            onError(error)
            return;
        }
        // A null result yields an empty map; for duplicate ids the last entry wins.
        val scopeMap = result?.associateBy {
            it.id
        } ?: mapOf()
        onResult(scopeMap)
    }
}
