/*
 * Turns a list of MLProductInfoVO items into RecyclerView rows. Each row shows a rounded image
 * loaded with Glide, a title that may start with a numbered badge bitmap, a purchase button whose
 * label and enabled state follow item codes, a price and discount block, a benefit summary, and an
 * optional delivery or extra-cost row with a popup tooltip. onCreateViewHolder inflates
 * ItemMlitemBinding, and onBindViewHolder calls MLItemViewHolder.bind and then sets the row's
 * bottom margin. setItems sets the adapter-wide flag existDarkPatternLayout from the list's items,
 * and every holder's uiDarkPattern reads it. Text fitting is posted to the view so that its
 * measured width is known first.
 */
package com.obnevan.main.mobilelive.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obnevan.R
import com.obnevan.common.CommonUtil
import com.obnevan.common.lib.Log
import com.obnevan.databinding.ItemMlitemBinding
import com.obnevan.main.mobilelive.ui.dialog.MLItemDialog
import com.obnevan.main.mobilelive.util.NumberHelper
import com.obnevan.main.mobilelive.vo.MLProductInfoVO

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * itemList is a var because setItems replaces it. getItemCount and onBindViewHolder both read
 * whichever list is current.
 */
class MLItemAdapter(private var itemList: List<MLProductInfoVO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only inside click handlers, so setItemClickListener must run before the first
     * tap. Reading a lateinit property before it is assigned throws.
     */
    private lateinit var itemClickListener: MLItemDialog.OnItemClickListener

    /**
     * Holders share this flag. While it is false, uiDarkPattern removes the row with GONE. Once it
     * is true, rows that do not qualify use INVISIBLE and still take up the row's space. setItems
     * only ever sets it to true.
     */
    private var existDarkPatternLayout = false
    /**
     * This gates uiEvalLayout. While it is false, that method hides llItemBenefitContent instead
     * of filling the buy-info texts.
     */
    private var existEvalLayout = false

    /**
     * The class is inner so that it can read the adapter's flags, its click listener and dpToPx.
     */
    inner class MLItemViewHolder(private val binding: ItemMlitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * uiBtn uses these two lists to pick the consultation label. For itemGbcd "04", an
         * intgItemGbcd in list 1 qualifies on its own. An intgItemGbcd in list 2 qualifies only
         * with itemMdaGbcd "01" or "05". In both cases intgItemStlmYn must not be "Y".
         */
        private val cnclIntgItemGbcdList1 = arrayListOf("01", "02", "03", "09", "11", "13", "14")
        private val cnclIntgItemGbcdList2 = arrayListOf("04", "05")

        /**
         * uiPrice uses this list, which holds four codes that cnclIntgItemGbcdList1 lacks ("08",
         * "10", "12", "15"). Example: itemGbcd "04", intgItemGbcd "08", intgItemStlmYn "N". The
         * price reads as a consultation price, but uiBtn still falls through to the normal
         * purchase label.
         */
        private val intgItemGbcdList1 = arrayListOf(
            "01",
            "02",
            "03",
            "08",
            "09",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15"
        )
        private val intgItemGbcdList2 = arrayListOf("04", "05")

        /**
         * This is captured once, when the holder is built, from the layout params that inflation
         * gave the root. onBindViewHolder restores it on rows that are not last. A recycled holder
         * that was once the last row therefore gets its normal margin back. It is 0 if the params
         * are not margin params.
         */
        val baseBottomMargin =
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0


        /**
         * Converts dp to pixels and truncates toward zero. Example: 16 dp at density 2.75 gives 44
         * px.
         */
        private fun View.dp(value: Int): Int =
            (value * resources.displayMetrics.density).toInt()

        /**
         * Builds and shows a popup next to anchor. It colors two phrases in the popup's text,
         * measures the popup, places it above or below the anchor, and moves the arrow so that it
         * points at the anchor's horizontal center.
         */
        private fun showTooltip(anchor: View) {

            val ctx = anchor.context
            // The layout is inflated with no parent, so the size comes from the unspecified
            // measure below rather than from parent layout params.
            val view = LayoutInflater.from(ctx).inflate(R.layout.i3, null, false)

            // The popup is created focusable. Besides that, the only explicit way to dismiss it is
            // the click listener on the close frame set below.
            val popup = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // The inflated layout must contain every id looked up with !!. A missing view throws
            // NullPointerException.
            val tv = view.findViewById<TextView>(R.id.on)!!
            val targetWord = "추가비용"
            val endNoticeText = "(상품 상세설명 참고)"
            val fullText = tv.text.toString()
            // Both phrases must occur in the view's text. indexOf returns -1 when a phrase is
            // missing, and setSpan throws for a negative start.
            val startIndex = fullText.indexOf(targetWord)
            val endIndex = fullText.indexOf(endNoticeText)

            val sp = SpannableStringBuilder(fullText)

            sp.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.q3)),
                startIndex,
                startIndex + targetWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            sp.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.W2)),
                endIndex,
                endIndex + endNoticeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tv.text = sp

            view.findViewById<FrameLayout>(R.id.f2)!!
                .setOnClickListener { popup.dismiss() }


            // The popup is not shown yet, so it has no size. Measuring with UNSPECIFIED gives its
            // natural content size, which the placement math below needs.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val tipWidth = view.measuredWidth
            val tipHeight = view.measuredHeight

            val root = anchor.rootView
            // visible is the window's visible display frame, and anc is the anchor's visible
            // rectangle in global coordinates. The space and centering math compares the two.
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val anc = Rect().also { anchor.getGlobalVisibleRect(it) }

            val arrowTopView = view.findViewById<ImageView>(R.id.oa)!!
            val arrowBottomView = view.findViewById<ImageView>(R.id.na)!!

            // Only the top arrow is measured, and its width is used for whichever arrow ends up
            // shown.
            arrowTopView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val arrowWidth = arrowTopView.measuredWidth

            // Example: tipHeight 300, spaceBelow 200, spaceAbove 250. Below fails because 200 <
            // 300. Above is also short, but 200 < 250, so the tooltip goes above.
            val spaceBelow = visible.bottom - anc.bottom
            val spaceAbove = anc.top - visible.top
            // 아래 공간이 충분하거나, 위도 부족하면 더 넓은 아래쪽에 표시
            val showBelow = (spaceBelow >= tipHeight) || (spaceAbove < tipHeight && spaceBelow >= spaceAbove)

            val anchorCenterX = (anc.left + anc.right) / 2
            // This starts centered on the anchor. It is then nudged 24 dp toward the screen center
            // and clamped 16 dp inside the visible frame.
            var tipX = anchorCenterX - tipWidth / 2

            val edgePadding = anchor.dp(16)
            val tweakDp = anchor.dp(24)

            val screenCenterX = visible.centerX()
            tipX += when {
                anchorCenterX < screenCenterX -> tweakDp
                anchorCenterX > screenCenterX -> -tweakDp
                else -> 0
            }

            // Example at density 3: anchorCenterX 200, tipWidth 600, frame 0 to 1080. 200 - 300 +
            // 72 = -28, which is clamped into 48..432, giving 48. coerceIn throws if the tooltip
            // is wider than the frame minus 32 dp.
            tipX = tipX.coerceIn(
                visible.left + edgePadding,
                visible.right - edgePadding - tipWidth
            )

            // Below the anchor, the top edge meets the anchor's bottom. Above it, the bottom edge
            // meets the anchor's top.
            val tipY = if (showBelow) anc.bottom else anc.top - tipHeight

            if (showBelow) {
                arrowTopView.visibility = View.VISIBLE
                arrowBottomView.visibility = View.GONE

            } else {
                arrowTopView.visibility = View.GONE
                arrowBottomView.visibility = View.VISIBLE
            }

            // This is the arrow's start offset inside the tooltip, kept at least 8 dp from either
            // edge. Continuing the example with arrowWidth 30 and 8 dp = 24: 200 - 48 - 15 = 137,
            // which lies within 24..546.
            val arrowRelX = (anchorCenterX - tipX - arrowWidth / 2)
                .coerceIn(view.dp(8), tipWidth - arrowWidth - view.dp(8))

            val arrow = if (showBelow) arrowTopView else arrowBottomView
            // The arrow's parent must supply MarginLayoutParams. Reassigning layoutParams makes
            // the new marginStart take effect on the next layout.
            val arrowParams = arrow.layoutParams as ViewGroup.MarginLayoutParams
            arrowParams.marginStart = arrowRelX
            arrow.layoutParams = arrowParams

            // START|TOP gravity makes tipX and tipY offsets from the top-left of the root's
            // window.
            popup.showAtLocation(root, Gravity.START or Gravity.TOP, tipX, tipY)
        }

        /**
         * Fills every part of the row for one item, then wires the clicks. Each ui* call sets
         * state on every branch it takes, so a recycled row does not show the previous item's
         * button, price or row visibility.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        fun bind(item: MLProductInfoVO) {

            val imageUrl: String = CommonUtil.buildImageUrl400(item.slitmCd, item.orglImgNm)

            // The Glide request is tied to binding.root. RoundedCorners(20) is a pixel radius, so
            // the curve looks smaller on denser screens.
            Glide.with(binding.root)
                .load(imageUrl)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .into(binding.ivItemImg)


            val number = item.bitmExpsOrdg

            // Only the value 9999 skips the badge. Any other value, including 0 or a negative, is
            // drawn as a badge. The badge branch prefers dealItemNm when it is not blank, while
            // this else branch always uses slitmNm.
            if (number != 9999) {

                val numberText = number.toString()

                val drawable =
                    createProductNumberDrawable(binding.root.context, numberText)

                val title = item.dealItemNm.takeIf { !it.isNullOrBlank() } ?: item.slitmNm

                binding.tvItemTitle.ellipsizedTextApply(title, drawable)

            } else {
                binding.tvItemTitle.text = item.slitmNm
            }

            uiBtn(item)
            uiPrice(item)
            uiBenefit(item)
            uiDarkPattern(item)

            // Removing the state list animator stops the button's press and enable state changes
            // from animating its elevation.
            binding.btnPurchase.stateListAnimator = null

            binding.ivItemImg.setOnClickListener {
                itemClickListener.productClick(item.slitmCd)
            }


            binding.btnPurchase.setOnClickListener {
                itemClickListener.purchaseClick(item.slitmCd)
            }


            // The result depends on which icon uiDarkPattern just made visible. The tooltip icon
            // opens the popup, and the delivery icon opens the product. When the row is invisible,
            // neither branch runs.
            binding.llItemDarkpattern.setOnClickListener {

                if (binding.ivToolTip.isVisible) {
                    val anchor: View = binding.ivToolTip
                    showTooltip(anchor)
                } else if (binding.ivDlvInfo.isVisible) {

                    itemClickListener.productClick(item.slitmCd)

                }
            }


        }

        /**
         * Renders number into a bitmap by building an off-screen TextView, measuring it, laying it
         * out and drawing it onto a canvas. The bitmap is 4 dp wider than the view, and the view
         * is drawn at x = 0, so the extra strip on the right stays transparent and separates the
         * badge from the title.
         */
        fun createProductNumberDrawable(
            context: Context,
            number: String
        ): BitmapDrawable {

            val ctx = binding.root.context

            val textView = TextView(context).apply {

                // 크기
                layoutParams = ViewGroup.LayoutParams(

                    dpToPx(context, 15),
                    dpToPx(context, 15)

                )

                // 숫자
                text = number

                // 배경
                setBackgroundResource(R.drawable.a1)

                // The tint recolors the background drawable set just above.
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.Ui)

                // 중앙정렬
                gravity = Gravity.CENTER

                // 텍스트 스타일
                setTextColor(ContextCompat.getColor(context, R.color.il))

                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)  // 텍스트 글자 크기

                // Keeps the current font family and switches only its style to bold.
                setTypeface(typeface, Typeface.BOLD)

                // 너비 확정
                minWidth = dpToPx(context, 15)

                // The layout params above are not read by the measure call below. The badge size
                // comes from minWidth, the text and the background, so a multi-digit number makes
                // the badge wider than 15 dp.
                textAlignment = TextView.TEXT_ALIGNMENT_CENTER

                // drawable에 포함된 패딩 삭제
                setPadding(0, 0, 0, 0)

            }

            // measure
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            // UNSPECIFIED lets the view report its natural size. A view draws nothing useful until
            // it has bounds, which is why layout must follow before draw.
            textView.measure(spec, spec)

            textView.layout(
                0,
                0,
                textView.measuredWidth,
                textView.measuredHeight
            )

            // Example at density 3: a 45 px badge becomes 57 px wide, including 12 px of
            // transparent space.
            val width = textView.measuredWidth + dpToPx(ctx, 4)
            val height = textView.measuredHeight

            // bitmap 생성
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )

            // draw
            val canvas = Canvas(bitmap)

            textView.draw(canvas)

            return BitmapDrawable(
                context.resources,
                bitmap
            )
        }

        /**
         * Posted so that width is the laid-out width. The text budget is two line widths minus the
         * badge, for example 500 * 2 - 57 = 943 px. TextUtils.ellipsize measures a single run, so
         * this only approximates where two wrapped lines end.
         */
        fun TextView.ellipsizedTextApply(s: String, d: Drawable) {

            post {

                val viewWidth = width
                val drawableWidth = d.intrinsicWidth // drawable 길이

                // 두 줄 너비에서 drawable 너비를 뺀 공간
                val availableWidth = viewWidth * 2 - drawableWidth

                val space = " "

                // The leading space is a placeholder, and the badge ImageSpan replaces it later.
                // It stays at index 0 after the joiners are inserted, because joinToString only
                // adds them between characters.
                val fullText = space + s

                // 글자 사이에 word joiner 를 넣어 단어 단위 줄바꿈 방지
                val safeText = fullText.toCharArray()
                    .joinToString(separator = "\u2060")

                // ellipsize returns the text unchanged when it fits. Otherwise it returns a
                // truncated copy ending in an ellipsis character.
                val spannable = TextUtils.ellipsize(

                    safeText,
                    paint,
                    availableWidth.toFloat(),
                    TextUtils.TruncateAt.END

                )

                val sp = SpannableString(spannable.toString())

                // ImageSpan draws the drawable at its bounds, so the bounds must be set to the
                // bitmap's intrinsic size first.
                d.setBounds(

                    0,
                    0,
                    d.intrinsicWidth,
                    d.intrinsicHeight

                )

                // ImageSpan.ALIGN_CENTER exists only from API level Q. Older devices fall back to
                // baseline alignment.
                val align =

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)

                        ImageSpan.ALIGN_BASELINE

                    else

                        ImageSpan.ALIGN_CENTER


                // The span covers exactly the one placeholder character, so the badge replaces the
                // space and no title text.
                sp.setSpan(

                    ImageSpan(d, align),

                    0,          // span 시작 위치
                    space.length,

                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

                )

                text = sp
            }
        }

        /**
         * This is the same joiner and ellipsize path without a badge. The budget is three line
         * widths, for example a 400 px view allows 1200 px of text. uiBenefit uses it for
         * tvItemInfo.
         */
        fun TextView.ellipsizedTextApplyOnlyText(s: String) {

            post {

                val availableWidth = (width * 3).toFloat()

                val safeText = s.toCharArray()
                    .joinToString(separator = "\u2060")

                val spannable = TextUtils.ellipsize(

                    safeText,
                    paint,
                    availableWidth,
                    TextUtils.TruncateAt.END

                )

                text = spannable
            }
        }

        /**
         * Shrinks the text size in 1 dp steps, from the current size down to 9 dp, until the text
         * fits the two-line budget without an ellipsis. At the floor it accepts an ellipsized
         * result. The start is the view's current textSize, so calling this again on a view that
         * has already shrunk starts from the smaller size.
         */
        fun TextView.ellipsizedTextApplyWithResize(s: String) {

            post {

                val availableWidth = (width * 2).toFloat()

                // Example at density 3: start 42 px, floor 27 px, step 3 px. That tries 42, 39,
                // 36, 33, 30 and 27, at most six attempts.
                val maxTextSize = textSize

                val minTextSize = dpToPx(context, 9).toFloat()

                val step = dpToPx(context, 1).toFloat()

                // safeText 를 루프 밖에서 최초 1회만 생성 — 루프 내부에서 재변환하지 않음
                val safeText = s.toCharArray().joinToString(separator = "\u2060")

                // 페인트를 재사용하여 객체 할당 감소
                // TextPaint(TextPaint) 복사 생성자 사용 → 폰트 패딩 등 내부 속성 유지
                val paint = TextPaint(paint)

                var currentTextSize = maxTextSize

                // Each pass changes only the copied paint. The view's own text size changes only
                // when a size is accepted.
                while (currentTextSize >= minTextSize) {

                    paint.textSize = currentTextSize

                    val spannable = TextUtils.ellipsize(

                        safeText,
                        paint,
                        availableWidth,
                        TextUtils.TruncateAt.END

                    )

                    /*
                        ellipsize 후 결과가 원본 변환 safeText 와 문자열이 일치하면 말줄임 없이 텍스트 전체가 fit으로 판정
                        말줄임(…)이 붙으면 safeText 와 일치하지 않음
                    */

                    if (spannable.toString() == safeText) {

                        // 폰트 fit → 즉시 PX 단위로 적용 후 종료
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)

                        text = spannable

                        return@post   // post 람다 종료 (return@post 는 루프가 아닌 람다를 빠져나감)
                    }

                    // If no size fits, the loop ends once the size drops below the floor.
                    currentTextSize -= step
                }

                // 최소 폰트 크기로도 안 맞을 경우 minTextSize 로 최종 적용
                setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)

                // setTextSize just above has already set the view's own paint to the minimum size.
                // That is why the view's paint, and not the loop's copy, is used for the final
                // pass.
                val finalSpannable = TextUtils.ellipsize(

                    safeText,
                    this@ellipsizedTextApplyWithResize.paint,
                    availableWidth,
                    TextUtils.TruncateAt.END

                )

                text = finalSpannable

            }
        }

        /**
         * Converts an amount to units of 10,000 and rounds up to one decimal. Example: 12345
         * becomes 1.2345, then 12.345 rounded up is 13, giving 1.3. 50000 gives 5.0, which takes
         * the whole-number branch. null gives "-".
         */
        fun Int?.formatAmtToManWon(): String {
            if (this == null) return "-"

            val manWonDouble = this.toDouble() / 10_000.0

            // 소수 첫째자리까지 올림
            val formatted = ceil(manWonDouble * 10) / 10

            // A value with no fractional part goes through NumberHelper.KoreaWonFormat as an Int.
            // Otherwise the Double's own text, such as "1.3", is used.
            val formattedString = if (formatted % 1.0 == 0.0) {
                NumberHelper.KoreaWonFormat(formatted.toInt()).toString()
            } else {
                formatted.toString()
            }

            return "${formattedString}만원"
        }

        /**
         * The Korean locale integer format groups thousands. Example: 12000 gives "12,000", and
         * null gives "-". A new formatter is created on each call.
         */
        fun Int?.formatWithThousandComma(): String {
            if (this == null) return "-"

            val formatter = NumberFormat.getIntegerInstance(Locale.KOREA)
            return formatter.format(this)
        }

        /**
         * Builds one " • " separated summary. count stops later blocks once it reaches 4. The
         * onnuri and card blocks run before any check, and the card block counts every " • " part
         * of tvCard. Example: onnuri "Y" plus tvCard "X • Y" gives count 3. The installment block
         * then makes it 4 and every block after it is skipped.
         */
        fun uiBenefit(item: MLProductInfoVO) {
            var count = 0

            var showTextBenefit = ""

            if (item.onnuriGcStlmYn != null && item.onnuriGcStlmYn == "Y") { // 온누리 상품권 사용가능 유무
                showTextBenefit += "온누리"
                count++
            }

            if (item.tvCard != null && item.tvCard != "") { // 카드 할인
                Log.d("GHTEST_TEXTVIEW", "item.tvCard : " + item.tvCard)
                count += item.tvCard!!.split(" • ").size
                showTextBenefit = if (showTextBenefit.isEmpty()) {
                    item.tvCard!!
                } else {
                    showTextBenefit + " • " + item.tvCard!!
                }
            }

            // The installment label is added only when wintInsmMths is above 0, with the month
            // count appended.
            if (4 > count
                && item.wintInsmMths
                > 0
            ) {
                count++
                showTextBenefit = if (showTextBenefit.isEmpty()) {
                    "최대 무" + item.wintInsmMths
                } else {
                    "$showTextBenefit • 최대 무" + item.wintInsmMths
                }
            }


            // be_f1 requires a non-empty dlvcPayYn before either delivery label is considered.
            // be_f6 selects the free label: dlvcPayYn "Y", sellPrc above 0, and either itemGbcd
            // "04" with intgItemStlmYn "Y" or a non-null itemGbcd other than "04". be_f7 selects
            // the fee label: dlvcPayYn not "Y", dlvc above 0 and dlvcPayGbcd "10".
            val be_f1 = (item.dlvcPayYn != null && item.dlvcPayYn!!.isNotEmpty())
            val be_f2 = (item.dlvcPayYn != null && item.dlvcPayYn == "Y")
            val be_f3 = (item.sellPrc > 0)
            val be_f4 =
                (item.itemGbcd != null && item.itemGbcd == "04") && (item.intgItemStlmYn != null && item.intgItemStlmYn == "Y")
            val be_f5 = (item.itemGbcd != null && item.itemGbcd != "04")
            val be_f6 = (be_f2 && be_f3 && (be_f4 || be_f5)) // 무료배송
            val be_f7 =
                (item.dlvcPayYn != null && item.dlvcPayYn != "Y") && item.dlvc > 0 && (item.dlvcPayGbcd != null && item.dlvcPayGbcd == "10") // 배송비

            if (4 > count && be_f1) {
                // At most one delivery label is added, and the free label wins when both
                // conditions hold.
                if (be_f6) {
                    count++
                    showTextBenefit = if (showTextBenefit.isEmpty()) {
                        "무료배송"
                    } else {
                        "$showTextBenefit • 무료배송"
                    }
                } else if (be_f7) {
                    count++
                    if (showTextBenefit.isNotEmpty()) {
                        Log.d(
                            "GHTEST_TEST",
                            "else benefitText.length=" + showTextBenefit.length + ", " + showTextBenefit + " :: item.dlvc: " + item.dlvc
                        )
                        showTextBenefit = "$showTextBenefit • 배송비 " +
                                NumberHelper.KoreaWonFormat(item.dlvc) + "원"
                    } else {
                        Log.d("GHTEST_TEST", "item.dlvc: " + item.dlvc)
                        showTextBenefit = "배송비 " +
                                NumberHelper.KoreaWonFormat(item.dlvc) + "원"
                    }
                }
            }

            // tvPoint is appended as given, and an empty string counts as absent.
            if (4 > count && item.tvPoint != null && item.tvPoint != "") {
                Log.d("GHTEST_TEXTVIEW", "item.tvPoint : " + item.tvPoint)
                count++
                showTextBenefit = if (showTextBenefit.isEmpty()) {
                    item.tvPoint!!
                } else {
                    "$showTextBenefit • " + item.tvPoint!!
                }
            }

            // svmt is skipped when it is null, empty or "0". Otherwise it is wrapped in the earn
            // prefix and a P suffix.
            if (4 > count && (item.svmt != null && item.svmt != "")
                && item.svmt != "0"
            ) {
                count++
                Log.d("GHTEST_TEXTVIEW", "item.svmt : " + item.svmt)
                showTextBenefit = if (showTextBenefit.isEmpty()) {
                    "적립" + (item.svmt) + "P"
                } else {
                    "$showTextBenefit • 적립" + (item.svmt) + "P"
                }
            }

            // Each of these flag blocks adds one fixed label only when its flag is exactly "Y".
            // Null or any other value adds nothing.
            if (4 > count && item.giftYn != null && item.giftYn == "Y") {
                count++
                Log.d("GHTEST_TEXTVIEW", "item.giftYn : " + item.giftYn)
                showTextBenefit = if (showTextBenefit.isEmpty()) {
                    "사은품"
                } else {
                    "$showTextBenefit • 사은품"
                }
            }

            if (4 > count && item.stpicPossYn != null && item.stpicPossYn == "Y") {
                count++
                showTextBenefit = if (showTextBenefit.isEmpty()) {
                    "스토어픽"
                } else {
                    "$showTextBenefit • 스토어픽"
                }
            }

            if (4 > count && item.dawnDlvYn != null && item.dawnDlvYn == "Y") {
                count++
                showTextBenefit =
                    if (showTextBenefit.isEmpty()) {
                        "새벽배송"
                    } else {
                        "$showTextBenefit • 새벽배송"
                    }
            }

            // This last block does not raise count, and nothing after it reads count.
            if (4 > count && item.drctDepYn != null && item.drctDepYn == "Y") {
                showTextBenefit =
                    if (showTextBenefit.isEmpty()) {
                        "휙배송"
                    } else {
                        "$showTextBenefit • 휙배송"
                    }
            }
            Log.d("GHTEST_TEXTVIEW", "final benefitText : " + showTextBenefit)
            // The final text, which may be empty, is fitted into three line widths after layout.
            binding.tvItemInfo.ellipsizedTextApplyOnlyText(showTextBenefit)
        }

        /**
         * && binds tighter than ||. The purchase button is disabled when itemSellGbcd is "11", or
         * when liveYn and cmisHmallExpsYn are both not "Y" and cmisGbcd is "2". Kotlin's equals on
         * a nullable String returns false for null, so a null liveYn counts as not "Y".
         */
        fun uiBtn(item: MLProductInfoVO) {
            if (item.itemSellGbcd.equals("11") || !item.liveYn.equals("Y") &&
                !item.cmisHmallExpsYn.equals("Y") && item.cmisGbcd.equals("2")
            ) {
                binding.btnPurchase.text = "방송중 구매가능"
                binding.btnPurchase.setBackgroundResource(R.drawable.Y0)
                binding.btnPurchase.isEnabled = false

            } else if (item.itemGbcd.equals("04")
                && cnclIntgItemGbcdList1.contains(item.intgItemGbcd) && !item.intgItemStlmYn.equals("Y")
                || item.itemGbcd.equals("04") && cnclIntgItemGbcdList2.contains(item.intgItemGbcd) &&
                (item.itemMdaGbcd.equals("01") || item.itemMdaGbcd.equals("05")) && !item.intgItemStlmYn.equals("Y")

            ) {

                // This is the consultation case for codes in the two cncl lists. The button stays
                // enabled here, just as in the default branch.
                binding.btnPurchase.text = "상담신청"
                binding.btnPurchase.setBackgroundResource(R.drawable.b1)
                binding.btnPurchase.isEnabled = true

            } else {
                binding.btnPurchase.text = "구매하기"
                binding.btnPurchase.setBackgroundResource(R.drawable.b1)
                binding.btnPurchase.isEnabled = true
            }
        }

        /**
         * When the flag is off, the row is GONE. When it is on, the row becomes INVISIBLE unless
         * tYes holds or fNo2 fails, so it keeps its height. Example: dlvcPayGbcd "10", dlvc 3000,
         * dlvcPayYn "N", inslItemYn "N", a non-"03" bundle code and dlvcBasicAmt 50000. tYes and
         * fNo2 are both false, so the threshold guide is shown.
         */
        fun uiDarkPattern(item: MLProductInfoVO) {
            if (existDarkPatternLayout) {

                // 반례 조건
                val f1 = (item.dlvcPayGbcd == "20")
                val f2 = ((item.inslItemYn == "Y") && (item.inslCostYn != "N"))
                val f3 = (item.addCostYn == "Y")
                val f4 = (item.frgnDrctBuyYn == "Y") || (item.frgnDrctDlvYn == "Y")
                val f5 = (item.itemMCsfCd == "3603")
                val f6 = listOf("360101", "360102", "360104", "360109").contains(item.itemSCsfCd)

                // 추가비용 활성화 조건
                val tYes = f1 || f2 || f3 || ((f4 || f5 || f6) && item.addCostYn != "N")

                // fInfo1 holds for dlvcPayGbcd "00", a dlvc of 0 or dlvcPayYn "Y". fInfo2 holds
                // for a code other than "10" or "20" on an item that is not installed. fInfo3
                // checks the threshold that matches the bundle type.
                val fInfo1 = (item.dlvcPayGbcd == "00") || (item.dlvc == 0) || (item.dlvcPayYn == "Y")
                val fInfo2 = !listOf("10", "20").contains(item.dlvcPayGbcd) && item.inslItemYn != "Y"
                val isBndl = item.bndlDlvcGbcd == "03"
                val fInfo3: Boolean = if (isBndl) {
                    (item.dlvcBasicQty == 0)

                } else {
                    (item.dlvcBasicAmt == 0)
                }
                // 반례 조건
                val fNo2 = fInfo1 || fInfo2 || fInfo3

                Log.d("13797, ------------------------- ")
                Log.d("13797, uiDarkPattern slitmNm : " + item.slitmNm)
                Log.d("13797, uiDarkPattern isSpecial : " + tYes)
                Log.d("13797, uiDarkPattern isDlvcFree : " + fInfo1)
                Log.d("13797, uiDarkPattern isInvalidDlvcPayGbcd : " + fInfo2)
                Log.d("13797, uiDarkPattern isBasicFree : " + fInfo3)

                Log.d("13797, uiDarkPattern isBndl : " + isBndl)
                Log.d("13797, uiDarkPattern dlvcBasicQty : " + item.dlvcBasicQty)
                Log.d("13797, uiDarkPattern dlvcBasicAmt : " + item.dlvcBasicAmt)

                Log.d("13797, uiDarkPattern inslItemYn 설치상품 : " + item.inslItemYn)
                Log.d("13797, uiDarkPattern frgnDrctBuyYn 해외직접 구매여부 : " + item.frgnDrctBuyYn)
                Log.d("13797, uiDarkPattern frgnDrctDlvYn 해외직접 배송여부 : " + item.frgnDrctDlvYn)

                Log.d("13797, uiDarkPattern itemMCsfCd 중분류 여행 : " + item.itemMCsfCd)
                Log.d(
                    "13797, uiDarkPattern itemSCsfCd 소분류 숙박, 교통편, 레저, 해외숙박 : " + item.itemSCsfCd
                )
                Log.d("13797, ------------------------- ")

                if (!tYes && fNo2) {
                    binding.llItemDarkpattern.setVisibility(View.INVISIBLE)

                } else {

                    // The tooltip icon and the guide icon are mutually exclusive, and the row's
                    // click handler in bind relies on that.
                    if (tYes) {

                        binding.llItemDarkpattern.setVisibility(View.VISIBLE)
                        binding.ivDlvInfo.setVisibility(View.GONE)
                        binding.ivToolTip.setVisibility(View.VISIBLE)
                        binding.tvDlvInfo.text = "추가비용 별도/상세참조"

                    } else {

                        var dlvcGuide = ""
                        if (isBndl) {
                            // (10개당 배송비 부과)
                            val bndlAmount = item.dlvcBasicQty.formatWithThousandComma()
                            // For bundle code "03" the guide uses the quantity, for example 10
                            // gives "10" plus the per-quantity suffix. Otherwise it uses the
                            // amount, for example 50000 gives "5" plus the unit and the free-over
                            // suffix.
                            dlvcGuide = (bndlAmount ?: "-") + "개당 배송비 부과"
                        } else {
                            // (5만원 이상 무료)
                            dlvcGuide = item.dlvcBasicAmt.formatAmtToManWon() + " 이상 무료"
                        }

                        binding.ivDlvInfo.setVisibility(View.VISIBLE)
                        binding.ivToolTip.setVisibility(View.GONE)

                        binding.llItemDarkpattern.setVisibility(View.VISIBLE)

                        Glide.with(binding.root)
                            .load(R.drawable.e6)
                            .into(binding.ivDlvInfo)
                        binding.tvDlvInfo.text = dlvcGuide
                    }
                }
            } else {
                binding.llItemDarkpattern.setVisibility(View.GONE)
            }
        }

        /**
         * Items with both dealItemYn and optFormItemYn set to "Y" show the sell count. Other items
         * show the score and review count only when the score is above 0.0 and itemEvalCnt is not
         * the string "0".
         */
        fun uiEvalLayout(item: MLProductInfoVO) {
            if (existEvalLayout) {
                if (item.dealItemYn.equals("Y") && item.optFormItemYn.equals("Y")) {
                    binding.tvItemBuyInfo.text = item.itemSellCnt.toString()
                    binding.tvItemBuyInfoSub.text = "개 구매중"

                } else {
                    Log.d(
                        "GHTEST_",
                        "itemEvalEvgScrg: " + item.itemEvalEvgScrg + " " + (item.itemEvalEvgScrg > 0.0) + ", " + item.itemEvalCnt
                    )
                    if (item.itemEvalEvgScrg > 0.0
                        && item.itemEvalCnt != "0"
                    ) {
                        binding.tvItemBuyInfo.visibility = View.VISIBLE
                        binding.tvItemBuyInfoSub.visibility = View.VISIBLE
                        binding.tvItemBuyInfo.text = item.itemEvalEvgScrg.toString()
                        binding.tvItemBuyInfoSub.text = "(" + item.itemEvalCnt + ")"
                    } else {
                        binding.tvItemBuyInfo.visibility = View.GONE
                        binding.tvItemBuyInfoSub.visibility = View.GONE
                    }
                }
            } else {
                binding.llItemBenefitContent.visibility = View.GONE
            }
        }

        /**
         * && binds tighter than ||, so itemMdaGbcd matters only for list 2 codes. The consultation
         * text hides the currency unit view. Otherwise bbprc is shown as the price.
         */
        fun uiPrice(item: MLProductInfoVO) {
            if (item.itemGbcd == "04" && (intgItemGbcdList1.contains(item.intgItemGbcd) ||
                        intgItemGbcdList2.contains(item.intgItemGbcd) && (item.itemMdaGbcd.equals("01") || item.itemMdaGbcd.equals("05"))) && item.intgItemStlmYn != "Y"
            ) {
                binding.tvItemPrice.text = "상담후 결정"
                binding.tvWon.visibility = View.GONE
            } else {

                binding.tvItemPrice.text = NumberHelper.KoreaWonFormat(item.bbprc).toString()
                binding.tvWon.visibility = View.VISIBLE
            }


            // roundToInt throws for NaN, and the catch then hides the discount views. Rounding is
            // half up: 0.4 gives 0 and hides them, while 0.5 gives 1 and shows "1%" with the
            // struck sellPrc.
            try {
                val discountPercent = item.discountRate.roundToInt()
                // 할인 있을 시 : 정가 표시
                if (discountPercent != 0) {
                    binding.tvItemPercentage.visibility = View.VISIBLE
                    binding.tvItemOrgPrice.visibility = View.VISIBLE
                    binding.tvItemOrgPrice.visibility = View.VISIBLE
                    binding.tvItemPercentage.text = "$discountPercent%"
                    binding.tvItemOrgPrice.text = NumberHelper.KoreaWonFormat(item.sellPrc) + "원"
                    // Assigning paintFlags replaces every flag on that TextView with
                    // strike-through alone.
                    binding.tvItemOrgPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.tvItemPercentage.visibility = View.GONE
                    binding.tvItemOrgPrice.visibility = View.GONE
                    binding.tvItemOrgPrice.visibility = View.GONE
                }
            } catch (e: Exception) {
                Log.d("GHTEST_", "Error: " + e.message)
                binding.tvItemPercentage.visibility = View.GONE
                binding.tvItemOrgPrice.visibility = View.GONE
                binding.tvItemOrgPrice.visibility = View.GONE
            }
        }
    }

    /**
     * Truncates like the holder's dp extension but takes a Context, so code that has no View at
     * hand can use it.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates MLItemViewHolder. Example at
     * density 3 with three items: position 2 gets a 144 px bottom margin, and positions 0 and 1
     * get baseBottomMargin. The reset branch matters because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        (holder as MLItemViewHolder).bind(itemList[pos])

        try {
            val rvLayout = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            if (pos == itemList.lastIndex) {
                rvLayout.bottomMargin = dpToPx(holder.itemView.context, 48) // 하단 여백 dp
                holder.itemView.layoutParams = rvLayout
            } else {
                rvLayout.bottomMargin = holder.baseBottomMargin
                holder.itemView.layoutParams = rvLayout
            }
        } catch (e: Exception) {
            // If the layout params are missing or are not margin params, the error is logged and
            // the margin is left as it was.
            Log.e(e.message)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but without attaching gives the root RecyclerView layout
        // params. Those are margin params, and baseBottomMargin reads them.
        val binding = ItemMlitemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return MLItemViewHolder(binding)
    }

    fun setItemClickListener(itemClickListener: MLItemDialog.OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The flag checks stop once one item qualifies: special (same rule as tYes in
     * uiDarkPattern) or none of the free-delivery, other-fee-code or zero-threshold conditions.
     * The list passed to the constructor is never checked this way.
     */
    fun setItems(items: List<MLProductInfoVO>) {
        // Only the reference is replaced. The list on screen changes only after the caller
        // notifies the adapter.
        this.itemList = items
        // The check for each item is skipped once the flag is true, and nothing resets it. A later
        // list with no qualifying item still keeps the row space on every row.
        items.forEach {
            if (!existDarkPatternLayout) {
                // 반례 조건
                val fRCode = (it.dlvcPayGbcd == "20")
                // fRYn combines the installation and addCostYn tests that uiDarkPattern keeps as
                // f2 and f3. fRExtra combines its f4, f5 and f6.
                val fRYn = ((it.inslItemYn == "Y") && (it.inslCostYn != "N"))
                    .or((it.addCostYn == "Y"))
                val fRExtra = ((it.frgnDrctBuyYn == "Y") || (it.frgnDrctDlvYn == "Y"))
                    .or((it.itemMCsfCd == "3603"))
                    .or(
                        listOf(
                            "360101",
                            "360102",
                            "360104",
                            "360109"
                        ).contains(it.itemSCsfCd)
                    )

                val isSpecial = fRCode || fRYn || (fRExtra && it.addCostYn != "N")


                val fInfoYn = (it.dlvcPayGbcd == "00") || (it.dlvc == 0) || (it.dlvcPayYn == "Y")
                val fInfoCode = listOf("10", "20").contains(it.dlvcPayGbcd)
                val f3Yn = (it.inslItemYn == "Y")
                // By De Morgan's law, fCode holds when dlvcPayGbcd is neither "10" nor "20" and
                // inslItemYn is not "Y". Example: code "30" with inslItemYn "N" gives true.
                val fCode = !((fInfoCode) || f3Yn)

                val isBndl = it.bndlDlvcGbcd == "03"
                val isBasicFree: Boolean = if (isBndl) {
                    (it.dlvcBasicQty == 0)

                } else {
                    (it.dlvcBasicAmt == 0)
                }


                Log.d("13797, setItems slitmNm : <<<<<<<<<<    " + it.slitmNm + "   >>>>>>>>>")
                Log.d("13797, ------------------------- ")
                Log.d("13797, setItems isSpecial : " + isSpecial)
                Log.d("13797, setItems dlvcPayGbcd : " + it.dlvcPayGbcd)
                Log.d("13797, setItems inslItemYn : " + it.inslItemYn)
                Log.d("13797, setItems frgnDrctBuyYn 해외직접 구매여부 : " + it.frgnDrctBuyYn)
                Log.d("13797, setItems frgnDrctDlvYn 해외직접 배송여부 : " + it.frgnDrctDlvYn)
                Log.d("13797, setItems itemMCsfCd 중분류 여행 : " + it.itemMCsfCd)
                Log.d(
                    "13797, setItems itemSCsfCd 소분류 숙박, 교통편, 레저, 해외숙박 : " + it.itemSCsfCd
                )

                Log.d("13797, ------------------------- ")

                Log.d("13797, setItems isDlvcFree : " + (fInfoYn))
                Log.d("13797, setItems dlvcPayGbcd : " + it.dlvcPayGbcd)
                Log.d("13797, setItems dlvc : " + it.dlvc)
                Log.d("13797, setItems dlvcPayYn : " + it.dlvcPayYn)

                Log.d("13797, ------------------------- ")

                Log.d("13797, setItems isInvalidDlvcPayGbcd : " + fCode)
                Log.d("13797, setItems dlvcPayGbcd : " + it.dlvcPayGbcd)
                Log.d("13797, setItems inslItemYn 설치상품 : " + it.inslItemYn)

                Log.d("13797, ------------------------- ")

                Log.d("13797, setItems isBasicFree : " + isBasicFree)
                Log.d("13797, setItems bndlDlvcGbcd : " + it.bndlDlvcGbcd)
                Log.d("13797, setItems dlvcBasicQty : " + it.dlvcBasicQty)
                Log.d("13797, setItems dlvcBasicAmt : " + it.dlvcBasicAmt)

                Log.d("13797, ------------------------- ")

                // fCode equals fInfo2 in uiDarkPattern, so the latch is set for an item that shows
                // the row there (tYes or not fNo2).
                if (isSpecial || !(fInfoYn || fCode || isBasicFree)) {
                    // Example: dlvcPayGbcd "10", dlvc 3000, dlvcPayYn "N", inslItemYn "N" and
                    // dlvcBasicAmt 50000 with a non-bundle code. All three free or exempt tests
                    // are false, so this item sets the flag.
                    existDarkPatternLayout = true
                }
            }

        }
    }

}
