/*
 * Binds a chat row whose LinearLayout root doubles as lnaCommentContainer and holds four
 * TextViews. bind reads them in the order Fn, Gn, Wn, go and stops at the first missing one, so a
 * layout lacking only Wn and go reports Wn. The structure matches ItemMlChattingCommentBinding,
 * but inflate uses a different layout resource.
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

public final class ItemMlChattingQuestionmodeCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnaCommentContainer;

  @NonNull
  public final TextView txtCommentMessage;

  @NonNull
  public final TextView txtCommentNickName;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public static ItemMlChattingQuestionmodeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlChattingQuestionmodeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. The root is attached below, so inflate still hands the
    // layout root to bind, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlChattingQuestionmodeCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout lnaCommentContainer = (LinearLayout) rootView;

    // The container cast above runs before any lookup, so a root of the wrong type throws
    // ClassCastException even when every child exists. The same object is later stored as rootView
    // too.
    int id;
    missingId: {
      TextView txtCommentMessage = ViewBindings.findChildViewById(rootView, R.id.Fn);
      if (txtCommentMessage == null) {
        id = R.id.Fn;
        break missingId;
      }
      TextView txtCommentNickName = ViewBindings.findChildViewById(rootView, R.id.Gn);
      if (txtCommentNickName == null) {
        id = R.id.Gn;
        break missingId;
      }
      // Each lookup returns null instead of throwing when no descendant has the id, which lets the
      // chain name the exact missing view.
      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.Wn);
      if (txtMessage == null) {
        id = R.id.Wn;
        break missingId;
      }
      TextView txtNickName = ViewBindings.findChildViewById(rootView, R.id.go);
      if (txtNickName == null) {
        id = R.id.go;
        break missingId;
      }
      return new ItemMlChattingQuestionmodeCommentBinding((LinearLayout) rootView,
          lnaCommentContainer, txtCommentMessage, txtCommentNickName, txtMessage, txtNickName);
    }
    // getResourceName gives the package-qualified name, so the message identifies the view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMlChattingQuestionmodeCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnaCommentContainer, @NonNull TextView txtCommentMessage,
      @NonNull TextView txtCommentNickName, @NonNull TextView txtMessage,
      @NonNull TextView txtNickName) {
    this.rootView = rootView;
    this.lnaCommentContainer = lnaCommentContainer;
    this.txtCommentMessage = txtCommentMessage;
    this.txtCommentNickName = txtCommentNickName;
    this.txtMessage = txtMessage;
    this.txtNickName = txtNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
