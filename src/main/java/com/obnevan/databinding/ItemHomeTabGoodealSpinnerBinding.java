/*
 * Binds a layout whose root is itself a FontTextView, with no child lookups. bind checks that the
 * root is not null, casts it and stores it in both fields.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnevan.R;
import com.obnevan.system.utils.FontTextView;

public final class ItemHomeTabGoodealSpinnerBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast view for both
   * arguments.
   */
  @NonNull
  public final FontTextView typeTextBannerTf;

  private ItemHomeTabGoodealSpinnerBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView typeTextBannerTf) {
    this.rootView = rootView;
    this.typeTextBannerTf = typeTextBannerTf;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabGoodealSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabGoodealSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabGoodealSpinnerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this explicit check
    // throws with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a FontTextView.
    FontTextView view = (FontTextView) rootView;
    return new ItemHomeTabGoodealSpinnerBinding((FontTextView) rootView, view);
  }
}
