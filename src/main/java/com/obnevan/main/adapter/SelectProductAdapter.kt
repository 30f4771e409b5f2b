/*
 * Renders a selectable list of product options in a RecyclerView, choosing one row layout for the
 * whole list from the adapter's mode: price, review stars, Q&A count, or a default title-only row.
 * onCreateViewHolder builds every row with the holder class that matches mode, and
 * onBindViewHolder dispatches by holder type, so exactly one bind variant runs for a given
 * adapter. Each holder shows a selection border from the item's selected flag, loads a rounded
 * thumbnail with Glide and bolds the "[선택 N]" prefix of the title. A row tap reports its current
 * layout position through ProductSelectedListener; marking the chosen item as selected is left to
 * the listener's owner.
 */
package com.obnevan.main.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnevan.common.CommonUtil
import com.obnevan.common.StaticParameter
import com.obnevan.common.lib.Log
import com.obnevan.common.network.vo.OptSlitmDtl
import com.obnevan.databinding.ItemSelectProductBinding
import com.obnevan.databinding.ItemSelectProductDefaultBinding
import com.obnevan.databinding.ItemSelectProductWithQnaBinding
import com.obnevan.databinding.ItemSelectProductWithStarBinding
import com.obnevan.main.mobilelive.util.NumberHelper

/**
 * mode picks the single row layout for every row, items is read by index in onBindViewHolder, and
 * qnaAmountShowYn is passed only to the Q&A holder.
 */
class SelectProductAdapter(
    val mode: String,
    val items: List<OptSlitmDtl>,
    val qnaAmountShowYn: String,
    val selectedListener: ProductSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 상품선택된 position을 전달하기 위한 callback 클래스
     * @param pos: 상품리스트에서 선택된 상품의 포지션
     */
    interface ProductSelectedListener {
        /**
         * Receives the holder's layoutPosition as read at tap time, which can be
         * RecyclerView.NO_POSITION (-1) if the holder has no position.
         */
        fun selectedPos(pos: Int)
    }

    /**
     * 상품 정보 * 구매가 있는 viewholder 세팅시
     */
    class SelectProductViewHolder(
        val binding: ItemSelectProductBinding,
        val listener: ProductSelectedListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is attached once per holder, but layoutPosition is read only when the
         * tap happens, so a recycled holder still reports the row it currently shows.
         */
        init {
            binding.root.setOnClickListener {
                listener.selectedPos(layoutPosition)
            }
        }

        fun bind(item: OptSlitmDtl) {
            Log.d(
                "GHTEST_SELECTED_PRODUCT",
                "layoutPosition: $layoutPosition"
            )
            // Both branches set visibility so that a recycled holder never keeps the border of a
            // previously bound item.
            if (item.selected) binding.selectedBorder.visibility = View.VISIBLE
            else binding.selectedBorder.visibility = View.GONE
            try {
                val imgUrl = CommonUtil.buildImageUrl170(item.slitmCd, item.orglImgNm)
                Log.d("GHTEST_SELECTED_PRODUCT", "imgSrc=$imgUrl")
                // CenterCrop runs before RoundedCorners, so the 8 px rounding is applied to the
                // already cropped square rather than to the full image.
                Glide.with(itemView)
                    .load(imgUrl)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(8) // corner radius
                        )
                    )
                    .into(binding.ivThumb)
            } catch (e: Exception) {
                e.stackTrace
            }
            try {
                val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                val sortOrdgSpan = SpannableString(sortOrdg)
                // For sortOrdg 3 and name Shirt the text is "[선택 3] Shirt"; '[' is at 0 and ']' at
                // 5, so the exclusive end 6 bolds the whole bracketed prefix and leaves the name
                // regular.
                sortOrdgSpan.setSpan(
                    StyleSpan(BOLD),
                    sortOrdg.indexOf('['),
                    sortOrdg.indexOf(']') + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val sellPrice = (NumberHelper.KoreaWonFormat(item.bbprc) + "원")
                val sellPriceSpan = SpannableString(sellPrice)
                // The end index is lastIndex, exclusive, so the trailing 원 stays regular:
                // "12,000원" has lastIndex 6, which bolds only indices 0 to 5, the digits and
                // comma.
                sellPriceSpan.setSpan(
                    StyleSpan(BOLD),
                    0,
                    sellPrice.lastIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvTitle.text = sortOrdgSpan
                binding.tvPrice.text = sellPriceSpan
            } catch (e: Exception) {
                // If building either span throws, both views still get the same text, just without
                // bold styling.
                Log.d("GHTEST_ERROR", e.toString())
                val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                binding.tvTitle.text = sortOrdg
                val sellPrice = (NumberHelper.KoreaWonFormat(item.bbprc) + "원")
                binding.tvPrice.text = sellPrice
            }
        }
    }

    /**
     * 상품 정보 * 구매가 없는 viewholder 세팅시
     */
    class SelectProductDefaultViewHolder(
        val binding: ItemSelectProductDefaultBinding,
        val listener: ProductSelectedListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                listener.selectedPos(layoutPosition)
            }
        }

        fun bind(item: OptSlitmDtl) {
            Log.d(
                "GHTEST_SELECTED_PRODUCT",
                "layoutPosition: $layoutPosition"
            )
            // Reset on every bind because holders are recycled across items.
            if (item.selected) binding.selectedBorder.visibility = View.VISIBLE
            else binding.selectedBorder.visibility = View.GONE
            try {
                val imgUrl = CommonUtil.buildImageUrl170(item.slitmCd, item.orglImgNm)
                Log.d("GHTEST_SELECTED_PRODUCT", "imgSrc=$imgUrl")
                Glide.with(itemView)
                    .load(imgUrl)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(8) // corner radius
                        )
                    )
                    .into(binding.ivThumb)
            } catch (e: Exception) {
                e.stackTrace
            }
            try {
                // Same bracket-prefix bolding as the price row; this layout shows only the title,
                // with no price text.
                val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                val sortOrdgSpan = SpannableString(sortOrdg)
                sortOrdgSpan.setSpan(
                    StyleSpan(BOLD),
                    sortOrdg.indexOf('['),
                    sortOrdg.indexOf(']') + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val sellPrice = (NumberHelper.KoreaWonFormat(item.bbprc) + "원")
                val sellPriceSpan = SpannableString(sellPrice)
                sellPriceSpan.setSpan(
                    StyleSpan(BOLD),
                    0,
                    sellPrice.lastIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only the title is set here; this holder has no price view assignment.
                binding.tvTitle.text = sortOrdgSpan
            } catch (e: Exception) {
                // Falls back to the unstyled title so the row is never left with stale text.
                Log.d("GHTEST_ERROR", e.toString())
                val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                binding.tvTitle.text = sortOrdg
            }
        }
    }

    /**
     * 상품 정보 * 리뷰별점 있는 viewholder 세팅시(리뷰에서 사용)
     */
    class SelectProductReviewViewHolder(
        val binding: ItemSelectProductWithStarBinding,
        val listener: ProductSelectedListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                listener.selectedPos(layoutPosition)
            }
        }

        fun bind(item: OptSlitmDtl) {
            Log.d(
                "GHTEST_SELECTED_PRODUCT",
                "layoutPosition: $layoutPosition"
            )
            // Reset on every bind because holders are recycled across items.
            if (item.selected) binding.selectedBorder.visibility = View.VISIBLE
            else binding.selectedBorder.visibility = View.GONE
            // An item whose slitmCd contains "allProduct" is rendered as a plain link-style row
            // instead of a product; each view changed here is reset in the else branch because the
            // same holder may later bind a normal product.
            if (item.slitmCd.contains("allProduct")) {
                // 모든상품 - 이미지, 별점/구매 정보 숨김,
                binding.ivThumb.visibility = View.GONE
                // The rating block and thumbnail are hidden and the arrow button shown, so this
                // row has only the bare name with no "[선택 N]" prefix.
                binding.llRatingContent.visibility = View.GONE
                binding.btnArrowAllReview.visibility = View.VISIBLE
                binding.tvTitle.text = item.slitmNm
                // The dp value is converted to pixels first and passed with COMPLEX_UNIT_PX; at
                // density 2.0, 16 dp becomes 32 px.
                binding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.tvTitle.setTextSizeInDp(binding.tvTitle.context, 16f)
                )
                // View.setPadding takes pixels, so this is 16 px per side regardless of screen
                // density.
                binding.tvTitle.setPadding(16, 16, 16, 16)
            } else {
                // Restores the views the "allProduct" branch hid, since a recycled holder may
                // arrive in that state.
                binding.ivThumb.visibility = View.VISIBLE
                binding.llRatingContent.visibility = View.VISIBLE
                binding.btnArrowAllReview.visibility = View.GONE
                binding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.tvTitle.setTextSizeInDp(binding.tvTitle.context, 14f)
                )
                // Clears the 16 px padding a previous "allProduct" binding may have left.
                binding.tvTitle.setPadding(0, 0, 0, 0)
                try {
                    val imgUrl = CommonUtil.buildImageUrl170(item.slitmCd, item.orglImgNm)
                    Log.d("GHTEST_SELECTED_PRODUCT", "imgSrc=$imgUrl")
                    Glide.with(itemView)
                        .load(imgUrl)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(8) // corner radius
                            )
                        )
                        .into(binding.ivThumb)
                } catch (e: Exception) {
                    e.stackTrace
                }
                try {
                    val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                    val sortOrdgSpan = SpannableString(sortOrdg)
                    sortOrdgSpan.setSpan(
                        StyleSpan(BOLD),
                        sortOrdg.indexOf('['),
                        sortOrdg.indexOf(']') + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTitle.text = sortOrdgSpan
                } catch (e: Exception) {
                    Log.d("GHTEST_ERROR", e.toString())
                    val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                    binding.tvTitle.text = sortOrdg
                }
                // 별점이 없으면 별점 숨김 / 별점이 있으면 별점(평가인원) 양식으로 세팅
                if (item.itemEvalEvgScrg > 0 && item.itemEvalCnt > 0) {
                    binding.llRatingContent.visibility = View.VISIBLE
                    try {
                        val scoreText = (item.itemEvalEvgScrg.toString() + "(" + item.itemEvalCnt.toString() + ")")
                        val starScoreTextSpan = SpannableString(scoreText)
                        // The bold span ends after '(' inclusive: if the score prints as 4.5 with
                        // count 12, "4.5(12)" has '(' at index 3, so indices 0 to 3, "4.5(", are
                        // bold.
                        starScoreTextSpan.setSpan(
                            StyleSpan(BOLD),
                            0,
                            scoreText.indexOf('(') + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvStarScore.text = starScoreTextSpan
                    } catch (e: Exception) {
                        // On failure the same score text is shown without bold.
                        val scoreText = (item.itemEvalEvgScrg.toString() + "(" + item.itemEvalCnt.toString() + ")")
                        binding.tvStarScore.text = scoreText
                    }
                    // The rating bar gets the raw average as a float, so partial scores fill
                    // partial stars as the bar's step size allows.
                    binding.pgStar.rating = item.itemEvalEvgScrg.toFloat()
                } else {
                    // Resets bar and text to zero values so a recycled holder does not keep the
                    // previous product's rating while hidden.
                    binding.llRatingContent.visibility = View.GONE
                    binding.pgStar.rating = 0f
                    binding.tvStarScore.text = "0(0)"
                }
            }
        }

        // dp 값을 px 단위 크기로 변환
        fun TextView.setTextSizeInDp(context: Context, dp: Float): Float {
            // Returns the pixel equivalent of dp under the context's display density and does not
            // change the receiver's size itself; callers pass the result to setTextSize with
            // COMPLEX_UNIT_PX.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }
    }

    /**
     * 상품 정보 * Q&A 있는 viewholder 세팅시(Q&A에서 사용)
     */
    class SelectProductQnaViewHolder(
        val binding: ItemSelectProductWithQnaBinding,
        val qnaAmountShowYn: String,
        val listener: ProductSelectedListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                listener.selectedPos(layoutPosition)
            }
        }

        fun bind(item: OptSlitmDtl) {
            Log.d(
                "GHTEST_SELECTED_PRODUCT",
                "layoutPosition: $layoutPosition"
            )
            // Reset on every bind because holders are recycled across items.
            if (item.selected) binding.selectedBorder.visibility = View.VISIBLE
            else binding.selectedBorder.visibility = View.GONE
            // Same "allProduct" row treatment as the review holder, hiding the Q&A block instead
            // of the rating block.
            if (item.slitmCd.contains("allProduct")) {
                // 모든상품 - 이미지, 별점/구매 정보 숨김,
                binding.ivThumb.visibility = View.GONE
                // The Q&A block is hidden here regardless of qnaAmountShowYn.
                binding.llQnaContent.visibility = View.GONE
                binding.btnArrowAllReview.visibility = View.VISIBLE
                binding.tvTitle.text = item.slitmNm
                // Same dp-to-px conversion as the review holder: 16 dp at density 2.0 is 32 px.
                binding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.tvTitle.setTextSizeInDp(binding.tvTitle.context, 16f)
                )
                binding.tvTitle.setPadding(16, 16, 16, 16)
            } else {
                // The count block is shown only when the adapter-wide flag equals
                // StaticParameter.yesValue; any other value, including an empty string, hides it.
                if (qnaAmountShowYn == StaticParameter.yesValue) {
                    binding.tvQNA.visibility = View.VISIBLE
                    binding.llQnaContent.visibility = View.VISIBLE
                    // Renders the count in parentheses, so itemQNACnt 5 becomes "(5)".
                    binding.tvQnaAmount.text = "(" + item.itemQNACnt + ")"
                } else {
                    binding.llQnaContent.visibility = View.GONE
                }
                // Restores the thumbnail and hides the arrow, undoing a previous "allProduct"
                // binding on this recycled holder.
                binding.ivThumb.visibility = View.VISIBLE
                binding.btnArrowAllReview.visibility = View.GONE
                binding.tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.tvTitle.setTextSizeInDp(binding.tvTitle.context, 14f)
                )
                // Clears the 16 px padding a previous "allProduct" binding may have left.
                binding.tvTitle.setPadding(0, 0, 0, 0)
                try {
                    val imgUrl = CommonUtil.buildImageUrl170(item.slitmCd, item.orglImgNm)
                    Log.d("GHTEST_SELECTED_PRODUCT", "imgSrc=$imgUrl")
                    Glide.with(itemView)
                        .load(imgUrl)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(8) // corner radius
                            )
                        )
                        .into(binding.ivThumb)
                } catch (e: Exception) {
                    e.stackTrace
                }
                try {
                    // Bolds the bracketed "[선택 N]" prefix as in the other holders.
                    val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                    val sortOrdgSpan = SpannableString(sortOrdg)
                    sortOrdgSpan.setSpan(
                        StyleSpan(BOLD),
                        sortOrdg.indexOf('['),
                        sortOrdg.indexOf(']') + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val sellPrice = (NumberHelper.KoreaWonFormat(item.bbprc) + "원")
                    val sellPriceSpan = SpannableString(sellPrice)
                    sellPriceSpan.setSpan(
                        StyleSpan(BOLD),
                        0,
                        sellPrice.lastIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Only the title view is assigned in this holder.
                    binding.tvTitle.text = sortOrdgSpan
                } catch (e: Exception) {
                    // Falls back to the unstyled title if building the span throws.
                    Log.d("GHTEST_ERROR", e.toString())
                    val sortOrdg = ("[선택 " + item.sortOrdg + "] " + item.slitmNm)
                    binding.tvTitle.text = sortOrdg
                }
            }
        }

        // dp 값을 px 단위 크기로 변환
        fun TextView.setTextSizeInDp(context: Context, dp: Float): Float {
            // Returns pixels for dp at the current display density and leaves the receiver's size
            // unchanged; the caller applies it with COMPLEX_UNIT_PX.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        }
    }

    override fun getItemCount(): Int {
        // Row count follows the list given at construction; the adapter itself never adds or
        // removes items.
        return items.size
    }

    /**
     * Because onCreateViewHolder makes every holder from the same mode, exactly one of the type
     * checks below matches for a given adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("GHTEST_SELECTED_PRODUCT", "holder: $holder")
        Log.d("GHTEST_SELECTED_PRODUCT", "bindViewHolder item: " + items[position].toString())
        // Checked in this order, but only one type can occur; a holder of any other type would be
        // left unbound.
        if (holder is SelectProductViewHolder) holder.bind(items[position])
        else if (holder is SelectProductReviewViewHolder) holder.bind(items[position])
        else if (holder is SelectProductQnaViewHolder) holder.bind(items[position])
        else if (holder is SelectProductDefaultViewHolder) holder.bind(items[position])
    }

    /**
     * viewType is ignored, since getItemViewType is not overridden and every row gets the layout
     * chosen by mode.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // mode is compared by string equality against the StaticParameter keys; any value that
        // matches none of them falls through to the default row.
        return if (mode == StaticParameter.priceSortKey) { // 가격 시 구매 가격 개시
            SelectProductViewHolder(
                ItemSelectProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                selectedListener
            )
        } else if (mode == StaticParameter.reviewSortKey) { // 리뷰 시 별점 개시
            SelectProductReviewViewHolder(
                ItemSelectProductWithStarBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                selectedListener
            )
        } else if (mode == StaticParameter.qnaSortKey) { // QNA 시 QnA 개수 개시
            // Only this holder receives qnaAmountShowYn, which controls whether the per-item Q&A
            // count is displayed.
            SelectProductQnaViewHolder(
                ItemSelectProductWithQnaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                qnaAmountShowYn,
                selectedListener
            )
        } else { // 정렬 가격 / 리뷰 / QNA 외 기본 표시
            // The default row shows the thumbnail, selection border and bolded title, with no
            // price, rating or Q&A count.
            SelectProductDefaultViewHolder(
                ItemSelectProductDefaultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                selectedListener
            )
        }
    }
}
