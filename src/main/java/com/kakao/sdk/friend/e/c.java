/*
 * Inflates layout a0 and binds its LinearLayout root together with the TextView whose id is d2,
 * failing at once if that view is absent. a() and getRoot() both return the same root, and the
 * TextView is exposed as field b.
 */
package com.kakao.sdk.friend.e;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kakao.sdk.friend.R;

public final class c implements ViewBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final TextView b;

    @NonNull
    public static c b(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added afterwards only when attachToParent is true,
        // which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.a0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // findChildViewById searches the views below the inflated root for id d2.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.d2);
        if (textView != null) {
            return new c((LinearLayout) inflate, textView);
        }
        // The message appends the resource name of d2, so a layout lacking that view fails with
        // the id spelled out.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.d2)));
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

    public c(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.a = linearLayout;
        this.b = textView;
    }
}
