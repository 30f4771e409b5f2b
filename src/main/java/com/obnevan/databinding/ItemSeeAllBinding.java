/*
 * Binds a card row whose ConstraintLayout root holds two Material ShapeableImageViews and three
 * TextViews. inflate creates the layout, attaches it only when asked, and passes the root to bind.
 * bind resolves the two images and then the three texts by id, in that order. The first missing
 * view ends binding with a NullPointerException carrying its resource name. A view of an
 * unexpected class fails its typed assignment with ClassCastException.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obnevan.R;

public final class ItemSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be a ShapeableImageView or a subclass of one. A plain ImageView
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView ivBgClr;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  private ItemSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBgClr, @NonNull ShapeableImageView ivThumb,
      @NonNull TextView tvAdTag, @NonNull TextView tvItemContent, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivBgClr = ivBgClr;
    this.ivThumb = ivThumb;
    this.tvAdTag = tvAdTag;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-based layout
    // parameters. addView then runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the failed child. For
      // example, if ivThumb is absent, the error names R.id.Z9's resource, and the text lookups
      // never run.
      id = R.id.S9;
      ShapeableImageView ivBgClr = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClr == null) {
        break missingId;
      }

      id = R.id.Z9;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.Nl;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.cm;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.dm;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // This holder is built only after all five lookups return non-null. The root is cast last,
      // so a wrong root type throws ClassCastException here.
      return new ItemSeeAllBinding((ConstraintLayout) rootView, ivBgClr, ivThumb, tvAdTag,
          tvItemContent, tvItemTitle);
    }
    // Reached only by break from inside the labeled block, so id is always the id of a child that
    // was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
