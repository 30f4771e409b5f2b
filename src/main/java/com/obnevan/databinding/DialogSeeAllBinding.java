/*
 * Binds the R.layout.d1 tree, rooted in a ConstraintLayout, and exposes a close image, a
 * FrameLayout, a RecyclerView and a title text. inflate creates the tree and passes it to bind.
 * bind checks all four ids in order and throws on the first one missing, so a returned binding has
 * every view set.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout frmBtnClose;

  /**
   * bind only finds this view and attaches no adapter, so nothing is listed until a caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView rcvItems;

  @NonNull
  public final TextView tvTitle;

  private DialogSeeAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout frmBtnClose, @NonNull RecyclerView rcvItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.frmBtnClose = frmBtnClose;
    this.rcvItems = rcvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is what bind expects. The
    // manual addView then attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeAllBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is L1, d8, Jg, Bm. For example, if L1 and d8 resolve but Jg does not, id is
    // left at R.id.Jg, Bm is never checked, and the message names Jg.
    missingId: {
      id = R.id.L1;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.d8;
      FrameLayout frmBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (frmBtnClose == null) {
        break missingId;
      }

      id = R.id.Jg;
      RecyclerView rcvItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvItems == null) {
        break missingId;
      }

      id = R.id.Bm;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires d1's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new DialogSeeAllBinding((ConstraintLayout) rootView, btnClose, frmBtnClose, rcvItems,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
