/*
 * Binds a layout whose root is a ConstraintLayout to its single ImageView child. inflate creates
 * the views and passes the root to bind. bind either finds the image and builds the binding or
 * throws with that resource's name.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ItemBottomGnbBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomGnbBenefit;

  /**
   * Private, so only bind creates instances, and only after the image lookup succeeds.
   */
  private ItemBottomGnbBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomGnbBenefit) {
    this.rootView = rootView;
    this.ivBottomGnbBenefit = ivBottomGnbBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomGnbBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomGnbBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.W1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomGnbBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever name that one image resource.
    missingId: {
      id = R.id.T9;
      ImageView ivBottomGnbBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomGnbBenefit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if the root is a different
      // type.
      return new ItemBottomGnbBenefitBinding((ConstraintLayout) rootView, ivBottomGnbBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
