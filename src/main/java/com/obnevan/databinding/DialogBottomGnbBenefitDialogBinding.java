/*
 * Inflates a bottom dialog layout with a ConstraintLayout root and binds five required child
 * views: four TextViews and one ShapeableImageView. inflate builds the tree and delegates to bind,
 * which looks each id up in a set order and throws on the first miss. Only bind calls the private
 * constructor, so every public field of a returned binding is non-null and fixed.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.obnevan.R;

public final class DialogBottomGnbBenefitDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBenefitBottomClose;

    @NonNull
    public final TextView btnBenefitDetail;

    @NonNull
    public final ShapeableImageView ivBenefitImg;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static DialogBottomGnbBenefitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomGnbBenefitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the following addView rather than the inflater, so bind receives
        // the layout's own root view; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.F0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomGnbBenefitDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Lookup order sets which id the error reports: if the close and detail views are both
            // absent, the message names only this first id.
            id = R.id.I1;
            TextView btnBenefitBottomClose = ViewBindings.findChildViewById(rootView, id);
            if (btnBenefitBottomClose == null) {
                break missingId;
            }

            id = R.id.J1;
            TextView btnBenefitDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnBenefitDetail == null) {
                break missingId;
            }

            id = R.id.R9;
            // The field type is ShapeableImageView, so the view under this id must be one or a
            // subclass, else the implicit cast on findChildViewById's generic result fails with
            // ClassCastException.
            ShapeableImageView ivBenefitImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBenefitImg == null) {
                break missingId;
            }

            id = R.id.Sl;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.Vl;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast.
            return new DialogBottomGnbBenefitDialogBinding((ConstraintLayout) rootView,
                    btnBenefitBottomClose, btnBenefitDetail, ivBenefitImg, tvCategory, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogBottomGnbBenefitDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBenefitBottomClose, @NonNull TextView btnBenefitDetail,
            @NonNull ShapeableImageView ivBenefitImg, @NonNull TextView tvCategory,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnBenefitBottomClose = btnBenefitBottomClose;
        this.btnBenefitDetail = btnBenefitDetail;
        this.ivBenefitImg = ivBenefitImg;
        this.tvCategory = tvCategory;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
