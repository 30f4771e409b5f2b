/*
 * Binds a product-selection item that adds an arrow image, a second LinearLayout and the tvQNA and
 * tvQnaAmount text views to the thumbnail, content, border and title views. Callers either inflate
 * the layout through one of the inflate methods, each of which ends in bind, or call bind on a
 * view tree they already have. bind resolves eight children by id in a fixed order and builds the
 * holder only when all are present. Otherwise it throws NullPointerException naming the first
 * missing id. The root ConstraintLayout is kept privately for getRoot and also in the public
 * rootLayout field.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ItemSelectProductWithQnaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view carrying R.id.F1 must be an ImageView or a subclass. Any other type fails with
   * ClassCastException in bind, not with the missing-id exception.
   */
  @NonNull
  public final ImageView btnArrowAllReview;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llQnaContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout selectedBorder;

  @NonNull
  public final TextView tvQNA;

  @NonNull
  public final TextView tvQnaAmount;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectProductWithQnaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArrowAllReview, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llQnaContent,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout selectedBorder,
      @NonNull TextView tvQNA, @NonNull TextView tvQnaAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnArrowAllReview = btnArrowAllReview;
    this.ivThumb = ivThumb;
    this.llContent = llContent;
    this.llQnaContent = llQnaContent;
    this.rootLayout = rootLayout;
    this.selectedBorder = selectedBorder;
    this.tvQNA = tvQNA;
    this.tvQnaAmount = tvQnaAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProductWithQnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root carries no container
    // layout params and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProductWithQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only as a source of layout params.
    // Attaching below needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.t2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProductWithQnaBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, once the labeled block is left early, it names the
    // view that was not found.
    int id;
    missingId: {
      // Each lookup returns the view typed as its local variable. A view with the right id but the
      // wrong type fails with ClassCastException rather than taking the missing-id path.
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

      id = R.id.xb;
      LinearLayout llQnaContent = ViewBindings.findChildViewById(rootView, id);
      if (llQnaContent == null) {
        break missingId;
      }

      // A cast of the root, not a search, so it cannot cause the missing-id exception. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.Qi;
      FrameLayout selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.qm;
      TextView tvQNA = ViewBindings.findChildViewById(rootView, id);
      if (tvQNA == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView tvQnaAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaAmount == null) {
        break missingId;
      }

      id = R.id.Bm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemSelectProductWithQnaBinding((ConstraintLayout) rootView, btnArrowAllReview,
          ivThumb, llContent, llQnaContent, rootLayout, selectedBorder, tvQNA, tvQnaAmount,
          tvTitle);
    }
    // For example, if llQnaContent is missing, id is R.id.xb, the four later lookups are skipped,
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
