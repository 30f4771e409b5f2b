/*
 * Binds a ConstraintLayout row that holds one ImageView and one TextView to typed fields. Either
 * inflate overload loads the layout resource and passes the new root to bind. bind looks up both
 * children by id and builds an immutable holder, and callers then read ivTabIcon, tvTabTitle or
 * getRoot.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class NewTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTabTitle;

  private NewTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the resource are not resolved
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. Attaching is done by hand below, so root is
    // always the inflated layout and never parent.
    View root = inflater.inflate(R.layout.G4, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // view's id. For example, if ivTabIcon is found but tvTabTitle is not, the exception names
    // R.id.ym's resource.
    missingId: {
      id = R.id.Y9;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ym;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new NewTabItemBinding((ConstraintLayout) rootView, ivTabIcon, tvTabTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
