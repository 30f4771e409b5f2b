/*
 * Wraps a ConstraintLayout root with an AppCompatRadioButton, two TextViews and two ImageViews,
 * each stored as a final field. a() and getRoot() return the same root. The constructor only
 * stores references, so callers must locate the views first.
 */
package com.kakao.sdk.friend.e;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class j implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    @NonNull
    public final AppCompatRadioButton b;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final TextView f;

    /**
     * Arguments map in order to fields: radio button to b, first text to c, the two images to d
     * and e, second text to f.
     */
    public j(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.a = constraintLayout;
        this.b = appCompatRadioButton;
        this.c = textView;
        this.d = imageView;
        this.e = imageView2;
        this.f = textView2;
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
