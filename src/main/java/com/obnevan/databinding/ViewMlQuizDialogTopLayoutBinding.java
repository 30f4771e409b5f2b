/*
 * Binds the views of layout R.layout.y5, including a timer layout and a time text, to typed
 * fields. inflate expects a non-null parent, inflates the layout into it and binds the parent as
 * the root. bind looks up five ids in the order Wh, Zh, Wn, oo and uo, and constructs the binding
 * only if all exist; any gap ends in a NullPointerException carrying the missing view's resource
 * name.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ViewMlQuizDialogTopLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout rltTimerLayout;

  @NonNull
  public final RelativeLayout rltTopLayout;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtResultMessage;

  @NonNull
  public final TextView txtTime;

  private ViewMlQuizDialogTopLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout rltTimerLayout, @NonNull RelativeLayout rltTopLayout,
      @NonNull TextView txtMessage, @NonNull TextView txtResultMessage, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.rltTimerLayout = rltTimerLayout;
    this.rltTopLayout = rltTopLayout;
    this.txtMessage = txtMessage;
    this.txtResultMessage = txtResultMessage;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind, which after inflate is the caller's parent group.
    return rootView;
  }

  @NonNull
  public static ViewMlQuizDialogTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused explicitly because the parameter annotation does not prevent it at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.y5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlQuizDialogTopLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: a layout lacking R.id.oo breaks out with id equal to R.id.oo after three successful
    // lookups, and R.id.uo is never searched.
    missingId: {
      id = R.id.Wh;
      RelativeLayout rltTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltTimerLayout == null) {
        break missingId;
      }

      id = R.id.Zh;
      RelativeLayout rltTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltTopLayout == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.oo;
      TextView txtResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtResultMessage == null) {
        break missingId;
      }

      id = R.id.uo;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // All five views are non-null here, matching the @NonNull fields.
      return new ViewMlQuizDialogTopLayoutBinding(rootView, rltTimerLayout, rltTopLayout, txtMessage,
          txtResultMessage, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
