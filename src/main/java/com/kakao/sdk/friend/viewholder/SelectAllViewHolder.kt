/*
 * Binds the select-all row. Its label and checkbox follow the selectAll flag passed to bind. A tap
 * calls deselectAllCallback if the flag was true and selectAllCallback otherwise.
 */
package com.kakao.sdk.friend.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kakao.sdk.friend.R
import com.kakao.sdk.friend.databinding.SelectAllBinding

internal class SelectAllViewHolder(
    private val binding: SelectAllBinding,
    var selectAllCallback: () -> Unit,
    var deselectAllCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selectAll: Boolean) {
        binding.labelView.text =
            binding.root.context.getString(if (selectAll) R.string.S else R.string.M1)
        binding.checkBox.isChecked = selectAll
        // The listener keeps the flag from bind time, so the caller must rebind after the
        // selection changes.
        binding.root.setOnClickListener { v ->
            onSelectAllClicked(selectAll, v)
        }
    }

    private fun onSelectAllClicked(selectAll: Boolean, v: View) {
        if (selectAll) {
            deselectAllCallback()
        } else {
            selectAllCallback()
        }
    }
}
