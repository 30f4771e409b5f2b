/*
 * Gives typed access to the single WebView of a layout that is inflated straight into a parent the
 * caller supplies. The root held here is that parent view itself, not a separate inflated root.
 * bind throws a NullPointerException naming the id when no view with id Tp is found.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutRecentShoppingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView webRecentShoppingWebView;

  private LayoutRecentShoppingBinding(@NonNull View rootView,
      @NonNull WebView webRecentShoppingWebView) {
    this.rootView = rootView;
    this.webRecentShoppingWebView = webRecentShoppingWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added straight into it; a null parent is
    // rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of inflate attaches the inflated views to parent and
    // returns parent, so no separate root is kept.
    inflater.inflate(R.layout.n3, parent);
    // Binding against parent means getRoot later returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static LayoutRecentShoppingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.Tp;
      WebView webRecentShoppingWebView = ViewBindings.findChildViewById(rootView, id);
      if (webRecentShoppingWebView == null) {
        break missingId;
      }

      return new LayoutRecentShoppingBinding(rootView, webRecentShoppingWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
