/*
 * Binds a layout whose root is a LinearLayout to six typed child views: a button, an edit field,
 * an inner LinearLayout, a progress bar, a SwipeRefreshLayout and the app's ObservableWebView.
 * Callers inflate through either inflate overload or hand an existing root to bind. bind resolves
 * the children one by one and builds the binding only when all of them exist. Otherwise it throws
 * with the resource name of the first one it could not find.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.common.custom.ObservableWebView;

public final class FragmentWebBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etDevEt;

  @NonNull
  public final LinearLayout llDevUrl;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWebviewWrapper;

  /**
   * Declared as the app's own web view class, so the matching view in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ObservableWebView webview;

  /**
   * Only bind calls this, so no field is ever null once an instance exists.
   */
  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etDevEt, @NonNull LinearLayout llDevUrl, @NonNull ProgressBar pb,
      @NonNull SwipeRefreshLayout swipeRefreshWebviewWrapper, @NonNull ObservableWebView webview) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etDevEt = etDevEt;
    this.llDevUrl = llDevUrl;
    this.pb = pb;
    this.swipeRefreshWebviewWrapper = swipeRefreshWebviewWrapper;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and
    // carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps this path the same whether or not
    // the caller attaches. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six lookups run in the order the fields are declared, and each null check breaks out
    // before the later ones run.
    missingId: {
      id = R.id.X1;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.r6;
      EditText etDevEt = ViewBindings.findChildViewById(rootView, id);
      if (etDevEt == null) {
        break missingId;
      }

      id = R.id.fb;
      LinearLayout llDevUrl = ViewBindings.findChildViewById(rootView, id);
      if (llDevUrl == null) {
        break missingId;
      }

      id = R.id.Ff;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.Xj;
      SwipeRefreshLayout swipeRefreshWebviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWebviewWrapper == null) {
        break missingId;
      }

      id = R.id.Xp;
      ObservableWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All six children exist at this point, and the root cast is the last check that can fail.
      return new FragmentWebBinding((LinearLayout) rootView, btnSend, etDevEt, llDevUrl, pb,
          swipeRefreshWebviewWrapper, webview);
    }
    // The message names only the first missing view, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
