/*
 * Inflates a dialog item layout with a RelativeLayout root and binds three required child views to
 * final fields. inflate builds the view tree and passes it to bind, and bind can also be called on
 * a view inflated elsewhere. bind stops at the first absent view and throws, so a returned object
 * holds three non-null views.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * 배너 팝업 아이템
 */
public final class DialogBannerPopupItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutPaddingBottom;

    @NonNull
    public final RelativeLayout layoutPaddingBottomLine;

    /**
     * 팝업 이미지
     */
    @NonNull
    public final ImageView popupImageviewNew;

    @NonNull
    public static DialogBannerPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBannerPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to build matching layout params and does not attach;
        // attaching is done by hand below. A true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.E0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBannerPopupItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.Ea;
            RelativeLayout layoutPaddingBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaddingBottom == null) {
                break missingId;
            }

            id = R.id.Fa;
            RelativeLayout layoutPaddingBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaddingBottomLine == null) {
                break missingId;
            }

            id = R.id.ag;
            ImageView popupImageviewNew = ViewBindings.findChildViewById(rootView, id);
            if (popupImageviewNew == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view handed to bind is not a
            // RelativeLayout.
            return new DialogBannerPopupItemBinding((RelativeLayout) rootView, layoutPaddingBottom,
                    layoutPaddingBottomLine, popupImageviewNew);
        }
        // getResourceName gives the "package:type/entry" form, so the message names the layout id
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogBannerPopupItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutPaddingBottom,
            @NonNull RelativeLayout layoutPaddingBottomLine, @NonNull ImageView popupImageviewNew) {
        this.rootView = rootView;
        this.layoutPaddingBottom = layoutPaddingBottom;
        this.layoutPaddingBottomLine = layoutPaddingBottomLine;
        this.popupImageviewNew = popupImageviewNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
