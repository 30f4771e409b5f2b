/*
 * Holds one chat row with a radio button and works out how many avatars its badge shows. A click
 * goes to the check or uncheck callback based on the radio's state before the click. The holder
 * never flips the radio itself. The avatar callbacks call the public helpers here to make random
 * placeholder images.
 */
package com.kakao.sdk.friend.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.databinding.PickerRadioItemBinding
import com.kakao.sdk.friend.data.PickerItem.ChatItem
import com.kakao.sdk.friend.picker.AvatarRenderer
import com.kakao.sdk.friend.picker.AvatarResolver
import kotlin.random.Random

internal class ChatViewHolder(
    private val multiSelect: Boolean,
    val binding: PickerRadioItemBinding,
    private val checkCallback: (chat: ChatItem) -> Unit,
    private val uncheckCallback: (chat: ChatItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passing 0 asks for the full count, so the badge is made only of placeholders. For example, a
     * 3-member chat gets min(2, 4) = 2 of them.
     */
    fun createAvatarBitmap(context: Context, chat: ChatItem): Bitmap {
        val avatarCount = remainingAvatarCount(chat, 0)
        val avatars = mutableListOf<Bitmap>()
        repeat(avatarCount) {
            avatars += createRandomAvatar(context)
        }
        return AvatarRenderer.composeAvatar(context, avatars)
    }

    fun createRandomAvatar(context: Context): Bitmap {
        // An Int's hashCode is its own value, so resolve receives the random number unchanged, and
        // each call may pick a different drawable.
        val random = Random.nextInt()
        val drawableResId = AvatarResolver.resolve(random.hashCode(), context).resourceId
        // Placeholder avatars are scaled to a fixed 110x110 size
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, drawableResId), 110, 110, true)
    }

    /**
     * Only sets the click listener. It must be called again for each chat, because the lambda
     * captures the chat it was given.
     */
    fun bindRootView(binding: PickerRadioItemBinding, chat: ChatItem) {
        binding.root.setOnClickListener { v ->
            onItemClicked(binding, chat, v)
        }
    }

    private fun onItemClicked(binding: PickerRadioItemBinding, chat: ChatItem, v: View) {
        if (!binding.radioButton.isChecked) {
            checkCallback(chat)
        } else {
            uncheckCallback(chat)
        }
    }

    /**
     * Returns how many avatars to add on top of currentCount. The cap is memberCount - 1, limited
     * to 4. Example: memberCount 10 with currentCount 3 gives min(9, 4) - 3 = 1. A member count of
     * 1 always returns 1, whatever currentCount is.
     */
    fun remainingAvatarCount(chat: ChatItem, currentCount: Int): Int {
        return if (chat.memberCount == 1) {
            // Solo chat
            1
        } else {
            // A null memberCount gives 0, so no avatars are added.
            chat.memberCount?.let { memberCount ->
                val remainingMaxCount = minOf(memberCount - 1, 4)
                if (remainingMaxCount > currentCount) remainingMaxCount - currentCount else 0
            } ?: 0
        }
    }
}
