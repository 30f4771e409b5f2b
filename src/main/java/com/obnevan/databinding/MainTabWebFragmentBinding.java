/*
 * Holds typed references to the five child views of a FrameLayout-rooted screen: an ImageView, a
 * LinearLayout, a SwipeRefreshLayout, a FrameLayout and a NestedWebView. inflate builds the view
 * tree and hands its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks the five ids up in a set order and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.customView.NestedWebView;

public final class MainTabWebFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fabTopBtn;

  @NonNull
  public final LinearLayout floatingLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final FrameLayout mainWebvierFragmentDim;

  @NonNull
  public final NestedWebView webviewMainTabContent;

  private MainTabWebFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView fabTopBtn,
      @NonNull LinearLayout floatingLayout, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull FrameLayout mainWebvierFragmentDim, @NonNull NestedWebView webviewMainTabContent) {
    this.rootView = rootView;
    this.fabTopBtn = fabTopBtn;
    this.floatingLayout = floatingLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mainWebvierFragmentDim = mainWebvierFragmentDim;
    this.webviewMainTabContent = webviewMainTabContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root carries no parent layout params and is not
   * attached.
   */
  @NonNull
  public static MainTabWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x3, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabWebFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup order v7, R7, Cc, Gc, aq decides which id the exception names when more than
      // one view is missing.
      id = R.id.v7;
      ImageView fabTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabTopBtn == null) {
        break missingId;
      }

      id = R.id.R7;
      LinearLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = R.id.Cc;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.Gc;
      FrameLayout mainWebvierFragmentDim = ViewBindings.findChildViewById(rootView, id);
      if (mainWebvierFragmentDim == null) {
        break missingId;
      }

      id = R.id.aq;
      // The result is typed as NestedWebView, so the view with id aq must be that class or a
      // subclass; any other type throws ClassCastException at this assignment instead of taking
      // the missing-view path.
      NestedWebView webviewMainTabContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewMainTabContent == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new MainTabWebFragmentBinding((FrameLayout) rootView, fabTopBtn, floatingLayout,
          mSwipeRefreshLayout, mainWebvierFragmentDim, webviewMainTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
