/*
 * Binds a notice layout whose CardView, container LinearLayout, sub-root LinearLayout and WebView
 * are added straight into a caller's ViewGroup. inflate attaches them to the parent and bind
 * resolves all four from it, returning a binding whose root is that parent. A missing view stops
 * bind at the first absent id in its lookup order and throws a NullPointerException that names it.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlNoticeAndBenefitDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout lnaDialogContainer;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final WebView webView;

  private ViewMlNoticeAndBenefitDialogBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull LinearLayout lnaDialogContainer, @NonNull LinearLayout lnaSubRoot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lnaDialogContainer = lnaDialogContainer;
    this.lnaSubRoot = lnaSubRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlNoticeAndBenefitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The card is looked up first, then the two LinearLayouts, then the WebView; the reported id
      // depends on this order.
      id = R.id.C2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Vb;
      LinearLayout lnaDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnaDialogContainer == null) {
        break missingId;
      }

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

      // All four references are found separately from rootView, so the binding does not depend on
      // how they nest inside one another in the layout.
      return new ViewMlNoticeAndBenefitDialogBinding(rootView, cardView, lnaDialogContainer,
          lnaSubRoot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlNoticeAndBenefitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.s5, parent);
    return bind(parent);
  }
}
