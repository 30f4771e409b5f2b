/*
 * A view holder that only wraps the root of a picker container layout and has no binding logic.
 */
package com.kakao.sdk.friend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.databinding.PickerContainerBinding

internal class PlaceholderViewHolder(
    binding: PickerContainerBinding
) : RecyclerView.ViewHolder(binding.root)
