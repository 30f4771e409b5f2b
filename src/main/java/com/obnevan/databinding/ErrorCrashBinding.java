/*
 * Binds a LinearLayout-rooted layout with three TextViews: crashCall, crashConsulting and
 * crashRestart. inflate creates the tree and passes it to bind. bind looks each child up by id in
 * that order and builds the binding only when all three are found; otherwise it throws with the
 * missing id's name.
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

public final class ErrorCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView crashCall;

  @NonNull
  public final TextView crashConsulting;

  @NonNull
  public final TextView crashRestart;

  private ErrorCrashBinding(@NonNull LinearLayout rootView, @NonNull TextView crashCall,
      @NonNull TextView crashConsulting, @NonNull TextView crashRestart) {
    this.rootView = rootView;
    this.crashCall = crashCall;
    this.crashConsulting = crashConsulting;
    this.crashRestart = crashRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent gives the root layout params, and the explicit
    // addView below attaches it, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCrashBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A layout with crashCall and crashConsulting but no crashRestart breaks out of this block
    // with id equal to R.id.K4.
    missingId: {
      id = R.id.I4;
      TextView crashCall = ViewBindings.findChildViewById(rootView, id);
      if (crashCall == null) {
        break missingId;
      }

      id = R.id.J4;
      TextView crashConsulting = ViewBindings.findChildViewById(rootView, id);
      if (crashConsulting == null) {
        break missingId;
      }

      id = R.id.K4;
      TextView crashRestart = ViewBindings.findChildViewById(rootView, id);
      if (crashRestart == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a LinearLayout or ClassCastException is
      // thrown.
      return new ErrorCrashBinding((LinearLayout) rootView, crashCall, crashConsulting,
          crashRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
