/*
 * Binds five required views under one root, using the same flow as the other merge-style bindings.
 * inflate adds the layout's views to the caller's parent, and bind then finds each child by ID in
 * field order. Construction happens only when every lookup succeeds; otherwise a
 * NullPointerException carries the resource name of the first missing ID. getRoot returns the view
 * handed to bind.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveRwdCoinResultBinding implements ViewBinding {

    @NonNull private final View rootView;

    @NonNull public final FrameLayout fltRwdCoinResultGroup;
    @NonNull public final ImageView imgRwdCoinResult;
    @NonNull public final LinearLayout llRwdCoinResultMsg;
    @NonNull public final RelativeLayout rltRwdCoinResult;
    @NonNull public final TextView tvRwdCostResult;

    private LayoutMobileLiveRwdCoinResultBinding(
            @NonNull View rootView,
            @NonNull FrameLayout fltRwdCoinResultGroup,
            @NonNull ImageView imgRwdCoinResult,
            @NonNull LinearLayout llRwdCoinResultMsg,
            @NonNull RelativeLayout rltRwdCoinResult,
            @NonNull TextView tvRwdCostResult) {
        this.rootView = rootView;
        this.fltRwdCoinResultGroup = fltRwdCoinResultGroup;
        this.imgRwdCoinResult = imgRwdCoinResult;
        this.llRwdCoinResultMsg = llRwdCoinResultMsg;
        this.rltRwdCoinResult = rltRwdCoinResult;
        this.tvRwdCostResult = tvRwdCostResult;
    }

    /**
     * Each local is passed in the constructor position of the field it fills, despite differing
     * names: fltRewardCoinResult becomes fltRwdCoinResultGroup, and coinGetCost becomes
     * tvRwdCostResult.
     */
    @NonNull
    public static LayoutMobileLiveRwdCoinResultBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a break the error path below reports exactly
        // that ID.
        int id;
        missingId: {
            id = R.id.T7;
            FrameLayout fltRewardCoinResult = ViewBindings.findChildViewById(rootView, id);
            if (fltRewardCoinResult == null) {
                break missingId;
            }

            id = R.id.x9;
            ImageView imgRewardCoinResult = ViewBindings.findChildViewById(rootView, id);
            if (imgRewardCoinResult == null) {
                break missingId;
            }

            id = R.id.Ab;
            LinearLayout llRewardCoinResultMsg = ViewBindings.findChildViewById(rootView, id);
            if (llRewardCoinResultMsg == null) {
                break missingId;
            }

            id = R.id.Uh;
            RelativeLayout rlRewardCoinResult = ViewBindings.findChildViewById(rootView, id);
            if (rlRewardCoinResult == null) {
                break missingId;
            }

            id = R.id.um;
            TextView coinGetCost = ViewBindings.findChildViewById(rootView, id);
            if (coinGetCost == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view, which is what keeps every public
            // field non-null.
            return new LayoutMobileLiveRwdCoinResultBinding(
                    rootView,
                    fltRewardCoinResult,
                    imgRewardCoinResult,
                    llRewardCoinResultMsg,
                    rlRewardCoinResult,
                    coinGetCost
            );
        }
        // Resource name of the failing ID, used to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The returned binding's root is parent, because inflation attaches the layout's views
     * directly to it and bind runs on parent.
     */
    @NonNull
    public static LayoutMobileLiveRwdCoinResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit run-time guard, since a null parent would otherwise reach the inflater despite
        // the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated directly into the parent, which becomes the root.
        inflater.inflate(R.layout.h3, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
