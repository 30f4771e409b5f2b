/*
 * Builds a PickerViewModel around the supplied PickerApi when the requested class is
 * PickerViewModel or one of its supertypes, and throws IllegalArgumentException otherwise.
 */
package com.kakao.sdk.friend.picker3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kakao.sdk.friend.api.PickerApi

class PickerViewModelFactory(val dataSource: PickerApi) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PickerViewModel::class.java)) {
            return PickerViewModel(dataSource) as T
        }
        throw IllegalArgumentException()
    }
}
