/*
 * Wraps a notice row whose root LinearLayout holds a single TextView and exposes both as typed
 * fields. inflate builds the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind reuses the root as the container field and looks up the text view. It throws with
 * that view's resource name if the text view is absent.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ItemMlNormalNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root rather than searching its children
   * for it.
   */
  @NonNull
  public final LinearLayout lnaNoticeContainer;

  @NonNull
  public final TextView txtNoticeMessageRenewal;

  private ItemMlNormalNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnaNoticeContainer, @NonNull TextView txtNoticeMessageRenewal) {
    this.rootView = rootView;
    this.lnaNoticeContainer = lnaNoticeContainer;
    this.txtNoticeMessageRenewal = txtNoticeMessageRenewal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMlNormalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlNormalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the parent still shapes the layout parameters.
    // Attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlNormalNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the text view is checked.
      LinearLayout _lnaNoticeContainer = (LinearLayout) rootView;

      id = R.id.io;
      TextView txtNoticeMessageRenewal = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeMessageRenewal == null) {
        break missingId;
      }

      return new ItemMlNormalNoticeBinding((LinearLayout) rootView, _lnaNoticeContainer,
          txtNoticeMessageRenewal);
    }
    // Only one lookup can break out, so this message always names the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
