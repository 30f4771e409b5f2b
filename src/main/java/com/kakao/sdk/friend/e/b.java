/*
 * Pairs a ConstraintLayout root with a RecyclerView, both found by the caller before construction;
 * getRoot returns the ConstraintLayout.
 */
package com.kakao.sdk.friend.e;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class b implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final RecyclerView b;

    /**
     * No lookup or null check happens here, so the caller must pass views taken from the same
     * layout.
     */
    public b(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.a = constraintLayout;
        this.b = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
