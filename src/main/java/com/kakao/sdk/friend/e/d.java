/*
 * Binds a layout with a ConstraintLayout root: the static a looks up a LinearLayout, a TextView
 * and an ImageButton by id inside the given view, and the constructor then keeps only the root.
 * The lookups run in a fixed order and stop at the first view that is missing.
 */
package com.kakao.sdk.friend.e;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kakao.sdk.friend.R;

public final class d implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;

    /**
     * The three child views are required by a but not stored; only the root stays reachable.
     */
    public d(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageButton imageButton) {
        this.a = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }

    @NonNull
    public static d a(@NonNull View view) {
        // id is reassigned before each lookup so a missing view is reported by its own id; if h2
        // and i2 exist but b5 does not, the message names b5.
        int id = R.id.h2;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.i2;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.b5;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton != null) {
                    // The given view itself is cast to ConstraintLayout, so it must be the
                    // layout's root.
                    return new d((ConstraintLayout) view, linearLayout, textView, imageButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
