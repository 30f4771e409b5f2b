/*
 * Wraps a ConstraintLayout root with an AppCompatRadioButton, two TextViews and a
 * SquircleImageView as final fields; a() and getRoot() both return the root, and nothing is looked
 * up here.
 */
package com.kakao.sdk.friend.e;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kakao.sdk.friend.view.SquircleImageView;

public final class k implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final AppCompatRadioButton b;
    @NonNull
    public final TextView c;
    @NonNull
    public final SquircleImageView d;
    @NonNull
    public final TextView e;

    /**
     * Arguments map in order: radio button to b, first TextView to c, SquircleImageView to d,
     * second TextView to e.
     */
    public k(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull TextView textView, @NonNull SquircleImageView squircleImageView, @NonNull TextView textView2) {
        this.a = constraintLayout;
        this.b = appCompatRadioButton;
        this.c = textView;
        this.d = squircleImageView;
        this.e = textView2;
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
