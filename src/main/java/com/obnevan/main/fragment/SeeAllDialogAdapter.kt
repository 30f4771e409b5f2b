/*
 * Shows a list of SeeAllItem records as rows, each with an optional background colour, an ad tag,
 * a Glide-loaded thumbnail, a title and content text. The items and listener come in through the
 * constructor, and the code shown never reassigns them. Tapping the thumbnail, title or content
 * sends the item's dispUrl and its three GA values to the SeeAllListener. A TextView extension
 * also lays out text at most two lines long once the view has a measured width.
 */
package com.obnevan.main.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.StaticLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obnevan.databinding.ItemSeeAllBinding
import com.obnevan.main.vo.SeeAllItem

class SeeAllDialogAdapter(
    private var items: List<SeeAllItem>,
    private var listener: SeeAllListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("SuspiciousIndentation")
    inner class SeeAllViewHolder(val binding: ItemSeeAllBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SuspiciousIndentation")
        fun bind(item: SeeAllItem) {

            // isNullOrEmpty treats null and "" alike. Each branch sets visibility, so a recycled
            // row never keeps the previous item's colour showing. A malformed hex value makes
            // Color.parseColor throw, and nothing here catches it.
            if(!item.bgClr.isNullOrEmpty()){
                //setup banners BACKGROUND
                binding.ivBgClr.visibility = View.VISIBLE
                // bgClr is hex without the '#', so "FF0000" is parsed as "#FF0000".
                binding.ivBgClr.setBackgroundColor(Color.parseColor("#"+item.bgClr))
            } else {
                binding.ivBgClr.visibility = View.GONE
            }

            // 광고 태그 노출 여부
            if (item.adExpsYn == "Y") {
                binding.tvAdTag.visibility = View.VISIBLE
            } else {
                binding.tvAdTag.visibility = View.GONE
            }

            // 기본 이미지 ( 썸네일 )
            val imageSource = if (item.img.contains(".mp4")) {
                item.img.replace(".mp4", ".jpg")
            } else {
                item.img
            }

            // Glide ties the request to the root view's lifecycle. Loading into ivThumb replaces
            // any earlier request on that recycled view.
            Glide.with(binding.root)
                .load(imageSource)
                .into(binding.ivThumb)

            binding.tvItemTitle.text = item.title
            binding.tvItemContent.text = item.content

            // One listener serves all three views. It captures this bind's item, so each rebind
            // points clicks at the new item.
            val handleItemClick = View.OnClickListener {
                listener.onLinkClick(
                    item.dispUrl,
                    item.gaCategory,
                    item.gaAction,
                    item.gaLabel
                )
            }

            binding.ivThumb.setOnClickListener(handleItemClick)
            binding.tvItemTitle.setOnClickListener(handleItemClick)
            binding.tvItemContent.setOnClickListener(handleItemClick)
        }
    }


    /**
     * viewType is ignored, so every row uses ItemSeeAllBinding. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSeeAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeeAllViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds only because onCreateViewHolder creates nothing but SeeAllViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeeAllViewHolder).bind(items.get(position))
    }

    /**
     * The host implements this to receive the clicked item's display URL and its analytics
     * category, action and label.
     */
    interface SeeAllListener {
        fun onLinkClick (url: String, gaCategory: String, gaAction: String, gaLabel: String)
    }

    fun TextView.postEllipsizedText(fullText: String) {
        // post defers the work until after layout, because before layout width is 0 and
        // StaticLayout would have no room.
        post {
            val textPaint = this.paint
            val width = this.width

            // 각 문자 사이에 WORD JOINER 삽입
            val wordJoinedText = fullText.toCharArray().joinToString("\u2060")

            // The layout wraps at the view's current width, keeps two lines and ends with an
            // ellipsis.
            val builder = StaticLayout.Builder.obtain(wordJoinedText, 0, wordJoinedText.length, textPaint, width)
                .setMaxLines(2)
                .setEllipsize(TextUtils.TruncateAt.END)

            val layout = builder.build()
            this.text = layout.text
        }
    }

}
