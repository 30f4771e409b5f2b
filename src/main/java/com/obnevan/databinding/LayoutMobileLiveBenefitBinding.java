/*
 * Inflates a layout straight into a caller-supplied parent and binds one child view, viewBenefit,
 * found by id beneath that parent. The parent itself becomes the binding's root, so getRoot
 * returns the container the views were added to.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewBenefit;

  private LayoutMobileLiveBenefitBinding(@NonNull View rootView, @NonNull View viewBenefit) {
    this.rootView = rootView;
    this.viewBenefit = viewBenefit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    inflater.inflate(R.layout.W2, parent);
    // bind receives the parent, so the id search covers all of parent's descendants, not only the
    // views inflated just now.
    return bind(parent);
  }

  @NonNull
  public static LayoutMobileLiveBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Yo;
      View viewBenefit = ViewBindings.findChildViewById(rootView, id);
      if (viewBenefit == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type can serve as the root.
      return new LayoutMobileLiveBenefitBinding(rootView, viewBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
