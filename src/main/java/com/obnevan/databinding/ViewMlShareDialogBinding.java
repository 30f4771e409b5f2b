/*
 * Binds the views of layout R.layout.B5 (a CardView, a container and a WebView) to typed fields.
 * inflate adds the layout under a required parent and binds that parent. bind looks up C2, rc and
 * Up in that order and returns a binding only if all three are found; otherwise it throws a
 * NullPointerException that names the first missing one.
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

public final class ViewMlShareDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final WebView webView;

  private ViewMlShareDialogBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull LinearLayout lnaSubRoot, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lnaSubRoot = lnaSubRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views to it and makes parent the root used by
    // bind.
    inflater.inflate(R.layout.B5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlShareDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.C2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      // All three views were found, so every field is non-null.
      return new ViewMlShareDialogBinding(rootView, cardView, lnaSubRoot, webView);
    }
    // Reached only after a break; getResourceName turns the id into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
