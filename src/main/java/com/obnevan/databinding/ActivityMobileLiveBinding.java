/*
 * Wraps the activity_mobile_live layout in a holder whose final fields point at its child views,
 * so callers reach each view without their own id lookups or casts. The inflate overloads build
 * the view tree and hand its root to bind, and bind can also be used on a tree that already
 * exists. bind looks up every id in one fixed order. It either returns a fully populated holder or
 * throws a NullPointerException naming the first id it could not find. The root itself is a
 * RelativeLayout and is exposed both through getRoot and as rltRootView.
 */
package com.obnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obnevan.R;
import com.obnevan.main.mobilelive.ui.component.MLRepresentativeProductFlagView;
import com.obnevan.main.mobilelive.util.LayoutHelper;

/**
 * Instances are created only through bind, so every field has passed a null check before the
 * holder exists. The holder keeps references only and holds no other state.
 */
public final class ActivityMobileLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for rltRootView, so
   * both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmChattingInputBox;

  @NonNull
  public final FrameLayout frmGuideMessageContainer;

  @NonNull
  public final FrameLayout frmOpacityLayer;

  @NonNull
  public final AspectRatioFrameLayout frmVideoViewLayout;

  /**
   * Typed as plain View, unlike imgPgmLogo and imgVideoThumbnail, so ImageView methods need a cast
   * on this field.
   */
  @NonNull
  public final View imgAlrim;

  @NonNull
  public final ImageView imgPgmLogo;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final LinearLayout lnaAlrimApply;

  @NonNull
  public final LinearLayout lnaCombineChattingLayout;

  @NonNull
  public final LinearLayout lnaLikeCount;

  @NonNull
  public final LinearLayout lnaNewMessageLayout;

  @NonNull
  public final MLRepresentativeProductFlagView lnaRepresentativeProductFlagView;

  @NonNull
  public final LinearLayout lnaUserCount;

  @NonNull
  public final LottieAnimationView lottieAnimationViewLike;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rccChattingList;

  @NonNull
  public final RelativeLayout rltBackButton;

  @NonNull
  public final RelativeLayout rltBroadcastTitleContainer;

  @NonNull
  public final RelativeLayout rltDataRateLayout;

  @NonNull
  public final RelativeLayout rltEtcLayout;

  @NonNull
  public final RelativeLayout rltLiveTimeContainer;

  @NonNull
  public final RelativeLayout rltOverlayLayout;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout, the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rltRootView;

  @NonNull
  public final RelativeLayout rltRotationButton;

  @NonNull
  public final TextView txtAlrim;

  @NonNull
  public final TextView txtBroadcastTitle;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtNewMessage;

  @NonNull
  public final TextView txtRemainingLiveTime;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final View viewAlrim;

  @NonNull
  public final View viewBottomGradient;

  @NonNull
  public final View viewChatting;

  @NonNull
  public final View viewLike;

  @NonNull
  public final View viewMute;

  @NonNull
  public final View viewPlayOrPauseButton;

  @NonNull
  public final View viewShare;

  /**
   * Unlike the other view-prefixed fields this one is typed RelativeLayout, so the view under this
   * id must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewTopImage;

  @NonNull
  public final View viewTopImageContent;

  /**
   * Private and called only from bind, which supplies every argument in exactly this order. Adding
   * or removing a view means changing the fields, this parameter list, the assignments and the
   * call in bind together.
   */
  private ActivityMobileLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frmChattingInputBox, @NonNull FrameLayout frmGuideMessageContainer,
      @NonNull FrameLayout frmOpacityLayer, @NonNull AspectRatioFrameLayout frmVideoViewLayout,
      @NonNull View imgAlrim, @NonNull ImageView imgPgmLogo, @NonNull ImageView imgVideoThumbnail,
      @NonNull LinearLayout lnaAlrimApply, @NonNull LinearLayout lnaCombineChattingLayout,
      @NonNull LinearLayout lnaLikeCount, @NonNull LinearLayout lnaNewMessageLayout,
      @NonNull MLRepresentativeProductFlagView lnaRepresentativeProductFlagView,
      @NonNull LinearLayout lnaUserCount, @NonNull LottieAnimationView lottieAnimationViewLike,
      @NonNull PlayerView playerView, @NonNull RecyclerView rccChattingList,
      @NonNull RelativeLayout rltBackButton, @NonNull RelativeLayout rltBroadcastTitleContainer,
      @NonNull RelativeLayout rltDataRateLayout, @NonNull RelativeLayout rltEtcLayout,
      @NonNull RelativeLayout rltLiveTimeContainer, @NonNull RelativeLayout rltOverlayLayout,
      @NonNull RelativeLayout rltRootView, @NonNull RelativeLayout rltRotationButton,
      @NonNull TextView txtAlrim, @NonNull TextView txtBroadcastTitle,
      @NonNull TextView txtLikeCount, @NonNull TextView txtNewMessage,
      @NonNull TextView txtRemainingLiveTime, @NonNull TextView txtUserCount, @NonNull View viewAlrim,
      @NonNull View viewBottomGradient, @NonNull View viewChatting, @NonNull View viewLike,
      @NonNull View viewMute, @NonNull View viewPlayOrPauseButton, @NonNull View viewShare,
      @NonNull RelativeLayout viewTopImage, @NonNull View viewTopImageContent) {
    // Each assignment stores the argument as given, and the final fields are never reassigned
    // afterwards.
    this.rootView = rootView;
    this.frmChattingInputBox = frmChattingInputBox;
    this.frmGuideMessageContainer = frmGuideMessageContainer;
    this.frmOpacityLayer = frmOpacityLayer;
    this.frmVideoViewLayout = frmVideoViewLayout;
    this.imgAlrim = imgAlrim;
    this.imgPgmLogo = imgPgmLogo;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.lnaAlrimApply = lnaAlrimApply;
    this.lnaCombineChattingLayout = lnaCombineChattingLayout;
    this.lnaLikeCount = lnaLikeCount;
    this.lnaNewMessageLayout = lnaNewMessageLayout;
    this.lnaRepresentativeProductFlagView = lnaRepresentativeProductFlagView;
    this.lnaUserCount = lnaUserCount;
    this.lottieAnimationViewLike = lottieAnimationViewLike;
    this.playerView = playerView;
    this.rccChattingList = rccChattingList;
    this.rltBackButton = rltBackButton;
    this.rltBroadcastTitleContainer = rltBroadcastTitleContainer;
    this.rltDataRateLayout = rltDataRateLayout;
    this.rltEtcLayout = rltEtcLayout;
    this.rltLiveTimeContainer = rltLiveTimeContainer;
    this.rltOverlayLayout = rltOverlayLayout;
    this.rltRootView = rltRootView;
    this.rltRotationButton = rltRotationButton;
    this.txtAlrim = txtAlrim;
    this.txtBroadcastTitle = txtBroadcastTitle;
    this.txtLikeCount = txtLikeCount;
    this.txtNewMessage = txtNewMessage;
    this.txtRemainingLiveTime = txtRemainingLiveTime;
    this.txtUserCount = txtUserCount;
    this.viewAlrim = viewAlrim;
    this.viewBottomGradient = viewBottomGradient;
    this.viewChatting = viewChatting;
    this.viewLike = viewLike;
    this.viewMute = viewMute;
    this.viewPlayOrPauseButton = viewPlayOrPauseButton;
    this.viewShare = viewShare;
    this.viewTopImage = viewTopImage;
    this.viewTopImageContent = viewTopImageContent;
  }

  /**
   * Returns the view that was passed to bind, which for both inflate overloads is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it afterwards.
   */
  @NonNull
  public static ActivityMobileLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent only
    // supplies layout params here, and attaching happens on the next line. This way bind still
    // receives the layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_mobile_live, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when attachToParent is true a missing view throws only after
    // the inflated root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout. Each lookup assigns a
   * generically typed result, so a view found under an id but of a different class fails with a
   * ClassCastException at that assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivityMobileLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed. For
    // example, if txtLikeCount is absent, id equals R.id.txtLikeCount, no later ids are looked up,
    // and the exception names that id.
    missingId: {
      id = R.id.frmChattingInputBox;
      // findChildViewById searches the root's descendants and does not match the root itself,
      // which is why the root is never looked up this way.
      FrameLayout frmChattingInputBox = ViewBindings.findChildViewById(rootView, id);
      if (frmChattingInputBox == null) {
        break missingId;
      }

      id = R.id.frmGuideMessageContainer;
      FrameLayout frmGuideMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (frmGuideMessageContainer == null) {
        break missingId;
      }

      id = R.id.frmOpacityLayer;
      FrameLayout frmOpacityLayer = ViewBindings.findChildViewById(rootView, id);
      if (frmOpacityLayer == null) {
        break missingId;
      }

      id = R.id.frmVideoViewLayout;
      AspectRatioFrameLayout frmVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (frmVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.imgAlrim;
      View imgAlrim = ViewBindings.findChildViewById(rootView, id);
      if (imgAlrim == null) {
        break missingId;
      }

      id = R.id.imgPgmLogo;
      ImageView imgPgmLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPgmLogo == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      ImageView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.lnaAlrimApply;
      LinearLayout lnaAlrimApply = ViewBindings.findChildViewById(rootView, id);
      if (lnaAlrimApply == null) {
        break missingId;
      }

      id = R.id.lnaCombineChattingLayout;
      LinearLayout lnaCombineChattingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaCombineChattingLayout == null) {
        break missingId;
      }

      id = R.id.lnaLikeCount;
      LinearLayout lnaLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (lnaLikeCount == null) {
        break missingId;
      }

      id = R.id.lnaNewMessageLayout;
      LinearLayout lnaNewMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnaNewMessageLayout == null) {
        break missingId;
      }

      id = R.id.lnaRepresentativeProductFlagView;
      MLRepresentativeProductFlagView lnaRepresentativeProductFlagView = ViewBindings.findChildViewById(rootView, id);
      if (lnaRepresentativeProductFlagView == null) {
        break missingId;
      }

      id = R.id.lnaUserCount;
      LinearLayout lnaUserCount = ViewBindings.findChildViewById(rootView, id);
      if (lnaUserCount == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewLike;
      LottieAnimationView lottieAnimationViewLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewLike == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rccChattingList;
      RecyclerView rccChattingList = ViewBindings.findChildViewById(rootView, id);
      if (rccChattingList == null) {
        break missingId;
      }

      id = R.id.rltBackButton;
      RelativeLayout rltBackButton = ViewBindings.findChildViewById(rootView, id);
      if (rltBackButton == null) {
        break missingId;
      }

      id = R.id.rltBroadcastTitleContainer;
      RelativeLayout rltBroadcastTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltBroadcastTitleContainer == null) {
        break missingId;
      }

      id = R.id.rltDataRateLayout;
      RelativeLayout rltDataRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltDataRateLayout == null) {
        break missingId;
      }

      id = R.id.rltEtcLayout;
      RelativeLayout rltEtcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltEtcLayout == null) {
        break missingId;
      }

      id = R.id.rltLiveTimeContainer;
      RelativeLayout rltLiveTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltLiveTimeContainer == null) {
        break missingId;
      }

      id = R.id.rltOverlayLayout;
      RelativeLayout rltOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltOverlayLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so no id is set for it and it can never
      // be reported as missing. A root that is not a RelativeLayout throws a ClassCastException
      // here, and only after the twenty-two lookups above it have succeeded.
      RelativeLayout rltRootView = (RelativeLayout) rootView;

      id = R.id.rltRotationButton;
      RelativeLayout rltRotationButton = ViewBindings.findChildViewById(rootView, id);
      if (rltRotationButton == null) {
        break missingId;
      }

      id = R.id.txtAlrim;
      TextView txtAlrim = ViewBindings.findChildViewById(rootView, id);
      if (txtAlrim == null) {
        break missingId;
      }

      id = R.id.txtBroadcastTitle;
      TextView txtBroadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBroadcastTitle == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      TextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtNewMessage;
      TextView txtNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNewMessage == null) {
        break missingId;
      }

      id = R.id.txtRemainingLiveTime;
      TextView txtRemainingLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingLiveTime == null) {
        break missingId;
      }

      id = R.id.txtUserCount;
      TextView txtUserCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCount == null) {
        break missingId;
      }

      id = R.id.viewAlrim;
      View viewAlrim = ViewBindings.findChildViewById(rootView, id);
      if (viewAlrim == null) {
        break missingId;
      }

      id = R.id.viewBottomGradient;
      View viewBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGradient == null) {
        break missingId;
      }

      id = R.id.viewChatting;
      View viewChatting = ViewBindings.findChildViewById(rootView, id);
      if (viewChatting == null) {
        break missingId;
      }

      id = R.id.viewLike;
      View viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewMute;
      View viewMute = ViewBindings.findChildViewById(rootView, id);
      if (viewMute == null) {
        break missingId;
      }

      id = R.id.viewPlayOrPauseButton;
      View viewPlayOrPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayOrPauseButton == null) {
        break missingId;
      }

      id = R.id.viewShare;
      View viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewTopImage;
      RelativeLayout viewTopImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTopImage == null) {
        break missingId;
      }

      id = R.id.viewTopImageContent;
      View viewTopImageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTopImageContent == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded. The arguments follow the
      // constructor's parameter order, and the root is passed twice: once as rootView and once as
      // rltRootView.
      return new ActivityMobileLiveBinding((RelativeLayout) rootView, frmChattingInputBox,
          frmGuideMessageContainer, frmOpacityLayer, frmVideoViewLayout, imgAlrim, imgPgmLogo,
          imgVideoThumbnail, lnaAlrimApply, lnaCombineChattingLayout, lnaLikeCount,
          lnaNewMessageLayout, lnaRepresentativeProductFlagView, lnaUserCount,
          lottieAnimationViewLike, playerView, rccChattingList, rltBackButton,
          rltBroadcastTitleContainer, rltDataRateLayout, rltEtcLayout, rltLiveTimeContainer,
          rltOverlayLayout, rltRootView, rltRotationButton, txtAlrim, txtBroadcastTitle, txtLikeCount,
          txtNewMessage, txtRemainingLiveTime, txtUserCount, viewAlrim, viewBottomGradient,
          viewChatting, viewLike, viewMute, viewPlayOrPauseButton, viewShare, viewTopImage,
          viewTopImageContent);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // resource name, of the form package:type/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of LayoutHelper.iIiIiiiIiIi called with an empty string, followed
    // by that resource name. A missing view thus surfaces as an unchecked NullPointerException
    // from bind and from both inflate overloads.
    throw new NullPointerException(LayoutHelper.iIiIiiiIiIi("").concat(missingId));
  }
}
