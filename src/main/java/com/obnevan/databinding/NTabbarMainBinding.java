/*
 * Binds the layout R.layout.D4, rooted at a RelativeLayout, to six typed child views, including a
 * Material TabLayout. Callers either inflate through an overload or call bind on an existing tree.
 * bind resolves each id in order and throws a NullPointerException naming the first absent one, so
 * a returned binding always has every field set.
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

import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;

public final class NTabbarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout bottomGnbTabLayout;

  /**
   * goTopBtn and historyBackBtn are typed as View, so the layout may use any view class for them.
   */
  @NonNull
  public final View goTopBtn;

  @NonNull
  public final View historyBackBtn;

  @NonNull
  public final LinearLayout navigateBottomLayer;

  @NonNull
  public final FrameLayout navigateButtonLayer;

  @NonNull
  public final TextView noticeDomain;

  @NonNull
  public static NTabbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NTabbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is this layout's root, then attaches it by hand when
    // asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.D4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private NTabbarMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout bottomGnbTabLayout, @NonNull View goTopBtn, @NonNull View historyBackBtn,
      @NonNull LinearLayout navigateBottomLayer, @NonNull FrameLayout navigateButtonLayer,
      @NonNull TextView noticeDomain) {
    this.rootView = rootView;
    this.bottomGnbTabLayout = bottomGnbTabLayout;
    this.goTopBtn = goTopBtn;
    this.historyBackBtn = historyBackBtn;
    this.navigateBottomLayer = navigateBottomLayer;
    this.navigateButtonLayer = navigateButtonLayer;
    this.noticeDomain = noticeDomain;
  }

  @NonNull
  public static NTabbarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path, with id naming the missing view; for example, if
    // p1 and A8 resolve but Q8 does not, the message names Q8.
    missingId: {
      id = R.id.p1;
      TabLayout bottomGnbTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomGnbTabLayout == null) {
        break missingId;
      }

      id = R.id.A8;
      View goTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (goTopBtn == null) {
        break missingId;
      }

      id = R.id.Q8;
      View historyBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBackBtn == null) {
        break missingId;
      }

      id = R.id.ae;
      LinearLayout navigateBottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (navigateBottomLayer == null) {
        break missingId;
      }

      id = R.id.be;
      FrameLayout navigateButtonLayer = ViewBindings.findChildViewById(rootView, id);
      if (navigateButtonLayer == null) {
        break missingId;
      }

      // Same id as noticeDomain in NActivityDrawerWebBinding, so both bindings look for one
      // resource id in their own layouts.
      id = R.id.He;
      TextView noticeDomain = ViewBindings.findChildViewById(rootView, id);
      if (noticeDomain == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last and throws ClassCastException if a tree with all six
      // children has another root type.
      return new NTabbarMainBinding((RelativeLayout) rootView, bottomGnbTabLayout, goTopBtn,
          historyBackBtn, navigateBottomLayer, navigateButtonLayer, noticeDomain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
