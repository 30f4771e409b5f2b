/*
 * Holds a ConstraintLayout root, a TextView and a SquircleImageView as final fields; a() and
 * getRoot() both return the root.
 */
package com.kakao.sdk.friend.e;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kakao.sdk.friend.view.SquircleImageView;

public final class l implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final SquircleImageView c;

    /**
     * The ImageView argument is accepted but not assigned to a field; only the root, TextView and
     * SquircleImageView stay reachable.
     */
    public l(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull SquircleImageView squircleImageView) {
        this.a = constraintLayout;
        this.b = textView;
        this.c = squircleImageView;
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
}
