/*
 * Binds the same three ids as DialogPushAgreeImgPopupBinding (Mb, If, in), but without the ba
 * image, and inflates R.layout.b1 instead. inflate builds the tree and passes it to bind, which
 * checks each child before the private constructor runs, so a returned binding never holds a null
 * view.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.rey.material.widget.TextView;

public final class DialogPushAgreePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeftPushAgreePopup;

  @NonNull
  public final ProgressBar pbPushAgreePopup;

  /**
   * The type is com.rey.material's TextView, not android.widget.TextView. If the layout puts a
   * different class under the in id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView tvRightPushAgreePopup;

  private DialogPushAgreePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeftPushAgreePopup, @NonNull ProgressBar pbPushAgreePopup,
      @NonNull TextView tvRightPushAgreePopup) {
    this.rootView = rootView;
    this.llLeftPushAgreePopup = llLeftPushAgreePopup;
    this.pbPushAgreePopup = pbPushAgreePopup;
    this.tvRightPushAgreePopup = tvRightPushAgreePopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushAgreePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build layout params from
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushAgreePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushAgreePopupBinding bind(@NonNull View rootView) {
    int id;
    // Mb is checked first. If Mb resolves but If is absent, the block exits with id equal to
    // R.id.If, and that name goes into the exception message.
    missingId: {
      id = R.id.Mb;
      LinearLayout llLeftPushAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPushAgreePopup == null) {
        break missingId;
      }

      id = R.id.If;
      ProgressBar pbPushAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (pbPushAgreePopup == null) {
        break missingId;
      }

      id = R.id.in;
      TextView tvRightPushAgreePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPushAgreePopup == null) {
        break missingId;
      }

      return new DialogPushAgreePopupBinding((RelativeLayout) rootView, llLeftPushAgreePopup,
          pbPushAgreePopup, tvRightPushAgreePopup);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
