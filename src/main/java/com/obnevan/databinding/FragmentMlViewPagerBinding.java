/*
 * Gives typed, non-null references to the views of one inflated layout whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each required child by id in
 * a fixed order. bind then either passes every reference to the private constructor or throws,
 * naming the first id it could not find. Once built, the object holds only final references into
 * that single view tree and creates no views of its own, so each field reads straight from the
 * inflated hierarchy.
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

public final class FragmentMlViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frmChattingInputBox;

  @NonNull
  public final FrameLayout frmGuideMessageContainer;

  @NonNull
  public final FrameLayout frmOpacityLayer;

  @NonNull
  public final FrameLayout frmThumbnail;

  @NonNull
  public final AspectRatioFrameLayout frmVideoViewLayout;

  @NonNull
  public final ImageView imgMonthlyGrade;

  @NonNull
  public final ImageView imgPgmLogo;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final ImageView imgViewPagerThumbnail;

  @NonNull
  public final LinearLayout lnaCombineChattingLayout;

  @NonNull
  public final LinearLayout lnaDataRateNoti;

  @NonNull
  public final LinearLayout lnaNewMessageLayout;

  @NonNull
  public final LinearLayout lnaRemainTimeUserCount;

  /**
   * Project-specific view type; bind requires the view found under its id to be this class, not
   * just any View.
   */
  @NonNull
  public final MLRepresentativeProductFlagView lnaRepresentativeProductFlagView;

  @NonNull
  public final LottieAnimationView lottieAnimationViewEffect;

  @NonNull
  public final View newMessageArrow;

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

  @NonNull
  public final RelativeLayout rltRootView;

  @NonNull
  public final RelativeLayout rltRotationButton;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView txtBroadcastTitle;

  @NonNull
  public final TextView txtNewMessage;

  @NonNull
  public final TextView txtRemainingLiveTime;

  @NonNull
  public final TextView txtRerunMessage;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final View viewAlrim;

  @NonNull
  public final View viewAlrimApply;

  @NonNull
  public final View viewBottomGradient;

  @NonNull
  public final View viewChatting;

  @NonNull
  public final View viewPlayOrPauseButton;

  @NonNull
  public final View viewShare;

  @NonNull
  public final RelativeLayout viewTopImage;

  @NonNull
  public final View viewTopImageContent;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * stores the references and checks nothing.
   */
  private FragmentMlViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frmChattingInputBox, @NonNull FrameLayout frmGuideMessageContainer,
      @NonNull FrameLayout frmOpacityLayer, @NonNull FrameLayout frmThumbnail,
      @NonNull AspectRatioFrameLayout frmVideoViewLayout, @NonNull ImageView imgMonthlyGrade,
      @NonNull ImageView imgPgmLogo, @NonNull ImageView imgVideoThumbnail,
      @NonNull ImageView imgViewPagerThumbnail, @NonNull LinearLayout lnaCombineChattingLayout,
      @NonNull LinearLayout lnaDataRateNoti, @NonNull LinearLayout lnaNewMessageLayout,
      @NonNull LinearLayout lnaRemainTimeUserCount,
      @NonNull MLRepresentativeProductFlagView lnaRepresentativeProductFlagView,
      @NonNull LottieAnimationView lottieAnimationViewEffect, @NonNull View newMessageArrow,
      @NonNull PlayerView playerView, @NonNull RecyclerView rccChattingList,
      @NonNull RelativeLayout rltBackButton, @NonNull RelativeLayout rltBroadcastTitleContainer,
      @NonNull RelativeLayout rltDataRateLayout, @NonNull RelativeLayout rltEtcLayout,
      @NonNull RelativeLayout rltLiveTimeContainer, @NonNull RelativeLayout rltOverlayLayout,
      @NonNull RelativeLayout rltRootView, @NonNull RelativeLayout rltRotationButton,
      @NonNull TextView tvTest, @NonNull TextView txtBroadcastTitle,
      @NonNull TextView txtNewMessage, @NonNull TextView txtRemainingLiveTime,
      @NonNull TextView txtRerunMessage, @NonNull TextView txtUserCount, @NonNull View viewAlrim,
      @NonNull View viewAlrimApply, @NonNull View viewBottomGradient, @NonNull View viewChatting,
      @NonNull View viewPlayOrPauseButton, @NonNull View viewShare,
      @NonNull RelativeLayout viewTopImage, @NonNull View viewTopImageContent) {
    this.rootView = rootView;
    this.frmChattingInputBox = frmChattingInputBox;
    this.frmGuideMessageContainer = frmGuideMessageContainer;
    this.frmOpacityLayer = frmOpacityLayer;
    this.frmThumbnail = frmThumbnail;
    this.frmVideoViewLayout = frmVideoViewLayout;
    this.imgMonthlyGrade = imgMonthlyGrade;
    this.imgPgmLogo = imgPgmLogo;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.imgViewPagerThumbnail = imgViewPagerThumbnail;
    this.lnaCombineChattingLayout = lnaCombineChattingLayout;
    this.lnaDataRateNoti = lnaDataRateNoti;
    this.lnaNewMessageLayout = lnaNewMessageLayout;
    this.lnaRemainTimeUserCount = lnaRemainTimeUserCount;
    this.lnaRepresentativeProductFlagView = lnaRepresentativeProductFlagView;
    this.lottieAnimationViewEffect = lottieAnimationViewEffect;
    this.newMessageArrow = newMessageArrow;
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
    this.tvTest = tvTest;
    this.txtBroadcastTitle = txtBroadcastTitle;
    this.txtNewMessage = txtNewMessage;
    this.txtRemainingLiveTime = txtRemainingLiveTime;
    this.txtRerunMessage = txtRerunMessage;
    this.txtUserCount = txtUserCount;
    this.viewAlrim = viewAlrim;
    this.viewAlrimApply = viewAlrimApply;
    this.viewBottomGradient = viewBottomGradient;
    this.viewChatting = viewChatting;
    this.viewPlayOrPauseButton = viewPlayOrPauseButton;
    this.viewShare = viewShare;
    this.viewTopImage = viewTopImage;
    this.viewTopImageContent = viewTopImageContent;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use it as one without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree by passing a null parent and false, so the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static FragmentMlViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMlViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the inflater can use the parent for the
    // root's layout params without adding the view; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.G1, parent, false);
    if (attachToParent) {
      // Adds the root before bind runs, so the parent already contains it even if bind then throws
      // for a missing child.
      parent.addView(root);
    }
    // All lookups and their checks happen in bind, so both inflate overloads and callers with an
    // existing tree share one path.
    return bind(root);
  }

  @NonNull
  public static FragmentMlViewPagerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup so that after a break it names
    // the child that was missing.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the exception
    // below, so one error path serves every lookup.
    missingId: {
      id = R.id.e8;
      // Looks up the view with this id under the root; the result type is inferred from the
      // variable, so a view of another class throws ClassCastException here rather than returning
      // null.
      FrameLayout frmChattingInputBox = ViewBindings.findChildViewById(rootView, R.id.e8);
      if (frmChattingInputBox == null) {
        break missingId;
      }

      id = R.id.g8;
      FrameLayout frmGuideMessageContainer = ViewBindings.findChildViewById(rootView, R.id.g8);
      if (frmGuideMessageContainer == null) {
        break missingId;
      }

      id = R.id.i8;
      FrameLayout frmOpacityLayer = ViewBindings.findChildViewById(rootView, R.id.i8);
      if (frmOpacityLayer == null) {
        break missingId;
      }

      id = R.id.l8;
      FrameLayout frmThumbnail = ViewBindings.findChildViewById(rootView, R.id.l8);
      if (frmThumbnail == null) {
        break missingId;
      }

      id = R.id.m8;
      // Typed as AspectRatioFrameLayout, so the layout must declare that class for this id or the
      // assignment fails with a ClassCastException.
      AspectRatioFrameLayout frmVideoViewLayout = ViewBindings.findChildViewById(rootView, R.id.m8);
      if (frmVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.q9;
      ImageView imgMonthlyGrade = ViewBindings.findChildViewById(rootView, R.id.q9);
      if (imgMonthlyGrade == null) {
        break missingId;
      }

      id = R.id.r9;
      ImageView imgPgmLogo = ViewBindings.findChildViewById(rootView, R.id.r9);
      if (imgPgmLogo == null) {
        break missingId;
      }

      id = R.id.y9;
      ImageView imgVideoThumbnail = ViewBindings.findChildViewById(rootView, R.id.y9);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.z9;
      ImageView imgViewPagerThumbnail = ViewBindings.findChildViewById(rootView, R.id.z9);
      if (imgViewPagerThumbnail == null) {
        break missingId;
      }

      id = R.id.Pb;
      LinearLayout lnaCombineChattingLayout = ViewBindings.findChildViewById(rootView, R.id.Pb);
      if (lnaCombineChattingLayout == null) {
        break missingId;
      }

      id = R.id.Tb;
      LinearLayout lnaDataRateNoti = ViewBindings.findChildViewById(rootView, R.id.Tb);
      if (lnaDataRateNoti == null) {
        break missingId;
      }

      id = R.id.Zb;
      LinearLayout lnaNewMessageLayout = ViewBindings.findChildViewById(rootView, R.id.Zb);
      if (lnaNewMessageLayout == null) {
        break missingId;
      }

      id = R.id.dc;
      LinearLayout lnaRemainTimeUserCount = ViewBindings.findChildViewById(rootView, R.id.dc);
      if (lnaRemainTimeUserCount == null) {
        break missingId;
      }

      id = R.id.ic;
      // A null result means no view with this id exists under the root, which breaks out of the
      // block before any later lookup runs.
      MLRepresentativeProductFlagView lnaRepresentativeProductFlagView = ViewBindings.findChildViewById(rootView, R.id.ic);
      if (lnaRepresentativeProductFlagView == null) {
        break missingId;
      }

      id = R.id.yc;
      LottieAnimationView lottieAnimationViewEffect = ViewBindings.findChildViewById(rootView, R.id.yc);
      if (lottieAnimationViewEffect == null) {
        break missingId;
      }

      id = R.id.se;
      View newMessageArrow = ViewBindings.findChildViewById(rootView, R.id.se);
      if (newMessageArrow == null) {
        break missingId;
      }

      id = R.id.Rf;
      // Lookups run in the order the constructor takes them, so a tree missing several views
      // reports the earliest one in this sequence.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.Rf);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.Ig;
      // The RecyclerView is only bound here; it gets no adapter or layout manager in this class.
      RecyclerView rccChattingList = ViewBindings.findChildViewById(rootView, R.id.Ig);
      if (rccChattingList == null) {
        break missingId;
      }

      id = R.id.Bh;
      RelativeLayout rltBackButton = ViewBindings.findChildViewById(rootView, R.id.Bh);
      if (rltBackButton == null) {
        break missingId;
      }

      id = R.id.Fh;
      RelativeLayout rltBroadcastTitleContainer = ViewBindings.findChildViewById(rootView, R.id.Fh);
      if (rltBroadcastTitleContainer == null) {
        break missingId;
      }

      id = R.id.Ih;
      RelativeLayout rltDataRateLayout = ViewBindings.findChildViewById(rootView, R.id.Ih);
      if (rltDataRateLayout == null) {
        break missingId;
      }

      id = R.id.Kh;
      RelativeLayout rltEtcLayout = ViewBindings.findChildViewById(rootView, R.id.Kh);
      if (rltEtcLayout == null) {
        break missingId;
      }

      id = R.id.Mh;
      RelativeLayout rltLiveTimeContainer = ViewBindings.findChildViewById(rootView, R.id.Mh);
      if (rltLiveTimeContainer == null) {
        break missingId;
      }

      id = R.id.Ph;
      RelativeLayout rltOverlayLayout = ViewBindings.findChildViewById(rootView, R.id.Ph);
      if (rltOverlayLayout == null) {
        break missingId;
      }

      // Cast without a lookup and without updating id, because it is the root itself; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rltRootView = (RelativeLayout) rootView;

      // id is set again before this lookup, so a failure reports this child and not the previous
      // one.
      id = R.id.Sh;
      RelativeLayout rltRotationButton = ViewBindings.findChildViewById(rootView, R.id.Sh);
      if (rltRotationButton == null) {
        break missingId;
      }

      id = R.id.Am;
      TextView tvTest = ViewBindings.findChildViewById(rootView, R.id.Am);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.zn;
      TextView txtBroadcastTitle = ViewBindings.findChildViewById(rootView, R.id.zn);
      if (txtBroadcastTitle == null) {
        break missingId;
      }

      id = R.id.fo;
      TextView txtNewMessage = ViewBindings.findChildViewById(rootView, R.id.fo);
      if (txtNewMessage == null) {
        break missingId;
      }

      id = R.id.lo;
      TextView txtRemainingLiveTime = ViewBindings.findChildViewById(rootView, R.id.lo);
      if (txtRemainingLiveTime == null) {
        break missingId;
      }

      id = R.id.no;
      TextView txtRerunMessage = ViewBindings.findChildViewById(rootView, R.id.no);
      if (txtRerunMessage == null) {
        break missingId;
      }

      id = R.id.xo;
      TextView txtUserCount = ViewBindings.findChildViewById(rootView, R.id.xo);
      if (txtUserCount == null) {
        break missingId;
      }

      id = R.id.Wo;
      View viewAlrim = ViewBindings.findChildViewById(rootView, R.id.Wo);
      if (viewAlrim == null) {
        break missingId;
      }

      id = R.id.Xo;
      View viewAlrimApply = ViewBindings.findChildViewById(rootView, R.id.Xo);
      if (viewAlrimApply == null) {
        break missingId;
      }

      id = R.id.bp;
      View viewBottomGradient = ViewBindings.findChildViewById(rootView, R.id.bp);
      if (viewBottomGradient == null) {
        break missingId;
      }

      id = R.id.dp;
      View viewChatting = ViewBindings.findChildViewById(rootView, R.id.dp);
      if (viewChatting == null) {
        break missingId;
      }

      id = R.id.tp;
      View viewPlayOrPauseButton = ViewBindings.findChildViewById(rootView, R.id.tp);
      if (viewPlayOrPauseButton == null) {
        break missingId;
      }

      id = R.id.yp;
      View viewShare = ViewBindings.findChildViewById(rootView, R.id.yp);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.Bp;
      // Typed as RelativeLayout, unlike the plain View fields near it, so the view under this id
      // must be that class or a subclass.
      RelativeLayout viewTopImage = ViewBindings.findChildViewById(rootView, R.id.Bp);
      if (viewTopImage == null) {
        break missingId;
      }

      id = R.id.Cp;
      View viewTopImageContent = ViewBindings.findChildViewById(rootView, R.id.Cp);
      if (viewTopImageContent == null) {
        break missingId;
      }

      // Runs only after every check above passed, so each argument is non-null as the
      // constructor's annotations require.
      return new FragmentMlViewPagerBinding((RelativeLayout) rootView, frmChattingInputBox,
          frmGuideMessageContainer, frmOpacityLayer, frmThumbnail, frmVideoViewLayout,
          imgMonthlyGrade, imgPgmLogo, imgVideoThumbnail, imgViewPagerThumbnail,
          lnaCombineChattingLayout, lnaDataRateNoti, lnaNewMessageLayout, lnaRemainTimeUserCount,
          lnaRepresentativeProductFlagView, lottieAnimationViewEffect, newMessageArrow, playerView,
          rccChattingList, rltBackButton, rltBroadcastTitleContainer, rltDataRateLayout,
          rltEtcLayout, rltLiveTimeContainer, rltOverlayLayout, rltRootView, rltRotationButton,
          tvTest, txtBroadcastTitle, txtNewMessage, txtRemainingLiveTime, txtRerunMessage,
          txtUserCount, viewAlrim, viewAlrimApply, viewBottomGradient, viewChatting,
          viewPlayOrPauseButton, viewShare, viewTopImage, viewTopImageContent);
    }
    // Reached only through a break; id holds the failed lookup's id, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the missing view's resource name, so a layout that
    // lacks a required id fails at bind time instead of later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
