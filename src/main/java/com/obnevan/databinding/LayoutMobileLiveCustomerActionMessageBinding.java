/*
 * Holds a LinearLayout and a TextView from one layout after checking that both exist. inflate
 * attaches the layout to a parent and binds that parent, and bind looks the two up by ID, throwing
 * with the name of the first one missing.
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

public final class LayoutMobileLiveCustomerActionMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaCustomerActionContainer;

  @NonNull
  public final TextView txtCustomerStatus;

  private LayoutMobileLiveCustomerActionMessageBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaCustomerActionContainer, @NonNull TextView txtCustomerStatus) {
    this.rootView = rootView;
    this.lnaCustomerActionContainer = lnaCustomerActionContainer;
    this.txtCustomerStatus = txtCustomerStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveCustomerActionMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each break jumps past the return to the
    // throw below, with id still set to the lookup that came back null, e.g. R.id.Jn if only the
    // TextView is absent.
    missingId: {
      id = R.id.Rb;
      LinearLayout lnaCustomerActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnaCustomerActionContainer == null) {
        break missingId;
      }

      id = R.id.Jn;
      TextView txtCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerStatus == null) {
        break missingId;
      }

      return new LayoutMobileLiveCustomerActionMessageBinding(rootView,
          lnaCustomerActionContainer, txtCustomerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveCustomerActionMessageBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this test makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    inflater.inflate(R.layout.Z2, parent);
    return bind(parent);
  }
}
