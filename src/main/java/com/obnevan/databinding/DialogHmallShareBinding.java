/*
 * Collects typed references to the twelve child views of one dialog layout and to its
 * ConstraintLayout root, so callers reach them without their own findViewById calls. Both inflate
 * overloads build the view tree and hand it to bind, which finds each child by id and passes them
 * all to the private constructor. bind can also be called on a view inflated elsewhere. All fields
 * are final and set once, so a binding reflects the tree as it was when bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogHmallShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnKakao;

  @NonNull
  public final TextView btnShareOtherApp;

  @NonNull
  public final LinearLayout btnSms;

  @NonNull
  public final LinearLayout btnUrl;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvKakao;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final ImageView urllink;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogHmallShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnKakao, @NonNull TextView btnShareOtherApp, @NonNull LinearLayout btnSms,
      @NonNull LinearLayout btnUrl, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvKakao, @NonNull TextView tvShareTitle,
      @NonNull TextView tvSms, @NonNull TextView tvUrl, @NonNull ImageView urllink) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnKakao = btnKakao;
    this.btnShareOtherApp = btnShareOtherApp;
    this.btnSms = btnSms;
    this.btnUrl = btnUrl;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.tvKakao = tvKakao;
    this.tvShareTitle = tvShareTitle;
    this.tvSms = tvSms;
    this.tvUrl = tvUrl;
    this.urllink = urllink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHmallShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached; the caller must add getRoot() to a hierarchy or set
    // it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHmallShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Passing false
    // keeps it from attaching here, so bind always receives the layout root and not the parent
    // that inflate returns when attaching.
    View root = inflater.inflate(R.layout.L0, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHmallShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Any null result breaks out of this block at once, so only the first missing view in this
    // order is reported. For example, if the ids of both btnKakao and urllink are absent, the
    // message names only btnKakao's id.
    missingId: {
      id = R.id.L1;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.N1;
      ImageView btnKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnKakao == null) {
        break missingId;
      }

      id = R.id.Z1;
      TextView btnShareOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOtherApp == null) {
        break missingId;
      }

      id = R.id.a2;
      LinearLayout btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.b2;
      LinearLayout btnUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnUrl == null) {
        break missingId;
      }

      id = R.id.f9;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Ua;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.em;
      TextView tvKakao = ViewBindings.findChildViewById(rootView, id);
      if (tvKakao == null) {
        break missingId;
      }

      id = R.id.vm;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.wm;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.Cm;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.Lo;
      ImageView urllink = ViewBindings.findChildViewById(rootView, id);
      if (urllink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogHmallShareBinding((ConstraintLayout) rootView, btnClose, btnKakao,
          btnShareOtherApp, btnSms, btnUrl, imageView2, linearLayout, tvKakao, tvShareTitle, tvSms,
          tvUrl, urllink);
    }
    // Reached only through a break; getResourceName turns the int id into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
