/*
 * Binds five required views under one root. inflate places the layout's views into the caller's
 * parent and passes that parent to bind, which finds each child by ID and builds the binding only
 * when all five exist. The first ID not found becomes the message of a NullPointerException, and
 * because the constructor is private, each instance holds five non-null views.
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

public final class LayoutMobileLiveRwdCoinBinding implements ViewBinding {

    @NonNull private final View rootView;

    @NonNull public final FrameLayout fltRwdCoinGroup;
    @NonNull public final ImageView imgRwdCoin;
    @NonNull public final LinearLayout llRwdCost;
    @NonNull public final RelativeLayout rltRwdCoin;
    @NonNull public final TextView tvRwdCost;

    private LayoutMobileLiveRwdCoinBinding(
            @NonNull View rootView,
            @NonNull FrameLayout fltRwdCoinGroup,
            @NonNull ImageView imgRwdCoin,
            @NonNull LinearLayout llRwdCost,
            @NonNull RelativeLayout rltRwdCoin,
            @NonNull TextView tvRwdCost) {
        this.rootView = rootView;
        this.fltRwdCoinGroup = fltRwdCoinGroup;
        this.imgRwdCoin = imgRwdCoin;
        this.llRwdCost = llRwdCost;
        this.rltRwdCoin = rltRwdCoin;
        this.tvRwdCost = tvRwdCost;
    }

    /**
     * Lookups run in field order. The local names differ from the field names, but each local is
     * passed in the constructor position of the field it fills; for example, coinCostMsg becomes
     * llRwdCost and coinGet becomes rltRwdCoin.
     */
    @NonNull
    public static LayoutMobileLiveRwdCoinBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was missing.
        int id;
        missingId: {
            id = R.id.S7;
            FrameLayout rwdCoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (rwdCoinGroup == null) {
                break missingId;
            }

            id = R.id.w9;
            ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
            if (coinImg == null) {
                break missingId;
            }

            id = R.id.Bb;
            LinearLayout coinCostMsg = ViewBindings.findChildViewById(rootView, id);
            if (coinCostMsg == null) {
                break missingId;
            }

            id = R.id.Th;
            RelativeLayout coinGet = ViewBindings.findChildViewById(rootView, id);
            if (coinGet == null) {
                break missingId;
            }

            id = R.id.tm;
            TextView coinGetCost = ViewBindings.findChildViewById(rootView, id);
            if (coinGetCost == null) {
                break missingId;
            }

            return new LayoutMobileLiveRwdCoinBinding(
                    rootView,
                    rwdCoinGroup,
                    coinImg,
                    coinCostMsg,
                    coinGet,
                    coinGetCost
            );
        }
        // Converts the failing ID to its resource name so the exception identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns a binding rooted at parent itself, so getRoot gives back parent rather than a new
     * view, and lookups cover everything already under parent.
     */
    @NonNull
    public static LayoutMobileLiveRwdCoinBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent at run time, which the annotation alone does not do.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merge layout: inflated directly into the parent, which becomes the root.
        inflater.inflate(R.layout.g3, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
