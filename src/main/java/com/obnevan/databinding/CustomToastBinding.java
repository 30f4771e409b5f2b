/*
 * Binds a LinearLayout root and three children (an ImageView and two TextViews) to final fields.
 * The inflate overloads produce the tree and pass it to bind, which also serves callers that
 * already own the view. Lookups run image, then move text, then main text. The first lookup that
 * returns null skips construction and raises an exception naming that id, so a holder exists only
 * when all three children are present.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToast;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastMoveBasket;

  @NonNull
  public final TextView toastText;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customToast,
      @NonNull ImageView toastImage, @NonNull TextView toastMoveBasket,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.customToast = customToast;
    this.toastImage = toastImage;
    this.toastMoveBasket = toastMoveBasket;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root are ignored until some
    // container adopts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the root view and not the parent. A
    // true attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the customToast field, so it is cast here without a lookup. Any other
      // root type throws ClassCastException before a child is searched.
      LinearLayout customToast = (LinearLayout) rootView;

      id = R.id.al;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.cl;
      TextView toastMoveBasket = ViewBindings.findChildViewById(rootView, id);
      if (toastMoveBasket == null) {
        break missingId;
      }

      id = R.id.dl;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, customToast, toastImage,
          toastMoveBasket, toastText);
    }
    // At this point id equals the first id whose lookup failed. For example, a found image with an
    // absent R.id.cl view reports R.id.cl, and the last lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
