/*
 * Shows a bottom sheet with the first benefit banner and reports how the user acts on it or closes
 * it. The banner list starts from the constructor argument. It is replaced by banners cached in
 * SingletonData when any exist, and again by the result of the CommonController fetch. Each open
 * or close path builds one analytics map in GA() and hands it, along with navigation and error
 * events, to the BottomBenefitListener the caller supplies. A window-layout collector runs while
 * the dialog is started and enlarges the text views once, when the device reports a flat fold.
 */
package com.obnevan.common.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.common.HmallURL
import com.obnevan.common.data.SingletonData
import com.obnevan.common.lib.Log
import com.obnevan.common.network.vo.BenefitBannerVO
import com.obnevan.common.network.vo.DispIconVO
import com.obnevan.databinding.DialogBottomGnbBenefitDialogBinding
import com.obnevan.main.CommonController
import com.obnevan.tracker.GoogleAnalyticsBuilder
import com.solrevel.android.auth.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom sheet dialog that displays benefitList[0] and forwards every user action to the listener
 * given at construction.
 */
class BottomGnbBenefitBottomSheetDialog(
    benefitList: List<BenefitBannerVO>,
    listener: BottomBenefitListener
) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so any code touching views must run after that point.
     */
    lateinit var binding: DialogBottomGnbBenefitDialogBinding

    /**
     * Recreated and started on each onStart, so the slide-in plays every time the dialog starts
     * again.
     */
    private var animator: ObjectAnimator? = null

    var benefitList: List<BenefitBannerVO> = benefitList
    private var commonController: CommonController? = null
    /**
     * Counts drag-down hides so the cancel listener can tell a drag-down apart from other cancels.
     */
    private var pulldownTryCnt = 0
    /**
     * onStart runs again after each stop and start, and this flag keeps the sheet callback from
     * being registered more than once on the same behavior.
     */
    private var sheetCallbackAdded = false
    /**
     * Keeps the fold scaling from being applied again when the layout flow emits several times;
     * each new view resets it in onCreateView.
     */
    private var foldLayoutApplied = false
    var listener: BottomBenefitListener

    init {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.H4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isFoldable writes to binding from a coroutine, so binding must be assigned before that
        // call.
        binding = DialogBottomGnbBenefitDialogBinding.inflate(inflater)
        val context = requireContext()
        // A fresh view holds unscaled sizes, so the flag is cleared to let the fold scaling run
        // once on it.
        foldLayoutApplied = false
        isFoldable(context)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val dialogPosition = dialog?.window?.attributes?.y
        Log.d("GHTEST_ICON", "dialog pos ${dialogPosition} ${binding.root.height}")

        // Back is consumed and routed to dismiss(), which is not a cancel, so the cancel listener
        // does not log it a second time.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backKeyDismiss()
                true
            } else {
                false
            }
        }

        val parentLayout = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (parentLayout != null) {
            // 애니메이션 설정
            val screenHeight = resources.displayMetrics.heightPixels
            // Starts the sheet one full screen height below its resting place and moves it to 0
            // over 600 ms at constant speed.
            animator = ObjectAnimator.ofFloat(parentLayout, "translationY", screenHeight.toFloat(), 0f)
            animator?.duration = 600

            animator?.interpolator = LinearInterpolator()
            animator?.start()
        }

        // Only cancels that come before any drag-down are logged as a close outside the popup.
        // After a drag-down, pulldownTryCnt is at least 1 and the drag-down event is the one
        // already recorded.
        dialog?.setOnCancelListener {
            if (pulldownTryCnt == 0) {
                otherWayDismiss()
            }
        }

        val dialog = this.dialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully at once instead of at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            if (!sheetCallbackAdded) {
            sheetCallbackAdded = true
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Only STATE_HIDDEN is handled; the other states and sliding do nothing.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // 끌어내려 닫힌 경우 GA 기록
                            pullDownDismiss(bottomSheet)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // no-op
                }
            })
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 바탕 어둡게 처리
        dialog?.window?.setDimAmount(0.5f)

        // The request is sent before the callback is attached below, so the result reaches the UI
        // only through a callback attached at delivery time.
        commonController = CommonController()
        commonController?.requestBenefitBanner()

        var allBenefitBanners = SingletonData.getInstance().benefitBanners
        // Cached banners are drawn at once. A successful fetch later overwrites both the cache and
        // benefitList and calls initUi again.
        if(allBenefitBanners.size > 0) {
            benefitList = allBenefitBanners
            initUi()
        }
        commonController?.attachCallbackListener(object : CommonController.CallbackListener {
            override fun fetchBenefitBanner(isSuccess: Boolean, data: List<BenefitBannerVO>) {
                if (isSuccess) {
                    SingletonData.getInstance().benefitBanners = data
                    benefitList = data
                    initUi()
                } else {
                    listener.apiError()
                    dismiss()
                }
            }
            override fun initBottomGnbIcon(data: DispIconVO) { }
        })
    }

    /**
     * Renders only the first banner and wires three buttons. Image and detail both open dispUrl,
     * log their own action, then dismiss; close only logs and dismisses. Calling it again replaces
     * the listeners, so it is safe to run for the cached list and again for the fetched list.
     */
    fun initUi() {
        // For example, a base URL ending in "/img" and a name "a.png" give "/img/a.png"; the slash
        // is always inserted between them.
        val imgUrl = HmallURL.getImageBaseUrl() + "/" + benefitList[0].dispImflNm
        Glide.with(binding.ivBenefitImg).load(imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivBenefitImg)
        var desc = benefitList[0].evntDescForMain
        binding.tvCategory.text = benefitList[0].dispNmForMain
        binding.tvContent.text = desc

        binding.ivBenefitImg.setOnClickListener {
            listener.benefitDetail(benefitList[0].dispUrl)
            GA("이미지", benefitList[0].dispNmForMain)
            dismiss()
        }
        binding.btnBenefitDetail.setOnClickListener {
            listener.benefitDetail(benefitList[0].dispUrl)
            GA("자세히보기", benefitList[0].dispNmForMain)
            dismiss()
        }

        binding.btnBenefitBottomClose.setOnClickListener {
            Log.d("GHTEST_ICON", "btn Close")
            GA("닫기_닫기버튼", benefitList[0].dispNmForMain)
            dismiss()
        }
    }

    fun backKeyDismiss() {
        Log.d("GHTEST_ICON", "backKey")
        GA("닫기_백버튼", benefitList[0].dispNmForMain)
        dismiss()
    }
    /**
     * Counts the drag-down but does not dismiss here, because the hidden state already closes the
     * sheet.
     */
    fun pullDownDismiss(bottomSheet: View) {
        Log.d("GHTEST_ICON", "pullDown")
        GA("닫기_끌어내리기", benefitList[0].dispNmForMain)
        pulldownTryCnt++
    }
    fun otherWayDismiss() {
        Log.d("GHTEST_ICON", "otherWay")
        GA("닫기_팝업외", benefitList[0].dispNmForMain)
    }


    /**
     * Builds a fresh map with fixed category and path values plus the given action and label, then
     * passes it to the listener. Any exception is logged and swallowed, so analytics never
     * interrupts a click or close.
     */
    fun GA(eventAction: String, eventLabel: String) {
        try {
            val pageInfo = HashMap<String, String>()
            pageInfo[GoogleAnalyticsBuilder.GAHitKey.d] = "하단배너"
            pageInfo[GoogleAnalyticsBuilder.GAHitKey.e] = eventAction
            pageInfo[GoogleAnalyticsBuilder.GAHitKey.f] = eventLabel
            pageInfo[GoogleAnalyticsBuilder.GAHitKey.c] = "메인>하단탭바>하단배너"

            pageInfo[GoogleAnalyticsBuilder.GACustomKey.E] = "메인"
            pageInfo[GoogleAnalyticsBuilder.GACustomKey.F] = "메인>하단탭바"
            pageInfo[GoogleAnalyticsBuilder.GACustomKey.G] = "메인>하단탭바>하단배너"
            pageInfo[GoogleAnalyticsBuilder.GACustomKey.H] = "메인>하단탭바>하단배너"
            listener.GA(pageInfo)
        } catch (e: Exception) {
            com.obnevan.common.lib.Log.d("GHTEST_", "GA ERROR : " + e.message)
        }
    }

    interface BottomBenefitListener {
        fun GA(pageInfo: Map<String, String>)
        fun benefitDetail(destinationUrl: String)
        fun apiError()
    }


    /**
     * Despite the name, returns nothing. It collects window layout info while the fragment is at
     * least STARTED and restarts the collection after each stop and start.
     */
    fun isFoldable(con: Context) {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(con)
                    .windowLayoutInfo(requireActivity()).collect { layoutInfo ->
                        var foldable = false
                        val foldingFeature =
                            layoutInfo.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull()
                        Log.d("GHTEST_ICON", "foldingFeature: ${foldingFeature?.state}")
                        foldable = foldingFeature?.state == FoldingFeature.State.FLAT

                        if (foldable && !foldLayoutApplied) {
                            foldLayoutApplied = true
                            // 펼친 상태에서는 글자 크기와 여백을 키움
                            var bodySize = CommonUtils.b.c(78, con)
                            var titleSize = CommonUtils.b.c(46, con)

                            binding.tvCategory.textSize = titleSize
                            binding.tvContent.textSize = bodySize

                            // Both margins are read before the params are changed, so the scaling
                            // multiplies the original values. For example, a bottom margin of 14
                            // becomes 14 * 1.4286 = 20.0004, which truncates to 20.
                            var oldMarginBottom = (binding.tvContent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            var oldMarginEnd = (binding.tvContent.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

                            var params = binding.tvContent.layoutParams as ConstraintLayout.LayoutParams
                            params.marginStart = (oldMarginBottom * 1.4286).toInt()
                            // For example, an end margin of 19 becomes 19 * 3.158 = 60.002, which
                            // truncates to 60.
                            params.marginEnd = (oldMarginEnd * 3.158).toInt()
                            params.bottomMargin = (oldMarginBottom * 1.4286).toInt()
                            params.width = (params.width * 1.435).toInt()
                            binding.tvContent.layoutParams = params

                            var typeParams = binding.tvCategory.layoutParams as ConstraintLayout.LayoutParams
                            typeParams.marginStart = (oldMarginBottom * 1.4286).toInt()
                            typeParams.marginEnd = (oldMarginEnd * 3.158).toInt()
                            // Unlike the other values, this one shifts the category's bottom
                            // margin by a fixed 4 instead of scaling it.
                            typeParams.bottomMargin = typeParams.bottomMargin - 4
                            typeParams.width = (typeParams.width * 1.435).toInt()
                            binding.tvCategory.layoutParams = typeParams
                        }
                    }
            }
        }
    }

}
