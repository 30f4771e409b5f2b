/*
 * Binds the R.layout.e1 tree, whose root is a LinearLayout, and exposes seven LinearLayout rows
 * and eight TextViews. Seven of the text views share a suffix with a row, and tvClose has no
 * matching row. inflate builds the tree and passes it to bind, which resolves all fifteen ids in a
 * fixed order before calling the private constructor. A missing id aborts with a
 * NullPointerException naming it, so every field of a returned binding is non-null.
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

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields prefixed rl are LinearLayout, not RelativeLayout, so casting them to RelativeLayout
   * fails at run time.
   */
  @NonNull
  public final LinearLayout rlA;

  @NonNull
  public final LinearLayout rlEventServer;

  @NonNull
  public final LinearLayout rlHdev;

  @NonNull
  public final LinearLayout rlHfinal;

  @NonNull
  public final LinearLayout rlHstg;

  @NonNull
  public final LinearLayout rlServer;

  @NonNull
  public final LinearLayout rlSrdev;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEventServer;

  @NonNull
  public final TextView tvHdev;

  @NonNull
  public final TextView tvHfinal;

  @NonNull
  public final TextView tvHstg;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSrdev;

  /**
   * The sixteen parameters are positional, with long runs of the same type: seven LinearLayouts
   * and then eight TextViews. A reordered argument in bind compiles silently and pairs a row with
   * the wrong field.
   */
  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlA,
      @NonNull LinearLayout rlEventServer, @NonNull LinearLayout rlHdev,
      @NonNull LinearLayout rlHfinal, @NonNull LinearLayout rlHstg, @NonNull LinearLayout rlServer,
      @NonNull LinearLayout rlSrdev, @NonNull TextView tvA, @NonNull TextView tvClose,
      @NonNull TextView tvEventServer, @NonNull TextView tvHdev, @NonNull TextView tvHfinal,
      @NonNull TextView tvHstg, @NonNull TextView tvServer, @NonNull TextView tvSrdev) {
    this.rootView = rootView;
    this.rlA = rlA;
    this.rlEventServer = rlEventServer;
    this.rlHdev = rlHdev;
    this.rlHfinal = rlHfinal;
    this.rlHstg = rlHstg;
    this.rlServer = rlServer;
    this.rlSrdev = rlSrdev;
    this.tvA = tvA;
    this.tvClose = tvClose;
    this.tvEventServer = tvEventServer;
    this.tvHdev = tvHdev;
    this.tvHfinal = tvHfinal;
    this.tvHstg = tvHstg;
    this.tvServer = tvServer;
    this.tvSrdev = tvSrdev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is e1's root. When
    // attachToParent is true it is added to parent afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    int id;
    // All seven rows are resolved before any text view. For example, if hh through wh all resolve
    // but Gm does not, the block exits with id equal to R.id.Gm, and none of the later text views
    // is looked up.
    missingId: {
      id = R.id.hh;
      LinearLayout rlA = ViewBindings.findChildViewById(rootView, id);
      if (rlA == null) {
        break missingId;
      }

      id = R.id.jh;
      LinearLayout rlEventServer = ViewBindings.findChildViewById(rootView, id);
      if (rlEventServer == null) {
        break missingId;
      }

      id = R.id.lh;
      LinearLayout rlHdev = ViewBindings.findChildViewById(rootView, id);
      if (rlHdev == null) {
        break missingId;
      }

      id = R.id.mh;
      LinearLayout rlHfinal = ViewBindings.findChildViewById(rootView, id);
      if (rlHfinal == null) {
        break missingId;
      }

      id = R.id.nh;
      LinearLayout rlHstg = ViewBindings.findChildViewById(rootView, id);
      if (rlHstg == null) {
        break missingId;
      }

      id = R.id.uh;
      LinearLayout rlServer = ViewBindings.findChildViewById(rootView, id);
      if (rlServer == null) {
        break missingId;
      }

      id = R.id.wh;
      LinearLayout rlSrdev = ViewBindings.findChildViewById(rootView, id);
      if (rlSrdev == null) {
        break missingId;
      }

      id = R.id.Gm;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      // tvClose uses Tl, which sits between the tvA and tvEventServer lookups. Removing it from
      // the layout is reported only when every row and tvA were found first.
      id = R.id.Tl;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.Pm;
      TextView tvEventServer = ViewBindings.findChildViewById(rootView, id);
      if (tvEventServer == null) {
        break missingId;
      }

      id = R.id.Rm;
      TextView tvHdev = ViewBindings.findChildViewById(rootView, id);
      if (tvHdev == null) {
        break missingId;
      }

      id = R.id.Sm;
      TextView tvHfinal = ViewBindings.findChildViewById(rootView, id);
      if (tvHfinal == null) {
        break missingId;
      }

      id = R.id.Tm;
      TextView tvHstg = ViewBindings.findChildViewById(rootView, id);
      if (tvHstg == null) {
        break missingId;
      }

      id = R.id.jn;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.ln;
      TextView tvSrdev = ViewBindings.findChildViewById(rootView, id);
      if (tvSrdev == null) {
        break missingId;
      }

      // The cast requires e1's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogSelectBinding((LinearLayout) rootView, rlA, rlEventServer, rlHdev, rlHfinal,
          rlHstg, rlServer, rlSrdev, tvA, tvClose, tvEventServer, tvHdev, tvHfinal, tvHstg,
          tvServer, tvSrdev);
    }
    // The reported name comes from the id captured at the failing lookup, so it names exactly one
    // view, even when several later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
