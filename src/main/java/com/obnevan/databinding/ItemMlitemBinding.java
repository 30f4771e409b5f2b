/*
 * Binds a product row laid out in a ConstraintLayout to its 18 child views: images, a purchase
 * button, four LinearLayout groups and a set of price and info TextViews. inflate creates the
 * layout and passes the root to bind. bind looks each child up by id in declaration order and
 * assigns it to a typed local. Only when every lookup succeeds does it call the private
 * constructor, which stores all of them as final fields. The first absent id aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevan.R;

/**
 * The constructor is private, so instances come only from bind. Each holder stays tied to the
 * views found when it was bound.
 */
public final class ItemMlitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed ImageView, not Button, so the view under this id must be an ImageView or a
   * subclass of one. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivDlvInfo;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivToolTip;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llItemBenefitContent;

  @NonNull
  public final LinearLayout llItemDarkpattern;

  @NonNull
  public final LinearLayout llItemSubContent;

  @NonNull
  public final TextView tvDlvInfo;

  @NonNull
  public final TextView tvItemBuyInfo;

  @NonNull
  public final TextView tvItemBuyInfoSub;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvItemOrgPrice;

  @NonNull
  public final TextView tvItemPercentage;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvWon;

  /**
   * Many parameters share a type and sit next to each other. Swapping two TextView arguments in
   * bind's call would still compile but would wire the wrong views, so the call order must follow
   * this parameter order.
   */
  private ItemMlitemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLike,
      @NonNull Button btnPurchase, @NonNull ImageView ivDlvInfo, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivToolTip, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llItemBenefitContent, @NonNull LinearLayout llItemDarkpattern,
      @NonNull LinearLayout llItemSubContent, @NonNull TextView tvDlvInfo,
      @NonNull TextView tvItemBuyInfo, @NonNull TextView tvItemBuyInfoSub,
      @NonNull TextView tvItemInfo, @NonNull TextView tvItemOrgPrice,
      @NonNull TextView tvItemPercentage, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemTitle, @NonNull TextView tvWon) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.btnPurchase = btnPurchase;
    this.ivDlvInfo = ivDlvInfo;
    this.ivItemImg = ivItemImg;
    this.ivToolTip = ivToolTip;
    this.llDiscount = llDiscount;
    this.llItemBenefitContent = llItemBenefitContent;
    this.llItemDarkpattern = llItemDarkpattern;
    this.llItemSubContent = llItemSubContent;
    this.tvDlvInfo = tvDlvInfo;
    this.tvItemBuyInfo = tvItemBuyInfo;
    this.tvItemBuyInfoSub = tvItemBuyInfoSub;
    this.tvItemInfo = tvItemInfo;
    this.tvItemOrgPrice = tvItemOrgPrice;
    this.tvItemPercentage = tvItemPercentage;
    this.tvItemPrice = tvItemPrice;
    this.tvItemTitle = tvItemTitle;
    this.tvWon = tvWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMlitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMlitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, the parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMlitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup overwrites id first. After a break, id points at exactly the child that was
      // not found.
      id = R.id.i2;
      // findChildViewById is generic, so the result is cast to the declared local type. A view of
      // the wrong class throws ClassCastException here rather than the missing-view error.
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.k2;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.U9;
      ImageView ivDlvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlvInfo == null) {
        break missingId;
      }

      id = R.id.ha;
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.aa;
      ImageView ivToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTip == null) {
        break missingId;
      }

      id = R.id.hb;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.nb;
      LinearLayout llItemBenefitContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemBenefitContent == null) {
        break missingId;
      }

      id = R.id.ob;
      LinearLayout llItemDarkpattern = ViewBindings.findChildViewById(rootView, id);
      if (llItemDarkpattern == null) {
        break missingId;
      }

      id = R.id.pb;
      LinearLayout llItemSubContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemSubContent == null) {
        break missingId;
      }

      id = R.id.Xl;
      TextView tvDlvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDlvInfo == null) {
        break missingId;
      }

      id = R.id.Vm;
      TextView tvItemBuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuyInfo == null) {
        break missingId;
      }

      id = R.id.Wm;
      TextView tvItemBuyInfoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBuyInfoSub == null) {
        break missingId;
      }

      id = R.id.Xm;
      TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.Ym;
      TextView tvItemOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrgPrice == null) {
        break missingId;
      }

      id = R.id.Zm;
      TextView tvItemPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercentage == null) {
        break missingId;
      }

      id = R.id.an;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.bn;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.Fm;
      TextView tvWon = ViewBindings.findChildViewById(rootView, id);
      if (tvWon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 18 lookups succeed, so a wrong root
      // type shows up last.
      return new ItemMlitemBinding((ConstraintLayout) rootView, btnLike, btnPurchase, ivDlvInfo,
          ivItemImg, ivToolTip, llDiscount, llItemBenefitContent, llItemDarkpattern,
          llItemSubContent, tvDlvInfo, tvItemBuyInfo, tvItemBuyInfoSub, tvItemInfo, tvItemOrgPrice,
          tvItemPercentage, tvItemPrice, tvItemTitle, tvWon);
    }
    // If the ids for ivToolTip and tvWon are both absent, ivToolTip is fifth in order and tvWon is
    // eighteenth. The message therefore names only the resource behind R.id.aa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
