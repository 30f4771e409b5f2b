/*
 * Holds typed references to the five views of a LinearLayout list row: a RoundedImageView, three
 * TextViews and a plain View. inflate loads the row detached, adds it to parent only on request,
 * and passes the root to bind. bind resolves each child by id in field order and builds the
 * holder. A row missing any child makes bind throw instead of returning a partly filled binding,
 * so every public field is non-null once constructed.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class PushListItemTobePmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgIcon;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewReadyn;

  private PushListItemTobePmsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgIcon, @NonNull TextView txtDate, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle, @NonNull View viewReadyn) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtDate = txtDate;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
    this.viewReadyn = viewReadyn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushListItemTobePmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushListItemTobePmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so bind always receives the row itself.
    View root = inflater.inflate(R.layout.a5, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushListItemTobePmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, and the first null result leaves the block with that id.
    // For example, if imgIcon and txtDate are found but txtMsg is not, the error names R.id.Co.
    missingId: {
      id = R.id.B9;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails with ClassCastException on assignment.
      RoundedImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.Bo;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.Co;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.Do;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.Gp;
      View viewReadyn = ViewBindings.findChildViewById(rootView, id);
      if (viewReadyn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new PushListItemTobePmsBinding((LinearLayout) rootView, imgIcon, txtDate, txtMsg,
          txtTitle, viewReadyn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
