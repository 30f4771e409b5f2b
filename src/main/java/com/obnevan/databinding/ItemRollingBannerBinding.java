/*
 * Binds a banner item whose ConstraintLayout root contains a single ImageView. inflate builds the
 * layout, optionally adds it to a parent, and calls bind. bind finds the image by id, or throws a
 * NullPointerException that names the missing id's resource.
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

public final class ItemRollingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child reference. bind returns a holder only after this view is found, so it
   * is never null.
   */
  @NonNull
  public final ImageView rollingIv;

  private ItemRollingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rollingIv) {
    this.rootView = rootView;
    this.rollingIv = rollingIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollingBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bi;
      ImageView rollingIv = ViewBindings.findChildViewById(rootView, id);
      if (rollingIv == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a wrong root type ends in
      // ClassCastException, not the missing-view exception.
      return new ItemRollingBannerBinding((ConstraintLayout) rootView, rollingIv);
    }
    // Only one lookup exists, so this path always reports the image's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
