/*
 * Binds a layout holding a WebView and a sub-root LinearLayout that inflate places directly inside
 * a caller's ViewGroup. bind looks up the WebView first and the LinearLayout second, and the
 * caller's parent becomes the binding's root.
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

public final class ViewMlDagunDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView dagunWebView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  private ViewMlDagunDialogBinding(@NonNull View rootView, @NonNull WebView dagunWebView,
      @NonNull LinearLayout lnaSubRoot) {
    this.rootView = rootView;
    this.dagunWebView = dagunWebView;
    this.lnaSubRoot = lnaSubRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlDagunDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.R4;
      WebView dagunWebView = ViewBindings.findChildViewById(rootView, id);
      if (dagunWebView == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      return new ViewMlDagunDialogBinding(rootView, dagunWebView, lnaSubRoot);
    }
    // getResourceName turns the numeric id into its resource name so the exception says which view
    // the layout lacks; this runs only after a lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlDagunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.n5, parent);
    return bind(parent);
  }
}
