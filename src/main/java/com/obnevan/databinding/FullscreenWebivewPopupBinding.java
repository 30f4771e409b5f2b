/*
 * Binds a layout whose root is a RelativeLayout to six child views: a WebView, three LinearLayouts
 * for closing, the title bar and padding, another LinearLayout, and a text view from the rey
 * material library. Either inflate overload ends in bind, and bind can also take a root the caller
 * has already inflated. bind looks up each child in a fixed order, stops at the first one that is
 * absent and reports its resource name in a NullPointerException. When every lookup succeeds, it
 * passes the root and the children to the private constructor.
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
import com.rey.material.widget.TextView;

public final class FullscreenWebivewPopupBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to RelativeLayout, so any other root type raises
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain android.webkit.WebView, unlike the custom web view class used by the web fragment
   * binding.
   */
  @NonNull
  public final WebView fullWebView;

  @NonNull
  public final LinearLayout fullscreenWebviewClose;

  /**
   * This TextView is com.rey.material.widget.TextView from the import, not
   * android.widget.TextView. Code that reads the field gets that library type.
   */
  @NonNull
  public final TextView fullscreenWebviewGnb;

  @NonNull
  public final LinearLayout fullscreenWebviewTitlebar;

  @NonNull
  public final LinearLayout layoutPaddingBottomLine;

  @NonNull
  public final LinearLayout lnaSubRoot;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private FullscreenWebivewPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView fullWebView, @NonNull LinearLayout fullscreenWebviewClose,
      @NonNull TextView fullscreenWebviewGnb, @NonNull LinearLayout fullscreenWebviewTitlebar,
      @NonNull LinearLayout layoutPaddingBottomLine, @NonNull LinearLayout lnaSubRoot) {
    this.rootView = rootView;
    this.fullWebView = fullWebView;
    this.fullscreenWebviewClose = fullscreenWebviewClose;
    this.fullscreenWebviewGnb = fullscreenWebviewGnb;
    this.fullscreenWebviewTitlebar = fullscreenWebviewTitlebar;
    this.layoutPaddingBottomLine = layoutPaddingBottomLine;
    this.lnaSubRoot = lnaSubRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenWebivewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenWebivewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attaching is left to the
    // addView below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenWebivewPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the resource that was just tried.
    missingId: {
      id = R.id.o8;
      WebView fullWebView = ViewBindings.findChildViewById(rootView, id);
      if (fullWebView == null) {
        break missingId;
      }

      id = R.id.q8;
      LinearLayout fullscreenWebviewClose = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenWebviewClose == null) {
        break missingId;
      }

      id = R.id.r8;
      TextView fullscreenWebviewGnb = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenWebviewGnb == null) {
        break missingId;
      }

      id = R.id.s8;
      LinearLayout fullscreenWebviewTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenWebviewTitlebar == null) {
        break missingId;
      }

      id = R.id.Fa;
      LinearLayout layoutPaddingBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaddingBottomLine == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root is cast at this point.
      return new FullscreenWebivewPopupBinding((RelativeLayout) rootView, fullWebView,
          fullscreenWebviewClose, fullscreenWebviewGnb, fullscreenWebviewTitlebar,
          layoutPaddingBottomLine, lnaSubRoot);
    }
    // Takes the resource name for the id that failed. For example, if the lookups before it
    // succeed and the fifth is null, the fifth resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
