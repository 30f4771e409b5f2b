/*
 * A view holder that wraps a picker header binding and exposes it for callers to fill.
 */
package com.kakao.sdk.friend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.databinding.PickerHeaderBinding

internal class SimpleViewHolder(
    val binding: PickerHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
