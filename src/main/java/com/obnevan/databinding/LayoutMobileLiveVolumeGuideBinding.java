/*
 * Binds one inflated layout to an object whose final fields give typed access to seven child views
 * under a FrameLayout root. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both paths end in bind. bind looks up
 * every child by id in a fixed order and builds the object only when all seven are found. The
 * first id that cannot be found stops the lookup and is named in a NullPointerException, so an
 * instance never holds a null view.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveVolumeGuideBinding implements ViewBinding {
  /**
   * Root of the layout and the result of getRoot; callers add it to a parent themselves unless
   * inflate was asked to attach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bubbleIcon;

  @NonNull
  public final ImageView bubbleTail;

  @NonNull
  public final TextView bubbleText1;

  @NonNull
  public final TextView bubbleText2;

  @NonNull
  public final LinearLayout llVolumeGuide;

  @NonNull
  public final LinearLayout llVolumeGuideInner;

  @NonNull
  public final RelativeLayout rlVolumeGuideContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private LayoutMobileLiveVolumeGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bubbleIcon, @NonNull ImageView bubbleTail, @NonNull TextView bubbleText1,
      @NonNull TextView bubbleText2, @NonNull LinearLayout llVolumeGuide,
      @NonNull LinearLayout llVolumeGuideInner,
      @NonNull RelativeLayout rlVolumeGuideContainer) {
    this.rootView = rootView;
    this.bubbleIcon = bubbleIcon;
    this.bubbleTail = bubbleTail;
    this.bubbleText1 = bubbleText1;
    this.bubbleText2 = bubbleText2;
    this.llVolumeGuide = llVolumeGuide;
    this.llVolumeGuideInner = llVolumeGuideInner;
    this.rlVolumeGuideContainer = rlVolumeGuideContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static LayoutMobileLiveVolumeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileLiveVolumeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root's layout params be
    // built for the parent's type; attaching is left to the next step so that bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.j3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileLiveVolumeGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view; if
    // several are missing, only the first in the order l2, m2, n2, o2, Gb, Hb, gh is reported.
    missingId: {
      id = R.id.l2;
      ImageView bubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bubbleIcon == null) {
        break missingId;
      }

      id = R.id.m2;
      ImageView bubbleTail = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTail == null) {
        break missingId;
      }

      id = R.id.n2;
      TextView bubbleText1 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText1 == null) {
        break missingId;
      }

      id = R.id.o2;
      TextView bubbleText2 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText2 == null) {
        break missingId;
      }

      id = R.id.Gb;
      LinearLayout llVolumeGuide = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeGuide == null) {
        break missingId;
      }

      id = R.id.Hb;
      LinearLayout llVolumeGuideInner = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeGuideInner == null) {
        break missingId;
      }

      id = R.id.gh;
      RelativeLayout rlVolumeGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVolumeGuideContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new LayoutMobileLiveVolumeGuideBinding((FrameLayout) rootView, bubbleIcon, bubbleTail,
          bubbleText1, bubbleText2, llVolumeGuide, llVolumeGuideInner, rlVolumeGuideContainer);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
