/*
 * Inflates a confirm dialog layout with a ConstraintLayout root and binds six required views: four
 * TextViews and two views typed only as View. inflate delegates to bind, which resolves the ids in
 * a fixed order and aborts on the first absent one with a NullPointerException carrying its
 * resource name. A returned binding therefore holds six non-null, final view references.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * 확인창
 */
public final class DialogHmallConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 버튼 취소
     */
    @NonNull
    public final TextView btnCancel;

    /**
     * 버튼 확인
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * 버튼구분선
     */
    @NonNull
    public final View cancelLine;

    /**
     * 버튼구분선
     */
    @NonNull
    public final View confirmLine;

    /**
     * 내용
     */
    @NonNull
    public final TextView tvContent;

    /**
     * 제목
     */
    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public static DialogHmallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent; the root is detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHmallConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only; with attachToParent true, a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.J0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHmallConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.K1;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.M1;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.z2;
            // Typed as View, so any widget with this id passes the lookup without a narrowing
            // cast.
            View cancelLine = ViewBindings.findChildViewById(rootView, id);
            if (cancelLine == null) {
                break missingId;
            }

            id = R.id.s4;
            View confirmLine = ViewBindings.findChildViewById(rootView, id);
            if (confirmLine == null) {
                break missingId;
            }

            // This id constant is shared with DialogBottomGnbBenefitDialogBinding, and the title
            // below shares one with DialogHmallMktgConfirmBinding; each search is limited to
            // rootView, so the same constant maps to a different view per layout.
            id = R.id.Vl;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.hm;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
            return new DialogHmallConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    cancelLine, confirmLine, tvContent, tvMainTitle);
        }
        // Example: a layout that has both buttons and cancelLine but no confirmLine passes three
        // checks and fails on the fourth, so the message names the id looked up for confirmLine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogHmallConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull View cancelLine,
            @NonNull View confirmLine, @NonNull TextView tvContent,
            @NonNull TextView tvMainTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cancelLine = cancelLine;
        this.confirmLine = confirmLine;
        this.tvContent = tvContent;
        this.tvMainTitle = tvMainTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
