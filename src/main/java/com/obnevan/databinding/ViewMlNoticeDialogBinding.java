/*
 * Binds a notice dialog layout with a sub-root LinearLayout, a title, a message and one right-hand
 * TextView, inflated into a caller's ViewGroup. inflate attaches the content to the parent and
 * bind looks the four views up there, so the parent doubles as the binding's root. Lookups stop at
 * the first missing id, which is named in a NullPointerException.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRight;

  private ViewMlNoticeDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull TextView noticeTitle, @NonNull TextView txtMessage, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.noticeTitle = noticeTitle;
    this.txtMessage = txtMessage;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlNoticeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Ie;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.po;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      return new ViewMlNoticeDialogBinding(rootView, lnaSubRoot, noticeTitle, txtMessage,
          txtRight);
    }
    // The labeled block exits to this point only through a break, so id always holds the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the inflated content to parent, which
    // is why bind is given parent rather than an inflated root.
    inflater.inflate(R.layout.t5, parent);
    return bind(parent);
  }
}
