/*
 * Binds the views of layout R.layout.C5 (a quiz body, a container and four choice TextViews) to
 * typed fields. inflate inflates the layout into a required parent and binds that parent as root.
 * bind resolves six ids in order: cc, rc, then Yn, Zn, ao and bo for choices one to four. It
 * constructs the binding only when all are present, and the first missing id is reported by
 * resource name in a NullPointerException.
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

public final class ViewMlVotingDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaQuizBody;

  @NonNull
  public final LinearLayout lnaSubRoot;

  /**
   * First of four choice views, bound to R.id.Yn; the others use Zn, ao and bo in that order.
   */
  @NonNull
  public final TextView txtMultipleChoice1;

  @NonNull
  public final TextView txtMultipleChoice2;

  @NonNull
  public final TextView txtMultipleChoice3;

  @NonNull
  public final TextView txtMultipleChoice4;

  private ViewMlVotingDialogBinding(@NonNull View rootView, @NonNull LinearLayout lnaQuizBody,
      @NonNull LinearLayout lnaSubRoot, @NonNull TextView txtMultipleChoice1,
      @NonNull TextView txtMultipleChoice2, @NonNull TextView txtMultipleChoice3,
      @NonNull TextView txtMultipleChoice4) {
    this.rootView = rootView;
    this.lnaQuizBody = lnaQuizBody;
    this.lnaSubRoot = lnaSubRoot;
    this.txtMultipleChoice1 = txtMultipleChoice1;
    this.txtMultipleChoice2 = txtMultipleChoice2;
    this.txtMultipleChoice3 = txtMultipleChoice3;
    this.txtMultipleChoice4 = txtMultipleChoice4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMlVotingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" since bind needs the container the views
    // are attached to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.C5, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMlVotingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if choices one to three are found but R.id.bo is not, five lookups succeed and the
    // exception names the resource for R.id.bo.
    missingId: {
      id = R.id.cc;
      LinearLayout lnaQuizBody = ViewBindings.findChildViewById(rootView, id);
      if (lnaQuizBody == null) {
        break missingId;
      }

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

      id = R.id.bo;
      TextView txtMultipleChoice4 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleChoice4 == null) {
        break missingId;
      }

      return new ViewMlVotingDialogBinding(rootView, lnaQuizBody, lnaSubRoot, txtMultipleChoice1,
          txtMultipleChoice2, txtMultipleChoice3, txtMultipleChoice4);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
