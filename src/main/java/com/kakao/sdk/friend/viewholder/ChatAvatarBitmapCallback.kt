/*
 * Takes a single avatar bitmap for a chat and wraps it in a list. It renders the list through
 * AvatarRenderer.createCachedBitmap, keyed by the chat id, and shows the result in the item's
 * badge view.
 */
package com.kakao.sdk.friend.viewholder

import android.graphics.Bitmap
import com.kakao.sdk.friend.databinding.PickerRadioItemBinding
import com.kakao.sdk.friend.data.PickerItem.ChatItem
import com.kakao.sdk.friend.picker.AvatarRenderer

internal class ChatAvatarBitmapCallback(
    private val binding: PickerRadioItemBinding,
    private val chat: ChatItem
) : (Bitmap) -> Unit {
    override fun invoke(avatar: Bitmap) {
        val avatars = mutableListOf(avatar)
        val bitmap = AvatarRenderer.createCachedBitmap(binding.root.context, chat.id, avatars)
        binding.badgeView.setImageBitmap(bitmap)
    }
}
