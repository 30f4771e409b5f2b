/*
 * Binds the views of layout R.layout.v5 to typed, non-null fields. inflate adds the layout's views
 * under a caller-supplied parent and then hands that parent to bind, so the parent becomes the
 * binding's root. bind looks up five views by id in a fixed order and builds the instance only if
 * all are found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlOxQuizDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgLeftButton;

  @NonNull
  public final ImageView imgRightButton;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final RelativeLayout rltLeftButton;

  @NonNull
  public final RelativeLayout rltRightButton;

  private ViewMlOxQuizDialogBinding(@NonNull View rootView, @NonNull ImageView imgLeftButton,
      @NonNull ImageView imgRightButton, @NonNull LinearLayout lnaSubRoot,
      @NonNull RelativeLayout rltLeftButton, @NonNull RelativeLayout rltRightButton) {
    this.rootView = rootView;
    this.imgLeftButton = imgLeftButton;
    this.imgRightButton = imgRightButton;
    this.lnaSubRoot = lnaSubRoot;
    this.rltLeftButton = rltLeftButton;
    this.rltRightButton = rltRightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlOxQuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the layout's views to parent and returns
    // parent, which is why parent, not a new view, is then bound.
    inflater.inflate(R.layout.v5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlOxQuizDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.p9;
      ImageView imgLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftButton == null) {
        break missingId;
      }

      id = R.id.v9;
      ImageView imgRightButton = ViewBindings.findChildViewById(rootView, id);
      if (imgRightButton == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Lh;
      RelativeLayout rltLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rltLeftButton == null) {
        break missingId;
      }

      id = R.id.Qh;
      RelativeLayout rltRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rltRightButton == null) {
        break missingId;
      }

      return new ViewMlOxQuizDialogBinding(rootView, imgLeftButton, imgRightButton, lnaSubRoot,
          rltLeftButton, rltRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
