/*
 * Binds a layout made of a single RelativeLayout with no child lookups: bind casts the root and
 * stores it both as the private root and as the public playerPaenl field.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnevan.R;

public final class DiviceContactsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playerPaenl;

  private DiviceContactsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerPaenl) {
    this.rootView = rootView;
    this.playerPaenl = playerPaenl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiviceContactsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiviceContactsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiviceContactsViewBinding bind(@NonNull View rootView) {
    // bind does no id lookups, so this explicit check is its only guard; a root that is not a
    // RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout playerPaenl = (RelativeLayout) rootView;

    return new DiviceContactsViewBinding((RelativeLayout) rootView, playerPaenl);
  }
}
