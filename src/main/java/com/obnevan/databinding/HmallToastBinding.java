/*
 * Binds a layout whose root is a ConstraintLayout to three children: an image, an inner
 * ConstraintLayout and a text view. inflate creates the views and defers to bind, which finds each
 * child in turn. bind builds the binding only when all three are present and otherwise throws with
 * the missing resource's name.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class HmallToastBinding implements ViewBinding {
  /**
   * Distinct from toastLayout. findChildViewById searches the views beneath rootView and not
   * rootView itself, so toastLayout is a descendant even though both have the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final ConstraintLayout toastLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private HmallToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toastImage,
      @NonNull ConstraintLayout toastLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.toastImage = toastImage;
    this.toastLayout = toastLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmallToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmallToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only gives layout parameters. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmallToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any of the three lookups breaks out with id naming that resource.
    missingId: {
      id = R.id.Yk;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.Zk;
      ConstraintLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.Vl;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new HmallToastBinding((ConstraintLayout) rootView, toastImage, toastLayout, tvContent);
    }
    // The message names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
