/*
 * Shows a list of image URLs as banner items in a RecyclerView, one item per URL, and loads each
 * image with Glide into the item's image view. The adapter has a single view type, so every holder
 * it creates is a RollingViewHolder.
 */
package com.obnevan.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obnevan.databinding.ItemRollingBannerBinding

class MainRollingAdapter(
    private val rollingImgs: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRollingBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return RollingViewHolder(binding)
    }

    /**
     * An empty list shows no banners.
     */
    override fun getItemCount(): Int = rollingImgs.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates RollingViewHolder.
        val rollingHolder = holder as RollingViewHolder
        rollingHolder.bind(rollingImgs[position])
    }

    class RollingViewHolder(val binding: ItemRollingBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) {
            // Glide ties the request to the item view's lifecycle, and loading into the same
            // ImageView on rebind replaces any earlier request for it.
            Glide.with(itemView)
                .load(url)
                .into(binding.rollingIv)
        }
    }
}
