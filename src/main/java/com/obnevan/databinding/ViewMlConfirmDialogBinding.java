/*
 * Binds a confirm-dialog layout inflated straight into a caller's ViewGroup and exposes its
 * sub-root LinearLayout and four TextViews as final fields. inflate attaches the layout's children
 * to the given parent, then bind searches that parent for each required id in a fixed order, and
 * the parent becomes the binding's root. If any id is absent, bind throws a NullPointerException
 * naming it, and no binding is built.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtSubMessage;

  private ViewMlConfirmDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull TextView txtLeft, @NonNull TextView txtMessage, @NonNull TextView txtRight,
      @NonNull TextView txtSubMessage) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.txtLeft = txtLeft;
    this.txtMessage = txtMessage;
    this.txtRight = txtRight;
    this.txtSubMessage = txtSubMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlConfirmDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported;
    // with both R.id.rc and R.id.Tn absent, the message names rc.
    missingId: {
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

      id = R.id.to;
      TextView txtSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which keeps the @NonNull
      // promise of every field.
      return new ViewMlConfirmDialogBinding(rootView, lnaSubRoot, txtLeft, txtMessage, txtRight,
          txtSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and parent then serves as the root, so a null parent is
    // rejected up front with its argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.m5, parent);
    return bind(parent);
  }
}
