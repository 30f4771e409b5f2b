/*
 * Binds a layout whose root is a LinearLayout to an image view and two plain views, exposing the
 * root under a second field name as well. The inflate overloads end in bind, which checks each
 * child in turn and throws with the name of the first id it does not find.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FragmentMobileLiveBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImageView;

  /**
   * Not looked up by id; bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lnaRootLayout;

  @NonNull
  public final View viewBottomDummy;

  @NonNull
  public final View viewTopDummy;

  private FragmentMobileLiveBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgImageView, @NonNull LinearLayout lnaRootLayout,
      @NonNull View viewBottomDummy, @NonNull View viewTopDummy) {
    this.rootView = rootView;
    this.imgImageView = imgImageView;
    this.lnaRootLayout = lnaRootLayout;
    this.viewBottomDummy = viewBottomDummy;
    this.viewTopDummy = viewTopDummy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileLiveBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileLiveBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileLiveBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.o9;
      ImageView imgImageView = ViewBindings.findChildViewById(rootView, R.id.o9);
      if (imgImageView == null) {
        break missingId;
      }

      // Cast from the root without a lookup and without changing id; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout lnaRootLayout = (LinearLayout) rootView;

      id = R.id.ap;
      View viewBottomDummy = ViewBindings.findChildViewById(rootView, R.id.ap);
      if (viewBottomDummy == null) {
        break missingId;
      }

      id = R.id.Ap;
      View viewTopDummy = ViewBindings.findChildViewById(rootView, R.id.Ap);
      if (viewTopDummy == null) {
        break missingId;
      }

      return new FragmentMobileLiveBenefitBinding((LinearLayout) rootView, imgImageView,
          lnaRootLayout, viewBottomDummy, viewTopDummy);
    }
    // Reached only by a break, when id holds the lookup that returned null; its resource name is
    // put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
