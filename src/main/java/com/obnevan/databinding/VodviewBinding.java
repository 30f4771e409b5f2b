/*
 * Binds layout R.layout.D5, a RelativeLayout root holding a VideoView, to typed fields. Unlike the
 * parent-bound bindings, inflate creates a separate root and optionally adds it to a parent. bind
 * then casts that root to RelativeLayout and looks up the VideoView under R.id.Pp.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class VodviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final RelativeLayout playerPaenl;

  @NonNull
  public final VideoView vodViewMain;

  private VodviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout playerPaenl,
      @NonNull VideoView vodViewMain) {
    this.rootView = rootView;
    this.playerPaenl = playerPaenl;
    this.vodViewMain = vodViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets parent supply layout params while deferring attachment;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.D5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout; no id lookup
      // guards it.
      RelativeLayout playerPaenl = (RelativeLayout) rootView;

      id = R.id.Pp;
      VideoView vodViewMain = ViewBindings.findChildViewById(rootView, id);
      if (vodViewMain == null) {
        break missingId;
      }

      return new VodviewBinding((RelativeLayout) rootView, playerPaenl, vodViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
