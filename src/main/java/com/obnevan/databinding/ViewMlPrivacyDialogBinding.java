/*
 * Binds the four views of layout R.layout.w5 to typed fields. inflate inflates the layout into a
 * required parent and then binds that parent, so getRoot returns the caller's group. bind checks
 * the ids in the order rc, In, Wn, to and returns an instance only once every lookup has
 * succeeded.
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

public final class ViewMlPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubMessage;

  private ViewMlPrivacyDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull TextView txtConfirm, @NonNull TextView txtMessage, @NonNull TextView txtSubMessage) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.txtConfirm = txtConfirm;
    this.txtMessage = txtMessage;
    this.txtSubMessage = txtSubMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with the message "parent", because bind needs the container
    // the views are added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.w5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlPrivacyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if R.id.rc and R.id.In are found but R.id.Wn is not, the break leaves id equal to
    // R.id.Wn, so the exception names that resource and the remaining lookup is skipped.
    missingId: {
      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.In;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.to;
      TextView txtSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubMessage == null) {
        break missingId;
      }

      return new ViewMlPrivacyDialogBinding(rootView, lnaSubRoot, txtConfirm, txtMessage,
          txtSubMessage);
    }
    // getResourceName expands the int id into its full resource name, so the message points at a
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
