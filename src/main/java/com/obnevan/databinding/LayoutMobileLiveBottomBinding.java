/*
 * Collects seven child views of one layout into public final fields: two ImageViews, an
 * MLChattingInputBoxView, a RelativeLayout, an EditText and two plain Views. inflate attaches the
 * layout to a parent and calls bind on that parent. bind finds each child by ID in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. An
 * instance exists only when all seven were found, and its root is whatever view bind received.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;
import com.obnevan.main.mobilelive.ui.component.MLChattingInputBoxView;

public final class LayoutMobileLiveBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCertificationConfirm;

  @NonNull
  public final ImageView imgChatGrade;

  @NonNull
  public final MLChattingInputBoxView lnaChattingInputBoxContainer;

  @NonNull
  public final RelativeLayout rltChattingSendContainer;

  @NonNull
  public final EditText txtInputBox;

  @NonNull
  public final View viewChattingSendMessage;

  @NonNull
  public final View viewCloseChattingQuestion;

  /**
   * Private, so bind is the only caller, and it calls this only after all seven lookups returned
   * non-null views.
   */
  private LayoutMobileLiveBottomBinding(@NonNull View rootView,
      @NonNull ImageView imgCertificationConfirm, @NonNull ImageView imgChatGrade,
      @NonNull MLChattingInputBoxView lnaChattingInputBoxContainer,
      @NonNull RelativeLayout rltChattingSendContainer, @NonNull EditText txtInputBox,
      @NonNull View viewChattingSendMessage, @NonNull View viewCloseChattingQuestion) {
    this.rootView = rootView;
    this.imgCertificationConfirm = imgCertificationConfirm;
    this.imgChatGrade = imgChatGrade;
    this.lnaChattingInputBoxContainer = lnaChattingInputBoxContainer;
    this.rltChattingSendContainer = rltChattingSendContainer;
    this.txtInputBox = txtInputBox;
    this.viewChattingSendMessage = viewChattingSendMessage;
    this.viewCloseChattingQuestion = viewCloseChattingQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one, so a break leaves id at
    // the failed lookup. Example: if both ImageViews are found but the MLChattingInputBoxView is
    // not, id still equals R.id.Ob and the remaining four lookups are skipped.
    missingId: {
      id = R.id.l9;
      ImageView imgCertificationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgCertificationConfirm == null) {
        break missingId;
      }

      id = R.id.m9;
      ImageView imgChatGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgChatGrade == null) {
        break missingId;
      }

      id = R.id.Ob;
      // findChildViewById is generic, so its result is cast to MLChattingInputBoxView here; a view
      // with this ID but of another class raises ClassCastException rather than the missing-view
      // error.
      MLChattingInputBoxView lnaChattingInputBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnaChattingInputBoxContainer == null) {
        break missingId;
      }

      id = R.id.Hh;
      RelativeLayout rltChattingSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltChattingSendContainer == null) {
        break missingId;
      }

      id = R.id.Rn;
      EditText txtInputBox = ViewBindings.findChildViewById(rootView, id);
      if (txtInputBox == null) {
        break missingId;
      }

      id = R.id.ep;
      View viewChattingSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewChattingSendMessage == null) {
        break missingId;
      }

      id = R.id.jp;
      View viewCloseChattingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseChattingQuestion == null) {
        break missingId;
      }

      return new LayoutMobileLiveBottomBinding(rootView, imgCertificationConfirm, imgChatGrade,
          lnaChattingInputBoxContainer, rltChattingSendContainer, txtInputBox,
          viewChattingSendMessage, viewCloseChattingQuestion);
    }
    // getResourceName turns the int ID into its full resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    // Because the views are attached to parent, bind must search parent, and the returned
    // binding's root is parent itself.
    inflater.inflate(R.layout.Y2, parent);
    return bind(parent);
  }
}
