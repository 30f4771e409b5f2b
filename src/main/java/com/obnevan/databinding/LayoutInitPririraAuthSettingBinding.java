/*
 * Binds the layout_init_pririra_auth_setting layout to typed fields: a LinearLayout root with two
 * TextViews held as pririraAuthBtnConfirm and pririraAuthBtnConfirmAll. Either inflate path
 * creates the tree and funnels it into bind. bind is the only place an instance is built, so every
 * binding has both TextViews present.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.tracker.g;

public final class LayoutInitPririraAuthSettingBinding implements ViewBinding {
    public final TextView pririraAuthBtnConfirm;
    public final TextView pririraAuthBtnConfirmAll;
    private final LinearLayout rootView;

    private LayoutInitPririraAuthSettingBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.pririraAuthBtnConfirm = textView;
        this.pririraAuthBtnConfirmAll = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutInitPririraAuthSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it. With z false, the
     * parent is used only by the inflater for layout params.
     */
    public static LayoutInitPririraAuthSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_init_pririra_auth_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up pririra_auth_btn_confirm first. If it is missing, the second id is never checked
     * and i names the first, so the exception always reports the earliest missing child.
     */
    public static LayoutInitPririraAuthSettingBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pririra_auth_btn_confirm);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.pririra_auth_btn_confirm_all);
            if (textView2 != null) {
                return new LayoutInitPririraAuthSettingBinding((LinearLayout) view, textView, textView2);
            }
            i = R.id.pririra_auth_btn_confirm_all;
        } else {
            i = R.id.pririra_auth_btn_confirm;
        }
        throw new NullPointerException(g.iIiIiiiIiIi("").concat(view.getResources().getResourceName(i)));
    }
}
