/*
 * Binds the views of layout R.layout.A5 (an EditText, two TextViews, a container and a plain View)
 * to typed fields. inflate requires a parent, inflates the layout into it and binds the parent as
 * root. bind resolves five ids in the order X5, rc, Tn, po, ip and builds the binding only when
 * none is missing; otherwise it throws a NullPointerException with the first missing view's
 * resource name.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlSettingNicknameDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  /**
   * Typed as plain View, so any view class placed under R.id.ip satisfies the lookup.
   */
  @NonNull
  public final View viewClose;

  private ViewMlSettingNicknameDialogBinding(@NonNull View rootView,
      @NonNull EditText edtNickName, @NonNull LinearLayout lnaSubRoot, @NonNull TextView txtLeft,
      @NonNull TextView txtRight, @NonNull View viewClose) {
    this.rootView = rootView;
    this.edtNickName = edtNickName;
    this.lnaSubRoot = lnaSubRoot;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlSettingNicknameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent, which the annotation alone does not enforce, before inflation
    // attaches the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.A5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlSettingNicknameDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if only R.id.ip is absent, four lookups succeed, then id holds R.id.ip when the
    // block is left and that id's name goes into the message.
    missingId: {
      id = R.id.X5;
      EditText edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Tn;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.po;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.ip;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new ViewMlSettingNicknameDialogBinding(rootView, edtNickName, lnaSubRoot, txtLeft,
          txtRight, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
