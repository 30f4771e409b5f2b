/*
 * Inflates a guide dialog layout with a ConstraintLayout root and binds seven required views:
 * three ImageViews and four TextViews. inflate hands the fresh tree to bind, which checks the ids
 * in field order and throws a NullPointerException naming the first one absent. Because only bind
 * calls the private constructor, a binding exists only when all seven views were found.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * 알림 가이드 팝업
 */
public final class DialogDeviceAlrimGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 팝업 닫기
     */
    @NonNull
    public final ImageView btnClose;

    /**
     * 설정 버튼
     */
    @NonNull
    public final TextView btnSetting;

    /**
     * 가이드 이미지
     */
    @NonNull
    public final ImageView iv;

    /**
     * 가이드 이미지
     */
    @NonNull
    public final ImageView iv2;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public static DialogDeviceAlrimGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root carries no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceAlrimGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false in the inflater so the returned view is the layout root that bind
        // expects; the manual addView that follows needs parent to be non-null.
        View root = inflater.inflate(R.layout.H0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceAlrimGuideBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.L1;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.Y1;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            // Two ImageViews are resolved in a row; a layout missing both reports only the iv id
            // here, since the block exits at the first null.
            id = R.id.P9;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.Q9;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            // The same id constant is used by DialogConfirmBinding for its TextView; the lookup
            // stays inside this rootView, so the two layouts do not conflict.
            id = R.id.Kl;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.Ll;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.Ml;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new DialogDeviceAlrimGuideBinding((ConstraintLayout) rootView, btnClose,
                    btnSetting, iv, iv2, tv, tv2, tv3);
        }
        // Reached only after a break, so id holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogDeviceAlrimGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull TextView btnSetting, @NonNull ImageView iv,
            @NonNull ImageView iv2, @NonNull TextView tv, @NonNull TextView tv2,
            @NonNull TextView tv3) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSetting = btnSetting;
        this.iv = iv;
        this.iv2 = iv2;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
