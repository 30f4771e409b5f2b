/*
 * Inflates layout g0 and binds its ConstraintLayout root with the TextView whose id is W6,
 * throwing if that view is missing. The TextView is kept in field b, and a() and getRoot() both
 * return the root.
 */
package com.kakao.sdk.friend.e;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kakao.sdk.friend.R;

public final class i implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final TextView b;

    @NonNull
    public static i b(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation is always unattached; the view is added to viewGroup afterwards only when
        // attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.g0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // findChildViewById looks below the inflated root, so the TextView must sit inside layout
        // g0.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.W6);
        if (textView != null) {
            return new i((ConstraintLayout) inflate, textView);
        }
        // The message names W6 by its resource name so a layout lacking that view can be traced.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.W6)));
    }

    @NonNull
    public ConstraintLayout a() {
        return this.a;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }

    public i(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.a = constraintLayout;
        this.b = textView;
    }
}
