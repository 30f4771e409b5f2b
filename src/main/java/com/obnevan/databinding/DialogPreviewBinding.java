/*
 * Binds a dialog layout with a RelativeLayout root to eight required children: two Buttons, two
 * TextViews, an EditText, two LinearLayouts and a text view. inflate builds the tree from the
 * layout resource, optionally attaches it, and hands the root to bind. bind resolves every child
 * by id in field order, and the first missing id ends it with an exception naming that id. All
 * fields are final and non-null after construction and point into the same tree that getRoot
 * returns, so a caller can wire listeners on them right away.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final TextView previewClose;

  @NonNull
  public final TextView previewConfirm;

  @NonNull
  public final EditText previewEditNum;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final LinearLayout previewLayout2;

  @NonNull
  public final TextView previewText;

  private DialogPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMinus,
      @NonNull Button btnPlus, @NonNull TextView previewClose, @NonNull TextView previewConfirm,
      @NonNull EditText previewEditNum, @NonNull LinearLayout previewLayout,
      @NonNull LinearLayout previewLayout2, @NonNull TextView previewText) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.previewClose = previewClose;
    this.previewConfirm = previewConfirm;
    this.previewEditNum = previewEditNum;
    this.previewLayout = previewLayout;
    this.previewLayout2 = previewLayout2;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot false the inflater returns the new
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.W0, parent, false);
    // This branch calls addView on parent directly, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Eight lookups run from btnMinus to previewText. If previewEditNum's view is absent, the
    // first four succeed, the fifth breaks out, and the message names the id looked up for
    // previewEditNum.
    missingId: {
      id = R.id.S1;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.U1;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.hg;
      TextView previewClose = ViewBindings.findChildViewById(rootView, id);
      if (previewClose == null) {
        break missingId;
      }

      id = R.id.ig;
      TextView previewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (previewConfirm == null) {
        break missingId;
      }

      id = R.id.jg;
      // The lookup returns an unchecked generic type, so a view with this id that is not an
      // EditText throws ClassCastException at this assignment rather than the missing-id
      // exception.
      EditText previewEditNum = ViewBindings.findChildViewById(rootView, id);
      if (previewEditNum == null) {
        break missingId;
      }

      id = R.id.kg;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.lg;
      LinearLayout previewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout2 == null) {
        break missingId;
      }

      id = R.id.mg;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass; otherwise ClassCastException is
      // thrown after all eight lookups succeed.
      return new DialogPreviewBinding((RelativeLayout) rootView, btnMinus, btnPlus, previewClose,
          previewConfirm, previewEditNum, previewLayout, previewLayout2, previewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
