/*
 * Binds the two views of layout R.layout.z5, a container and a winner-info text, to typed fields.
 * inflate attaches the layout to a required parent and binds that parent. bind looks up R.id.rc,
 * then R.id.Ao, and throws a NullPointerException naming the first one absent.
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

public final class ViewMlQuizWinnerDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtWinnerInfo;

  private ViewMlQuizWinnerDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaSubRoot,
      @NonNull TextView txtWinnerInfo) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.txtWinnerInfo = txtWinnerInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlQuizWinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so getRoot later returns parent rather than a
    // fresh view.
    inflater.inflate(R.layout.z5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlQuizWinnerDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // If R.id.rc is missing, R.id.Ao is never looked up and the message names the resource of
    // R.id.rc.
    missingId: {
      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Ao;
      TextView txtWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtWinnerInfo == null) {
        break missingId;
      }

      return new ViewMlQuizWinnerDialogBinding(rootView, lnaSubRoot, txtWinnerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
