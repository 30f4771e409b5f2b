/*
 * Gives typed access to four child views of the R.layout.a1 tree, whose root is a RelativeLayout.
 * The inflate overloads build the tree and hand it to bind, and callers that already hold an
 * inflated view call bind directly. bind resolves every child before the private constructor runs,
 * so a caller gets either a binding with all fields non-null or an exception.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.rey.material.widget.TextView;

public final class DialogPushAgreeImgPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgreeImg;

  @NonNull
  public final LinearLayout llLeftPushAgreePopup;

  @NonNull
  public final ProgressBar pbPushAgreePopup;

  @NonNull
  public final TextView tvRightPushAgreePopup;

  private DialogPushAgreeImgPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAgreeImg, @NonNull LinearLayout llLeftPushAgreePopup,
      @NonNull ProgressBar pbPushAgreePopup, @NonNull TextView tvRightPushAgreePopup) {
    this.rootView = rootView;
    this.ivAgreeImg = ivAgreeImg;
    this.llLeftPushAgreePopup = llLeftPushAgreePopup;
    this.pbPushAgreePopup = pbPushAgreePopup;
    this.tvRightPushAgreePopup = tvRightPushAgreePopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushAgreeImgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushAgreeImgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout root itself, not the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushAgreeImgPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the view that was not
    // found. For example, if ba resolves but Mb does not, the message names Mb. Lookups run in
    // field order, so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.ba;
      ImageView ivAgreeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeImg == null) {
        break missingId;
      }

      id = R.id.Mb;
      LinearLayout llLeftPushAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPushAgreePopup == null) {
        break missingId;
      }

      id = R.id.If;
      ProgressBar pbPushAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (pbPushAgreePopup == null) {
        break missingId;
      }

      id = R.id.in;
      TextView tvRightPushAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPushAgreePopup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new DialogPushAgreeImgPopupBinding((RelativeLayout) rootView, ivAgreeImg,
          llLeftPushAgreePopup, pbPushAgreePopup, tvRightPushAgreePopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
