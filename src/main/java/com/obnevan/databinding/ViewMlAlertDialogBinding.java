/*
 * Binds a LinearLayout and two TextViews that are loaded straight into a caller's parent. inflate
 * attaches the layout to the given parent at once and then binds that parent, so getRoot returns
 * the parent, and the root is kept as a plain View with no cast.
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

public final class ViewMlAlertDialogBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, and no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMessage;

  private ViewMlAlertDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull TextView txtConfirm, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.txtConfirm = txtConfirm;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must contain all three children beneath it; lookups run in field order.
   */
  @NonNull
  public static ViewMlAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null leaves id on that child, so a missing txtConfirm, for example, reports
    // R.id.In.
    missingId: {
      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.In;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view type works as the root.
      return new ViewMlAlertDialogBinding(rootView, lnaSubRoot, txtConfirm, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      // Rejects a null parent up front, since this layout is always inflated into one.
      if(parent == null){
          throw new NullPointerException("parent");
      }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // not needed, since parent is bound next.
    inflater.inflate(R.layout.k5, parent);
    // Binds parent itself, so the lookups search everything under it, including any children it
    // already had.
    return bind(parent);
  }
}
