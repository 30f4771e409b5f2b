/*
 * Binds a quiz layout with a sub-root LinearLayout and three choice TextViews, inflated directly
 * into a caller's ViewGroup. inflate adds the children to the parent and bind then searches that
 * parent, which also becomes the root returned by getRoot. Calling bind on another view works the
 * same way, as long as it contains all four ids.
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

public final class ViewMlMultipleChoiceQuizDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaSubRoot;

  @NonNull
  public final TextView txtMultipleChoice1;

  @NonNull
  public final TextView txtMultipleChoice2;

  @NonNull
  public final TextView txtMultipleChoice3;

  private ViewMlMultipleChoiceQuizDialogBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaSubRoot, @NonNull TextView txtMultipleChoice1,
      @NonNull TextView txtMultipleChoice2, @NonNull TextView txtMultipleChoice3) {
    this.rootView = rootView;
    this.lnaSubRoot = lnaSubRoot;
    this.txtMultipleChoice1 = txtMultipleChoice1;
    this.txtMultipleChoice2 = txtMultipleChoice2;
    this.txtMultipleChoice3 = txtMultipleChoice3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlMultipleChoiceQuizDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step first writes id and then looks it up; if a lookup yields null, control jumps past
    // the return to the throw with id still naming that view. For example, if R.id.Zn is absent,
    // rc and Yn succeed and the message names Zn, while ao is never searched.
    missingId: {
      id = R.id.rc;
      LinearLayout lnaSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnaSubRoot == null) {
        break missingId;
      }

      id = R.id.Yn;
      TextView txtMultipleChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleChoice1 == null) {
        break missingId;
      }

      id = R.id.Zn;
      TextView txtMultipleChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleChoice2 == null) {
        break missingId;
      }

      id = R.id.ao;
      TextView txtMultipleChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleChoice3 == null) {
        break missingId;
      }

      return new ViewMlMultipleChoiceQuizDialogBinding(rootView, lnaSubRoot, txtMultipleChoice1,
          txtMultipleChoice2, txtMultipleChoice3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMlMultipleChoiceQuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the layout's views sit inside parent, so bind(parent) finds them there.
    inflater.inflate(R.layout.r5, parent);
    return bind(parent);
  }
}
