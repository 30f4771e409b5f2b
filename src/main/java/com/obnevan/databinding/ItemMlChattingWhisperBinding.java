/*
 * Binds a LinearLayout row that holds two TextViews, so callers can reach them as final fields.
 * Both inflate overloads inflate the layout and delegate to bind, which also works on a root
 * inflated elsewhere. bind resolves the message view first and the nickname view second. It stops
 * at the first one it cannot find, throwing an exception that names that id.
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

public final class ItemMlChattingWhisperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNickName;

  private ItemMlChattingWhisperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMessage, @NonNull TextView txtNickName) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtNickName = txtNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMlChattingWhisperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlChattingWhisperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters, while false keeps
    // it detached until the explicit addView. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlChattingWhisperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If this lookup fails, the error names this id even when the nickname view is missing too.
      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.go;
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      // The root cast sits outside the missing-view checks, so a root of another type ends in
      // ClassCastException, not the missing-view message.
      return new ItemMlChattingWhisperBinding((LinearLayout) rootView, txtMessage, txtNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
