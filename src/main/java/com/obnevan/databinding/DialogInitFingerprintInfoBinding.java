/*
 * Binds a small layout with a RelativeLayout root and two text buttons. inflate leads into bind,
 * which looks up both buttons by id, and the constructor stores them with the root. The root is
 * stored twice, once as rootView and once as rltBackground.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogInitFingerprintInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltBackground;

  @NonNull
  public final TextView txtLeftButton;

  @NonNull
  public final TextView txtRightButton;

  private DialogInitFingerprintInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltBackground, @NonNull TextView txtLeftButton,
      @NonNull TextView txtRightButton) {
    this.rootView = rootView;
    this.rltBackground = rltBackground;
    this.txtLeftButton = txtLeftButton;
    this.txtRightButton = txtRightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitFingerprintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitFingerprintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitFingerprintInfoBinding bind(@NonNull View rootView) {
    // rltBackground is the root view itself and is not searched for, so it has no missing-view
    // check; getRoot() and rltBackground return the same object. The cast throws
    // ClassCastException before any lookup if the root is not a RelativeLayout.
    RelativeLayout rltBackground = (RelativeLayout) rootView;

    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Only the two buttons can be missing; the first one not found stops the search and is
    // reported.
    missingId: {
      id = R.id.Un;
      TextView txtLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftButton == null) {
        break missingId;
      }

      id = R.id.qo;
      TextView txtRightButton = ViewBindings.findChildViewById(rootView, id);
      if (txtRightButton == null) {
        break missingId;
      }

      return new DialogInitFingerprintInfoBinding((RelativeLayout) rootView, rltBackground,
          txtLeftButton, txtRightButton);
    }
    // getResourceName gives the entry name of the missing id, which the exception message then
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
