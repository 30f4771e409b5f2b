/*
 * Holds typed references for a product-selection item with a rating row. Besides the thumbnail,
 * content, border and title views, it binds a RatingBar, a score text view, a rating LinearLayout
 * and an arrow image. inflate builds the tree from the layout and passes its root to bind. bind
 * searches below that root for eight children in order and constructs the holder only if every one
 * is found. A missing view ends the search at once and raises NullPointerException with that id's
 * resource name, so no holder is ever returned with a null field.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ItemSelectProductWithStarBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot. After bind it is the same instance as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrowAllReview;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRatingContent;

  /**
   * Whatever view carries R.id.Lf must be a RatingBar or a subclass. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar pgStar;

  /**
   * An alias of the root view under a public name, set from the same rootView cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout selectedBorder;

  @NonNull
  public final TextView tvStarScore;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectProductWithStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArrowAllReview, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRatingContent,
      @NonNull RatingBar pgStar, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout selectedBorder, @NonNull TextView tvStarScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnArrowAllReview = btnArrowAllReview;
    this.ivThumb = ivThumb;
    this.llContent = llContent;
    this.llRatingContent = llRatingContent;
    this.pgStar = pgStar;
    this.rootLayout = rootLayout;
    this.selectedBorder = selectedBorder;
    this.tvStarScore = tvStarScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProductWithStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProductWithStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here. The root is attached below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.u2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProductWithStarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.F1;
      ImageView btnArrowAllReview = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowAllReview == null) {
        break missingId;
      }

      id = R.id.Z9;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.eb;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.yb;
      LinearLayout llRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContent == null) {
        break missingId;
      }

      // Looked up after llRatingContent, so if both are absent the error names R.id.yb, not
      // R.id.Lf.
      id = R.id.Lf;
      RatingBar pgStar = ViewBindings.findChildViewById(rootView, id);
      if (pgStar == null) {
        break missingId;
      }

      // Cast rather than searched, so this step never hits the missing-id branch. A root of
      // another type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.Qi;
      FrameLayout selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.xm;
      TextView tvStarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStarScore == null) {
        break missingId;
      }

      id = R.id.Bm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all eight children were found. rootView and rootLayout are passed as the
      // same object.
      return new ItemSelectProductWithStarBinding((ConstraintLayout) rootView, btnArrowAllReview,
          ivThumb, llContent, llRatingContent, pgStar, rootLayout, selectedBorder, tvStarScore,
          tvTitle);
    }
    // Converts the last assigned id into its resource name, for example the name of R.id.xm when
    // only tvStarScore was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
