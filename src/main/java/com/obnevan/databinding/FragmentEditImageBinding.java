/*
 * Binds layout R.layout.D1, whose RelativeLayout root is returned by getRoot(), to its single
 * required child, the ImageView imgImageView with id R.id.o9. Both inflate overloads end in bind,
 * which checks that the child exists before constructing the holder, so a binding never carries a
 * null view.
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

public final class FragmentEditImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  private FragmentEditImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImageView) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id holding the missing view's id, which is turned into
    // its resource name for the NullPointerException message; a root that is not a RelativeLayout
    // fails with ClassCastException, but only after the child is found.
    missingId: {
      id = R.id.o9;
      ImageView imgImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgImageView == null) {
        break missingId;
      }

      return new FragmentEditImageBinding((RelativeLayout) rootView, imgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
