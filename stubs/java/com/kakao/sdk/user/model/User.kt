// Stand-in for the Kakao SDK v2 user model (not served by any reachable registry); o() is the id,
// p() the account, Account.U() the e-mail, as the app calls them.
package com.kakao.sdk.user.model

data class Account(val email: String?) {
    fun U(): String? = email
}

data class User(val id: Long?, val kakaoAccount: Account?) {
    fun o(): Long? = id
    fun p(): Account? = kakaoAccount
}
