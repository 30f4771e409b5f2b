/*
 * Gives typed access to the eight child views of a RelativeLayout-rooted detail layout: three
 * TextViews, a ProgressBar, a WebView, a LinearLayout and two RelativeLayouts. The two inflate
 * methods only build or attach the view tree, and all checking happens in bind. bind looks up each
 * id from i5 through p5 in order and returns a binding only when every view is found. A missing
 * view ends the lookup at once and is named in a NullPointerException, so code holding an instance
 * can use every field without null checks.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class MessageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar detailContentPrg;

  @NonNull
  public final TextView detailContentText;

  @NonNull
  public final WebView detailContentWebView;

  @NonNull
  public final TextView detailTextDate;

  @NonNull
  public final LinearLayout detailTextLayout;

  @NonNull
  public final TextView detailTitleText;

  @NonNull
  public final RelativeLayout detailTopLayout;

  @NonNull
  public final RelativeLayout detailWebviewLayout;

  /**
   * Fields are assigned once here and are final, so a binding always points at the views of the
   * one tree it was built from; another tree needs a new inflate or bind call.
   */
  private MessageDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar detailContentPrg, @NonNull TextView detailContentText,
      @NonNull WebView detailContentWebView, @NonNull TextView detailTextDate,
      @NonNull LinearLayout detailTextLayout, @NonNull TextView detailTitleText,
      @NonNull RelativeLayout detailTopLayout, @NonNull RelativeLayout detailWebviewLayout) {
    this.rootView = rootView;
    this.detailContentPrg = detailContentPrg;
    this.detailContentText = detailContentText;
    this.detailContentWebView = detailContentWebView;
    this.detailTextDate = detailTextDate;
    this.detailTextLayout = detailTextLayout;
    this.detailTitleText = detailTitleText;
    this.detailTopLayout = detailTopLayout;
    this.detailWebviewLayout = detailWebviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the inflater is told not to attach, so root
    // stays the inflated RelativeLayout that bind needs.
    View root = inflater.inflate(R.layout.M3, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.i5;
      ProgressBar detailContentPrg = ViewBindings.findChildViewById(rootView, id);
      if (detailContentPrg == null) {
        break missingId;
      }

      id = R.id.j5;
      TextView detailContentText = ViewBindings.findChildViewById(rootView, id);
      if (detailContentText == null) {
        break missingId;
      }

      id = R.id.k5;
      // Each result type must match the real view class: if k5 is not a WebView, this assignment
      // throws ClassCastException rather than reaching the missing-view exception.
      WebView detailContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (detailContentWebView == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView detailTextDate = ViewBindings.findChildViewById(rootView, id);
      if (detailTextDate == null) {
        break missingId;
      }

      id = R.id.m5;
      LinearLayout detailTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTextLayout == null) {
        break missingId;
      }

      id = R.id.n5;
      TextView detailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleText == null) {
        break missingId;
      }

      id = R.id.o5;
      RelativeLayout detailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTopLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      RelativeLayout detailWebviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailWebviewLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a RelativeLayout
      // for this cast.
      return new MessageDetailLayoutBinding((RelativeLayout) rootView, detailContentPrg,
          detailContentText, detailContentWebView, detailTextDate, detailTextLayout, detailTitleText,
          detailTopLayout, detailWebviewLayout);
    }
    // Uses the id left by the last lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
