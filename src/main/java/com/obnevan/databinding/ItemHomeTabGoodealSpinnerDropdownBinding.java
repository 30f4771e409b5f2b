/*
 * Wraps a dropdown item layout whose root view is itself a FontTextView, so getRoot and
 * typeTextBannerTf return the same object. The inflate overloads build the view and pass it to
 * bind, which looks up no children and only casts the root.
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

public final class ItemHomeTabGoodealSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView typeTextBannerTf;

  @NonNull
  public static ItemHomeTabGoodealSpinnerDropdownBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabGoodealSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply the layout params while the
    // call still returns the layout root, which bind needs. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabGoodealSpinnerDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the bound text view.
    return new ItemHomeTabGoodealSpinnerDropdownBinding((FontTextView) rootView,
        (FontTextView) rootView);
  }

  private ItemHomeTabGoodealSpinnerDropdownBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView typeTextBannerTf) {
    this.rootView = rootView;
    this.typeTextBannerTf = typeTextBannerTf;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }
}
