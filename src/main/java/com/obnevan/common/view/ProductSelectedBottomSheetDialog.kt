/*
 * Shows a bottom sheet listing OptSlitmDtl options through SelectProductAdapter and reports the
 * one the user picks. The starting row comes from the items' own selected flags, and the list
 * scrolls to it. onStart opens the sheet fully expanded. Picking a new row moves the selected flag
 * between the items, closes the sheet and then calls listener; picking the current row only closes
 * it.
 */
package com.obnevan.common.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnevan.R
import com.obnevan.common.lib.Log
import com.obnevan.common.network.vo.OptSlitmDtl
import com.obnevan.databinding.DialogProductSelectBottomSheetBinding
import com.obnevan.main.adapter.SelectProductAdapter

class ProductSelectedBottomSheetDialog(
    var mode: String,
    var optSlitmDtls: List<OptSlitmDtl>,
    var listener: (selectedProduct: OptSlitmDtl, selectedPos: Int) -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Lets the fragment manager re-create the sheet, with an empty list and a listener that does
     * nothing.
     */
    constructor() : this("", emptyList(), { _, _ -> })

    lateinit var binding: DialogProductSelectBottomSheetBinding
    lateinit var productAdapter: SelectProductAdapter

    /**
     * Index of the flagged item; it stays 0 when no item is flagged, and when several are flagged
     * the last one wins.
     */
    var selectedPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is called here.
        setStyle(STYLE_NORMAL, R.style.J5)
        // Made again by the fragment manager after a turn or a process restore, the sheet no
        // longer has the caller's options and listener, so it closes before it is shown.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogProductSelectBottomSheetBinding.inflate(inflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
            val behavior = BottomSheetBehavior.from(view)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value falls back to "N" when the key is unset and is passed to the adapter.
        val prefs = requireActivity().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE)
        val qnaAmountShowYn = prefs?.getString("qnaAmountShowYn", "N") ?: "N"

        Log.d("GHTEST_SELECTED_PRODUCT", "productSelectedBottomSheetDialog onViewCreated()")

        productAdapter =
            SelectProductAdapter(mode, optSlitmDtls, qnaAmountShowYn, object : SelectProductAdapter.ProductSelectedListener {
                override fun selectedPos(pos: Int) {
                    Log.d("GHTEST_SELECTED_PRODUCT", "selectedPos: ${selectedPos}, selectPos: ${pos}")
                    // Example: with selectedPos 2 and a tap on row 4, item 2 is unflagged, item 4
                    // is flagged and selectedPos becomes 4. listener then gets item 4 and index 4.
                    // The flags are changed on the caller's own items.
                    if (selectedPos != pos) {
                        optSlitmDtls[selectedPos].selected = false
                        optSlitmDtls[pos].selected = true
                        selectedPos = pos
                        dismiss()
                        listener.invoke(optSlitmDtls[pos], pos)

                    } else {
                        dismiss()
                    }
                }

            })

        // Fewer than five rows get 16 dp of bottom padding, e.g. 48 px at density 3; the other
        // three sides are set to 0.
        if (optSlitmDtls.size < 5) {
            val scale = resources.displayMetrics.density
            binding.root.setPadding(0, 0, 0, (16 * scale).toInt())
        }

        binding.rcvProducts.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = productAdapter
        }

        // Runs after the adapter is built but before any tap can arrive, so the callback compares
        // against the flagged index.
        optSlitmDtls.forEachIndexed { index, optSlitmDtl ->

            if (optSlitmDtl.selected) {
                selectedPos = index
                Log.d("GHTEST_SELECTED_PRODUCT", "init selectedPos: ${index}")
            }
        }

        binding.rcvProducts.scrollToPosition(selectedPos)

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

}
