/*
 * Binds an inflated tree rooted at a FrameLayout to its single WebView child. inflate builds the
 * tree, and bind either returns the holder or throws a NullPointerException naming the WebView's
 * id when it is absent.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FragmentPushWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView pushRequestWebView;

  private FragmentPushWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView pushRequestWebView) {
    this.rootView = rootView;
    this.pushRequestWebView = pushRequestWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout params. Attaching to it is a separate addView step, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPushWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wg;
      WebView pushRequestWebView = ViewBindings.findChildViewById(rootView, id);
      if (pushRequestWebView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A WebView id placed on the root itself would not be
      // found, since the lookup only searches the root's children.
      return new FragmentPushWebviewBinding((FrameLayout) rootView, pushRequestWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
