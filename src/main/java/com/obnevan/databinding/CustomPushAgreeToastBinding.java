/*
 * Holds the views of a LinearLayout root that serves as the container, together with a TextView
 * and an ImageView beneath it. inflate builds the tree without attaching, optionally adds it to
 * the parent, and then hands it to bind. bind checks the text first and then the image, and
 * returns one holder whose fields never change. If either child is absent, it throws with that
 * id's resource name.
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

public final class CustomPushAgreeToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView pushAgreeToastText;

  @NonNull
  public final ImageView toastImage;

  private CustomPushAgreeToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView pushAgreeToastText,
      @NonNull ImageView toastImage) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.pushAgreeToastText = pushAgreeToastText;
    this.toastImage = toastImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPushAgreeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushAgreeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. A non-null parent is
    // still needed whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushAgreeToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // customToastContainer and rootView are the same object: the first through this cast, the
      // second through the cast in the constructor call below.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      id = R.id.xg;
      TextView pushAgreeToastText = ViewBindings.findChildViewById(rootView, id);
      if (pushAgreeToastText == null) {
        break missingId;
      }

      // This lookup uses R.id.al, the same id the image lookups in the other toast holders use,
      // but it runs only after the text lookup has succeeded.
      id = R.id.al;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      return new CustomPushAgreeToastBinding((LinearLayout) rootView, customToastContainer,
          pushAgreeToastText, toastImage);
    }
    // Because id was last set before the failing lookup, the message names that view. If
    // pushAgreeToastText is missing, the message names R.id.xg and the image is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
