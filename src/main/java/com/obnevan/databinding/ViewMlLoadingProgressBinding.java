/*
 * Binds a layout that exposes no child views: inflate adds the layout's content into the caller's
 * ViewGroup and the binding only records that parent as its root. bind does no lookups, so it
 * cannot fail on a missing id; its one check rejects a null root.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnevan.R;

public final class ViewMlLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewMlLoadingProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlLoadingProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMlLoadingProgressBinding(rootView);
  }

  @NonNull
  public static ViewMlLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.p5, parent);
    return bind(parent);
  }
}
