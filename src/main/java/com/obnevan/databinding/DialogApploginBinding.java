/*
 * Wraps a ConstraintLayout root and four TextViews, two of which are named as cancel and confirm
 * controls. inflate produces the tree and delegates to bind. bind looks up the cancel text, the
 * confirm text, textView5 and the login text in that order, and constructs the holder only after
 * all four are found. Otherwise it throws with the resource name of the first missing id.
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

import com.obnevan.R;

public final class DialogApploginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginCancel;

  @NonNull
  public final TextView btnLoginConfirm;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvLoginId;

  private DialogApploginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginCancel, @NonNull TextView btnLoginConfirm,
      @NonNull TextView textView5, @NonNull TextView tvLoginId) {
    this.rootView = rootView;
    this.btnLoginCancel = btnLoginCancel;
    this.btnLoginConfirm = btnLoginConfirm;
    this.textView5 = textView5;
    this.tvLoginId = tvLoginId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApploginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes do not take effect until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApploginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the ConstraintLayout root itself.
    // Attaching is done by addView only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApploginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first null. If the confirm view is
      // missing, id holds R.id.Q1 when the block breaks, and the later two lookups are skipped.
      id = R.id.P1;
      TextView btnLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCancel == null) {
        break missingId;
      }

      id = R.id.Q1;
      TextView btnLoginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginConfirm == null) {
        break missingId;
      }

      id = R.id.Dk;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.gm;
      TextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every child is found, so a root of the wrong type
      // surfaces as a ClassCastException rather than a missing-view message.
      return new DialogApploginBinding((ConstraintLayout) rootView, btnLoginCancel, btnLoginConfirm,
          textView5, tvLoginId);
    }
    // This is reached only by a break, with id set to the lookup that failed, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
