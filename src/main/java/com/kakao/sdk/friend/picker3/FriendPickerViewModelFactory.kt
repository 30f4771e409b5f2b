/*
 * Builds FriendPickerViewModel for ViewModelProvider, passing the data source and read-only flag.
 */
package com.kakao.sdk.friend.picker3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.kakao.sdk.friend.api.PickerApi

internal class FriendPickerViewModelFactory(
  private val dataSource: PickerApi,
  private val isReadOnly: Boolean
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Rejects incompatible classes, so the unchecked cast below only applies to compatible types.
    if (!modelClass.isAssignableFrom(FriendPickerViewModel::class.java)) {
      throw IllegalArgumentException()
    }

    return FriendPickerViewModel(dataSource, isReadOnly) as T
  }
}
