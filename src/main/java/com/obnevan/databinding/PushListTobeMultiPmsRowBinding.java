/*
 * Binds a FrameLayout whose children are a ListView, two LinearLayouts, a ProgressBar, two
 * TextViews and a plain View. inflate loads the layout detached, adds it to parent only when
 * asked, and passes the root to bind. bind resolves the seven children by id in field order and
 * builds the holder. The first absent child aborts with an exception naming its resource, so all
 * seven fields are set whenever a binding exists.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

public final class PushListTobeMultiPmsRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout lnaEmptyLayout;

  @NonNull
  public final LinearLayout lnaListLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView tvMovePushSetting;

  @NonNull
  public final TextView txtMessage;

  /**
   * Typed only as View, so it exposes no widget-specific API without a cast.
   */
  @NonNull
  public final View viewImage;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private PushListTobeMultiPmsRowBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout lnaEmptyLayout, @NonNull LinearLayout lnaListLayout,
      @NonNull ProgressBar loadingBar, @NonNull TextView tvMovePushSetting,
      @NonNull TextView txtMessage, @NonNull View viewImage) {
    this.rootView = rootView;
    this.listView = listView;
    this.lnaEmptyLayout = lnaEmptyLayout;
    this.lnaListLayout = lnaListLayout;
    this.loadingBar = loadingBar;
    this.tvMovePushSetting = tvMovePushSetting;
    this.txtMessage = txtMessage;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushListTobeMultiPmsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached and the root's own layout
    // params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushListTobeMultiPmsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means root is the FrameLayout itself; attaching is done below.
    View root = inflater.inflate(R.layout.c5, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushListTobeMultiPmsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With seven lookups, a failure at the fourth (loadingBar) leaves id equal to R.id.wc, and the
    // three views already found are dropped.
    missingId: {
      id = R.id.Wa;
      // Generic lookup; a view of a different class under this id throws ClassCastException on
      // assignment.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.Wb;
      LinearLayout lnaEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaEmptyLayout == null) {
        break missingId;
      }

      id = R.id.Xb;
      LinearLayout lnaListLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaListLayout == null) {
        break missingId;
      }

      id = R.id.wc;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lm;
      TextView tvMovePushSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMovePushSetting == null) {
        break missingId;
      }

      id = R.id.Wn;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.mp;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new PushListTobeMultiPmsRowBinding((FrameLayout) rootView, listView, lnaEmptyLayout,
          lnaListLayout, loadingBar, tvMovePushSetting, txtMessage, viewImage);
    }
    // Converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
