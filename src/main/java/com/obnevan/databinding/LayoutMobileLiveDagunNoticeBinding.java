/*
 * Wraps a layout whose required children are a LinearLayout and a TextView and exposes them as
 * final fields. inflate attaches the layout to a parent and binds the parent, and bind throws if
 * either child ID is not found beneath the view it is given.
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

public final class LayoutMobileLiveDagunNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaDagunNoticeContainer;

  @NonNull
  public final TextView txtDagunNoticeMessage;

  /**
   * Only bind calls this, and only once both views are non-null, so the fields never hold null.
   */
  private LayoutMobileLiveDagunNoticeBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaDagunNoticeContainer, @NonNull TextView txtDagunNoticeMessage) {
    this.rootView = rootView;
    this.lnaDagunNoticeContainer = lnaDagunNoticeContainer;
    this.txtDagunNoticeMessage = txtDagunNoticeMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveDagunNoticeBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id already holds that child's ID (R.id.Sb first, then R.id.Kn), and the
    // code after this block reports it.
    missingId: {
      id = R.id.Sb;
      LinearLayout lnaDagunNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnaDagunNoticeContainer == null) {
        break missingId;
      }

      id = R.id.Kn;
      TextView txtDagunNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDagunNoticeMessage == null) {
        break missingId;
      }

      return new LayoutMobileLiveDagunNoticeBinding(rootView, lnaDagunNoticeContainer,
          txtDagunNoticeMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveDagunNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    // bind then searches the whole of parent, so the root it records is parent.
    inflater.inflate(R.layout.a3, parent);
    return bind(parent);
  }
}
