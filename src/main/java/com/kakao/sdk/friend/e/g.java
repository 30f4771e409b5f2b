/*
 * Gathers the views of a screen with tabs: a ConstraintLayout root, two TextViews, an EmptyView, a
 * ViewPager2 and a TabLayout, plus a nested binding of type o. All are set once in the constructor
 * and exposed as final fields. getRoot returns the ConstraintLayout, so the nested binding's views
 * are reached through field g.
 */
package com.kakao.sdk.friend.e;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kakao.sdk.friend.view.EmptyView;

public final class g implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final EmptyView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final ViewPager2 e;
    @NonNull
    public final TabLayout f;
    @NonNull
    public final o g;

    /**
     * Arguments map in order to fields a through g; the two TextViews are told apart only by
     * position, b first and d second.
     */
    public g(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull EmptyView emptyView, @NonNull TextView textView2, @NonNull ViewPager2 viewPager2, @NonNull TabLayout tabLayout, @NonNull o toolbarBinding) {
        this.a = constraintLayout;
        this.b = textView;
        this.c = emptyView;
        this.d = textView2;
        this.e = viewPager2;
        this.f = tabLayout;
        this.g = toolbarBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
