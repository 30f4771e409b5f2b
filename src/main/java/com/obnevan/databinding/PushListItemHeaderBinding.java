/*
 * Wraps a LinearLayout that has no bound children, so binding only checks and casts the root.
 * inflate loads the layout detached, optionally adds it to parent by hand, then calls bind.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnevan.R;

public final class PushListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PushListItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always the inflated view and never
    // parent.
    View root = inflater.inflate(R.layout.Z4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushListItemHeaderBinding bind(@NonNull View rootView) {
      // This explicit check throws a NullPointerException naming the argument before the cast is
      // reached.
      if(rootView == null){
          throw new NullPointerException("rootView");
      }
    // A root that is not a LinearLayout throws ClassCastException.
    return new PushListItemHeaderBinding((LinearLayout) rootView);
  }
}
