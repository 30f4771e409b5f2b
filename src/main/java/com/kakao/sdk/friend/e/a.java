/*
 * Binds an inflated layout whose root is a LinearLayout and that needs no child lookups; b
 * inflates layout X, optionally attaches it, and wraps the root, which a() and getRoot() both
 * return.
 */
package com.kakao.sdk.friend.e;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kakao.sdk.friend.R;

public final class a implements ViewBinding {
    @NonNull
    public final LinearLayout a;

    @NonNull
    public static a b(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards yields the inflated root either way;
        // attachToParent true needs a non-null viewGroup or addView throws.
        View inflate = layoutInflater.inflate(R.layout.X, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // A null inflate result ends in a NullPointerException naming rootView rather than a
        // binding with a null root.
        if (inflate != null) {
            return new a((LinearLayout) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public LinearLayout a() {
        return this.a;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }

    public a(@NonNull LinearLayout linearLayout) {
        this.a = linearLayout;
    }
}
