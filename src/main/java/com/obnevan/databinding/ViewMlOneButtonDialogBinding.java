/*
 * Binds a single-button dialog layout exposing a sub-root LinearLayout, a confirm TextView and a
 * message TextView, inflated straight into a caller's ViewGroup. inflate adds the content to the
 * parent and bind searches the parent for the three ids in order, so the parent becomes the root.
 * The first id that cannot be found is reported by name in a NullPointerException.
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

public final class ViewMlOneButtonDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtDataRateNotiConfirm;

  @NonNull
  public final TextView txtMessage;

  private ViewMlOneButtonDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull TextView txtDataRateNotiConfirm, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.txtDataRateNotiConfirm = txtDataRateNotiConfirm;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlOneButtonDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Three lookups run in the order rc, Mn, Wn. If Mn is absent, lnaSubRoot is found, the break
    // leaves id equal to R.id.Mn, and the message names that id rather than Wn, which is never
    // searched.
    missingId: {
      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Mn;
      TextView txtDataRateNotiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtDataRateNotiConfirm == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ViewMlOneButtonDialogBinding(rootView, lnaSubRoot, txtDataRateNotiConfirm,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlOneButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by name before inflation, since the binding's root is that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.u5, parent);
    return bind(parent);
  }
}
