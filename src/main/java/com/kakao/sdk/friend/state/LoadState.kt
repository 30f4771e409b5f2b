/*
 * Loading outcomes: a progress value, loading, empty, or a failure code.
 */
package com.kakao.sdk.friend.state

sealed class LoadState {
    class Progress(val value: Int): LoadState()
    object Loading: LoadState()
    object Empty2: LoadState()
    class Failure(val code: Int): LoadState()
}
