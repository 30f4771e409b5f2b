/*
 * Binds a layout whose root is a DrawerLayout to typed references for twenty-one descendant views
 * plus the root itself, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload inflates R.layout.B4 and hands the root to bind. bind finds each required child
 * by id and fails fast on the first one that is absent. The binding holds no other state: one
 * instance is made per inflated tree, and its final fields stay tied to that tree.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obnevan.R;

public final class NActivityDrawerWebBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; drawerLayout refers to this same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnBadgeClose;

  @NonNull
  public final RelativeLayout content;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same instance as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameBody;

  @NonNull
  public final FrameLayout frmHome;

  @NonNull
  public final FrameLayout frmSearch;

  @NonNull
  public final AppBarLayout gnbAppbar;

  @NonNull
  public final Toolbar gnbToolbar;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout lnaSearchTypeLayout;

  @NonNull
  public final LinearLayout lnaTitleTypeLayout;

  @NonNull
  public final LinearLayout lnaToolbarSearch;

  @NonNull
  public final TextView noticeDomain;

  @NonNull
  public final RelativeLayout toolbarMainBack;

  @NonNull
  public final FrameLayout toolbarMainDelete;

  @NonNull
  public final FrameLayout toolbarMainSearchBtnLayer;

  @NonNull
  public final EditText toolbarMainSearchText;

  @NonNull
  public final FrameLayout toolbarMainVoice;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so bind accepts any view class carrying R.id.op.
   */
  @NonNull
  public final View viewMyPageBackButton;

  /**
   * Same as inflate(inflater, null, false): the root is not attached and has no parent to resolve
   * its layout_ attributes against.
   */
  @NonNull
  public static NActivityDrawerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NActivityDrawerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.B4, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view; it
   * only stores the references.
   */
  private NActivityDrawerWebBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView btnBadgeClose, @NonNull RelativeLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameBody,
      @NonNull FrameLayout frmHome, @NonNull FrameLayout frmSearch,
      @NonNull AppBarLayout gnbAppbar, @NonNull Toolbar gnbToolbar, @NonNull FrameLayout leftDrawer,
      @NonNull LinearLayout llBadge, @NonNull LinearLayout lnaSearchTypeLayout,
      @NonNull LinearLayout lnaTitleTypeLayout, @NonNull LinearLayout lnaToolbarSearch,
      @NonNull TextView noticeDomain, @NonNull RelativeLayout toolbarMainBack,
      @NonNull FrameLayout toolbarMainDelete, @NonNull FrameLayout toolbarMainSearchBtnLayer,
      @NonNull EditText toolbarMainSearchText, @NonNull FrameLayout toolbarMainVoice,
      @NonNull TextView tvBadgeTitle, @NonNull TextView txtTitle,
      @NonNull View viewMyPageBackButton) {
    this.rootView = rootView;
    this.btnBadgeClose = btnBadgeClose;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.frameBody = frameBody;
    this.frmHome = frmHome;
    this.frmSearch = frmSearch;
    this.gnbAppbar = gnbAppbar;
    this.gnbToolbar = gnbToolbar;
    this.leftDrawer = leftDrawer;
    this.llBadge = llBadge;
    this.lnaSearchTypeLayout = lnaSearchTypeLayout;
    this.lnaTitleTypeLayout = lnaTitleTypeLayout;
    this.lnaToolbarSearch = lnaToolbarSearch;
    this.noticeDomain = noticeDomain;
    this.toolbarMainBack = toolbarMainBack;
    this.toolbarMainDelete = toolbarMainDelete;
    this.toolbarMainSearchBtnLayer = toolbarMainSearchBtnLayer;
    this.toolbarMainSearchText = toolbarMainSearchText;
    this.toolbarMainVoice = toolbarMainVoice;
    this.tvBadgeTitle = tvBadgeTitle;
    this.txtTitle = txtTitle;
    this.viewMyPageBackButton = viewMyPageBackButton;
  }

  /**
   * Accepts any already inflated tree, not only one from inflate; rootView must be a DrawerLayout,
   * or the casts throw ClassCastException.
   */
  @NonNull
  public static NActivityDrawerWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and only a
    // full pass reaches the return inside it. Lookups run in a fixed order, so the first absent id
    // decides the message: if R.id.H1 is found but R.id.x4 is not, id still holds R.id.x4 when the
    // break runs, and the exception names that resource.
    missingId: {
      id = R.id.H1;
      ImageView btnBadgeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBadgeClose == null) {
        break missingId;
      }

      id = R.id.x4;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root needs no lookup because it is the drawer itself; this cast runs only once H1 and
      // x4 have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.X7;
      FrameLayout frameBody = ViewBindings.findChildViewById(rootView, id);
      if (frameBody == null) {
        break missingId;
      }

      id = R.id.h8;
      FrameLayout frmHome = ViewBindings.findChildViewById(rootView, id);
      if (frmHome == null) {
        break missingId;
      }

      id = R.id.j8;
      FrameLayout frmSearch = ViewBindings.findChildViewById(rootView, id);
      if (frmSearch == null) {
        break missingId;
      }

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

      id = R.id.ab;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.mc;
      LinearLayout lnaSearchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaSearchTypeLayout == null) {
        break missingId;
      }

      id = R.id.tc;
      LinearLayout lnaTitleTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaTitleTypeLayout == null) {
        break missingId;
      }

      id = R.id.uc;
      LinearLayout lnaToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnaToolbarSearch == null) {
        break missingId;
      }

      // R.id.He is also the id that NTabbarMainBinding looks up for its own noticeDomain.
      id = R.id.He;
      TextView noticeDomain = ViewBindings.findChildViewById(rootView, id);
      if (noticeDomain == null) {
        break missingId;
      }

      id = R.id.gl;
      RelativeLayout toolbarMainBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainBack == null) {
        break missingId;
      }

      id = R.id.il;
      FrameLayout toolbarMainDelete = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainDelete == null) {
        break missingId;
      }

      id = R.id.nl;
      FrameLayout toolbarMainSearchBtnLayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainSearchBtnLayer == null) {
        break missingId;
      }

      id = R.id.pl;
      EditText toolbarMainSearchText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainSearchText == null) {
        break missingId;
      }

      id = R.id.rl;
      FrameLayout toolbarMainVoice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainVoice == null) {
        break missingId;
      }

      id = R.id.Ol;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.op;
      View viewMyPageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyPageBackButton == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as drawerLayout, so both fields point at
      // one view.
      return new NActivityDrawerWebBinding((DrawerLayout) rootView, btnBadgeClose, content,
          drawerLayout, frameBody, frmHome, frmSearch, gnbAppbar, gnbToolbar, leftDrawer, llBadge,
          lnaSearchTypeLayout, lnaTitleTypeLayout, lnaToolbarSearch, noticeDomain, toolbarMainBack,
          toolbarMainDelete, toolbarMainSearchBtnLayer, toolbarMainSearchText, toolbarMainVoice,
          tvBadgeTitle, txtTitle, viewMyPageBackButton);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
