/*
 * Binds a bottom-sheet layout with a ConstraintLayout root to two ImageViews, a RecyclerView and a
 * TextView. inflate builds the tree from the layout resource, attaches it to a parent only on
 * request, and passes the root to bind. bind resolves the four children by id in field order and
 * throws at the first id it cannot find. The binding holds only these view references; any adapter
 * or data for the RecyclerView must be supplied by the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogProductSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rcvProducts;

  @NonNull
  public final TextView tvTest;

  private DialogProductSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imageView2,
      @NonNull RecyclerView rcvProducts, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageView2 = imageView2;
    this.rcvProducts = rcvProducts;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    // addView is called on parent without a check, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSelectBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // Lookups go btnClose, imageView2, rcvProducts, tvTest; if both rcvProducts and tvTest are
    // missing, the message names only the id looked up for rcvProducts.
    missingId: {
      id = R.id.L1;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.f9;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Kg;
      // A view with this id that is not a RecyclerView throws ClassCastException at the
      // assignment, not the missing-id exception.
      RecyclerView rcvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rcvProducts == null) {
        break missingId;
      }

      id = R.id.Am;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // four lookups have passed.
      return new DialogProductSelectBottomSheetBinding((ConstraintLayout) rootView, btnClose,
          imageView2, rcvProducts, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
