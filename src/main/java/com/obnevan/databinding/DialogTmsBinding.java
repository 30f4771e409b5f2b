/*
 * Binds the dialog_tms layout to typed fields: two TextViews named for a key and a URL, a Spinner,
 * and close and confirm TextViews, all under a RelativeLayout root. inflate builds the tree and
 * hands it to bind, which resolves every child once and either returns a filled instance or
 * throws. The fields are final, so a binding never changes after bind.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLWebHelper;

public final class DialogTmsBinding implements ViewBinding {
    public final TextView settingTmsKey;
    public final TextView settingTmsUrl;
    public final Spinner spinnerSettingTms;
    public final TextView tmsClose;
    public final TextView tmsConfirm;
    /**
     * Returned by getRoot with its RelativeLayout type, so callers need no cast.
     */
    private final RelativeLayout rootView;

    private DialogTmsBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, Spinner spinner, TextView textView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.settingTmsKey = textView;
        this.settingTmsUrl = textView2;
        this.spinnerSettingTms = spinner;
        this.tmsClose = textView3;
        this.tmsConfirm = textView4;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a parent and is never attached.
     */
    public static DialogTmsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. Attaching happens only through the
     * explicit addView when z is true, and a null viewGroup with z true would fail there.
     */
    public static DialogTmsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.dialog_tms, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the five children in declaration order: key, URL, spinner, close, confirm. If only
     * tmsConfirm is absent, four lookups succeed, i becomes R.id.tmsConfirm and the message names
     * that id. On success the root is cast to RelativeLayout, so another root type raises
     * ClassCastException.
     */
    public static DialogTmsBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.settingTmsKey);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.settingTmsUrl);
            if (textView2 != null) {
                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinnerSettingTms);
                if (spinner != null) {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tmsClose);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tmsConfirm);
                        if (textView4 != null) {
                            return new DialogTmsBinding((RelativeLayout) view, textView, textView2, spinner, textView3, textView4);
                        }
                        i = R.id.tmsConfirm;
                    } else {
                        i = R.id.tmsClose;
                    }
                } else {
                    i = R.id.spinnerSettingTms;
                }
            } else {
                i = R.id.settingTmsUrl;
            }
        } else {
            i = R.id.settingTmsKey;
        }
        throw new NullPointerException(MLWebHelper.iIiIiiiIiIi("").concat(view.getResources().getResourceName(i)));
    }
}
