/*
 * Binds a layout whose root is a RelativeLayout to five children: a LinearLayout, two of the app's
 * FontTextView views and two images. The inflate overloads create the views and call bind, which
 * looks up the children in a fixed order. bind builds the binding when all five are found.
 * Otherwise it reports the first missing resource by name in a NullPointerException.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.system.utils.FontTextView;

public final class ItemCustomLeftDrawerBtnBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all five child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  /**
   * count and leftMenuText use the app's FontTextView, so those layout elements must be that class
   * or a subclass, or the assignment in bind raises a ClassCastException.
   */
  @NonNull
  public final FontTextView count;

  @NonNull
  public final ImageView drawerMenuArrow;

  @NonNull
  public final ImageView leftMenuImage;

  @NonNull
  public final FontTextView leftMenuText;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ItemCustomLeftDrawerBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btn, @NonNull FontTextView count, @NonNull ImageView drawerMenuArrow,
      @NonNull ImageView leftMenuImage, @NonNull FontTextView leftMenuText) {
    this.rootView = rootView;
    this.btn = btn;
    this.count = count;
    this.drawerMenuArrow = drawerMenuArrow;
    this.leftMenuImage = leftMenuImage;
    this.leftMenuText = leftMenuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomLeftDrawerBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomLeftDrawerBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.X1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomLeftDrawerBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and a null result breaks out at once without running the
    // later ones.
    missingId: {
      id = R.id.D1;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.E4;
      FontTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.M5;
      ImageView drawerMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuArrow == null) {
        break missingId;
      }

      id = R.id.Ia;
      ImageView leftMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuImage == null) {
        break missingId;
      }

      id = R.id.Ja;
      FontTextView leftMenuText = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuText == null) {
        break missingId;
      }

      // All five children were found, and the cast to RelativeLayout is the only remaining check.
      return new ItemCustomLeftDrawerBtnBinding((RelativeLayout) rootView, btn, count,
          drawerMenuArrow, leftMenuImage, leftMenuText);
    }
    // If, for example, only the fourth lookup returns null, id is the fourth resource and its name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
