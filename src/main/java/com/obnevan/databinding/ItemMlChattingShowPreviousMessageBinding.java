/*
 * Holds typed references to one inflated row whose root is a LinearLayout with a TextView and a
 * plain View inside it. Both inflate overloads inflate the layout and hand the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up each required child by id in
 * a fixed order and builds an immutable holder. A missing child stops binding with a
 * NullPointerException naming the absent id, so no holder exists with an empty field.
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

public final class ItemMlChattingShowPreviousMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root into it instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout lnaShowPreviousMessage;

  @NonNull
  public final TextView txtPreviousMessage;

  @NonNull
  public final View viewPreviousMessage;

  private ItemMlChattingShowPreviousMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnaShowPreviousMessage, @NonNull TextView txtPreviousMessage,
      @NonNull View viewPreviousMessage) {
    this.rootView = rootView;
    this.lnaShowPreviousMessage = lnaShowPreviousMessage;
    this.txtPreviousMessage = txtPreviousMessage;
    this.viewPreviousMessage = viewPreviousMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMlChattingShowPreviousMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlChattingShowPreviousMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens just below only on request.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlChattingShowPreviousMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      LinearLayout _lnaShowPreviousMessage = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it holds the id that was not found.
      id = R.id.ko;
      TextView txtPreviousMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousMessage == null) {
        break missingId;
      }

      id = R.id.wp;
      View viewPreviousMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviousMessage == null) {
        break missingId;
      }

      return new ItemMlChattingShowPreviousMessageBinding((LinearLayout) rootView,
          _lnaShowPreviousMessage, txtPreviousMessage, viewPreviousMessage);
    }
    // This is reached only through a break, so id is the first missing view in lookup order, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
