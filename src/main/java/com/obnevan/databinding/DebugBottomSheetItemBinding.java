/*
 * Holds a FrameLayout root and its one TextView. The inflate overloads create the tree and hand it
 * to bind, which finds the TextView by id, casts the root, and returns the holder. If the TextView
 * is absent, bind throws an exception carrying the id's resource name.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class DebugBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private DebugBottomSheetItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout parameters on the root are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root. addView runs only when
    // attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Bk;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DebugBottomSheetItemBinding((FrameLayout) rootView, textView);
    }
    // With a single lookup, id can only be R.id.Bk here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
