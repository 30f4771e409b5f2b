/*
 * Holds three views of one screen: a ConstraintLayout root, an EmptyView and a LinearLayout,
 * exposed as final fields; getRoot returns the root.
 */
package com.kakao.sdk.friend.e;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kakao.sdk.friend.view.EmptyView;

public final class e implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final EmptyView b;
    @NonNull
    public final LinearLayout c;

    /**
     * The d binding passed in is not assigned to a field; only the root, EmptyView and
     * LinearLayout stay reachable.
     */
    public e(@NonNull ConstraintLayout constraintLayout, @NonNull EmptyView emptyView, @NonNull d searchBinding, @NonNull LinearLayout linearLayout) {
        this.a = constraintLayout;
        this.b = emptyView;
        this.c = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
