/*
 * Binds a dialog layout with a RelativeLayout root to two TextView buttons, an ImageView, an inner
 * LinearLayout and a message TextView. inflate creates the tree from the layout resource, adds it
 * to the parent only when asked, and then calls bind. bind finds each child by id in field order
 * and stops with a NullPointerException that names the first id it cannot resolve. Each field
 * refers into the same tree as getRoot, and the binding holds no other state.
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

public final class DialogOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnDeny;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtMessage;

  private DialogOverlayPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnDeny, @NonNull ImageView ivIcon,
      @NonNull LinearLayout lnaSubRoot, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.ivIcon = ivIcon;
    this.lnaSubRoot = lnaSubRoot;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root view; passing a parent still lets
    // it compute layout params for that parent.
    View root = inflater.inflate(R.layout.V0, parent, false);
    // The parent is dereferenced without a check, so attachToParent true with a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayPermissionBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Five lookups run in the order btnAllow, btnDeny, ivIcon, lnaSubRoot, txtMessage; the error
    // names only the first id that is missing, even when several are.
    missingId: {
      id = R.id.c2;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.g2;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.ga;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new DialogOverlayPermissionBinding((RelativeLayout) rootView, btnAllow, btnDeny,
          ivIcon, lnaSubRoot, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
