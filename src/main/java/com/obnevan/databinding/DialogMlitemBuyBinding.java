/*
 * Binds a purchase-style layout under a LinearLayout root: three Buttons, two RecyclerViews and
 * two labels. inflate creates the tree and hands it to bind, which finds each child by id and
 * builds the binding. As in other bindings whose root has its own id field, layoutDialogMitemBuy
 * is not looked up; it is the root itself.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogMlitemBuyBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutDialogMitemBuy, since bind passes the one rootView into
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCart;

  @NonNull
  public final Button btnPresent;

  @NonNull
  public final LinearLayout layoutDialogMitemBuy;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvSize;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSize;

  private DialogMlitemBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCart, @NonNull Button btnPresent,
      @NonNull LinearLayout layoutDialogMitemBuy, @NonNull RecyclerView rcvColor,
      @NonNull RecyclerView rcvSize, @NonNull TextView tvColor, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCart = btnCart;
    this.btnPresent = btnPresent;
    this.layoutDialogMitemBuy = layoutDialogMitemBuy;
    this.rcvColor = rcvColor;
    this.rcvSize = rcvSize;
    this.tvColor = tvColor;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMlitemBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMlitemBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMlitemBuyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups stop at the first missing view. Because the root cast sits after the three button
    // lookups, a missing button is reported before a root of the wrong type would be.
    missingId: {
      id = R.id.d2;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.e2;
      Button btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.j2;
      Button btnPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnPresent == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to LinearLayout, so no id check applies. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout layoutDialogMitemBuy = (LinearLayout) rootView;

      id = R.id.Lg;
      // The two RecyclerViews are separate views; a missing one ends the search with its own id
      // reported.
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.Ng;
      RecyclerView rcvSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvSize == null) {
        break missingId;
      }

      id = R.id.Jm;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.kn;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The same rootView object fills both the private root and layoutDialogMitemBuy.
      return new DialogMlitemBuyBinding((LinearLayout) rootView, btnBuy, btnCart, btnPresent,
          layoutDialogMitemBuy, rcvColor, rcvSize, tvColor, tvSize);
    }
    // Only reachable through a break, after which id holds the value of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
