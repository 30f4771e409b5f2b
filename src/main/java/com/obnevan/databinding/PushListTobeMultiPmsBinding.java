/*
 * Binds a LinearLayout screen holding a FrameLayout, a LinearLayout, a material TabLayout and two
 * RelativeLayouts. inflate loads it detached and optionally attaches it by hand. bind then
 * resolves the five children by id in field order and wraps them together with the root. Any
 * missing child stops binding with an exception naming that child's resource, so a constructed
 * binding never holds a null view.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;

public final class PushListTobeMultiPmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstTabContainer;

  @NonNull
  public final LinearLayout notiLayout;

  /**
   * This is a material components TabLayout rather than a platform widget, so the library must be
   * on the classpath for the cast in bind to succeed.
   */
  @NonNull
  public final TabLayout pushTabsFirst;

  @NonNull
  public final RelativeLayout rltAlarmSetting;

  @NonNull
  public final RelativeLayout rltBack;

  private PushListTobeMultiPmsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstTabContainer, @NonNull LinearLayout notiLayout,
      @NonNull TabLayout pushTabsFirst, @NonNull RelativeLayout rltAlarmSetting,
      @NonNull RelativeLayout rltBack) {
    this.rootView = rootView;
    this.firstTabContainer = firstTabContainer;
    this.notiLayout = notiLayout;
    this.pushTabsFirst = pushTabsFirst;
    this.rltAlarmSetting = rltAlarmSetting;
    this.rltBack = rltBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushListTobeMultiPmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the resource are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushListTobeMultiPmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.b5, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushListTobeMultiPmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out carries the failing id. For example, a
    // missing pushTabsFirst leaves id as R.id.Cg, and the firstTabContainer and notiLayout already
    // found are discarded.
    missingId: {
      id = R.id.F7;
      FrameLayout firstTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTabContainer == null) {
        break missingId;
      }

      id = R.id.Fe;
      LinearLayout notiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiLayout == null) {
        break missingId;
      }

      id = R.id.Cg;
      TabLayout pushTabsFirst = ViewBindings.findChildViewById(rootView, id);
      if (pushTabsFirst == null) {
        break missingId;
      }

      id = R.id.yh;
      RelativeLayout rltAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (rltAlarmSetting == null) {
        break missingId;
      }

      id = R.id.Ah;
      RelativeLayout rltBack = ViewBindings.findChildViewById(rootView, id);
      if (rltBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PushListTobeMultiPmsBinding((LinearLayout) rootView, firstTabContainer, notiLayout,
          pushTabsFirst, rltAlarmSetting, rltBack);
    }
    // Runs only after a break, because a fully successful pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
