/*
 * Full-screen dialog that shows SeeAllItem entries in a two-column grid and forwards link taps to
 * the caller's listener. onCreate sets the style before the dialog exists, onCreateView inflates
 * the binding, and onViewCreated wires the adapter, grid and close button. onStart then makes the
 * window edge-to-edge and pads the content view to fit the status bar, navigation bar and keyboard
 * insets.
 */
package com.obnevan.main.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.obnevan.R
import com.obnevan.common.CommonUtil
import com.obnevan.common.lib.Log
import com.obnevan.databinding.DialogSeeAllBinding
import com.obnevan.main.mobilelive.ui.dialog.GridSpacingItemDecoration
import com.obnevan.main.mobilelive.ui.dialog.fromDpToPx
import com.obnevan.main.vo.SeeAllItem
import kotlin.math.max

class SeeAllDialogFragment(
    val items: List<SeeAllItem>,
    val listener: SeeAllDialogAdapter.SeeAllListener,
) : DialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSeeAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.E5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSeeAllBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Any failure is logged and swallowed, so the dialog still shows, just without the inset
        // handling.
        try {

            // dialog or its window can be null, and in that case let skips the setup.
            dialog?.window?.let { window ->

                WindowCompat.setDecorFitsSystemWindows (window, false)
                // Decor fitting is turned off on the line above, so content draws behind the
                // system bars and this padding has to restore the gaps.
                setupEdgeToEdge(window)
            }

        } catch (e: Exception) {
            Log.e("GHTEST", e.message ?: "unknown error")
        }
    }


    fun setupEdgeToEdge(window: Window) {
        try {
            CommonUtil.setStatusBarStyle(window, 1234)

            // The !! throws when the content view is missing, and the catch below handles that.
            val mainView: View = window.decorView.findViewById<View>(android.R.id.content)!!

            // The listener runs on every insets dispatch, such as the keyboard opening or closing,
            // and recomputes the padding each time.
            ViewCompat.setOnApplyWindowInsetsListener(mainView) { view: View, insets: WindowInsetsCompat ->

                view.background = ColorDrawable(Color.WHITE)

                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // The bottom takes the larger inset: a 800 px keyboard over a 48 px navigation bar
                // gives 800, and with the keyboard hidden the IME inset is 0, so it gives 48.
                view.setPadding(
                    0,
                    statusBarInsets.top,
                    0,
                    max(imeInsets.bottom, systemBarsInsets.bottom)
                )

                // Returning the insets unconsumed lets child views receive them too.
                insets
            }
        } catch (e:Exception) {
            Log.e("GHTEST", e.message ?: "unknown error")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 어댑터 설정
        binding.rcvItems.adapter = SeeAllDialogAdapter(items, object :
            SeeAllDialogAdapter.SeeAllListener {
            // Passes the values through unchanged to the listener supplied by the caller.
            override fun onLinkClick(url: String, gaCategory: String, gaAction: String, gaLabel: String) {
                listener.onLinkClick(url, gaCategory, gaAction, gaLabel)
            }
        })
        // The span count of 2 here and in the decoration below must change together.
        binding.rcvItems.layoutManager = GridLayoutManager(requireContext(), 2)
        // 15 dp is converted to pixels for the spacing between grid cells.
        binding.rcvItems.addItemDecoration(GridSpacingItemDecoration(requireContext(), 2,
            15F.fromDpToPx())
        )

        binding.frmBtnClose.setOnClickListener { dismiss() }
    }
}
