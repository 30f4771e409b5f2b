/*
 * Holds typed references into an inflated view tree rooted at a FrameLayout: a RelativeLayout and
 * two ProgressView widgets. Both inflate overloads build the tree and pass its root to bind. bind
 * looks the children up in a fixed order and constructs the holder only when all three are found;
 * otherwise it throws with the first absent id. So each public field is non-null once an instance
 * exists.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.rey.material.widget.ProgressView;

public final class FragmentProgressCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout progressCircleContainer;

  @NonNull
  public final ProgressView progressPvCircularInout;

  @NonNull
  public final ProgressView progressPvLinear;

  private FragmentProgressCircleBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout progressCircleContainer,
      @NonNull ProgressView progressPvCircularInout, @NonNull ProgressView progressPvLinear) {
    this.rootView = rootView;
    this.progressCircleContainer = progressCircleContainer;
    this.progressPvCircularInout = progressPvCircularInout;
    this.progressPvLinear = progressPvLinear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is done later by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the constructor and lands on the throw with id still set to the failed lookup.
    // If the linear view alone is missing, id holds its id and the message names it.
    missingId: {
      id = R.id.qg;
      RelativeLayout progressCircleContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressCircleContainer == null) {
        break missingId;
      }

      id = R.id.tg;
      ProgressView progressPvCircularInout = ViewBindings.findChildViewById(rootView, id);
      if (progressPvCircularInout == null) {
        break missingId;
      }

      id = R.id.ug;
      ProgressView progressPvLinear = ViewBindings.findChildViewById(rootView, id);
      if (progressPvLinear == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root class fails with ClassCastException
      // instead of the missing-view message.
      return new FragmentProgressCircleBinding((FrameLayout) rootView, progressCircleContainer,
          progressPvCircularInout, progressPvLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
