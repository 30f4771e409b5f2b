/*
 * Binds a RelativeLayout root and five children of different widget types: an image, a linear
 * container, a progress bar, a platform TextView and the TextView from the com.rey.material.widget
 * package. inflate creates the tree and passes its root to bind. bind resolves the five children
 * in declaration order and builds the holder only if none is missing. The first missing id aborts
 * binding with an exception naming it, and the root is cast only after all lookups pass.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogAppForcedUpdateImgPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivForceUpdateImg;

  @NonNull
  public final LinearLayout llLeftForceUpdatePopup;

  @NonNull
  public final ProgressBar pbForceUpdatePopup;

  @NonNull
  public final TextView tvForceUpdate;

  /**
   * The type here is fully qualified because the plain TextView name in this file refers to the
   * android.widget class imported above.
   */
  @NonNull
  public final com.rey.material.widget.TextView tvRightForceUpdatePopup;

  private DialogAppForcedUpdateImgPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivForceUpdateImg, @NonNull LinearLayout llLeftForceUpdatePopup,
      @NonNull ProgressBar pbForceUpdatePopup, @NonNull TextView tvForceUpdate,
      @NonNull com.rey.material.widget.TextView tvRightForceUpdatePopup) {
    this.rootView = rootView;
    this.ivForceUpdateImg = ivForceUpdateImg;
    this.llLeftForceUpdatePopup = llLeftForceUpdatePopup;
    this.pbForceUpdatePopup = pbForceUpdatePopup;
    this.tvForceUpdate = tvForceUpdate;
    this.tvRightForceUpdatePopup = tvRightForceUpdatePopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppForcedUpdateImgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppForcedUpdateImgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the RelativeLayout root rather than the parent.
    // addView attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppForcedUpdateImgPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a failure anywhere reports the current view. For
      // example, a missing progress bar leaves id at R.id.Gf, and the last two lookups never run.
      id = R.id.fa;
      ImageView ivForceUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivForceUpdateImg == null) {
        break missingId;
      }

      id = R.id.Kb;
      LinearLayout llLeftForceUpdatePopup = ViewBindings.findChildViewById(rootView, id);
      if (llLeftForceUpdatePopup == null) {
        break missingId;
      }

      id = R.id.Gf;
      ProgressBar pbForceUpdatePopup = ViewBindings.findChildViewById(rootView, id);
      if (pbForceUpdatePopup == null) {
        break missingId;
      }

      id = R.id.Qm;
      TextView tvForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUpdate == null) {
        break missingId;
      }

      id = R.id.gn;
      // The generic return is cast to the declared variable type. If the view with this id is a
      // plain android.widget.TextView rather than this class, the assignment throws
      // ClassCastException instead of the missing-view exception.
      com.rey.material.widget.TextView tvRightForceUpdatePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvRightForceUpdatePopup == null) {
        break missingId;
      }

      // Only at this point is the root cast to RelativeLayout. A root of another type that has all
      // five children throws ClassCastException here.
      return new DialogAppForcedUpdateImgPopupBinding((RelativeLayout) rootView, ivForceUpdateImg,
          llLeftForceUpdatePopup, pbForceUpdatePopup, tvForceUpdate, tvRightForceUpdatePopup);
    }
    // The message uses the resource name of whichever id was last assigned, which is the first
    // child not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
