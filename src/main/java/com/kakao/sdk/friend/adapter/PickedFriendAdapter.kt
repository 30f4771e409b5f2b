/*
 * Shows the friends picked so far in a RecyclerView, one profile item per entry of pickedFriends.
 * Each new holder gets its own PickedFriendRemover built with this adapter. The adapter also keeps
 * a reference to the RecyclerView it is attached to.
 */
package com.kakao.sdk.friend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.databinding.PickerProfileItemBinding
import com.kakao.sdk.friend.data.FriendItem
import com.kakao.sdk.friend.viewholder.PickedFriendViewHolder

internal class PickedFriendAdapter(
    val pickedFriends: List<FriendItem.UserItem>,
    val removeFriendCallback: (FriendItem.UserItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until onAttachedToRecyclerView runs and stores the list.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        return pickedFriends.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds PickedFriendViewHolder,
        // whatever the view type.
        val friendHolder = holder as PickedFriendViewHolder
        val friendItem = pickedFriends[position]
        friendHolder.bind(friendItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets its own remover, and each remover points back to this adapter.
        val remover = PickedFriendRemover(this)
        val binding = PickerProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickedFriendViewHolder(binding, remover)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }
}
