/*
 * Binds the item layout R.layout.C4, whose root is a ConstraintLayout, to four typed child views.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one missing, and the private constructor only stores what bind
 * found.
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

public final class NMainStripItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stripTitle;

  /**
   * Declared as plain View, so any view class with R.id.Qj satisfies the lookup.
   */
  @NonNull
  public final View stripTitleEmps;

  @NonNull
  public final ImageView stripTitleImg;

  @NonNull
  public final TextView stripTitleTop;

  @NonNull
  public static NMainStripItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NMainStripItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.C4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private NMainStripItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stripTitle, @NonNull View stripTitleEmps, @NonNull ImageView stripTitleImg,
      @NonNull TextView stripTitleTop) {
    this.rootView = rootView;
    this.stripTitle = stripTitle;
    this.stripTitleEmps = stripTitleEmps;
    this.stripTitleImg = stripTitleImg;
    this.stripTitleTop = stripTitleTop;
  }

  @NonNull
  public static NMainStripItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing id breaks out with id still set to it: if Pj and Qj are found but Rj is absent,
    // the message names Rj's resource.
    missingId: {
      id = R.id.Pj;
      TextView stripTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripTitle == null) {
        break missingId;
      }

      id = R.id.Qj;
      View stripTitleEmps = ViewBindings.findChildViewById(rootView, id);
      if (stripTitleEmps == null) {
        break missingId;
      }

      id = R.id.Rj;
      ImageView stripTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (stripTitleImg == null) {
        break missingId;
      }

      id = R.id.Sj;
      TextView stripTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (stripTitleTop == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that holds all four children but is not
      // a ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new NMainStripItemViewBinding((ConstraintLayout) rootView, stripTitle, stripTitleEmps,
          stripTitleImg, stripTitleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
