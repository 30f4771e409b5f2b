/*
 * Binds a chat row layout with a LinearLayout root to two TextViews and one plain View, all
 * resolved once in bind and kept in final fields. Children are checked in a fixed order: message,
 * then nickname, then vSelfCheck. The first absent one stops the lookup; for example, a layout
 * lacking both nickname and vSelfCheck reports only the nickname id.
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

public final class ItemMlChattingColdenCrownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final View vSelfCheck;

  @NonNull
  public static ItemMlChattingColdenCrownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlChattingColdenCrownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The root is attached by hand below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlChattingColdenCrownBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.Wn);
      if (txtMessage == null) {
        id = R.id.Wn;
        break missingId;
      }
      TextView txtNickName = ViewBindings.findChildViewById(rootView, R.id.go);
      if (txtNickName == null) {
        id = R.id.go;
        break missingId;
      }
      // vSelfCheck is typed as a plain View, so any widget type with this id satisfies the lookup
      // and no cast is needed.
      View vSelfCheck = ViewBindings.findChildViewById(rootView, R.id.No);
      if (vSelfCheck == null) {
        id = R.id.No;
        break missingId;
      }
      return new ItemMlChattingColdenCrownBinding((LinearLayout) rootView, txtMessage, txtNickName,
          vSelfCheck);
    }
    // Turns the integer id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMlChattingColdenCrownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMessage, @NonNull TextView txtNickName, @NonNull View vSelfCheck) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtNickName = txtNickName;
    this.vSelfCheck = vSelfCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
