/*
 * Wraps an inflated layout rooted at a LinearLayout, exposing a nested LinearLayout, a TabLayout
 * and a ViewPagerNonPaging as final fields. The no-parent inflate delegates to the three-argument
 * one, which inflates, optionally attaches, then calls bind. bind checks each child in turn and
 * throws a NullPointerException naming the first missing id, so a built instance has every field
 * set.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.common.custom.ViewPagerNonPaging;

public final class FragmentPushListRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pushLayoutRequest;

  @NonNull
  public final TabLayout pushTabsRequest;

  @NonNull
  public final ViewPagerNonPaging viewPagerRequest;

  private FragmentPushListRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pushLayoutRequest, @NonNull TabLayout pushTabsRequest,
      @NonNull ViewPagerNonPaging viewPagerRequest) {
    this.rootView = rootView;
    this.pushLayoutRequest = pushLayoutRequest;
    this.pushTabsRequest = pushTabsRequest;
    this.viewPagerRequest = viewPagerRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushListRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build matching layout params even when nothing is
   * attached. With attachToParent true, a null parent makes addView throw.
   */
  @NonNull
  public static FragmentPushListRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushListRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups run in declaration order, so when several children are missing only the
    // first one is reported. For example, if the inner LinearLayout is absent, its id is the one
    // named.
    missingId: {
      id = R.id.Bg;
      LinearLayout pushLayoutRequest = ViewBindings.findChildViewById(rootView, id);
      if (pushLayoutRequest == null) {
        break missingId;
      }

      id = R.id.Eg;
      // A view with this id but of another class fails the assignment with ClassCastException, not
      // with the missing-view message.
      TabLayout pushTabsRequest = ViewBindings.findChildViewById(rootView, id);
      if (pushTabsRequest == null) {
        break missingId;
      }

      id = R.id.sp;
      ViewPagerNonPaging viewPagerRequest = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRequest == null) {
        break missingId;
      }

      return new FragmentPushListRequestBinding((LinearLayout) rootView, pushLayoutRequest,
          pushTabsRequest, viewPagerRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
