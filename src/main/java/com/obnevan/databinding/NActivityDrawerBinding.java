/*
 * Binds a layout whose root is an androidx DrawerLayout with seven child views: a RelativeLayout,
 * an AppBarLayout, a Toolbar, a FrameLayout, a TabLayout, a LinearLayout and a ViewPagerNonPaging.
 * inflate builds the tree and passes its root to bind. bind looks up the seven child ids in order,
 * takes the drawer itself from the root, and constructs the binding only when every lookup
 * succeeds. A missing child stops the lookup and is named in a NullPointerException.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.common.custom.ViewPagerNonPaging;

public final class NActivityDrawerBinding implements ViewBinding {
  /**
   * The type is written fully qualified but is the same class as the imported DrawerLayout; after
   * bind, this field and drawerLayout refer to the same object.
   */
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout gnbAppbar;

  @NonNull
  public final Toolbar gnbToolbar;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final TabLayout mainGnbTabs;

  @NonNull
  public final LinearLayout mainGnbTabsLayout;

  @NonNull
  public final ViewPagerNonPaging tabanimViewpager;

  private NActivityDrawerBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull RelativeLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarLayout gnbAppbar, @NonNull Toolbar gnbToolbar,
      @NonNull FrameLayout leftDrawer, @NonNull TabLayout mainGnbTabs,
      @NonNull LinearLayout mainGnbTabsLayout, @NonNull ViewPagerNonPaging tabanimViewpager) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.gnbAppbar = gnbAppbar;
    this.gnbToolbar = gnbToolbar;
    this.leftDrawer = leftDrawer;
    this.mainGnbTabs = mainGnbTabs;
    this.mainGnbTabsLayout = mainGnbTabsLayout;
    this.tabanimViewpager = tabanimViewpager;
  }

  @Override
  @NonNull
  public androidx.drawerlayout.widget.DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A4, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NActivityDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Seven ids are looked up: x4, x8, z8, La, Dc, Ec and ek; the drawer is not among them because
    // it is the root.
    missingId: {
      id = R.id.x4;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The drawer is taken from the root without a lookup; a root of another type throws
      // ClassCastException here, and only after the x4 lookup has succeeded.
      androidx.drawerlayout.widget.DrawerLayout drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) rootView;

      id = R.id.x8;
      AppBarLayout gnbAppbar = ViewBindings.findChildViewById(rootView, id);
      if (gnbAppbar == null) {
        break missingId;
      }

      id = R.id.z8;
      Toolbar gnbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gnbToolbar == null) {
        break missingId;
      }

      id = R.id.La;
      FrameLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.Dc;
      TabLayout mainGnbTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainGnbTabs == null) {
        break missingId;
      }

      id = R.id.Ec;
      LinearLayout mainGnbTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGnbTabsLayout == null) {
        break missingId;
      }

      id = R.id.ek;
      // The view with id ek must be a ViewPagerNonPaging or a subclass; any other type throws
      // ClassCastException at this assignment.
      ViewPagerNonPaging tabanimViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabanimViewpager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, so getRoot() and the
      // drawerLayout field return the same object.
      return new NActivityDrawerBinding((androidx.drawerlayout.widget.DrawerLayout) rootView,
          content, drawerLayout, gnbAppbar, gnbToolbar, leftDrawer, mainGnbTabs, mainGnbTabsLayout,
          tabanimViewpager);
    }
    // id names the lookup that returned null; a failed root cast never reaches here, because it
    // throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
