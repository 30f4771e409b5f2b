/*
 * Binds R.layout.F4 so that its LinearLayout root and a retry TextView are reachable as fields.
 * bind needs only one lookup, so unlike the other bindings it checks the result directly instead
 * of using a labeled block. The root appears twice, as rootView and as networkFailLayout.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class NetworkFailLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout networkFailLayout;

  @NonNull
  public final TextView networkFailRetryBtn;

  @NonNull
  public static NetworkFailLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkFailLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.F4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private NetworkFailLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout networkFailLayout, @NonNull TextView networkFailRetryBtn) {
    this.rootView = rootView;
    this.networkFailLayout = networkFailLayout;
    this.networkFailRetryBtn = networkFailRetryBtn;
  }

  @NonNull
  public static NetworkFailLayerBinding bind(@NonNull View rootView) {
    // The root view itself serves as the network fail layout.
    LinearLayout networkFailLayout = (LinearLayout) rootView;

    // The root cast above runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before the retry view is searched for.
    int id = R.id.ne;
    TextView networkFailRetryBtn = ViewBindings.findChildViewById(rootView, id);
    if (networkFailRetryBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // networkFailLayout and rootView end up as the same object.
    return new NetworkFailLayerBinding((LinearLayout) rootView, networkFailLayout,
        networkFailRetryBtn);
  }
}
