/*
 * Binds the four views of layout R.layout.x5, among them a WebView and a CardView, to typed
 * fields. inflate puts the layout's views into the given parent and binds that parent, so each
 * lookup in bind searches beneath it. bind fails fast with a NullPointerException naming the first
 * id not found, and the private constructor only ever receives non-null views.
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

public final class ViewMlProductDialogBinding implements ViewBinding {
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

  private ViewMlProductDialogBinding(@NonNull View rootView, @NonNull CardView cardView,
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
  public static ViewMlProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation makes parent the root passed to bind; the views found are its
    // descendants, not a separate inflated tree.
    inflater.inflate(R.layout.x5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlProductDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in the order C2, Vb, rc, Up; a missing view stops the sequence at once, so later
    // ids are never searched.
    missingId: {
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

      // Reached only when all four lookups returned non-null views.
      return new ViewMlProductDialogBinding(rootView, cardView, lnaDialogContainer, lnaSubRoot,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
