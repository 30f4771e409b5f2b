// Stand-in for the Kakao SDK v2 user client (a sign-in service, not served by any reachable
// registry): a plain stand-in. KakaoTalk login is available only when KakaoTalk is installed, and
// every sign-in answers with an error, since no Kakao account server can be reached.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User

class UserApiClient {
    fun isKakaoTalkLoginAvailable(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.kakao.talk", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun h(context: Context): Boolean = isKakaoTalkLoginAvailable(context)

    /** loginWithKakaoAccount */
    fun n(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, UnsupportedOperationException("Kakao sign-in is not available"))
    }

    /** loginWithKakaoTalk */
    fun t(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(null, UnsupportedOperationException("Kakao sign-in is not available"))
    }

    /** me */
    fun A(callback: (user: User?, error: Throwable?) -> Unit) {
        callback(null, IllegalStateException("Not signed in to Kakao"))
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }

        @JvmStatic
        fun g(): UserApiClient = instance
    }
}
