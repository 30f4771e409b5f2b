/*
 * Gives typed access to a LinearLayout root with four nested LinearLayouts and one TextView from
 * the com.rey.material.widget package. inflate creates the tree and passes its root to bind, which
 * can also wrap a view inflated elsewhere. bind resolves the five children in order and returns
 * the holder only when all are present. The first id that cannot be found ends binding with an
 * exception that names it.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.rey.material.widget.TextView;

public final class DialogBannerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPaddingBottomLine;

  @NonNull
  public final LinearLayout popupBanner;

  @NonNull
  public final LinearLayout popupCloseRight;

  @NonNull
  public final TextView popupTextLeft;

  @NonNull
  public final LinearLayout popupTitlebar;

  private DialogBannerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPaddingBottomLine, @NonNull LinearLayout popupBanner,
      @NonNull LinearLayout popupCloseRight, @NonNull TextView popupTextLeft,
      @NonNull LinearLayout popupTitlebar) {
    this.rootView = rootView;
    this.layoutPaddingBottomLine = layoutPaddingBottomLine;
    this.popupBanner = popupBanner;
    this.popupCloseRight = popupCloseRight;
    this.popupTextLeft = popupTextLeft;
    this.popupTitlebar = popupTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout attributes until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout root is returned instead of the parent.
    // addView handles attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups share the id variable, which is set before each search. For example, a missing
      // title bar leaves id at R.id.dg after the first four succeed, and that is the name
      // reported.
      id = R.id.Fa;
      LinearLayout layoutPaddingBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaddingBottomLine == null) {
        break missingId;
      }

      id = R.id.Wf;
      LinearLayout popupBanner = ViewBindings.findChildViewById(rootView, id);
      if (popupBanner == null) {
        break missingId;
      }

      id = R.id.Uf;
      LinearLayout popupCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseRight == null) {
        break missingId;
      }

      id = R.id.Vf;
      // The lookup result is cast to the imported library TextView, so a platform TextView at this
      // id throws ClassCastException instead of the missing-view exception.
      TextView popupTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (popupTextLeft == null) {
        break missingId;
      }

      id = R.id.dg;
      LinearLayout popupTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (popupTitlebar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a root of the
      // wrong type fails here and not earlier.
      return new DialogBannerPopupBinding((LinearLayout) rootView, layoutPaddingBottomLine,
          popupBanner, popupCloseRight, popupTextLeft, popupTitlebar);
    }
    // The resource name comes from the id held at the break, which is the first child not found
    // under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
