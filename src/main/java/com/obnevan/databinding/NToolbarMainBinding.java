/*
 * Binds R.layout.E4, whose root is a LinearLayout, to ten typed descendants, including a
 * ViewPager2 and a Lottie LottieAnimationView. inflate creates the tree and delegates to bind.
 * bind resolves every id in a fixed sequence and builds the binding only when all ten are present;
 * otherwise it throws a NullPointerException naming the first missing resource. The fields are
 * final and set once, so each binding stays tied to the tree it was built from.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obnevan.R;

public final class NToolbarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rltToolbarMainTopMenu;

  @NonNull
  public final RelativeLayout rltToolbarMainTopMenuAnimation;

  @NonNull
  public final ViewPager2 sliderViewPager;

  @NonNull
  public final ImageView toolbarMainGlide;

  @NonNull
  public final LottieAnimationView toolbarMainJson;

  @NonNull
  public final ImageView toolbarMainLogo;

  /**
   * Plain View, like viewTalkBackTelButton, so the layout's view class for these ids is not
   * constrained.
   */
  @NonNull
  public final View toolbarMainSearch;

  @NonNull
  public final FrameLayout toolbarMainSearchMenu;

  @NonNull
  public final TextView toolbarMainText;

  @NonNull
  public final View viewTalkBackTelButton;

  @NonNull
  public static NToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  /**
   * Private and only stores references; bind is the sole caller and passes it only non-null views.
   */
  private NToolbarMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rltToolbarMainTopMenu,
      @NonNull RelativeLayout rltToolbarMainTopMenuAnimation,
      @NonNull ViewPager2 sliderViewPager, @NonNull ImageView toolbarMainGlide,
      @NonNull LottieAnimationView toolbarMainJson, @NonNull ImageView toolbarMainLogo,
      @NonNull View toolbarMainSearch, @NonNull FrameLayout toolbarMainSearchMenu,
      @NonNull TextView toolbarMainText, @NonNull View viewTalkBackTelButton) {
    this.rootView = rootView;
    this.rltToolbarMainTopMenu = rltToolbarMainTopMenu;
    this.rltToolbarMainTopMenuAnimation = rltToolbarMainTopMenuAnimation;
    this.sliderViewPager = sliderViewPager;
    this.toolbarMainGlide = toolbarMainGlide;
    this.toolbarMainJson = toolbarMainJson;
    this.toolbarMainLogo = toolbarMainLogo;
    this.toolbarMainSearch = toolbarMainSearch;
    this.toolbarMainSearchMenu = toolbarMainSearchMenu;
    this.toolbarMainText = toolbarMainText;
    this.viewTalkBackTelButton = viewTalkBackTelButton;
  }

  /**
   * rootView must be a LinearLayout with all ten ids somewhere among its descendants.
   */
  @NonNull
  public static NToolbarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at that lookup's value: if Xh, Yh and fj resolve but
    // jl does not, the message names jl.
    missingId: {
      id = R.id.Xh;
      RelativeLayout rltToolbarMainTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rltToolbarMainTopMenu == null) {
        break missingId;
      }

      id = R.id.Yh;
      RelativeLayout rltToolbarMainTopMenuAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rltToolbarMainTopMenuAnimation == null) {
        break missingId;
      }

      id = R.id.fj;
      ViewPager2 sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      id = R.id.jl;
      ImageView toolbarMainGlide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainGlide == null) {
        break missingId;
      }

      id = R.id.kl;
      // findChildViewById is generic, so assigning its result here casts it; a view under R.id.kl
      // that is not a LottieAnimationView throws ClassCastException rather than reaching the null
      // check.
      LottieAnimationView toolbarMainJson = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainJson == null) {
        break missingId;
      }

      id = R.id.ll;
      ImageView toolbarMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainLogo == null) {
        break missingId;
      }

      id = R.id.ml;
      View toolbarMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainSearch == null) {
        break missingId;
      }

      id = R.id.ol;
      FrameLayout toolbarMainSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainSearchMenu == null) {
        break missingId;
      }

      id = R.id.ql;
      TextView toolbarMainText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainText == null) {
        break missingId;
      }

      id = R.id.zp;
      View viewTalkBackTelButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTalkBackTelButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed.
      return new NToolbarMainBinding((LinearLayout) rootView, rltToolbarMainTopMenu,
          rltToolbarMainTopMenuAnimation, sliderViewPager, toolbarMainGlide, toolbarMainJson,
          toolbarMainLogo, toolbarMainSearch, toolbarMainSearchMenu, toolbarMainText,
          viewTalkBackTelButton);
    }
    // getResourceName expands the id from the failed lookup into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
