/*
 * Binds a dialog layout with a ConstraintLayout root to eight required children: two TextViews
 * used as left and right controls, an ImageView, two plain Views, a LinearLayout and two more
 * TextViews. inflate builds the tree from the layout resource, optionally attaches it to a parent,
 * and passes the root to bind. bind resolves the children by id one at a time in field order, and
 * the first missing id aborts the whole binding with an exception. A successful binding always
 * carries all eight references, so callers never need null checks on its fields.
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

public final class DialogOnlyConfirmWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMainTitle;

  private DialogOnlyConfirmWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView ivIcon,
      @NonNull View leftLine, @NonNull LinearLayout llContainer, @NonNull View rightLine,
      @NonNull TextView tvContent, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivIcon = ivIcon;
    this.leftLine = leftLine;
    this.llContainer = llContainer;
    this.rightLine = rightLine;
    this.tvContent = tvContent;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyConfirmWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyConfirmWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached below so the value
    // passed to bind is the inflated root and never the parent.
    View root = inflater.inflate(R.layout.U0, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyConfirmWithIconBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Eight ids are checked in order, from btnLeft through tvMainTitle. If only the rightLine view
    // is missing, the first five lookups succeed, the sixth breaks out, and the message names that
    // sixth id.
    missingId: {
      id = R.id.O1;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.V1;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ga;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.Ha;
      // leftLine and rightLine are typed as plain View, so a view of any class carrying these ids
      // is accepted; for the typed fields, a view of the wrong class throws ClassCastException at
      // the assignment instead of the missing-id exception.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.db;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.bh;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.Vl;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.hm;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // All lookups have passed here; the root still has to be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogOnlyConfirmWithIconBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          ivIcon, leftLine, llContainer, rightLine, tvContent, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
