/*
 * Binds the maintab_more_item_layout layout to typed fields: a CoordinatorLayout root holding a
 * RelativeLayout, a TextView and a plain View. Inflation and binding are split: inflate builds the
 * tree and calls bind. bind resolves the three children in order and throws if any is absent, so
 * the final fields are never null.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.main.mobilelive.vo.MLCustomerActionMessageVO;

public final class MaintabMoreItemLayoutBinding implements ViewBinding {
    public final RelativeLayout mainTabMoreLayer;
    public final TextView mainTabMoreTextView;
    /**
     * Kept as a plain View, so bind accepts any widget type under more_strip_title_emps without a
     * cast.
     */
    public final View moreStripTitleEmps;
    private final CoordinatorLayout rootView;

    private MaintabMoreItemLayoutBinding(CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout, TextView textView, View view) {
        this.rootView = coordinatorLayout;
        this.mainTabMoreLayer = relativeLayout;
        this.mainTabMoreTextView = textView;
        this.moreStripTitleEmps = view;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static MaintabMoreItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view. The addView under z puts the root in viewGroup, which
     * must then be non-null.
     */
    public static MaintabMoreItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.maintab_more_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookup order is layer, text view, strip view. With the layer found but no text view, i
     * is R.id.main_tab_more_text_view and the strip is not searched. A successful bind casts the
     * root to CoordinatorLayout.
     */
    public static MaintabMoreItemLayoutBinding bind(View view) {
        int i;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.main_tab_more_layer);
        if (relativeLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.main_tab_more_text_view);
            if (textView != null) {
                View titleEmps = ViewBindings.findChildViewById(view, R.id.more_strip_title_emps);
                if (titleEmps != null) {
                    return new MaintabMoreItemLayoutBinding((CoordinatorLayout) view, relativeLayout, textView, titleEmps);
                }
                i = R.id.more_strip_title_emps;
            } else {
                i = R.id.main_tab_more_text_view;
            }
        } else {
            i = R.id.main_tab_more_layer;
        }
        throw new NullPointerException(MLCustomerActionMessageVO.iIiIiiiIiIi("").concat(view.getResources().getResourceName(i)));
    }
}
