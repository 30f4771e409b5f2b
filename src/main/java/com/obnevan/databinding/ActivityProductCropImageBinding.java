/*
 * Wraps the activity_product_crop_image layout, a RelativeLayout root with six looked-up child
 * views, in a holder of typed final fields. The inflate overloads inflate the tree and pass its
 * root to bind. bind looks the children up in a fixed order and either returns the holder or
 * throws a NullPointerException naming the first missing id.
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
import com.obnevan.main.mobilelive.util.NetworkHelper;

public final class ActivityProductCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView crop;

  @NonNull
  public final Button discard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final Button save;

  private ActivityProductCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull ImageView crop, @NonNull Button discard,
      @NonNull ImageView image, @NonNull ImageView rotate, @NonNull Button save) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.crop = crop;
    this.discard = discard;
    this.image = image;
    this.rotate = rotate;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. The parent, if any,
    // only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_product_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCropImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id holds the id being looked up, so a break leaves it naming the first absent view. If
    // discard is missing, btn_layout and crop were found, and image, rotate and save are never
    // looked up.
    missingId: {
      // The resource id is btn_layout while the field is btnLayout; renaming either side must keep
      // this pairing.
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.crop;
      ImageView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.discard;
      Button discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, and it is
      // reached only once all six lookups have succeeded.
      return new ActivityProductCropImageBinding((RelativeLayout) rootView, btnLayout, crop,
          discard, image, rotate, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from NetworkHelper.iIiIiiiIiIi called with an empty string, followed by
    // the resolved resource name of the missing id.
    throw new NullPointerException(NetworkHelper.iIiIiiiIiIi("").concat(missingId));
  }
}
