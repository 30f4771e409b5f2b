/*
 * Holds a ConstraintLayout root, a RecyclerView and a SideIndexView as final fields, set once in
 * the constructor; getRoot returns the root.
 */
package com.kakao.sdk.friend.e;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kakao.sdk.friend.view.SideIndexView;

public final class h implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final RecyclerView b;
    @NonNull
    public final SideIndexView c;

    /**
     * Performs no lookups, so all three views must already exist in the same layout when passed
     * in.
     */
    public h(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull SideIndexView sideIndexView) {
        this.a = constraintLayout;
        this.b = recyclerView;
        this.c = sideIndexView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
