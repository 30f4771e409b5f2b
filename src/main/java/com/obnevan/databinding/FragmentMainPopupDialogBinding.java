/*
 * Binds layout R.layout.F1, a RelativeLayout whose root is exposed both through getRoot() and as
 * rlRootLayout, to three required children: imgImageView (R.id.o9), txtDescription (R.id.On) and
 * txtTitle (R.id.wo). Either inflate overload ends in bind, which resolves the children and only
 * then calls the private constructor, so every field of a finished binding is non-null.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FragmentMainPopupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private FragmentMainPopupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImageView, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
    this.rlRootLayout = rlRootLayout;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.F1, parent, false);
    // A true attachToParent with a null parent would fail on this addView call, so parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.o9;
      ImageView imgImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgImageView == null) {
        break missingId;
      }

      // rlRootLayout is the root itself, supplied by this cast rather than a lookup; because the
      // cast runs after the image check, a missing o9 is reported before a wrong root type.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.On;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // If description and title are both missing, id still ends as On, because the break happens
      // before this assignment.
      id = R.id.wo;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentMainPopupDialogBinding((RelativeLayout) rootView, imgImageView,
          rlRootLayout, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
