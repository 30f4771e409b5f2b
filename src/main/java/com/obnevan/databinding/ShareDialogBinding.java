/*
 * Binds a LinearLayout dialog holding six ImageViews, a Button and six RelativeLayouts to typed
 * fields. inflate loads the layout without attaching, optionally adds it to parent, then calls
 * bind. bind resolves all thirteen children by id (image views first, then okBtn, then the
 * RelativeLayouts) and stops at the first absent one with an exception naming it. Fields are final
 * and public, so callers read them directly but cannot replace them.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivKakao;

  @NonNull
  public final ImageView ivKakaostroy;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivTwiter;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlKakao;

  @NonNull
  public final RelativeLayout rlKakaostroy;

  @NonNull
  public final RelativeLayout rlSms;

  @NonNull
  public final RelativeLayout rlTwiter;

  /**
   * Arguments follow the field order. Because most of them share a type, swapping two compiles
   * without error, so keep the call in bind and this parameter list aligned.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivKakao, @NonNull ImageView ivKakaostroy,
      @NonNull ImageView ivSms, @NonNull ImageView ivTwiter, @NonNull Button okBtn,
      @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlFacebook,
      @NonNull RelativeLayout rlKakao, @NonNull RelativeLayout rlKakaostroy,
      @NonNull RelativeLayout rlSms, @NonNull RelativeLayout rlTwiter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivKakao = ivKakao;
    this.ivKakaostroy = ivKakaostroy;
    this.ivSms = ivSms;
    this.ivTwiter = ivTwiter;
    this.okBtn = okBtn;
    this.rlClose = rlClose;
    this.rlFacebook = rlFacebook;
    this.rlKakao = rlKakao;
    this.rlKakaostroy = rlKakaostroy;
    this.rlSms = rlSms;
    this.rlTwiter = rlTwiter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the dialog view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the dialog's own LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.g5, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which missing view is reported. If both ivSms and rlSms are
    // absent, only ivSms (R.id.ma) is named, because it is checked first.
    missingId: {
      id = R.id.da;
      // Generic lookup typed by the variable; a view of another class under this id throws
      // ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ea;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ia;
      ImageView ivKakao = ViewBindings.findChildViewById(rootView, id);
      if (ivKakao == null) {
        break missingId;
      }

      id = R.id.ja;
      ImageView ivKakaostroy = ViewBindings.findChildViewById(rootView, id);
      if (ivKakaostroy == null) {
        break missingId;
      }

      id = R.id.ma;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.pa;
      ImageView ivTwiter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwiter == null) {
        break missingId;
      }

      id = R.id.Qe;
      // The Button lookup sits between the image views and the RelativeLayouts, matching the field
      // order.
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ih;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.kh;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.oh;
      RelativeLayout rlKakao = ViewBindings.findChildViewById(rootView, id);
      if (rlKakao == null) {
        break missingId;
      }

      id = R.id.ph;
      RelativeLayout rlKakaostroy = ViewBindings.findChildViewById(rootView, id);
      if (rlKakaostroy == null) {
        break missingId;
      }

      id = R.id.vh;
      RelativeLayout rlSms = ViewBindings.findChildViewById(rootView, id);
      if (rlSms == null) {
        break missingId;
      }

      id = R.id.xh;
      RelativeLayout rlTwiter = ViewBindings.findChildViewById(rootView, id);
      if (rlTwiter == null) {
        break missingId;
      }

      // Passes all thirteen views in constructor order; the root cast needs a LinearLayout.
      return new ShareDialogBinding((LinearLayout) rootView, ivClose, ivFacebook, ivKakao,
          ivKakaostroy, ivSms, ivTwiter, okBtn, rlClose, rlFacebook, rlKakao, rlKakaostroy, rlSms,
          rlTwiter);
    }
    // Reached only after a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
