/*
 * Bottom sheet where a product's colour and size are picked. The view is inflated through view
 * binding, and then each option list gets a fixed set of values. Each header toggles its list open
 * or closed. It can be shown either through a fragment manager or through the activity of the
 * context it was built with.
 */
package com.obnevan.main.mobilelive.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.databinding.DialogMlitemBuyBinding
import com.obnevan.main.mobilelive.ui.adapter.MLItemOptionAdapter

class MLItemBuyDialog(): BottomSheetDialogFragment() {

    /**
     * Set only by the secondary constructor. A fragment that the framework recreates goes through
     * the no-arg constructor, which leaves this null.
     */
    private var hostContext: Context? = null

    constructor(context: Context) : this() { hostContext = context }

    /**
     * Assigned in onCreateView. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogMlitemBuyBinding

    lateinit var colorAdapter: MLItemOptionAdapter
    lateinit var sizeAdapter: MLItemOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog itself is created, or it is not applied.
        setStyle(STYLE_NORMAL, R.style.MLItemBuyDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMlitemBuyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps need the binding from onCreateView, so they cannot run earlier in the
        // lifecycle.
        initAdapter()
        initListener()
    }

    fun initAdapter() {
        val tempList = listOf("빨강", "파랑", "노랑", "검정", "화이트")
        val sizeList = listOf("90","95","100","105","110")

        colorAdapter = MLItemOptionAdapter(tempList)
        sizeAdapter = MLItemOptionAdapter(sizeList)

        // Each option list is a vertical single-column list.
        binding.rcvColor.layoutManager = LinearLayoutManager(context)
        binding.rcvSize.layoutManager = LinearLayoutManager(context)

        binding.rcvColor.adapter = colorAdapter
        binding.rcvSize.adapter = sizeAdapter

    }


    fun initListener() {
        binding.tvColor.setOnClickListener {
            Log.d("GHTEST", "[product] rcvColor visible : ${binding.rcvColor.visibility == View.VISIBLE}")

            // A visible list is collapsed to GONE, which also frees its space. Otherwise the list
            // is expanded. The header background is swapped to match the new state.
            if (binding.rcvColor.visibility == View.VISIBLE) {

                binding.tvColor.setBackgroundResource(R.drawable.bg_option_closed)
                binding.rcvColor.visibility = View.GONE
            } else {

                //버튼 상태 활성화
                binding.tvColor.setBackgroundResource(R.drawable.bg_option_opened)
                binding.rcvColor.visibility = View.VISIBLE
            }
        }
        binding.tvSize.setOnClickListener {
            Log.d("GHTEST", "[product] rcvSize visible : ${binding.rcvSize.visibility == View.VISIBLE}")

            if (binding.rcvSize.visibility == View.VISIBLE) {

                binding.tvSize.setBackgroundResource(R.drawable.bg_option_closed)
                binding.rcvSize.visibility = View.GONE
            } else {

                //버튼 상태 활성화
                binding.tvSize.setBackgroundResource(R.drawable.bg_option_opened)
                binding.rcvSize.visibility = View.VISIBLE
            }
        }

        // Switching the root height to wrap content and laying it out again sizes the sheet to its
        // children, such as whichever option lists are open.
        binding.layoutDialogMitemBuy.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.layoutDialogMitemBuy.requestLayout()

    }

    fun show() {
        // The cast throws if the stored context is null or is not a FragmentActivity. Before the
        // first show, the fragment's tag is null.
        show((hostContext as FragmentActivity).supportFragmentManager, tag)
    }
}
