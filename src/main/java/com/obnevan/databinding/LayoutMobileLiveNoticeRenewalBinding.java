/*
 * Gives direct access to a LinearLayout and a TextView in one layout. bind finds both under a root
 * view by ID and throws naming the first missing one, while inflate first attaches the layout to a
 * parent and then binds that parent.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveNoticeRenewalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaNoticeContainer;

  @NonNull
  public final TextView txtNoticeMessageRenewal;

  private LayoutMobileLiveNoticeRenewalBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaNoticeContainer, @NonNull TextView txtNoticeMessageRenewal) {
    this.rootView = rootView;
    this.lnaNoticeContainer = lnaNoticeContainer;
    this.txtNoticeMessageRenewal = txtNoticeMessageRenewal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveNoticeRenewalBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fixed: the LinearLayout under R.id.ac is checked first, so if both views are
    // missing the error names that ID and the TextView is never searched.
    missingId: {
      id = R.id.ac;
      LinearLayout lnaNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnaNoticeContainer == null) {
        break missingId;
      }

      id = R.id.io;
      TextView txtNoticeMessageRenewal = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeMessageRenewal == null) {
        break missingId;
      }

      return new LayoutMobileLiveNoticeRenewalBinding(rootView, lnaNoticeContainer,
          txtNoticeMessageRenewal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveNoticeRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    // After the layout is attached to parent, the binding's root is parent, so getRoot does not
    // return a view made by this inflate.
    inflater.inflate(R.layout.c3, parent);
    return bind(parent);
  }
}
