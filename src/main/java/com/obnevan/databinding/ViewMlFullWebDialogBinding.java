/*
 * Binds a standalone layout whose root is a RelativeLayout holding a sub-root LinearLayout and a
 * WebView. Unlike the bindings that inflate into a parent, inflate here builds a fresh view tree,
 * optionally adds it to a parent, and bind treats that new root as the binding's own root. The
 * root view is exposed twice, through getRoot and as lnaRootLayout, and both point at the same
 * object.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlFullWebDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnaRootLayout;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final WebView webView;

  private ViewMlFullWebDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnaRootLayout, @NonNull LinearLayout lnaSubRoot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.lnaRootLayout = lnaRootLayout;
    this.lnaSubRoot = lnaSubRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlFullWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMlFullWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; attaching is done by
    // addView below so the bound root is the inflated view, not the parent. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.o5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMlFullWebDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException before any lookup runs.
      RelativeLayout lnaRootLayout = (RelativeLayout) rootView;

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Up;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewMlFullWebDialogBinding((RelativeLayout) rootView, lnaRootLayout, lnaSubRoot,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
