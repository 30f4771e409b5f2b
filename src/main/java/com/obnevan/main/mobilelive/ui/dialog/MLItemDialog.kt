/*
 * Shows a list of MLProductInfoVO items in a two-column grid inside a bottom sheet that slides up
 * when opened and slides down before it closes. The items passed to the constructor go to the
 * adapter in initAdapter, and setItemList can replace them later. Item clicks pass through the
 * adapter to the caller's listener unchanged. onViewCreated starts the fold watcher, builds the
 * grid, runs the entrance animation, and routes the close button, the back key and the hidden
 * sheet state to one shared exit animation. The isDismiss flag makes sure that exit animation
 * starts only once.
 */
package com.obnevan.main.mobilelive.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.databinding.DialogMlitemBinding
import com.obnevan.main.mobilelive.ui.adapter.MLItemAdapter
import com.obnevan.main.mobilelive.vo.MLProductInfoVO
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MLItemDialog(
    context: Context,
    var items: List<MLProductInfoVO>,
    val fragment: Fragment,
    val listener: OnItemClickListener
) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws.
     */
    lateinit var binding: DialogMlitemBinding
    /**
     * Assigned in initAdapter, which runs from onViewCreated. setItemList throws if it is called
     * before then.
     */
    lateinit var adapter: MLItemAdapter

    /**
     * Set on the first exit and never cleared in this class, so each instance plays its exit
     * animation at most once.
     */
    private var isDismiss = false
    private var animator: ObjectAnimator? = null
    /**
     * Slides the sheet down by the full display height over 300 ms and dismisses it when the slide
     * ends. If the dialog or its sheet view is missing, nothing happens and the dialog is not
     * dismissed. A second call still builds a new animator, but the isDismiss check stops it from
     * starting.
     */
    fun dismissAnimation() {
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            ObjectAnimator.ofFloat(
                this,
                "translationY",
                0f,
                resources.displayMetrics.heightPixels.toFloat()
            ).run {
                duration = 300
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        dismiss()
                    }
                })
                if (!isDismiss) {
                    isDismiss = true
                    start()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.I4)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMlitemBinding.inflate(inflater)
        return binding.root
    }

    // Switches the item grid to a narrower ratio on a flat, near-square screen
    fun initFold() {
        // The collection is tied to the view's lifecycle. It pauses below STARTED and stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This is declared inside the repeat block, so it resets every time the block
                // restarts. The first layout emission after each restart is therefore always
                // applied.
                var currentRatio: String? = null

                WindowInfoTracker.getOrCreate(requireContext())
                    .windowLayoutInfo(requireActivity())
                    .collectLatest { layoutInfo ->

                        val foldFeature = layoutInfo.displayFeatures
                            .filterIsInstance<FoldingFeature>()
                            .firstOrNull()

                        val metrics = Resources.getSystem().displayMetrics
                        val widthDps = metrics.widthPixels / metrics.density
                        val heightDps = metrics.heightPixels / metrics.density
                        // Density cancels out here, so this equals the raw pixel ratio of the
                        // whole display. For example, 1800×2100 px at density 3 gives 600/700 ≈
                        // 0.86, which falls inside 0.8–1.4.
                        val aspectRatioDps = widthDps / heightDps

                        val isSquarishScreen = aspectRatioDps in 0.8f..1.4f
                        val isFolded = foldFeature?.state == FoldingFeature.State.FLAT

                        Log.d("GHTEST_", "isFold: $isFolded")

                        // "w" tells ConstraintLayout to derive the width from the height. With
                        // 0.5:1 the grid is half as wide as it is tall. With 1:1 it is square.
                        val targetRatio = if (isFolded && isSquarishScreen) "w,0.5:1" else "w,1:1"

                        if (currentRatio == targetRatio) return@collectLatest

                        currentRatio = targetRatio

                        val layoutParams = binding.rcvItems.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = targetRatio
                        binding.rcvItems.layoutParams = layoutParams

                        // Expands the sheet again so it fits the layout after the ratio change.
                        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                            val behavior = BottomSheetBehavior.from(this)
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFold()
        // Turns off dimming so the screen behind the sheet stays at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initAdapter()
        binding.btnDialogClose.setOnClickListener {
            dismissAnimation()
        }
        dialog?.setOnCancelListener {
            Log.d("GHTEST_", "영역 외 터치")
        }

        // The back key sends both DOWN and UP events. Consuming only UP triggers the exit
        // animation and skips the dialog's default cancel. DOWN still returns false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                when (event.action) {
                    KeyEvent.ACTION_UP -> {
                        dismissAnimation()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            val behavior = BottomSheetBehavior.from(this)

            // The entrance animation: the sheet starts one display height below its place and
            // slides to 0 over 300 ms at constant speed.
            animator = ObjectAnimator.ofFloat(
                this,
                "translationY",
                resources.displayMetrics.heightPixels.toFloat(),
                0f
            ).apply {
                duration = 300
            }

            animator?.interpolator = LinearInterpolator()
            animator?.start()

            // Expanding right away means the sheet opens at full height instead of the collapsed
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet closed goes through the same guarded exit path as the
                    // close button.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissAnimation()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    fun initAdapter() {
        // The adapter starts with an empty list and is filled with setItems(items). Each click
        // callback is forwarded to the constructor's listener.
        adapter = MLItemAdapter(mutableListOf()).apply {
            setItems(items)
            setItemClickListener(object : OnItemClickListener {
                override fun productClick(slitmCd: String) {
                    listener.productClick(slitmCd)
                }

                override fun purchaseClick(slitmCd: String) {
                    listener.purchaseClick(slitmCd)
                }

                override fun applyPointsClick(url: String) {
                    listener.applyPointsClick(url)
                }
            })
        }

        binding.rcvItems.adapter = adapter
        binding.rcvItems.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcvItems.addItemDecoration(
            GridSpacingItemDecoration(
                requireContext(),
                2,
                8f.fromDpToPx()
            )
        )

        // Keeps the list off its very top so a drag there scrolls the list
        binding.rcvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    // canScrollVertically(-1) returns false only when the list is at its very top.
                    // The 1 px nudge moves it off that edge before the drag continues.
                    if (!recyclerView.canScrollVertically(-1)) {
                        binding.rcvItems.scrollBy(0,1)
                    }
                }
            }

        })
        // This runs after the first layout pass, so the list opens 1 px below its top.
        binding.rcvItems.post {
            binding.rcvItems.scrollBy(0,1)
        }
    }
    /**
     * Returns false while no dialog exists, for example before the dialog is shown.
     */
    fun isShowing() = dialog?.isShowing ?: false

    fun setDimAmount(amount: Float) {
        // Does nothing while no dialog exists.
        dialog?.window?.setDimAmount(amount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(list: List<MLProductInfoVO>) {
        // Replaces the whole list and rebinds every row. There is no diffing, so each call redraws
        // all the items.
        items = list
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * The callbacks receive the string taken from the clicked item, either a code or a URL,
     * exactly as the adapter supplies it.
     */
    interface OnItemClickListener {
        fun productClick(slitmCd: String)
        fun purchaseClick(slitemCd: String)
        fun applyPointsClick(url: String)
    }
}
