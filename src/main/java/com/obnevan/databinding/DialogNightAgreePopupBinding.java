/*
 * Binds a popup layout whose root is a RelativeLayout and exposes its three required children as
 * final fields. A caller gets an instance from inflate, which inflates the layout resource and
 * hands the new root to bind, or from bind on a view tree it already has. bind looks the children
 * up by id in field order and throws at the first one that is absent. The instance only holds
 * references, so every field points into the same tree that getRoot returns.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.rey.material.widget.TextView;

public final class DialogNightAgreePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeftNightAgreePopup;

  @NonNull
  public final ProgressBar pbNightAgreePopup;

  @NonNull
  public final TextView tvRightNightAgreePopup;

  private DialogNightAgreePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeftNightAgreePopup, @NonNull ProgressBar pbNightAgreePopup,
      @NonNull TextView tvRightNightAgreePopup) {
    this.rootView = rootView;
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
  public static DialogNightAgreePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root with no layout params from a parent and no
    // attachment, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNightAgreePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false so it can still build the root's
    // layout params; attaching is done separately below so bind always gets the inflated root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.S0, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNightAgreePopupBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    missingId: {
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
      TextView tvRightNightAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNightAgreePopup == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all three lookups have already succeeded.
      return new DialogNightAgreePopupBinding((RelativeLayout) rootView, llLeftNightAgreePopup,
          pbNightAgreePopup, tvRightNightAgreePopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
