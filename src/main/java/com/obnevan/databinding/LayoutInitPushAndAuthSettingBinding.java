/*
 * Binds a FrameLayout root with a title text view, a confirm button and a tooltip LinearLayout.
 * inflate produces the tree and always finishes in bind. bind looks up those three children in
 * that order and returns the holder only if all are present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutInitPushAndAuthSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView initPermissionTitle;

  /**
   * The view under R.id.vg must be a Button or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button pushAndAuthBtnConfirmAll;

  @NonNull
  public final LinearLayout tooltipLayout;

  private LayoutInitPushAndAuthSettingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView initPermissionTitle, @NonNull Button pushAndAuthBtnConfirmAll,
      @NonNull LinearLayout tooltipLayout) {
    this.rootView = rootView;
    this.initPermissionTitle = initPermissionTitle;
    this.pushAndAuthBtnConfirmAll = pushAndAuthBtnConfirmAll;
    this.tooltipLayout = tooltipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitPushAndAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitPushAndAuthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses parent just for layout params. The addView below runs only
    // when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.U2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitPushAndAuthSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early exit from the block, it identifies the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.H9;
      TextView initPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (initPermissionTitle == null) {
        break missingId;
      }

      id = R.id.vg;
      Button pushAndAuthBtnConfirmAll = ViewBindings.findChildViewById(rootView, id);
      if (pushAndAuthBtnConfirmAll == null) {
        break missingId;
      }

      // The last lookup. If only this one fails, id is R.id.sl and the title and button already
      // found are dropped along with the exception.
      id = R.id.sl;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three children were found. A root of another
      // type throws ClassCastException here.
      return new LayoutInitPushAndAuthSettingBinding((FrameLayout) rootView, initPermissionTitle,
          pushAndAuthBtnConfirmAll, tooltipLayout);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
