/*
 * Binds one friend row. A friend with a non-empty disableSelectOptions is dimmed to 30% alpha and
 * loses its radio and its click listener. Any other friend is fully opaque and clickable. A click
 * calls the check or uncheck callback based on the radio's current state, and the radio is not
 * toggled here.
 */
package com.kakao.sdk.friend.viewholder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.databinding.PickerSquircleItemBinding
import com.kakao.sdk.friend.data.FriendItem

internal class FriendViewHolder(
    private val showCheckbox: Boolean,
    val binding: PickerSquircleItemBinding,
    private val checkCallback: (friend: FriendItem.UserItem) -> Unit,
    private val uncheckCallback: (friend: FriendItem.UserItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindRoot(binding: PickerSquircleItemBinding, friendItem: FriendItem.UserItem) {
        val disableSelectOptions = friendItem.disableSelectOptions
        // Null options and empty options both count as selectable.
        if (disableSelectOptions?.isNotEmpty() == true) {
            binding.radioButton.isGone = true
            this.binding.profileImage.alpha = 0.3F
            this.binding.nameView.alpha = 0.3F
            this.binding.subtitleView.alpha = 0.3F
            // Clearing the listener makes taps on a reused view do nothing.
            binding.root.setOnClickListener(null)
        } else {
            // Both branches set every property, so a recycled holder does not keep the previous
            // row's dimming, visibility or listener.
            binding.radioButton.isVisible = true
            this.binding.profileImage.alpha = 1F
            this.binding.nameView.alpha = 1F
            this.binding.subtitleView.alpha = 1F
            binding.root.setOnClickListener { v ->
                onUserClicked(binding, friendItem, v)
            }
        }
    }

    private fun onUserClicked(binding: PickerSquircleItemBinding, friendItem: FriendItem.UserItem, v: View) {
        if (!binding.radioButton.isChecked) {
            checkCallback(friendItem)
        } else {
            uncheckCallback(friendItem)
        }
    }
}
