/*
 * Binds a popup layout whose RelativeLayout root holds a ViewPager, a bottom area and several text
 * views, one of which sits in a ConstraintLayout. inflate builds the tree and passes the root to
 * bind, which finds all six children and builds an immutable holder. The generic lookup is typed
 * only by the variable it is assigned to. A view whose class differs from the declared field type
 * fails at that assignment, not at the null check.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnevan.R;

public final class DialogMainPopupBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView divideLine;

  @NonNull
  public final ConstraintLayout lnaStopWatchingToday;

  @NonNull
  public final TextView notShownToday;

  @NonNull
  public final RelativeLayout rltBottomLayout;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final ViewPager vpgMainPopup;

  private DialogMainPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView divideLine,
      @NonNull ConstraintLayout lnaStopWatchingToday, @NonNull TextView notShownToday,
      @NonNull RelativeLayout rltBottomLayout, @NonNull TextView txtClose,
      @NonNull ViewPager vpgMainPopup) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.lnaStopWatchingToday = lnaStopWatchingToday;
    this.notShownToday = notShownToday;
    this.rltBottomLayout = rltBottomLayout;
    this.txtClose = txtClose;
    this.vpgMainPopup = vpgMainPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root even when a
    // parent is given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.O0, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Six lookups in fixed order; if, say, both the ConstraintLayout and the ViewPager ids are
    // absent, only the ConstraintLayout's id appears in the exception.
    missingId: {
      id = R.id.A5;
      TextView divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.qc;
      ConstraintLayout lnaStopWatchingToday = ViewBindings.findChildViewById(rootView, id);
      if (lnaStopWatchingToday == null) {
        break missingId;
      }

      id = R.id.De;
      TextView notShownToday = ViewBindings.findChildViewById(rootView, id);
      if (notShownToday == null) {
        break missingId;
      }

      id = R.id.Eh;
      RelativeLayout rltBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltBottomLayout == null) {
        break missingId;
      }

      id = R.id.En;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.Rp;
      // If the view under this id is not a ViewPager, the implicit cast on assignment throws
      // ClassCastException.
      ViewPager vpgMainPopup = ViewBindings.findChildViewById(rootView, id);
      if (vpgMainPopup == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the binding is ever null.
      return new DialogMainPopupBinding((RelativeLayout) rootView, divideLine,
          lnaStopWatchingToday, notShownToday, rltBottomLayout, txtClose, vpgMainPopup);
    }
    // Runs only after a break, with id still holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
