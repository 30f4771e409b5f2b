/*
 * Binds a layout that is inflated straight into a caller's ViewGroup, exposing a LinearLayout and
 * a WebView found inside it. inflate adds the layout's children to the parent, then bind searches
 * that parent, so getRoot returns the parent itself rather than a view of the layout's own.
 * Binding fails fast with a NullPointerException naming the first required id that cannot be
 * found.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlAlrimDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final WebView webView;

  private ViewMlAlrimDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlAlrimDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id holds the last id tried, so a break leaves it set to the missing one for the error
    // message below.
    missingId: {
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

      return new ViewMlAlrimDialogBinding(rootView, lnaSubRoot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlAlrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.l5, parent);
    return bind(parent);
  }
}
