/*
 * Binds a popup layout with a RelativeLayout root holding an ImageView, a LinearLayout, a
 * ProgressBar and a TextView. inflate leads into bind, which looks up the four children and stores
 * them in a binding that never changes. The TextView here is the com.rey.material widget, not
 * android.widget.TextView, so code using the field gets that class's API.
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

public final class DialogNightAgreeImgPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNightAgreeImg;

  @NonNull
  public final LinearLayout llLeftNightAgreePopup;

  @NonNull
  public final ProgressBar pbNightAgreePopup;

  /**
   * Typed as com.rey.material.widget.TextView from the imports; a plain android TextView under
   * this id would throw ClassCastException in bind.
   */
  @NonNull
  public final TextView tvRightNightAgreePopup;

  private DialogNightAgreeImgPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNightAgreeImg, @NonNull LinearLayout llLeftNightAgreePopup,
      @NonNull ProgressBar pbNightAgreePopup, @NonNull TextView tvRightNightAgreePopup) {
    this.rootView = rootView;
    this.ivNightAgreeImg = ivNightAgreeImg;
    this.llLeftNightAgreePopup = llLeftNightAgreePopup;
    this.pbNightAgreePopup = pbNightAgreePopup;
    this.tvRightNightAgreePopup = tvRightNightAgreePopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNightAgreeImgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNightAgreeImgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root itself. attachToParent
    // adds it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNightAgreeImgPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The four lookups run in field order, and the first null one leaves the block, so at most one
    // id is ever reported.
    missingId: {
      id = R.id.la;
      ImageView ivNightAgreeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNightAgreeImg == null) {
        break missingId;
      }

      id = R.id.Lb;
      LinearLayout llLeftNightAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (llLeftNightAgreePopup == null) {
        break missingId;
      }

      id = R.id.Hf;
      ProgressBar pbNightAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (pbNightAgreePopup == null) {
        break missingId;
      }

      id = R.id.hn;
      // The generic lookup returns whatever view has this id; the assignment casts it to the rey
      // TextView and fails if the types differ.
      TextView tvRightNightAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNightAgreePopup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogNightAgreeImgPopupBinding((RelativeLayout) rootView, ivNightAgreeImg,
          llLeftNightAgreePopup, pbNightAgreePopup, tvRightNightAgreePopup);
    }
    // getResourceName turns the int id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
