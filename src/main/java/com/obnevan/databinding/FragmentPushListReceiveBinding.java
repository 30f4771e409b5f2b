/*
 * Binds an inflated tree rooted at a LinearLayout to three typed children: an inner LinearLayout,
 * a TabLayout and a ViewPagerNonPaging. inflate creates the tree and hands the root to bind. bind
 * resolves the children in order and either returns the holder or throws on the first one it
 * cannot find, so callers never see a partly filled instance.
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

public final class FragmentPushListReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pushLayoutReceive;

  @NonNull
  public final TabLayout pushTabsReceive;

  @NonNull
  public final ViewPagerNonPaging viewPagerReceive;

  private FragmentPushListReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pushLayoutReceive, @NonNull TabLayout pushTabsReceive,
      @NonNull ViewPagerNonPaging viewPagerReceive) {
    this.rootView = rootView;
    this.pushLayoutReceive = pushLayoutReceive;
    this.pushTabsReceive = pushTabsReceive;
    this.viewPagerReceive = viewPagerReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushListReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToRoot false and addView attaches afterwards. This gives the
   * same tree as attaching in the inflater, but the view handed to bind is the layout root rather
   * than the parent.
   */
  @NonNull
  public static FragmentPushListReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushListReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Ag;
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself. If an id repeats, it returns the first match in child order.
      LinearLayout pushLayoutReceive = ViewBindings.findChildViewById(rootView, id);
      if (pushLayoutReceive == null) {
        break missingId;
      }

      id = R.id.Dg;
      TabLayout pushTabsReceive = ViewBindings.findChildViewById(rootView, id);
      if (pushTabsReceive == null) {
        break missingId;
      }

      id = R.id.rp;
      ViewPagerNonPaging viewPagerReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReceive == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentPushListReceiveBinding((LinearLayout) rootView, pushLayoutReceive,
          pushTabsReceive, viewPagerReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
