/*
 * Exposes a LinearLayout and a TextSwitcher from one layout as final fields. inflate attaches the
 * layout to a parent and binds that parent, and bind looks up each child by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class LayoutMobileLiveNoticeRollingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lnaNoticeRollingContainer;

  @NonNull
  public final TextSwitcher textSwitcher;

  private LayoutMobileLiveNoticeRollingBinding(@NonNull View rootView,
      @NonNull LinearLayout lnaNoticeRollingContainer, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.lnaNoticeRollingContainer = lnaNoticeRollingContainer;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind was given; after inflate, that view is parent.
    return rootView;
  }

  @NonNull
  public static LayoutMobileLiveNoticeRollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bc;
      LinearLayout lnaNoticeRollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnaNoticeRollingContainer == null) {
        break missingId;
      }

      id = R.id.zk;
      // The generic lookup's result is cast to TextSwitcher, so a view of another type with this
      // ID fails with ClassCastException, not the missing-view message.
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new LayoutMobileLiveNoticeRollingBinding(rootView, lnaNoticeRollingContainer,
          textSwitcher);
    }
    // Reached only through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMobileLiveNoticeRollingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
          throw new NullPointerException("parent");
        }
    inflater.inflate(R.layout.d3, parent);
    return bind(parent);
  }
}
