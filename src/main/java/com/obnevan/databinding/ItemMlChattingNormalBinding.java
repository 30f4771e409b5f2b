/*
 * Caches the children of a chat row: a LinearLayout root, two TextViews and two plain Views. bind
 * resolves them in the order message, nickname, vSelfCheck, viewMedal. For instance, a layout
 * without viewMedal passes the first three lookups and then fails with that id's resource name.
 * The inflate overloads just build the tree and call bind.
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

public final class ItemMlChattingNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final View vSelfCheck;

  @NonNull
  public final View viewMedal;

  @NonNull
  public static ItemMlChattingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlChattingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives correct layout params and returns the layout
    // root for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlChattingNormalBinding bind(@NonNull View rootView) {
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
      View vSelfCheck = ViewBindings.findChildViewById(rootView, R.id.No);
      if (vSelfCheck == null) {
        id = R.id.No;
        break missingId;
      }
      // Like vSelfCheck, viewMedal is typed as View, so its lookup accepts any widget type
      // carrying the id.
      View viewMedal = ViewBindings.findChildViewById(rootView, R.id.np);
      if (viewMedal == null) {
        id = R.id.np;
        break missingId;
      }
      // The root cast comes after all four lookups, so a missing child is reported before a wrong
      // root type.
      return new ItemMlChattingNormalBinding((LinearLayout) rootView, txtMessage, txtNickName,
          vSelfCheck, viewMedal);
    }
    // This point is reached only through a break, after id has been set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMlChattingNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMessage,
      @NonNull TextView txtNickName, @NonNull View vSelfCheck, @NonNull View viewMedal) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
    this.txtNickName = txtNickName;
    this.vSelfCheck = vSelfCheck;
    this.viewMedal = viewMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
