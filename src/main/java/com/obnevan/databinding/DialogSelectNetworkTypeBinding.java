/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: one
 * FrameLayout, one nested LinearLayout, three RelativeLayouts, ten TextViews and three plain
 * Views. inflate builds the view tree and hands it to bind. bind looks up each of the eighteen
 * children by id in a fixed order, then either passes them all to the private constructor or
 * throws at the first one not found. Callers then read the public final fields and getRoot;
 * nothing in a binding changes after construction.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogSelectNetworkTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup in bind that was checked
   * for null, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout frmBack;

  @NonNull
  public final RelativeLayout rlNetworkAlways;

  @NonNull
  public final LinearLayout rlNetworkGuide;

  @NonNull
  public final RelativeLayout rlNetworkNone;

  @NonNull
  public final RelativeLayout rlNetworkWifi;

  @NonNull
  public final TextView tvAlways;

  @NonNull
  public final TextView tvAlwaysDesc;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNetworkGuide;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvNoneDesc;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiDesc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewCheckBoxAlways;

  @NonNull
  public final View viewCheckBoxNone;

  @NonNull
  public final View viewCheckBoxWifi;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DialogSelectNetworkTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmBack, @NonNull RelativeLayout rlNetworkAlways,
      @NonNull LinearLayout rlNetworkGuide, @NonNull RelativeLayout rlNetworkNone,
      @NonNull RelativeLayout rlNetworkWifi, @NonNull TextView tvAlways,
      @NonNull TextView tvAlwaysDesc, @NonNull TextView tvClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvNetworkGuide, @NonNull TextView tvNone, @NonNull TextView tvNoneDesc,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiDesc, @NonNull TextView txtTitle,
      @NonNull View viewCheckBoxAlways, @NonNull View viewCheckBoxNone,
      @NonNull View viewCheckBoxWifi) {
    this.rootView = rootView;
    this.frmBack = frmBack;
    this.rlNetworkAlways = rlNetworkAlways;
    this.rlNetworkGuide = rlNetworkGuide;
    this.rlNetworkNone = rlNetworkNone;
    this.rlNetworkWifi = rlNetworkWifi;
    this.tvAlways = tvAlways;
    this.tvAlwaysDesc = tvAlwaysDesc;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvNetworkGuide = tvNetworkGuide;
    this.tvNone = tvNone;
    this.tvNoneDesc = tvNoneDesc;
    this.tvWifi = tvWifi;
    this.tvWifiDesc = tvWifiDesc;
    this.txtTitle = txtTitle;
    this.viewCheckBoxAlways = viewCheckBoxAlways;
    this.viewCheckBoxNone = viewCheckBoxNone;
    this.viewCheckBoxWifi = viewCheckBoxWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static DialogSelectNetworkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and attaches by hand afterwards; a non-null parent still
   * supplies layout params for the root. If attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static DialogSelectNetworkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f1, parent, false);
    // The attach happens before bind, so if a lookup then fails, the exception is thrown with root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; the root must be a LinearLayout or the cast at
   * construction throws ClassCastException. ViewBindings.findChildViewById searches below rootView
   * for each id.
   */
  @NonNull
  public static DialogSelectNetworkTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if R.id.c8 and R.id.qh resolve but R.id.rh does not, the break leaves
    // id equal to R.id.rh, the message names that resource, and the remaining fifteen ids are
    // never searched.
    missingId: {
      id = R.id.c8;
      FrameLayout frmBack = ViewBindings.findChildViewById(rootView, id);
      if (frmBack == null) {
        break missingId;
      }

      id = R.id.qh;
      RelativeLayout rlNetworkAlways = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkAlways == null) {
        break missingId;
      }

      id = R.id.rh;
      LinearLayout rlNetworkGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkGuide == null) {
        break missingId;
      }

      id = R.id.sh;
      RelativeLayout rlNetworkNone = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkNone == null) {
        break missingId;
      }

      id = R.id.th;
      RelativeLayout rlNetworkWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkWifi == null) {
        break missingId;
      }

      id = R.id.Hm;
      TextView tvAlways = ViewBindings.findChildViewById(rootView, id);
      if (tvAlways == null) {
        break missingId;
      }

      id = R.id.Im;
      TextView tvAlwaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysDesc == null) {
        break missingId;
      }

      id = R.id.Tl;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.Ul;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.cn;
      TextView tvNetworkGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkGuide == null) {
        break missingId;
      }

      id = R.id.en;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.fn;
      TextView tvNoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneDesc == null) {
        break missingId;
      }

      id = R.id.qn;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.rn;
      TextView tvWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiDesc == null) {
        break missingId;
      }

      id = R.id.wo;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.fp;
      View viewCheckBoxAlways = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckBoxAlways == null) {
        break missingId;
      }

      id = R.id.gp;
      View viewCheckBoxNone = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckBoxNone == null) {
        break missingId;
      }

      id = R.id.hp;
      View viewCheckBoxWifi = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckBoxWifi == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root is cast rather than looked up
      // because it is the bound view itself.
      return new DialogSelectNetworkTypeBinding((LinearLayout) rootView, frmBack, rlNetworkAlways,
          rlNetworkGuide, rlNetworkNone, rlNetworkWifi, tvAlways, tvAlwaysDesc, tvClose, tvConfirm,
          tvNetworkGuide, tvNone, tvNoneDesc, tvWifi, tvWifiDesc, txtTitle, viewCheckBoxAlways,
          viewCheckBoxNone, viewCheckBoxWifi);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
