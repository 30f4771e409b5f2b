/*
 * Gives typed access to a RelativeLayout-rooted layout with one EditText and three TextViews.
 * inflate creates the tree and calls bind. bind looks up the four children in a fixed order and
 * builds the binding only if all are present; otherwise it throws an exception that names the
 * missing id.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DialogSplashUrlPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSplashUrlPreview;

  @NonNull
  public final TextView splashUrlPreviewClose;

  @NonNull
  public final TextView splashUrlPreviewConfirm;

  @NonNull
  public final TextView splashUrlPreviewText;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private DialogSplashUrlPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSplashUrlPreview, @NonNull TextView splashUrlPreviewClose,
      @NonNull TextView splashUrlPreviewConfirm, @NonNull TextView splashUrlPreviewText) {
    this.rootView = rootView;
    this.etSplashUrlPreview = etSplashUrlPreview;
    this.splashUrlPreviewClose = splashUrlPreviewClose;
    this.splashUrlPreviewConfirm = splashUrlPreviewConfirm;
    this.splashUrlPreviewText = splashUrlPreviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashUrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater give the root layout params from
   * parent without adding it; the manual addView then attaches it when asked, and needs parent
   * non-null.
   */
  @NonNull
  public static DialogSplashUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashUrlPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing value; for example,
    // if R.id.s6 and R.id.rj resolve but R.id.sj does not, the message names R.id.sj and R.id.tj
    // is never checked.
    missingId: {
      id = R.id.s6;
      EditText etSplashUrlPreview = ViewBindings.findChildViewById(rootView, id);
      if (etSplashUrlPreview == null) {
        break missingId;
      }

      id = R.id.rj;
      TextView splashUrlPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (splashUrlPreviewClose == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView splashUrlPreviewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (splashUrlPreviewConfirm == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView splashUrlPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (splashUrlPreviewText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogSplashUrlPreviewBinding((RelativeLayout) rootView, etSplashUrlPreview,
          splashUrlPreviewClose, splashUrlPreviewConfirm, splashUrlPreviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
