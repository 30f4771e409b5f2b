/*
 * Gives typed access to layout R.layout.E1: a FrameLayout root plus two required children, the
 * ObservableWebView drawerWebview (R.id.O5) and the ProgressBar leftDrawerFragmentPb (R.id.Ma).
 * The one-argument inflate delegates with no parent and no attaching. The three-argument form
 * inflates the root, optionally adds it to parent, and then calls bind, which locates both
 * children and builds the holder through the private constructor.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.common.custom.ObservableWebView;

public final class FragmentLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ObservableWebView drawerWebview;

  @NonNull
  public final ProgressBar leftDrawerFragmentPb;

  private FragmentLeftDrawerBinding(@NonNull FrameLayout rootView,
      @NonNull ObservableWebView drawerWebview, @NonNull ProgressBar leftDrawerFragmentPb) {
    this.rootView = rootView;
    this.drawerWebview = drawerWebview;
    this.leftDrawerFragmentPb = leftDrawerFragmentPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, so
    // whoever adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, O5 then Ma, and id is updated before each one, so if both are
    // absent the error names O5, the first missing view.
    missingId: {
      id = R.id.O5;
      ObservableWebView drawerWebview = ViewBindings.findChildViewById(rootView, id);
      if (drawerWebview == null) {
        break missingId;
      }

      id = R.id.Ma;
      ProgressBar leftDrawerFragmentPb = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerFragmentPb == null) {
        break missingId;
      }

      return new FragmentLeftDrawerBinding((FrameLayout) rootView, drawerWebview,
          leftDrawerFragmentPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
