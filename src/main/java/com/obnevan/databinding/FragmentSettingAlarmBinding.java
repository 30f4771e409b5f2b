/*
 * Binds the views of the fragment_setting_alarm layout to typed fields. inflate builds the tree
 * from that layout and passes the root to bind. bind checks twenty-one child ids in a fixed order
 * and passes them, with the root cast to LinearLayout, to the private constructor. The first id
 * that is not found stops the process with an exception naming that id. No partial binding is ever
 * returned, and the fields are final, so a binding always reflects the one tree it was built from.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.common.network.vo.ErrorMessageStrings;

public final class FragmentSettingAlarmBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView fields, filled from the ids of the same name. findChildViewById is generic, so a
   * view of the wrong class in the layout fails with ClassCastException at the assignment in bind,
   * not at the lookup.
   */
  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final ImageView ivDepartment;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivMarketing;

  @NonNull
  public final ImageView ivNightReceive;

  @NonNull
  public final ImageView ivOrderHelp;

  @NonNull
  public final ImageView ivQandA;

  @NonNull
  public final ImageView ivSuitable;

  @NonNull
  public final ImageView ivTv;

  /**
   * LinearLayout rows of the layout. All but llBottom are looked up by an id spelled exactly like
   * the field.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final LinearLayout llNightReceive;

  @NonNull
  public final LinearLayout llOrderHelp;

  @NonNull
  public final LinearLayout llQandA;

  @NonNull
  public final LinearLayout llSuitable;

  @NonNull
  public final LinearLayout llTv;

  /**
   * Declared and looked up as an ImageView, so the layout view with this id must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView rltBack;

  /**
   * Private and only called from bind with views it has already checked, so no field is ever null.
   * The parameter order must match the argument order in bind, because most neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentSettingAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBenefit,
      @NonNull ImageView ivDepartment, @NonNull ImageView ivEvent, @NonNull ImageView ivMarketing,
      @NonNull ImageView ivNightReceive, @NonNull ImageView ivOrderHelp,
      @NonNull ImageView ivQandA, @NonNull ImageView ivSuitable, @NonNull ImageView ivTv,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBenefit, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDepartment, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout llMarketing, @NonNull LinearLayout llNightReceive,
      @NonNull LinearLayout llOrderHelp, @NonNull LinearLayout llQandA,
      @NonNull LinearLayout llSuitable, @NonNull LinearLayout llTv, @NonNull ImageView rltBack) {
    this.rootView = rootView;
    this.ivBenefit = ivBenefit;
    this.ivDepartment = ivDepartment;
    this.ivEvent = ivEvent;
    this.ivMarketing = ivMarketing;
    this.ivNightReceive = ivNightReceive;
    this.ivOrderHelp = ivOrderHelp;
    this.ivQandA = ivQandA;
    this.ivSuitable = ivSuitable;
    this.ivTv = ivTv;
    this.llBack = llBack;
    this.llBenefit = llBenefit;
    this.llBottom = llBottom;
    this.llDepartment = llDepartment;
    this.llEvent = llEvent;
    this.llMarketing = llMarketing;
    this.llNightReceive = llNightReceive;
    this.llOrderHelp = llOrderHelp;
    this.llQandA = llQandA;
    this.llSuitable = llSuitable;
    this.llTv = llTv;
    this.rltBack = rltBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the inflated view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout root and not the parent.
    // Attaching is done separately below, which keeps bind and its root cast working on the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_setting_alarm, parent, false);
    // Asking to attach with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // Only the full run through all twenty-one checks reaches the return.
    missingId: {
      id = R.id.ivBenefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivDepartment;
      ImageView ivDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartment == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivMarketing;
      ImageView ivMarketing = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketing == null) {
        break missingId;
      }

      id = R.id.ivNightReceive;
      ImageView ivNightReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivNightReceive == null) {
        break missingId;
      }

      id = R.id.ivOrderHelp;
      ImageView ivOrderHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHelp == null) {
        break missingId;
      }

      id = R.id.ivQandA;
      ImageView ivQandA = ViewBindings.findChildViewById(rootView, id);
      if (ivQandA == null) {
        break missingId;
      }

      id = R.id.ivSuitable;
      ImageView ivSuitable = ViewBindings.findChildViewById(rootView, id);
      if (ivSuitable == null) {
        break missingId;
      }

      id = R.id.ivTv;
      ImageView ivTv = ViewBindings.findChildViewById(rootView, id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBenefit;
      LinearLayout llBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      // This one field is looked up by R.id.ll_bottom, so renaming that id in the layout means
      // changing this line, not one named llBottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDepartment;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.llMarketing;
      LinearLayout llMarketing = ViewBindings.findChildViewById(rootView, id);
      if (llMarketing == null) {
        break missingId;
      }

      id = R.id.llNightReceive;
      LinearLayout llNightReceive = ViewBindings.findChildViewById(rootView, id);
      if (llNightReceive == null) {
        break missingId;
      }

      id = R.id.llOrderHelp;
      LinearLayout llOrderHelp = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHelp == null) {
        break missingId;
      }

      id = R.id.llQandA;
      LinearLayout llQandA = ViewBindings.findChildViewById(rootView, id);
      if (llQandA == null) {
        break missingId;
      }

      id = R.id.llSuitable;
      LinearLayout llSuitable = ViewBindings.findChildViewById(rootView, id);
      if (llSuitable == null) {
        break missingId;
      }

      id = R.id.llTv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      // Last lookup. If only this view is missing, the error names rltBack's id after twenty
      // successful lookups.
      id = R.id.rltBack;
      ImageView rltBack = ViewBindings.findChildViewById(rootView, id);
      if (rltBack == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list exactly.
      return new FragmentSettingAlarmBinding((LinearLayout) rootView, ivBenefit, ivDepartment,
          ivEvent, ivMarketing, ivNightReceive, ivOrderHelp, ivQandA, ivSuitable, ivTv, llBack,
          llBenefit, llBottom, llDepartment, llEvent, llMarketing, llNightReceive, llOrderHelp,
          llQandA, llSuitable, llTv, rltBack);
    }
    // The int id is turned into its package:type/entry name so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded text with the resource name appended.
    throw new NullPointerException(ErrorMessageStrings.decode((Object) "").concat(missingId));
  }
}
