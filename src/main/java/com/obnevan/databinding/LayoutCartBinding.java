/*
 * Binds a RelativeLayout root containing one text view, gnbCartCnt, and exposes the root twice:
 * through getRoot and as toolbarMainCartLayout. inflate creates the layout and delegates to bind,
 * which needs only that single child to exist.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gnbCartCnt;

  @NonNull
  public final RelativeLayout toolbarMainCartLayout;

  private LayoutCartBinding(@NonNull RelativeLayout rootView, @NonNull TextView gnbCartCnt,
      @NonNull RelativeLayout toolbarMainCartLayout) {
    this.rootView = rootView;
    this.gnbCartCnt = gnbCartCnt;
    this.toolbarMainCartLayout = toolbarMainCartLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is added to it below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.P2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. When it fails, id is R.id.y8 and the exception names that resource.
      id = R.id.y8;
      TextView gnbCartCnt = ViewBindings.findChildViewById(rootView, id);
      if (gnbCartCnt == null) {
        break missingId;
      }

      // A cast of the root, not a search. It throws ClassCastException rather than the missing-id
      // exception if the root isn't a RelativeLayout.
      RelativeLayout toolbarMainCartLayout = (RelativeLayout) rootView;

      return new LayoutCartBinding((RelativeLayout) rootView, gnbCartCnt, toolbarMainCartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
