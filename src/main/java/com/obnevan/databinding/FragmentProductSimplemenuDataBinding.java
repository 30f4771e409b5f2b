/*
 * Binds the views of the fragment_product_simplemenu_data layout to typed fields. inflate builds
 * the view tree without attaching it and hands the root to bind. bind looks up seven child views
 * by id and passes them, with the root cast to RelativeLayout, to the private constructor. The
 * result is one object whose fields never change after construction. If any child id is not found,
 * bind throws instead of returning a partly filled binding.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.CookieSyncManagerHelper;

public final class FragmentProductSimplemenuDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner option0;

  @NonNull
  public final Spinner option1;

  @NonNull
  public final Spinner option2;

  @NonNull
  public final Spinner productName;

  @NonNull
  public final LinearLayout purchaseBtn;

  @NonNull
  public final RecyclerView simpleList;

  @NonNull
  public final LinearLayout spinnerContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentProductSimplemenuDataBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner option0, @NonNull Spinner option1, @NonNull Spinner option2,
      @NonNull Spinner productName, @NonNull LinearLayout purchaseBtn,
      @NonNull RecyclerView simpleList, @NonNull LinearLayout spinnerContainer) {
    this.rootView = rootView;
    this.option0 = option0;
    this.option1 = option1;
    this.option2 = option2;
    this.productName = productName;
    this.purchaseBtn = purchaseBtn;
    this.simpleList = simpleList;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSimplemenuDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built against a container and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSimplemenuDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, and adds the view by
    // hand below. Attaching here would make inflate return the parent, and bind would then search
    // and cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_product_simplemenu_data, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSimplemenuDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: the first failed lookup breaks out to the throw below. The return inside runs
    // only when all seven views are found, and the lookup order decides which id gets reported.
    missingId: {
      id = R.id.option0;
      Spinner option0 = ViewBindings.findChildViewById(rootView, id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option1;
      Spinner option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      Spinner option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.productName;
      Spinner productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      LinearLayout purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.simpleList;
      RecyclerView simpleList = ViewBindings.findChildViewById(rootView, id);
      if (simpleList == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so each constructor argument is non-null.
      return new FragmentProductSimplemenuDataBinding((RelativeLayout) rootView, option0, option1,
          option2, productName, purchaseBtn, simpleList, spinnerContainer);
    }
    // Turns the last attempted id into its full resource name, in the form package:type/entry, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded text followed by the resource name of the first missing view.
    throw new NullPointerException(CookieSyncManagerHelper.decode("").concat(missingId));
  }
}
