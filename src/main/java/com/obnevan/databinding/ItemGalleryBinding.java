/*
 * Binds a layout whose root is a RelativeLayout to five children: an image, a LinearLayout, an
 * inner RelativeLayout and two text views. Either inflate overload ends in bind, which finds each
 * child in turn. bind builds the binding only when all are present and throws with the first
 * missing resource's name otherwise.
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

public final class ItemGalleryBinding implements ViewBinding {
  /**
   * Distinct from rltSelectLayout. That field comes from findChildViewById, which searches the
   * views beneath this root and never returns the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout lnaTimerLayout;

  @NonNull
  public final RelativeLayout rltSelectLayout;

  @NonNull
  public final TextView txtSelectedNumber;

  @NonNull
  public final TextView txtTimer;

  /**
   * Private, so instances come only from bind after every child is found.
   */
  private ItemGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPreview,
      @NonNull LinearLayout lnaTimerLayout, @NonNull RelativeLayout rltSelectLayout,
      @NonNull TextView txtSelectedNumber, @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.lnaTimerLayout = lnaTimerLayout;
    this.rltSelectLayout = rltSelectLayout;
    this.txtSelectedNumber = txtSelectedNumber;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then uses addView. A true attachToParent with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the five lookups sets id first, so a break leaves id pointing at the child that was
    // missing.
    missingId: {
      id = R.id.s9;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.sc;
      LinearLayout lnaTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaTimerLayout == null) {
        break missingId;
      }

      id = R.id.Vh;
      RelativeLayout rltSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltSelectLayout == null) {
        break missingId;
      }

      id = R.id.so;
      TextView txtSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedNumber == null) {
        break missingId;
      }

      id = R.id.vo;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // All five children exist here. The cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemGalleryBinding((RelativeLayout) rootView, imgPreview, lnaTimerLayout,
          rltSelectLayout, txtSelectedNumber, txtTimer);
    }
    // Only the first missing child is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
