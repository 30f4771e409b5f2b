/*
 * Holds typed references to twenty-eight views inside an inflated tree rooted at a
 * ConstraintLayout: an ImageView, many TextViews, three SwitchCompat switches, several nested
 * layouts and six views typed only as View. The inflate overloads create the tree and pass it to
 * bind. bind resolves every child in a fixed sequence, throws at the first id it cannot find, and
 * otherwise builds the holder through one positional constructor call. An instance therefore
 * exists only when the whole layout matches, and callers reach the tree's top through getRoot.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class FragmentSettingAlrimBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its ConstraintLayout type, so callers need no cast to use
   * it as the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * The four cb fields are typed as plain View, so callers can use only View methods on them
   * unless they cast to a concrete widget class.
   */
  @NonNull
  public final View cbCall;

  @NonNull
  public final View cbEmail;

  @NonNull
  public final View cbMessage;

  @NonNull
  public final View cbPaper;

  @NonNull
  public final ConstraintLayout layoutMarketingAgree;

  @NonNull
  public final LinearLayout layoutMarketingAgreeDetail;

  @NonNull
  public final ConstraintLayout layoutNightPushAgree;

  /**
   * Like the cb fields, both line fields are plain View references.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llPaper;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * The three switches are SwitchCompat, so their checked state is read and set through the
   * CompoundButton API.
   */
  @NonNull
  public final SwitchCompat switchAdPush;

  @NonNull
  public final SwitchCompat switchMarketing;

  @NonNull
  public final SwitchCompat switchNight;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMarketingAgree;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPaper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtAdPush;

  @NonNull
  public final TextView txtNight;

  /**
   * Private and positional with twenty-nine parameters, and bind is its only caller. Runs of
   * neighbouring parameters share a type, such as the eight TextViews from tvCall to txtNight.
   * Arguments given in the wrong order would therefore still compile and silently swap fields.
   */
  private FragmentSettingAlrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnCancel, @NonNull TextView btnSave,
      @NonNull View cbCall, @NonNull View cbEmail, @NonNull View cbMessage, @NonNull View cbPaper,
      @NonNull ConstraintLayout layoutMarketingAgree,
      @NonNull LinearLayout layoutMarketingAgreeDetail,
      @NonNull ConstraintLayout layoutNightPushAgree, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull LinearLayout llCall, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llPaper,
      @NonNull ConstraintLayout llTitle, @NonNull SwitchCompat switchAdPush,
      @NonNull SwitchCompat switchMarketing, @NonNull SwitchCompat switchNight,
      @NonNull TextView tvCall, @NonNull TextView tvEmail, @NonNull TextView tvMarketingAgree,
      @NonNull TextView tvMessage, @NonNull TextView tvPaper, @NonNull TextView tvTitle,
      @NonNull TextView txtAdPush, @NonNull TextView txtNight) {
    // Each assignment only stores a reference; nothing is checked here, since bind has already
    // rejected every null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbCall = cbCall;
    this.cbEmail = cbEmail;
    this.cbMessage = cbMessage;
    this.cbPaper = cbPaper;
    this.layoutMarketingAgree = layoutMarketingAgree;
    this.layoutMarketingAgreeDetail = layoutMarketingAgreeDetail;
    this.layoutNightPushAgree = layoutNightPushAgree;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llCall = llCall;
    this.llEmail = llEmail;
    this.llMessage = llMessage;
    this.llPaper = llPaper;
    this.llTitle = llTitle;
    this.switchAdPush = switchAdPush;
    this.switchMarketing = switchMarketing;
    this.switchNight = switchNight;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
    this.tvMarketingAgree = tvMarketingAgree;
    this.tvMessage = tvMessage;
    this.tvPaper = tvPaper;
    this.tvTitle = tvTitle;
    this.txtAdPush = txtAdPush;
    this.txtNight = txtNight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAlrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attachToRoot false, so the
   * returned root is the layout's own. Attaching, if requested, follows through addView and then
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentSettingAlrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAlrimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twenty-eight lookups run in the order below, and the first null ends the block. If both
    // cbEmail and tvTitle were absent, the break at the fifth lookup leaves id on cbEmail's id.
    // tvTitle's absence would show only once that view is restored.
    missingId: {
      id = R.id.G1;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.K1;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.W1;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // View-typed lookups like this one accept any view class carrying the id, so they can fail
      // only by absence, never by type.
      id = R.id.F2;
      View cbCall = ViewBindings.findChildViewById(rootView, id);
      if (cbCall == null) {
        break missingId;
      }

      id = R.id.G2;
      View cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.H2;
      View cbMessage = ViewBindings.findChildViewById(rootView, id);
      if (cbMessage == null) {
        break missingId;
      }

      id = R.id.I2;
      View cbPaper = ViewBindings.findChildViewById(rootView, id);
      if (cbPaper == null) {
        break missingId;
      }

      // Typed lookups such as this ConstraintLayout one throw ClassCastException if the id sits on
      // a view of another class, before the null check runs.
      id = R.id.wa;
      ConstraintLayout layoutMarketingAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketingAgree == null) {
        break missingId;
      }

      id = R.id.xa;
      LinearLayout layoutMarketingAgreeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketingAgreeDetail == null) {
        break missingId;
      }

      id = R.id.ya;
      ConstraintLayout layoutNightPushAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutNightPushAgree == null) {
        break missingId;
      }

      id = R.id.Ra;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.Sa;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // findChildViewById walks the root's children in order and returns the first match, so a
      // duplicated id binds to whichever copy comes first.
      id = R.id.cb;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.kb;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tb;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ub;
      LinearLayout llPaper = ViewBindings.findChildViewById(rootView, id);
      if (llPaper == null) {
        break missingId;
      }

      id = R.id.Eb;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The three switch lookups follow the same pattern, and none of them reads or changes
      // checked state.
      id = R.id.Yj;
      SwitchCompat switchAdPush = ViewBindings.findChildViewById(rootView, id);
      if (switchAdPush == null) {
        break missingId;
      }

      id = R.id.ak;
      SwitchCompat switchMarketing = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketing == null) {
        break missingId;
      }

      id = R.id.bk;
      SwitchCompat switchNight = ViewBindings.findChildViewById(rootView, id);
      if (switchNight == null) {
        break missingId;
      }

      id = R.id.Ql;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.Yl;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.im;
      TextView tvMarketingAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketingAgree == null) {
        break missingId;
      }

      id = R.id.jm;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.om;
      TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.Bm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last two lookups are also TextViews; only after txtNight succeeds is the holder built.
      id = R.id.tn;
      TextView txtAdPush = ViewBindings.findChildViewById(rootView, id);
      if (txtAdPush == null) {
        break missingId;
      }

      id = R.id.ho;
      TextView txtNight = ViewBindings.findChildViewById(rootView, id);
      if (txtNight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the argument list must keep the
      // constructor's exact order.
      return new FragmentSettingAlrimBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnSave, cbCall, cbEmail, cbMessage, cbPaper, layoutMarketingAgree,
          layoutMarketingAgreeDetail, layoutNightPushAgree, lineBottom, lineTop, llCall, llEmail,
          llMessage, llPaper, llTitle, switchAdPush, switchMarketing, switchNight, tvCall, tvEmail,
          tvMarketingAgree, tvMessage, tvPaper, tvTitle, txtAdPush, txtNight);
    }
    // getResourceName turns the saved numeric id into a package:type/entry name for the message,
    // and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
