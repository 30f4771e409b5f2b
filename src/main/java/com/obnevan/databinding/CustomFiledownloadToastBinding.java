/*
 * Gives typed access to the views of one layout: a LinearLayout root, an ImageView child and a
 * TextView child. Both inflate methods build the view tree and pass its root to bind. bind can
 * also wrap a view that was inflated elsewhere. It looks up each child by id in a fixed order and
 * builds the immutable holder only if every lookup succeeds; otherwise it throws, naming the first
 * id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class CustomFiledownloadToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  private CustomFiledownloadToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToast, @NonNull ImageView toastImage,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.customToast = customToast;
    this.toastImage = toastImage;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFiledownloadToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFiledownloadToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent. Attaching happens afterwards through addView, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFiledownloadToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root itself, taken by a cast rather than a lookup, so a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout customToast = (LinearLayout) rootView;

      id = R.id.al;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.dl;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new CustomFiledownloadToastBinding((LinearLayout) rootView, customToast, toastImage,
          toastText);
    }
    // This is reached only through a break, while id still holds the lookup that returned null.
    // For example, if the image is found but the text is not, this names R.id.dl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
