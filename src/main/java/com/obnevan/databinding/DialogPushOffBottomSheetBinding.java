/*
 * Gives typed access to fifteen views in the R.layout.c1 tree, whose root is a ConstraintLayout: a
 * spacer view, a close image, two text views named as buttons, four images, three LinearLayouts
 * and four more text views. inflate creates the tree and hands it to bind. bind looks up each id
 * in a fixed order and calls the private constructor only once all fifteen are found. Any missing
 * id ends in a NullPointerException naming the first one missing, so callers never see a partly
 * filled binding.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogPushOffBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under the q1 id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bottomPadding;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnMaintain and btnOff are android.widget.TextView despite their names. Only TextView members
   * are available on them without a further cast.
   */
  @NonNull
  public final TextView btnMaintain;

  @NonNull
  public final TextView btnOff;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBottomSheetTitle;

  @NonNull
  public final TextView tvIconDescription;

  /**
   * Parameters are positional, and many neighbours share a type: four ImageViews in a row, three
   * LinearLayouts, then four TextViews. Swapping two of them in bind's constructor call still
   * compiles but wires the wrong views to the fields.
   */
  private DialogPushOffBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomPadding, @NonNull ImageView btnClose, @NonNull TextView btnMaintain,
      @NonNull TextView btnOff, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llPercent, @NonNull LinearLayout llPoint, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView tvBottomSheetTitle,
      @NonNull TextView tvIconDescription) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.btnClose = btnClose;
    this.btnMaintain = btnMaintain;
    this.btnOff = btnOff;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.llBanner = llBanner;
    this.llPercent = llPercent;
    this.llPoint = llPoint;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
    this.tvIconDescription = tvIconDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushOffBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushOffBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. A caller asking to attach
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushOffBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if q1, L1 and R1 resolve but T1 does not, the block
    // exits with id == R.id.T1 and the exception names that resource. Views already found are
    // discarded with the half-built set.
    missingId: {
      id = R.id.q1;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.L1;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.R1;
      TextView btnMaintain = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintain == null) {
        break missingId;
      }

      id = R.id.T1;
      TextView btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.g9;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.h9;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.i9;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.j9;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.bb;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.vb;
      LinearLayout llPercent = ViewBindings.findChildViewById(rootView, id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.wb;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.Ck;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.Ek;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Pl;
      TextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.am;
      TextView tvIconDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIconDescription == null) {
        break missingId;
      }

      // The cast assumes c1's root is a ConstraintLayout. A different root fails here, even after
      // all fifteen lookups have succeeded.
      return new DialogPushOffBottomSheetBinding((ConstraintLayout) rootView, bottomPadding,
          btnClose, btnMaintain, btnOff, imageView3, imageView4, imageView5, imageView6, llBanner,
          llPercent, llPoint, textView4, textView6, tvBottomSheetTitle, tvIconDescription);
    }
    // If id is unknown to the resources behind rootView, getResourceName throws
    // Resources.NotFoundException, and that exception is raised in place of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
