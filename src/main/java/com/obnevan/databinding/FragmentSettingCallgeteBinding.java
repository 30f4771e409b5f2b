/*
 * Holds typed references to the root LinearLayout of one layout and five child views beneath it,
 * among them a SwitchCompat and a ConstraintLayout. Both inflate methods end in bind, which looks
 * up the children in a fixed order and passes them with the root to the private constructor. The
 * first lookup that returns null stops the chain and becomes an exception that names the missing
 * resource.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FragmentSettingCallgeteBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmBack;

  @NonNull
  public final ConstraintLayout layoutPririraAgree;

  @NonNull
  public final SwitchCompat switchPririra;

  @NonNull
  public final TextView tvPririraAgree;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null
   * views.
   */
  private FragmentSettingCallgeteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmBack, @NonNull ConstraintLayout layoutPririraAgree,
      @NonNull SwitchCompat switchPririra, @NonNull TextView tvPririraAgree,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.frmBack = frmBack;
    this.layoutPririraAgree = layoutPririraAgree;
    this.switchPririra = switchPririra;
    this.tvPririraAgree = tvPririraAgree;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCallgeteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingCallgeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters. Attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCallgeteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the constructor call, and id still holds the resource
    // that was not found.
    missingId: {
      id = R.id.c8;
      FrameLayout frmBack = ViewBindings.findChildViewById(rootView, id);
      if (frmBack == null) {
        break missingId;
      }

      id = R.id.va;
      ConstraintLayout layoutPririraAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutPririraAgree == null) {
        break missingId;
      }

      id = R.id.Zj;
      SwitchCompat switchPririra = ViewBindings.findChildViewById(rootView, id);
      if (switchPririra == null) {
        break missingId;
      }

      id = R.id.Rl;
      TextView tvPririraAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPririraAgree == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentSettingCallgeteBinding((LinearLayout) rootView, frmBack,
          layoutPririraAgree, switchPririra, tvPririraAgree, txtTitle);
    }
    // Reached only by a break. If the first two lookups succeed and the third returns null, id is
    // the third resource, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
