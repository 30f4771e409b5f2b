/*
 * Gives typed access to a LinearLayout and a TextView from one layout. inflate adds that layout
 * under a parent and passes the parent to bind, which finds both children by ID and either builds
 * this holder or throws, naming the first ID it could not find.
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

public final class LayoutMobileLiveBenefitRenewalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaBenefit;

  @NonNull
  public final TextView txtBenefit;

  private LayoutMobileLiveBenefitRenewalBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaBenefit, @NonNull TextView txtBenefit) {
    this.rootView = rootView;
    this.lnaBenefit = lnaBenefit;
    this.txtBenefit = txtBenefit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveBenefitRenewalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, and
    // the lines after this block read it to build the error.
    missingId: {
      id = R.id.Nb;
      LinearLayout lnaBenefit = ViewBindings.findChildViewById(rootView, id);
      if (lnaBenefit == null) {
        break missingId;
      }

      id = R.id.xn;
      TextView txtBenefit = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefit == null) {
        break missingId;
      }

      return new LayoutMobileLiveBenefitRenewalBinding(rootView, lnaBenefit, txtBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveBenefitRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    // The two-argument inflate attaches the views to parent, so bind searches parent and getRoot
    // later returns parent.
    inflater.inflate(R.layout.X2, parent);
    return bind(parent);
  }
}
