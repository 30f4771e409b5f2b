/*
 * Binds a login confirmation layout rooted at a RelativeLayout, exposing an ImageView, a sub-root
 * LinearLayout and three TextViews. inflate creates the tree without attaching it, optionally adds
 * it to the given parent, and hands the new root to bind. bind resolves the five ids in order and
 * then casts the root, so it needs every id present and a RelativeLayout root, or it throws.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlLoginConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRight;

  private ViewMlLoginConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogin, @NonNull LinearLayout lnaSubRoot, @NonNull TextView txtLeft,
      @NonNull TextView txtMessage, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.ivLogin = ivLogin;
    this.lnaSubRoot = lnaSubRoot;
    this.txtLeft = txtLeft;
    this.txtMessage = txtMessage;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlLoginConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the inflated root gets no layout params from a
    // parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMlLoginConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMlLoginConfirmDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order here is ka, rc, Tn, Wn, po; when several are missing only the earliest in this order
    // ends up in the message.
    missingId: {
      id = R.id.ka;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Tn;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.po;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a missing id is reported before a
      // wrong root type would be.
      return new ViewMlLoginConfirmDialogBinding((RelativeLayout) rootView, ivLogin, lnaSubRoot,
          txtLeft, txtMessage, txtRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
