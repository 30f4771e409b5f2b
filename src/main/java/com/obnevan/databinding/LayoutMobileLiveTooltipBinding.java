/*
 * Binds a layout whose top element is a ConstraintLayout. inflate builds the view tree, optionally
 * adds it to a parent, then passes the new root to bind. bind finds four required children by ID
 * and wraps them together with the root; the first missing child raises a NullPointerException
 * naming its ID, so instances exist only when all four were found.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveTooltipBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView ivTailDown;

  @NonNull
  public final ImageView ivTailUp;

  @NonNull
  public final TextView tvTooltipText;

  private LayoutMobileLiveTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull ImageView ivTailDown, @NonNull ImageView ivTailUp,
      @NonNull TextView tvTooltipText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivTailDown = ivTailDown;
    this.ivTailUp = ivTailUp;
    this.tvTooltipText = tvTooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is added nowhere and takes no layout
   * params from a parent.
   */
  @NonNull
  public static LayoutMobileLiveTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileLiveTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. Attachment is done separately below, so root is always the
    // layout's own view and never parent.
    View root = inflater.inflate(R.layout.i3, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, with id set before each one so the failure message names the first
   * absent view.
   */
  @NonNull
  public static LayoutMobileLiveTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.f2;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.na;
      ImageView ivTailDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTailDown == null) {
        break missingId;
      }

      id = R.id.oa;
      ImageView ivTailUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTailUp == null) {
        break missingId;
      }

      id = R.id.on;
      TextView tvTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipText == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      return new LayoutMobileLiveTooltipBinding((ConstraintLayout) rootView, btnClose, ivTailDown,
          ivTailUp, tvTooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
