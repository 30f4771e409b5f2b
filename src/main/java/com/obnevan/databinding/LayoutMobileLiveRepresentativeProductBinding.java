/*
 * Binds an ImageView, a LinearLayout and a TextView from one layout into final fields. inflate
 * attaches the layout to a parent and passes that parent to bind. bind checks the three IDs in the
 * order image, layout, text and throws a NullPointerException naming the first one that is absent.
 * A returned instance therefore has all three views set, and its root is the view bind was handed.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveRepresentativeProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgRepresentativeProductImage;

  @NonNull
  public final LinearLayout lnaDetailRepresentativeProductLayout;

  @NonNull
  public final TextView txtRepresentativeProductName;

  private LayoutMobileLiveRepresentativeProductBinding(@NonNull View rootView,
      @NonNull ImageView imgRepresentativeProductImage,
      @NonNull LinearLayout lnaDetailRepresentativeProductLayout,
      @NonNull TextView txtRepresentativeProductName) {
    this.rootView = rootView;
    this.imgRepresentativeProductImage = imgRepresentativeProductImage;
    this.lnaDetailRepresentativeProductLayout = lnaDetailRepresentativeProductLayout;
    this.txtRepresentativeProductName = txtRepresentativeProductName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveRepresentativeProductBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the failed lookup. Example:
    // the image is found and the LinearLayout is missing, so id is R.id.Ub, the text lookup is
    // skipped, and the message uses that ID's resource name.
    missingId: {
      id = R.id.u9;
      ImageView imgRepresentativeProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgRepresentativeProductImage == null) {
        break missingId;
      }

      id = R.id.Ub;
      LinearLayout lnaDetailRepresentativeProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaDetailRepresentativeProductLayout == null) {
        break missingId;
      }

      id = R.id.mo;
      TextView txtRepresentativeProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentativeProductName == null) {
        break missingId;
      }

      return new LayoutMobileLiveRepresentativeProductBinding(rootView,
          imgRepresentativeProductImage, lnaDetailRepresentativeProductLayout,
          txtRepresentativeProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveRepresentativeProductBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this check makes a null parent fail with the
    // message "parent" before anything is inflated.
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    inflater.inflate(R.layout.e3, parent);
    return bind(parent);
  }
}
