/*
 * Wraps the activity_product_zoom_image layout in a holder exposing its CircleIndicator,
 * ViewPagerNonPaging and close Button as final fields. inflate creates the tree and passes its
 * root to bind, which looks up the three ids in order. bind returns a holder only when all three
 * exist and otherwise throws a NullPointerException that names the missing id.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.common.custom.CircleIndicator;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.network.vo.e;

public final class ActivityProductZoomImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator indicatorDefault;

  @NonNull
  public final ViewPagerNonPaging viewPager;

  @NonNull
  public final Button zoomCloseBtn;

  private ActivityProductZoomImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator indicatorDefault, @NonNull ViewPagerNonPaging viewPager,
      @NonNull Button zoomCloseBtn) {
    this.rootView = rootView;
    this.indicatorDefault = indicatorDefault;
    this.viewPager = viewPager;
    this.zoomCloseBtn = zoomCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the inflated root and not the parent. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductZoomImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // A break leaves id on the failing lookup. If view_pager is absent, indicator_default was
    // found, zoomCloseBtn is never checked, and the message names view_pager.
    missingId: {
      id = R.id.indicator_default;
      CircleIndicator indicatorDefault = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDefault == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerNonPaging viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zoomCloseBtn;
      Button zoomCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomCloseBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups pass, and the cast throws
      // a ClassCastException for any other root type.
      return new ActivityProductZoomImageBinding((RelativeLayout) rootView, indicatorDefault,
          viewPager, zoomCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message starts with the result of e.iIiIiiiIiIi, called with an empty string cast to
    // Object, followed by the missing id's resource name.
    throw new NullPointerException(e.iIiIiiiIiIi((Object) "").concat(missingId));
  }
}
