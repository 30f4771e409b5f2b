// Stand-in for the Kakao SDK v2 token model (not served by any reachable registry).
package com.kakao.sdk.auth.model

data class OAuthToken(val accessToken: String, val refreshToken: String)
