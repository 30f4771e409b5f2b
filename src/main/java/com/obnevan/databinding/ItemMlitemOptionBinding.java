/*
 * Binds an option row whose ConstraintLayout root holds two nested ConstraintLayouts and two
 * TextViews. inflate produces the layout and forwards the root to bind, which can also be used on
 * a root inflated elsewhere. bind looks up the nested layouts and text views by id and reuses the
 * root as the option-root field. If any lookup returns null, it throws a NullPointerException
 * naming that id's resource.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class ItemMlitemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutColorSize;

  @NonNull
  public final ConstraintLayout layoutItems;

  /**
   * Equal to rootView, so this field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout layoutOptionRoot;

  @NonNull
  public final TextView tvCsName;

  @NonNull
  public final TextView tvCsStock;

  private ItemMlitemOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutColorSize, @NonNull ConstraintLayout layoutItems,
      @NonNull ConstraintLayout layoutOptionRoot, @NonNull TextView tvCsName,
      @NonNull TextView tvCsStock) {
    this.rootView = rootView;
    this.layoutColorSize = layoutColorSize;
    this.layoutItems = layoutItems;
    this.layoutOptionRoot = layoutOptionRoot;
    this.tvCsName = tvCsName;
    this.tvCsStock = tvCsStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMlitemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlitemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done separately and only
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlitemOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in constructor order, so a missing layoutColorSize is reported before any
      // later absent view.
      id = R.id.Aa;
      ConstraintLayout layoutColorSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorSize == null) {
        break missingId;
      }

      id = R.id.Ca;
      ConstraintLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout passes the first two
      // checks, then throws ClassCastException before tvCsName is searched.
      ConstraintLayout layoutOptionRoot = (ConstraintLayout) rootView;

      id = R.id.Mm;
      TextView tvCsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCsName == null) {
        break missingId;
      }

      id = R.id.Nm;
      TextView tvCsStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCsStock == null) {
        break missingId;
      }

      return new ItemMlitemOptionBinding((ConstraintLayout) rootView, layoutColorSize, layoutItems,
          layoutOptionRoot, tvCsName, tvCsStock);
    }
    // id still holds the last id assigned before the break. The message therefore names the first
    // view in lookup order that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
