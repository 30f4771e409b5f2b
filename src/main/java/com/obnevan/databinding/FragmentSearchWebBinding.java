/*
 * Gives typed access to a layout rooted at a RelativeLayout that holds three children, one of them
 * an ObservableWebView and one a plain View. inflate creates the tree, and bind resolves the three
 * ids in order. bind returns the holder only when each id is present and otherwise throws with the
 * first missing id.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.common.custom.ObservableWebView;

public final class FragmentSearchWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and any view
   * class with this id satisfies the lookup.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final ObservableWebView webview;

  private FragmentSearchWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull View searchDivider, @NonNull ObservableWebView webview) {
    this.rootView = rootView;
    this.pb = pb;
    this.searchDivider = searchDivider;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches inside the inflater, so the view given to bind is the layout root. A
   * null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static FragmentSearchWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Ff;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.Gi;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.Xp;
      ObservableWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new FragmentSearchWebBinding((RelativeLayout) rootView, pb, searchDivider, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
