/*
 * Takes the avatars loaded for a chat and puts one composed image in the badge view. If some
 * avatars arrived, the list is topped up with random placeholders to the count the holder allows.
 * Otherwise the holder builds an image made only of placeholders.
 */
package com.kakao.sdk.friend.viewholder

import android.graphics.Bitmap
import com.kakao.sdk.friend.databinding.PickerRadioItemBinding
import com.kakao.sdk.friend.data.PickerItem.ChatItem
import com.kakao.sdk.friend.picker.AvatarRenderer

internal class ChatAvatarListCallback(
    private val binding: PickerRadioItemBinding,
    private val holder: ChatViewHolder,
    private val chat: ChatItem
) : (List<Bitmap>?) -> Unit {
    override fun invoke(avatars: List<Bitmap>?) {
        if (!avatars.isNullOrEmpty()) {
            val newAvatars = avatars.toMutableList()
            // Example: a 6-member chat with 2 loaded avatars gets min(5, 4) - 2 = 2 placeholders.
            val remain = holder.remainingAvatarCount(chat, avatars.size)
            repeat(remain) {
                newAvatars += holder.createRandomAvatar(binding.root.context)
            }
            val bitmap = AvatarRenderer.createCachedBitmap(binding.root.context, chat.id, newAvatars.toMutableList())
            binding.badgeView.setImageBitmap(bitmap)
        } else {
            // Covers both a null list and an empty one.
            binding.badgeView.setImageBitmap(holder.createAvatarBitmap(binding.root.context, chat))
        }
    }
}
