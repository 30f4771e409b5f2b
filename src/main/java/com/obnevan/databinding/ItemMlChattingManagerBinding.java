/*
 * Wraps a chat row with a LinearLayout root and two TextViews, message and nickname, resolved
 * together in bind. The inflate overloads create the view and delegate to bind. Every returned
 * binding holds non-null references, because bind throws rather than construct one with a missing
 * child.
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

public final class ItemMlChattingManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public static ItemMlChattingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlChattingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but the inflater does not attach to it, so the layout root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlChattingManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.Wn);
      if (txtMessage == null) {
        id = R.id.Wn;
        break missingId;
      }
      // This lookup runs only if the message view was found; if both views are missing, the
      // message id is the one reported.
      TextView txtNickName = ViewBindings.findChildViewById(rootView, R.id.go);
      if (txtNickName == null) {
        id = R.id.go;
        break missingId;
      }
      return new ItemMlChattingManagerBinding((LinearLayout) rootView, txtMessage, txtNickName);
    }
    // id is always set just before each break, which is what lets Java accept its use here as
    // definitely assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMlChattingManagerBinding(@NonNull LinearLayout rootView,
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
}
