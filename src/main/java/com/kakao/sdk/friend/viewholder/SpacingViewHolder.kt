/*
 * Sets a title's top margin from AvatarStyle.current and from whether it is the first title. Under
 * style 2, first and later titles get different margins. Under any other style, only the first
 * title's margin is set.
 */
package com.kakao.sdk.friend.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.R
import com.kakao.sdk.friend.databinding.PickerTitleBinding
import com.kakao.sdk.friend.picker.AvatarStyle

internal class SpacingViewHolder(
    val isFirst: Boolean,
    val binding: PickerTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val titleView = binding.titleView
        // isFirst is fixed when the holder is built, so each holder always picks the same branch
        // for a given style.
        if (AvatarStyle.current == 2) {
            (titleView.layoutParams as LinearLayout.LayoutParams).topMargin =
                titleView.resources.getDimensionPixelSize(if (isFirst) R.dimen.N9 else R.dimen.W1)
        } else if (isFirst) {
            (titleView.layoutParams as LinearLayout.LayoutParams).topMargin =
                titleView.resources.getDimensionPixelSize(R.dimen.M9)
        }
    }
}
