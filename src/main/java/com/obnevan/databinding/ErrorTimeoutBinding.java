/*
 * Binds a LinearLayout-rooted layout with one TextView, retryConnection: inflate creates the tree,
 * and bind finds the child by id and wraps both, or throws naming the id if the child is absent.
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

public final class ErrorTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retryConnection;

  private ErrorTimeoutBinding(@NonNull LinearLayout rootView, @NonNull TextView retryConnection) {
    this.rootView = rootView;
    this.retryConnection = retryConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.n1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTimeoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With one lookup, the only id this block can break with is R.id.Xg.
    missingId: {
      id = R.id.Xg;
      TextView retryConnection = ViewBindings.findChildViewById(rootView, id);
      if (retryConnection == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ErrorTimeoutBinding((LinearLayout) rootView, retryConnection);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
