/*
 * Binds a layout whose root is a RelativeLayout to its progress bar and web view, giving typed,
 * non-null references after inflation. Both inflate overloads end in bind, which throws naming the
 * first missing id instead of returning a partly built binding.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FragmentOnlyWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView webview;

  private FragmentOnlyWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pb,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.pb = pb;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added to the parent
    // before bind runs.
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path below can name whichever of the two views
      // was missing.
      id = R.id.Ff;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, R.id.Ff);
      if (pb == null) {
        break missingId;
      }

      id = R.id.Xp;
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.Xp);
      if (webview == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentOnlyWebBinding((RelativeLayout) rootView, pb, webview);
    }
    // Only a failed lookup reaches this line; the resource name of the recorded id becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
