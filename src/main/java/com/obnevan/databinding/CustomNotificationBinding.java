/*
 * Wraps a LinearLayout root holding two TextViews and two ImageViews, and exposes them as final
 * fields so callers can set text and images directly. inflate creates the tree and delegates to
 * bind. bind resolves the four children in order (content, title, icon, image) and constructs the
 * holder only when all four are present. A failed lookup ends bind with a NullPointerException
 * whose message carries the resource name of the missing id.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class CustomNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final ImageView pushImg;

  private CustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView notiContent,
      @NonNull TextView notiTitle, @NonNull ImageView pushIcon, @NonNull ImageView pushImg) {
    this.rootView = rootView;
    this.notiContent = notiContent;
    this.notiTitle = notiTitle;
    this.pushIcon = pushIcon;
    this.pushImg = pushImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to derive layout params from, so layout
    // attributes on the root are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching keeps the parent's layout params for the root and
    // returns the root itself. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.h0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so the exception after the
      // block always reports the id that failed. If the title is missing, the message names
      // R.id.Ge and the later lookups never run.
      id = R.id.Ee;
      TextView notiContent = ViewBindings.findChildViewById(rootView, id);
      if (notiContent == null) {
        break missingId;
      }

      id = R.id.Ge;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.yg;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.zg;
      ImageView pushImg = ViewBindings.findChildViewById(rootView, id);
      if (pushImg == null) {
        break missingId;
      }

      // Here the root is cast only after every child is found, so a non-LinearLayout root with a
      // missing child reports the missing id instead of a ClassCastException.
      return new CustomNotificationBinding((LinearLayout) rootView, notiContent, notiTitle,
          pushIcon, pushImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
