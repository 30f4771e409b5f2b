/*
 * Holds typed references to the views of layout R.layout.z1: a FrameLayout root, returned by
 * getRoot() and also exposed as myfabMain, and the ImageButton with id R.id.Zd. Callers either use
 * an inflate overload, which funnels into bind, or call bind directly on a view that is already
 * inflated. bind is the only caller of the private constructor, so every instance has both views
 * non-null.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FabTopBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myfabMain;

  @NonNull
  public final ImageButton myfabMainBtn;

  private FabTopBtnBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout myfabMain,
      @NonNull ImageButton myfabMainBtn) {
    this.rootView = rootView;
    this.myfabMain = myfabMain;
    this.myfabMainBtn = myfabMainBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabTopBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabTopBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build matching layout params; attaching is done
    // separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabTopBtnBinding bind(@NonNull View rootView) {
    FrameLayout myfabMain = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.Zd;
      ImageButton myfabMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (myfabMainBtn == null) {
        break missingId;
      }

      return new FabTopBtnBinding((FrameLayout) rootView, myfabMain, myfabMainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
