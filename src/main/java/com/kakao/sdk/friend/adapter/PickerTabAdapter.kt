/*
 * Supplies the two pages of a ViewPager2 tab picker: position 0 is the friend list and position 1
 * is the chat list. FragmentStateAdapter creates each page when it is needed and keeps its state
 * through the given manager and lifecycle.
 */
package com.kakao.sdk.friend.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.kakao.sdk.friend.picker2.ChatFragment
import com.kakao.sdk.friend.picker2.FriendListFragment

internal class PickerTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FriendListFragment()
            1 -> ChatFragment()
            else -> throw IllegalStateException("Tab Picker can only have two tabs. (FriendPicker, ChatPicker)")
        }
    }

    override fun getItemCount(): Int {
        // This count must match the branches in createFragment; any higher count would reach the
        // throwing else branch.
        return 2
    }
}
