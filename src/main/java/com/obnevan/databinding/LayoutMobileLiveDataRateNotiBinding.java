/*
 * Binds three views from one layout, a LinearLayout and two TextViews, into final fields. inflate
 * attaches the layout to a parent and calls bind on it. bind resolves the IDs in order and throws
 * a NullPointerException naming the first one it cannot find, so a returned instance always has
 * all three views.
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

public final class LayoutMobileLiveDataRateNotiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaDataRateNoti;

  @NonNull
  public final TextView txtDataRateNotiCancel;

  @NonNull
  public final TextView txtDataRateNotiConfirm;

  private LayoutMobileLiveDataRateNotiBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaDataRateNoti, @NonNull TextView txtDataRateNotiCancel,
      @NonNull TextView txtDataRateNotiConfirm) {
    this.rootView = rootView;
    this.lnaDataRateNoti = lnaDataRateNoti;
    this.txtDataRateNotiCancel = txtDataRateNotiCancel;
    this.txtDataRateNotiConfirm = txtDataRateNotiConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveDataRateNotiBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one failure path: whichever returns null breaks out with id set to
    // its own ID. Example: the LinearLayout and the first TextView are found and the second is
    // missing, so id is R.id.Mn when the throw runs.
    missingId: {
      id = R.id.Tb;
      LinearLayout lnaDataRateNoti = ViewBindings.findChildViewById(rootView, id);
      if (lnaDataRateNoti == null) {
        break missingId;
      }

      id = R.id.Ln;
      TextView txtDataRateNotiCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtDataRateNotiCancel == null) {
        break missingId;
      }

      id = R.id.Mn;
      TextView txtDataRateNotiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtDataRateNotiConfirm == null) {
        break missingId;
      }

      return new LayoutMobileLiveDataRateNotiBinding(rootView, lnaDataRateNoti,
          txtDataRateNotiCancel, txtDataRateNotiConfirm);
    }
    // The name is resolved through rootView's own resources, which come from that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveDataRateNotiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    inflater.inflate(R.layout.b3, parent);
    return bind(parent);
  }
}
