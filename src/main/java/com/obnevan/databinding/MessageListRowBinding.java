/*
 * Binds a row laid out in a LinearLayout, exposing four TextViews, an ImageView and the
 * RelativeLayout and LinearLayout around them. A binding comes either from inflate or from bind on
 * an existing row view. Both routes look up seven ids in order and build the binding only if all
 * are present, and the first missing id is named in a NullPointerException.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class MessageListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView rowContent;

  @NonNull
  public final TextView rowCount;

  @NonNull
  public final TextView rowDate;

  @NonNull
  public final LinearLayout rowMain;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final ImageView rowType;

  private MessageListRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout countLayout, @NonNull TextView rowContent, @NonNull TextView rowCount,
      @NonNull TextView rowDate, @NonNull LinearLayout rowMain, @NonNull TextView rowTitle,
      @NonNull ImageView rowType) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.rowContent = rowContent;
    this.rowCount = rowCount;
    this.rowDate = rowDate;
    this.rowMain = rowMain;
    this.rowTitle = rowTitle;
    this.rowType = rowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the row root no layout params from a container; pass the
    // container with attachToParent false when those params are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N3, parent, false);
    // The row is added only when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order F4, fi, gi, hi, ji, ki, li decides which missing id is named when several are
      // absent.
      id = R.id.F4;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.fi;
      TextView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.gi;
      TextView rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
        break missingId;
      }

      id = R.id.hi;
      TextView rowDate = ViewBindings.findChildViewById(rootView, id);
      if (rowDate == null) {
        break missingId;
      }

      id = R.id.ji;
      // rowMain is a LinearLayout found among the root's descendants, a different view from the
      // LinearLayout root returned by getRoot.
      LinearLayout rowMain = ViewBindings.findChildViewById(rootView, id);
      if (rowMain == null) {
        break missingId;
      }

      id = R.id.ki;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.li;
      ImageView rowType = ViewBindings.findChildViewById(rootView, id);
      if (rowType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new MessageListRowBinding((LinearLayout) rootView, countLayout, rowContent, rowCount,
          rowDate, rowMain, rowTitle, rowType);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
