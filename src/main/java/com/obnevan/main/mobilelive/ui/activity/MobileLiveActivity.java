/*
 * Runs a full-screen live-broadcast viewer that combines a video player, a chat list fed by
 * MLChattingManager, and overlay widgets: notices, a representative product flag, like and user
 * counters, and dialogs created through MLDialogManager. requestUserInfo fetches user and
 * broadcast info, from onCreate below API 26 and from onResume otherwise. checkNickName then
 * either shows a nickname dialog or runs updateUIWithRequestResult, initVideo and initChatting in
 * that order, because the last two read the MobileLiveActivityVO the first one builds. Chat events
 * reach mChattingListener and are moved to the main thread with runOnUiThread before any view
 * changes. A title timer ticks once per second toward the broadcast end; at the end it stops the
 * player and may schedule a refresh that requests info for the next broadcast and rebuilds the
 * screen. Orientation, picture-in-picture and keyboard paths all rewrite the visibility of the
 * same overlay layers, so those views act as shared state between them.
 */
package com.obnevan.main.mobilelive.ui.activity;

import android.animation.Animator;
import android.app.PictureInPictureParams;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.obnevan.R;
import com.obnevan.common.j;
import com.obnevan.common.network.common.p;
import com.obnevan.common.network.vo.Response;
import com.obnevan.common.network.vo.m;
import com.obnevan.common.x;
import com.obnevan.common.y;
import com.obnevan.common.z;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.media.g;
import com.obnevan.main.mobilelive.convert.MobileLiveConvertHelper;
import com.obnevan.main.mobilelive.ui.component.MLChattingInputBoxView;
import com.obnevan.main.mobilelive.ui.component.MLRepresentativeProductFlagView;
import com.obnevan.main.mobilelive.ui.dialog.MLAlertDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLAlrimDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLBaseDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLConfirmDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLDialogManager;
import com.obnevan.main.mobilelive.ui.dialog.MLFullWebDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLLoadingProgressDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLNoticeAndBenefitDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLOneButtonDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLPrivacyDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLProductDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLQuizWinnerDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLSettingNickNameDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLShareDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLVotingDialogView;
import com.obnevan.main.mobilelive.ui.dialog.MLVotingResultDialogView;
import com.obnevan.main.mobilelive.util.CookieSyncManagerHelper;
import com.obnevan.main.mobilelive.util.DateHelper;
import com.obnevan.main.mobilelive.util.DisplayHelper;
import com.obnevan.main.mobilelive.util.ExoPlayerManager;
import com.obnevan.main.mobilelive.util.LayoutHelper;
import com.obnevan.main.mobilelive.util.MLChattingManager;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.main.mobilelive.util.MLGATaggingHelper;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.main.mobilelive.util.NetworkHelper;
import com.obnevan.main.mobilelive.util.NumberHelper;
import com.obnevan.main.mobilelive.util.SoftKeyboard;
import com.obnevan.main.mobilelive.util.SoftKeyboardHelper;
import com.obnevan.main.mobilelive.vo.MLBDagunEvntVO;
import com.obnevan.main.mobilelive.vo.MLBaseVO;
import com.obnevan.main.mobilelive.vo.MLBenefitVO;
import com.obnevan.main.mobilelive.vo.MLBroadcastInfoVO;
import com.obnevan.main.mobilelive.vo.MLChatMessageVO;
import com.obnevan.main.mobilelive.vo.MLChattingVO;
import com.obnevan.main.mobilelive.vo.MLCustomerActionMessageVO;
import com.obnevan.main.mobilelive.vo.MLNewNoticeVO;
import com.obnevan.main.mobilelive.vo.MLNoticeVO;
import com.obnevan.main.mobilelive.vo.MLQuizVO;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;
import com.obnevan.main.mobilelive.vo.MLUserInfoVO;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;
import com.obnevan.main.mobilelive.vo.MLVotingResultVO;
import com.obnevan.main.mobilelive.vo.MobileLiveActivityVO;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.o_2;

/**
 * Serves as the listener for confirm dialogs and voting dialogs, so those views can query
 * membership flags, open confirm or login dialogs, and hand the selected voting entry back through
 * onSelectdVotingInfo.
 */
public class MobileLiveActivity extends MLBaseActivity implements MLConfirmDialogView.MLConfirmDialogListener, MLVotingDialogView.MLVotingDialogViewListener {
    /**
     * Request code that showErrorPopup passes to the one-button dialog; mOnDialogViewClickListener
     * acts only on this value, and then it ends chat and finishes the activity.
     */
    public static final int REQUEST_CODE_DIALOG_VIEW_FINISH = 1;
    public static final String TAG = "";
    public static final String PARAM_BFMTNO = o_2.iIiIiiiIiIi("");
    public static final String PARAM_PREVIEW = MLChattingVO.iIiIiiiIiIi("");
    public static final String ROOM_NAME_PREFIX = o_2.iIiIiiiIiIi("");

    private View rootView;
    private ExoPlayerManager exoPlayerManager;

    /**
     * -1 means no orientation was forced by the user; onRotationClick stores the orientation it
     * requested so the sensor callback in initSensor can release the lock once the device
     * physically reaches that orientation.
     */
    private int mOrientationMode = -1;

    private AspectRatioFrameLayout frmVideoViewLayout;
    private PlayerView playerView;
    private ImageView imgVideoThumbnail;
    private RelativeLayout rltOverlayLayout;
    private View viewBottomGradient;
    private RelativeLayout rltDataRateLayout;
    private LinearLayout lnaDataRateNoti;

    private RelativeLayout rltBroadcastTitleContainer;
    private TextView txtBroadcastTitle;
    private ImageView imgPgmLogo;
    private TextView txtRemainingLiveTime;
    private View viewLike;

    private RelativeLayout rltLiveTimeContainer;

    private View viewPlayOrPauseButton;
    private RelativeLayout rltRotationButton;
    private RelativeLayout rltEtcLayout;
    private LinearLayout lnaCombineChattingLayout;
    private LinearLayout lnaLikeCount;
    private FrameLayout frmOpacityLayer;

    private View imgAlrim;

    private RecyclerView rccChattingList;
    private FrameLayout frmGuideMessageContainer;
    private EditText txtInputBox;
    private TextView txtLikeCount;
    private MLChattingInputBoxView lnaChattingInputBoxContainer;
    private LinearLayout lnaUserCount;
    private LottieAnimationView lottieAnimationViewLike;
    private View viewChatting;
    private View viewChattingSendMessage;

    private View viewTopImage, viewTopImageContent;
    private TextView txtUserCount;
    private TextView txtCustomerStatus;
    /**
     * Kept as fields so closeKeyboardActivity and the keyboard-hide callback can cancel a
     * customer-action banner animation that is still running.
     */
    private Animation fadeIn, fadeOut;
    private View viewMute;
    private LinearLayout lnaCustomerActionContainer;
    private LinearLayout lnaNoticeContainer;
    private LinearLayout lnaDagunNoticeContainer;
    private TextView txtNotice;
    private TextView txtDagunNotice;
    private LinearLayout lnaNewMessageLayout;
    private TextView txtNewMessage;

    private LinearLayoutManager mLinearLayoutManager;
    private MLNoticeVO mMLNoticeVO;
    /**
     * The user's own like taps cycle through these three animation files in order;
     * likeAnimationCnt is the running index and the refresh runnable resets it to 0.
     */
    private final int likeAnimationList[] = new int[]{ R.raw.mobilelive_heart_1, R.raw.mobilelive_heart_2, R.raw.mobilelive_heart_3 };
    private int likeAnimationCnt = 0;
    private MLDialogManager mMLDialogManager;
    private MLLoadingProgressDialogView loadingProgressDialogView;
    private MLRepresentativeProductFlagView lnaRepresentativeProductFlagView;
    /**
     * Together with currentBroadCastNo, this lets checkNickName skip rebuilding the screen when
     * the same customer reopens the same broadcast. It is set only after a successful chat connect
     * and cleared before a scheduled refresh so that the refresh always rebuilds.
     */
    private String previousCustNo;
    private String currentBroadCastNo;

    /**
     * Filled from shared preferences in onResume; when it equals the fixed code, the product
     * dialog opens once and the field is reset, either in checkNickName or in
     * updateProductFlagView.
     */
    String openProduct = "";
    private Handler mHideNavigationBarHandler;

    private TextView txtAlrim;

    private View viewShare;

    private MLGATaggingHelper mMLGATaggingHelper;

    private View viewBenefit;
    private LinearLayout lnaBenefit;
    private TextView txtBenefit;
    /**
     * Flipped by the mute button and passed to initializePlayer, so every newly built player
     * starts with the mute state the user last chose.
     */
    private boolean isMute = false;
    /**
     * Read and reset to false at each picture-in-picture change, and forwarded to
     * startNextActivityWithPIPMode as its back-pressed flag.
     */
    private boolean backPressed = false;
    /**
     * True from the moment the broadcast end is reached until new info is applied; while it is
     * true the play button only repeats the completion toast.
     */
    private boolean mIsCompletion = false;

    /**
     * Click handler shared by the error popup and the privacy dialog. The request code is unboxed
     * from the view tag, so the tag must be an Integer; any other value has no effect.
     */
    private View.OnClickListener mOnDialogViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int requestCode = (int) v.getTag();
            if (requestCode == REQUEST_CODE_DIALOG_VIEW_FINISH) {
                finishChattingManagerAndActivity();
            }
        }
    };

    /**
     * Callbacks from the nickname dialog. Confirming and cancelling both run the same three build
     * steps as checkNickName, so the screen is built whether or not a nickname was set.
     */
    private MLSettingNickNameDialogView.MLSNNDialogViewListener mMlsnnDialogViewListener = new MLSettingNickNameDialogView.MLSNNDialogViewListener() {
        // Kept separate from the activity's loadingProgressDialogView, so the nickname flow's
        // spinner is tracked and dismissed on its own.
        private MLLoadingProgressDialogView mLoadingProgressDialogView;

        @Override
        public void showProgressDialog() {
            // Any spinner this listener already shows is dismissed first, so repeated calls never
            // leave two spinners on screen.
            dismissProgressDialog();
            mLoadingProgressDialogView = mMLDialogManager.newDialog(MLDialogManager.Type.MLLoadingProgressDialogView);
            mLoadingProgressDialogView.show();
        }

        @Override
        public void dismissProgressDialog() {
            if (mLoadingProgressDialogView != null) {
                mLoadingProgressDialogView.dismiss();
                mLoadingProgressDialogView = null;
            }
        }

        @Override
        public void cancelNickNameDialogView(MLUserInfoVO mlUserInfoVO) {
            updateUIWithRequestResult(mlUserInfoVO);
            initVideo(mlUserInfoVO.respData.getCurBrodChk());
            initChatting(mlUserInfoVO);
        }

        @Override
        public void confirmNickNameDialogView(MLUserInfoVO mlUserInfoVO) {
            updateUIWithRequestResult(mlUserInfoVO);
            initVideo(mlUserInfoVO.respData.getCurBrodChk());
            initChatting(mlUserInfoVO);
        }
    };

    /**
     * Last user-info response; mMobileLiveActivityVO is derived from it in
     * updateUIWithRequestResult.
     */
    private MLUserInfoVO mlUserInfoVO;
    /**
     * Replaced with a new instance on every applied response. Most handlers dereference it without
     * a null check, so they rely on the first response having been applied.
     */
    private MobileLiveActivityVO mMobileLiveActivityVO;
    private MLChattingManager mMLChattingManager;
    /**
     * Set once the UI has been built outside PiP or playback has started. It gates the layout work
     * in closeKeyboardActivity, overlay hiding, and the PiP path in onBackPressed.
     */
    private boolean isOnAirAvailable;
    private MLChattingListAdapter mMLChattingListAdapter;
    /**
     * Set after a successful chat connect; checkNickName and initChattingManager use it to close
     * the current chat session before connecting again.
     */
    private boolean isSocketConnected;
    /**
     * Query string taken from the launching intent. onResume replays it on API 26 and above,
     * onNewIntent replaces it, and the refresh runnable replaces it with the next broadcast's
     * value.
     */
    private String broadcastInfoQueryString;
    /**
     * Receives chat-server events. Methods that touch views wrap that work in runOnUiThread, so
     * the view changes run on the main thread whatever thread delivers the event.
     */
    private MLChattingManager.ChattingListener mChattingListener = new MLChattingManager.ChattingListener() {
        @Override
        public void onSucceedLogin() {

        }

        @Override
        public void updateUserCount(String userCount, String likeCount) {
            // The user count is stored as an int baseline as well as shown as text, because
            // updateCustomerActionMessage works out join counts as differences from it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When both visibility flags equal the codes checked here, neither counter is
                    // touched.
                    if (mMobileLiveActivityVO.userCountVisibility.equals(z.iIiIiiiIiIi((Object) ""))
                            && mMobileLiveActivityVO.likeButtonVisibility.equals(Response.iIiIiiiIiIi(""))) {
                        return;
                    }
                    // The pattern is stripped before Integer.parseInt; text that still holds
                    // non-digits would make parseInt throw NumberFormatException on the main
                    // thread.
                    if (mMobileLiveActivityVO.userCountVisibility.equals(z.iIiIiiiIiIi((Object) ""))) {
                        mMobileLiveActivityVO.previousUserCount = Integer.parseInt(userCount.replaceAll(Response.iIiIiiiIiIi(""), ""));
                        txtUserCount.setText(userCount);
                    }
                    // A null like count leaves the like label as it is, even when the like button
                    // is shown.
                    if (mMobileLiveActivityVO.likeButtonVisibility.equals(z.iIiIiiiIiIi((Object) "")) && likeCount != null) {
                        txtLikeCount.setText(likeCount);
                    }
                }
            });
        }

        @Override
        public void updateUserCountPerTenSeconds(int userCount) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The previous value is read back from the label itself rather than from a
                    // field, so it includes increments added by updateCount and onLikeClick.
                    int previousUserCount = 0;
                    String previousUserCountStr = txtUserCount.getText().toString();
                    if (!previousUserCountStr.isEmpty()) {
                        previousUserCount = Integer.parseInt(txtUserCount.getText().toString().replaceAll(SoftKeyboardHelper.iIiIiiiIiIi(""), ""));
                    }

                    // An empty label or a zero value is a first report: the new count is written
                    // directly in KoreaWonFormat and not animated.
                    if (previousUserCountStr.isEmpty() || previousUserCount == 0) {
                        txtUserCount.setText(new StringBuilder().insert(0, NumberHelper.getInstance().KoreaWonFormat(userCount)).append("").toString());
                        return;
                    }

                    // After the first report, the hidden-count flag stops any further animated
                    // updates.
                    if (mMobileLiveActivityVO.userCountVisibility.equals(MLBaseVO.iIiIiiiIiIi(""))) {
                        return;
                    }
                    // Only growth is animated. For example, a label of 120 and a report of 150
                    // animate 30 steps through updateCount; a report of 110 leaves the label at
                    // 120.
                    int updateCount = userCount - previousUserCount;
                    if (updateCount > 0 && userCount >= previousUserCount) {
                        updateCount(updateCount, txtUserCount);
                    }
                }
            });
        }

        @Override
        public void addChat(MLChatMessageVO mlChatMessageVO) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMLChattingListAdapter.addChat(mlChatMessageVO);
                    // Fading edges are switched on once the list holds four or more items; they
                    // are never switched off again here.
                    if (mMLChattingListAdapter.getItemCount() >= 4) {
                        rccChattingList.setVerticalFadingEdgeEnabled(true);
                    }
                }
            });
        }

        @Override
        public void addChatList(List<MLChatMessageVO> addMessageList) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMLChattingListAdapter.addChatList(addMessageList, false);
                    if (mMLChattingListAdapter.getItemCount() >= 4) {
                        rccChattingList.setVerticalFadingEdgeEnabled(true);
                    }
                }
            });
        }

        @Override
        public void addPreviousChatList(List<MLChatMessageVO> addMessageList) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // true marks these as earlier messages for the adapter, as opposed to the
                    // false passed by addChatList for new messages.
                    mMLChattingListAdapter.addChatList(addMessageList, true);
                    if (mMLChattingListAdapter.getItemCount() >= 4) {
                        rccChattingList.setVerticalFadingEdgeEnabled(true);
                    }
                }
            });
        }

        @Override
        public void onFinish(String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A non-empty message shows the error popup, whose button finishes the
                    // activity; a null or empty message finishes immediately.
                    if(!TextUtils.isEmpty(message)){
                        showErrorPopup(message);
                    }else{
                        finishChattingManagerAndActivity();
                    }
                }
            });
        }

        @Override
        public void onDelayFinish(String message, long delay) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorPopup(message);
                }
            });
            // The finish is posted on the main looper apart from the popup, so the activity closes
            // after delay milliseconds even if the popup is never tapped.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishChattingManagerAndActivity();
                }
            }, delay);
        }

        @Override
        public void showQuizDialogView(String bfmtNo, String evntNo, String quizQstnSeq) {
            // The private methods of the same name post their view work to the UI thread
            // themselves, so these calls need no wrapping.
            MobileLiveActivity.this.showQuizDialogView(bfmtNo, evntNo, quizQstnSeq);
        }

        @Override
        public void showQuizWinnerDialogView(String json) {
            MobileLiveActivity.this.showQuizWinnerDialogView(json);
        }

        @Override
        public void showVotingResultDialogView(MLVotingResultVO mlVotingResultVO) {
            MobileLiveActivity.this.showVotingResultDialogView(mlVotingResultVO);
        }

        // likeCount is compared with the likes this user added locally, because onLikeClick
        // already bumped the label for those. Example: 15 reported with 4 own taps animates 11 and
        // resets the own-tap counter to 0.
        public void updateLikeCountPerTenSeconds(int likeCount) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A negative result means more own taps than reported likes; for example, 2
                    // reported against 5 own taps gives -3.
                    int updateLikeCount = likeCount - mMobileLiveActivityVO.likeSelfClickedCount;
                    initLikeSelfClickedCount(updateLikeCount);
                    // Zero needs no animation. A negative value still reaches updateCount, whose
                    // loop returns at once for counts at or below zero.
                    if (updateLikeCount == 0) {
                        return;
                    }
                    updateCount(updateLikeCount, txtLikeCount);
                }
            });
        }

        // A positive difference means every own tap has been matched, so the counter resets. A
        // negative one keeps the surplus: with 2 reported and 5 own taps, 3 remain to subtract
        // from the next report.
        private void initLikeSelfClickedCount(int updateLikeCount) {
            if (updateLikeCount > 0) {
                mMobileLiveActivityVO.likeSelfClickedCount = 0;
            } else {
                mMobileLiveActivityVO.likeSelfClickedCount = Math.abs(updateLikeCount);
            }
        }

        @Override
        public void updateCustomerActionMessage(MLCustomerActionMessageVO mlCustomerActionMessageVO) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Banners are skipped when the flag hides them, or when the chat area or chat
                    // list is not visible, as in PiP, overlay or non-chat broadcasts.
                    if (mMobileLiveActivityVO.custActionMessageVisibility.equals(DateHelper.iIiIiiiIiIi(""))) { return; }
                    if (rltEtcLayout.getVisibility() != View.VISIBLE) { return; }
                    if (rccChattingList.getVisibility() != View.VISIBLE) { return; }
                    // For this action type the incoming count is an absolute user total. It is
                    // turned into the change since the last total and the baseline moves forward:
                    // a total of 130 after 120 becomes a count of 10.
                    if (mlCustomerActionMessageVO.getActionType().equals(p.iIiIiiiIiIi(""))) {
                        if (mMobileLiveActivityVO.userCountVisibility.equals(DateHelper.iIiIiiiIiIi(""))) {
                            return;
                        }
                        // A drop gives a negative count, which is not filtered here and goes on to
                        // the label check below.
                        int diff = mlCustomerActionMessageVO.getCount() - mMobileLiveActivityVO.previousUserCount;
                        mMobileLiveActivityVO.previousUserCount = mlCustomerActionMessageVO.getCount();
                        mlCustomerActionMessageVO.setCount(diff);
                    }
                    // A zero change is dropped, and so is any banner while the user-count label
                    // reads zero or less, for example before the first count has arrived.
                    if (mlCustomerActionMessageVO.getCount() == 0) { return; }
                    if (Integer.parseInt(txtUserCount.getText().toString().replaceAll(p.iIiIiiiIiIi(""),"")) <= 0) {
                        return;
                    }
                    showCustomerActionMessage(mlCustomerActionMessageVO);
                }
            });
        }

        @Override
        public void smoothScrollToLastPosition() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMLChattingListAdapter.smoothScrollToLastPosition();
                }
            });
        }

        @Override
        public void requestNoticeInfo(String bfmtNo, String previewDay) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobileLiveActivity.this.requestNoticeInfo(bfmtNo, previewDay);
                }
            });
        }

        @Override
        public void showToast(String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobileLiveActivity.this.showToast(message);
                }
            });
        }

        @Override
        public void removeMessage(boolean result, String messageId) {}

        // Adds the load-earlier-messages row only when the server reports at least one earlier
        // message.
        @Override
        public void getPreviousChattingButtonVisibility(int count) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(count > 0){
                        mMLChattingListAdapter.addPreviousMessageItem();
                    }
                }
            });
        }
    };

    /**
     * Keeps the user's voting choice so showVotingResultDialogView can pass it to the result
     * dialog later.
     */
    @Override
    public void onSelectdVotingInfo(MLVotingDialogView.MLSelectedVotingInfoVO mlSelectedVotingInfoVO) {
        mMLSelectedVotingInfoVO = mlSelectedVotingInfoVO;
    }

    /**
     * A quiz is accepted only when bfmtNo equals a fixed prefix followed by the current broadcast
     * number. Any other quiz leaves mlQuizVO null and is only logged.
     */
    private void showQuizDialogView(String bfmtNo, String evntNo, String quizQstnSeq) {
        MLQuizVO mlQuizVO = null;
        // The event list and preview day come from the current VO, so a quiz is looked up only
        // among this broadcast's events.
        if (bfmtNo.equals(new StringBuilder().insert(0, MLChattingVO.iIiIiiiIiIi("")).append(mMobileLiveActivityVO.bfmtNo).toString())) {
            mlQuizVO = MobileLiveConvertHelper.findQuizVO(mMobileLiveActivityVO.eventVOList, evntNo, quizQstnSeq, mMobileLiveActivityVO.bfmtNo, mMobileLiveActivityVO.previewDay);
        }

        if (mlQuizVO == null || TextUtils.isEmpty(mlQuizVO.getType())) {
            com.obnevan.common.lib.z.iIiiIiIiiiI(TAG, o_2.iIiIiiiIiIi(""));
        } else {
            // Copied to a final local because the anonymous Runnable can only capture effectively
            // final variables, and mlQuizVO is assigned twice.
            MLQuizVO finalMlQuizVO = mlQuizVO;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each dialog path collapses the chat input first so the keyboard and input
                    // box are closed before the dialog appears.
                    closeKeyboardActivity();
                    mMLDialogManager.showQuizDialogView(MobileLiveActivity.this, finalMlQuizVO, mMobileLiveActivityVO.custNo, MobileLiveActivity.this);
                }
            });
        }
    }

    /**
     * May be called from the chat listener's thread, so all dialog work is posted to the UI
     * thread.
     */
    private void showQuizWinnerDialogView(String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeKeyboardActivity();
                MLQuizWinnerDialogView mlQuizWinnerDialogView = mMLDialogManager.newDialog(MLDialogManager.Type.MLQuizWinnerDialogView);
                // updateOrShow receives the manager's list of open dialogs along with the JSON
                // payload.
                mlQuizWinnerDialogView.updateOrShow(mMLDialogManager.getDialogViewList(), MobileLiveActivity.this, json);
            }
        });
    }

    /**
     * Set by onSelectdVotingInfo and replaced by an empty object when a broadcast ends, so a later
     * result dialog does not carry an earlier broadcast's choice.
     */
    private MLVotingDialogView.MLSelectedVotingInfoVO mMLSelectedVotingInfoVO;

    private void showVotingResultDialogView(MLVotingResultVO mlVotingResultVO) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeKeyboardActivity();
                // Created on demand when the user never voted. roomName is overwritten with a
                // prefix and the current broadcast number before every use.
                if (mMLSelectedVotingInfoVO == null) {
                    mMLSelectedVotingInfoVO = new MLVotingDialogView.MLSelectedVotingInfoVO();
                }
                mMLSelectedVotingInfoVO.roomName = MobileLiveConvertHelper.iIiIiiiIiIi("") + mMobileLiveActivityVO.bfmtNo;
                MLVotingResultDialogView mlVotingResultDialogView = mMLDialogManager.newDialog(MLDialogManager.Type.MLVotingResultDialogView);
                mlVotingResultDialogView.updateOrShow(mMLDialogManager.getDialogViewList(), MobileLiveActivity.this, mlVotingResultVO, mMLSelectedVotingInfoVO);
            }
        });
    }

    /**
     * A null notice hides the bar. Otherwise the bar is shown only for non-empty content, and the
     * text is pattern-replaced, parsed as HTML and flattened to plain text, which drops any
     * markup.
     */
    private void updateMLNoticeVO(MLNoticeVO noticeVO) {
        if (noticeVO == null) {
            lnaNoticeContainer.setVisibility(View.GONE);
            return;
        }
        mMLNoticeVO = noticeVO;
        lnaNoticeContainer.setVisibility(mMLNoticeVO.getAncmCntn().isEmpty() ? View.GONE : View.VISIBLE);
        // getAncmCntn must not be null here; requestNoticeInfo replaces a null content with an
        // empty string before it calls this method.
        String message = mMLNoticeVO.getAncmCntn().replaceAll(MLChattingVO.iIiIiiiIiIi(""), o_2.iIiIiiiIiIi(""));
        txtNotice.setText(Html.fromHtml(message).toString());
    }

    private void updateMLBDagunEvntVO(List<MLBDagunEvntVO> mlBDagunEvntVO) {
        // Only the first event's name is shown. A null or empty list hides the event bar.
        if (mlBDagunEvntVO != null && mlBDagunEvntVO.size() > 0) {
            lnaDagunNoticeContainer.setVisibility(View.VISIBLE);
            txtDagunNotice.setText(mlBDagunEvntVO.get(0).getEvntNm());
        } else {
            lnaDagunNoticeContainer.setVisibility(View.GONE);
        }
    }

    private void updateBenefitUI(MLBenefitVO mlBenefitVO) {
        // Returns when there is no benefit, or when it has neither content nor image.
        if (mlBenefitVO == null ||
                (mlBenefitVO.getBenefitContent() == null && mlBenefitVO.getImgUrl() == null)) {
            lnaBenefit.setVisibility(View.GONE);
            return;
        }

        lnaBenefit.setVisibility(View.GONE);
        // A null or empty title falls back to the generic benefit guide string.
        if (!(mlBenefitVO.getBenefitTitle() == null || mlBenefitVO.getBenefitTitle().isEmpty())) {
            txtBenefit.setText(mlBenefitVO.getBenefitTitle());
        } else {
            txtBenefit.setText(getString(R.string.mobile_live_benefit_guide));
        }
    }

    /**
     * Fetches the notice for this broadcast and preview day. Only the first announcement is used,
     * and a null URL or null content becomes an empty string, so the notice built here always
     * holds non-null fields.
     */
    private void requestNoticeInfo(String bfmtNo, String previewDay) {
        new com.obnevan.common.network.repository.p().requestMLNotice(
                bfmtNo,
                previewDay,
                response -> {
                    // Any exception while reading the response, including a failed cast to
                    // MLNewNoticeVO, is caught and logged so the callback cannot crash the screen.
                    try {
                        MLNewNoticeVO mlNewNoticeVO = (MLNewNoticeVO) response;
                        // A server error message ends handling after it is logged, so the notice
                        // bar keeps whatever it showed before.
                        if (!TextUtils.isEmpty(mlNewNoticeVO.respData.errorMessage)) {
                            com.obnevan.common.lib.z.iIiiIiIiiiI(mlNewNoticeVO.respData.errorMessage);
                            return;
                        }

                        // An empty or missing list is only logged and the current notice stays on
                        // screen.
                        if (mlNewNoticeVO.respData.ancmList != null && mlNewNoticeVO.respData.ancmList.size() > 0) {
                            String connUrl = "";
                            if (mlNewNoticeVO.respData.ancmList.get(0).connUrl != null) {
                                connUrl = mlNewNoticeVO.respData.ancmList.get(0).connUrl;
                            }
                            String ancmCntn = "";
                            if (mlNewNoticeVO.respData.ancmList.get(0).ancmCntn != null) {
                                ancmCntn = mlNewNoticeVO.respData.ancmList.get(0).ancmCntn;
                            }

                            MLNoticeVO mlNoticeVO = new MLNoticeVO();
                            mlNoticeVO.setConnUrl(connUrl);
                            mlNoticeVO.setAncmCntn(ancmCntn);
                            Log.d(TAG, new StringBuilder().insert(0, o_2.iIiIiiiIiIi("")).append(ancmCntn).toString());
                            updateMLNoticeVO(mlNoticeVO);
                        } else {
                            com.obnevan.common.lib.z.iIiiIiIiiiI(MLChattingVO.iIiIiiiIiIi(""));
                        }
                    } catch (Exception ex) {
                        com.obnevan.common.lib.z.iIiiIiIiiiI(ex);
                    }
                },
            error -> {
                com.obnevan.common.lib.z.iIiiIiIiiiI(TAG, error.toString());}
        );
    }

    /**
     * Shared exit path. The chat manager is told the activity is ending, the class name added in
     * onCreate is removed from MainActivity.activityNames, and then the activity finishes.
     */
    private void finishChattingManagerAndActivity() {
        if (mMLChattingManager != null) {
            mMLChattingManager.onActivityFinish();
        }
        MainActivity.activityNames.remove(this.getClass().getSimpleName());
        // When x.isPipAllowed is true, finishAndRemoveTask also removes the task from recents
        // rather than only finishing this activity.
        if (x.isPipAllowed(this)) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Puts the thumbnail and play button in place of the mobile-data notice without starting
     * playback; hideDataRateNotiLayoutAndPlayVideoView adds the play step.
     */
    private void hideDataRateNotiLayout() {
        imgVideoThumbnail.setVisibility(View.VISIBLE);
        rltDataRateLayout.setVisibility(View.GONE);
        viewPlayOrPauseButton.setVisibility(View.VISIBLE);
    }

    private void hideDataRateNotiLayoutAndPlayVideoView() {
        hideDataRateNotiLayout();
        playVideoView();
    }

    /**
     * Called on networks other than Wi-Fi. It compares a saved preference value with the current
     * broadcast number to decide between playing at once and asking first.
     */
    private void showDataRateNotiLayout() {
        SharedPreferences sf = getSharedPreferences(MLChattingVO.iIiIiiiIiIi(""), Context.MODE_PRIVATE);

        // A match means mobile-data use was already accepted for this broadcast, so playback
        // starts and an analytics event is logged.
        if (sf.getString(o_2.iIiIiiiIiIi(""), "").equals(mMobileLiveActivityVO.bfmtNo)) {
            viewPlayOrPauseButton.setSelected(false);
            viewPlayOrPauseButton.setVisibility(View.GONE);
            mobileLiveGaVideoPlay(MLChattingVO.iIiIiiiIiIi(""));
            hideDataRateNotiLayout();
            playVideoView();
        } else {
            // Without a match the notice is shown and the play button hidden until the user
            // accepts or declines.
            imgVideoThumbnail.setVisibility(View.VISIBLE);
            rltDataRateLayout.setVisibility(View.VISIBLE);
            viewPlayOrPauseButton.setVisibility(View.GONE);
        }
    }

    private Handler mTitleTimerHandler = null;
    /**
     * Calls startTitleTimerHander on the UI thread; that method posts this runnable again, so
     * together they form a once-per-second loop that ends at broadcast end or in
     * cancelTitleTimerHander.
     */
    private Runnable mTitleTimerRunnable = new Runnable() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startTitleTimerHander();
                }
            });
        }
    };

    /**
     * Posted 20 seconds after a broadcast ends when a next broadcast URL exists. It tears down
     * chat, clears the list and dialogs, and resets both counters and the animation index before
     * requesting the next broadcast.
     */
    private Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMLChattingManager.onActivityFinish();
                    mMLChattingListAdapter.initList();
                    mMLDialogManager.clearAll();
                    txtUserCount.setText(DynamicTabVo.iIiIiiiIiIi(""));
                    txtLikeCount.setText(DisplayHelper.iIiIiiiIiIi(""));
                    likeAnimationCnt = 0;
                    closeKeyboardActivity();
                    // nextBrodUrl is passed where a broadcast number is expected, so the stored
                    // query string now targets the next broadcast and a later onResume replays it.
                    broadcastInfoQueryString = getBfmtNoAndPreViewQueryString(mMobileLiveActivityVO.nextBrodUrl, null);
                    requestUserInfo(getBfmtNoAndPreViewQueryString(mMobileLiveActivityVO.nextBrodUrl, null));
                    // Cleared so that cancelRefreshHandler finds nothing pending after the refresh
                    // has run.
                    mRefreshHandler = null;
                }
            });
        }
    };

    /**
     * Updates the countdown and schedules the next tick on the next whole second. Example: at
     * 12:00:05.300 the next tick is set for 12:00:06.000, so the delay is 700 ms and later ticks
     * land on second boundaries.
     */
    private void startTitleTimerHander() {
        //현재 시간을 세팅
        Calendar currentDate = Calendar.getInstance(MLConstant.DEF_LOCALE);
        long currentTimeWithMilliseconds = currentDate.getTimeInMillis();

        //다음 요청시간 (현재 시간(millisecond가 0으로 설정된)에 1초를 더함)
        Calendar nextCallTime = (Calendar) currentDate.clone();
        nextCallTime.set(Calendar.MILLISECOND, 0);
        nextCallTime.add(Calendar.SECOND, 1);
        long nextCallTimeWithSeconds = nextCallTime.getTimeInMillis();

        //종료시간(brodEndDtmMillis)가 nextCallTimeWithSeconds 보다 작으면 갱신함
        if (mMobileLiveActivityVO.brodEndDtmMillis < nextCallTimeWithSeconds) {
            // This branch also covers a broadcast that is already over when its info arrives,
            // since its end time is then earlier than the next tick.
            endBroadcastingAndRefreshBroadcastingInfo();
            return;
        }

        //종료시간이 아니라면 남은시간을 계산하여 라이브타이틀에 설정
        long remainingTimeWithMilliseconds = mMobileLiveActivityVO.brodEndDtmMillis - currentTimeWithMilliseconds;
        // With 125,400 ms left and MLConstant.MINUTE taken as one minute in milliseconds, minutes
        // is 2 and the remainder of 5,400 ms gives 5 seconds.
        int remainingMinutes = (int) (remainingTimeWithMilliseconds / MLConstant.MINUTE);
        // Under a minute, the whole remaining time is used, which gives the same value as the
        // modulo.
        long remainingSecondsWithMilliseconds = remainingMinutes > 0 ? remainingTimeWithMilliseconds % MLConstant.MINUTE : remainingTimeWithMilliseconds;
        String liveTime = new StringBuilder().insert(0, "").append(String.format(o_2.iIiIiiiIiIi(""), remainingMinutes)).toString();
        int remainingSeconds = (int) (remainingSecondsWithMilliseconds / MLConstant.SECOND);
        // The minutes and seconds are each formatted with their own format string and joined into
        // one label.
        setRemainingLiveTime(new StringBuilder().insert(0, liveTime).append(String.format(MLChattingVO.iIiIiiiIiIi(""), remainingSeconds)).toString());

        //다음 요청시간까지의 딜레이를 계산
        cancelTitleTimerHander();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        mTitleTimerHandler = new Handler();
        long delayTime = (nextCallTimeWithSeconds - currentTimeWithMilliseconds);
        mTitleTimerHandler.postDelayed(mTitleTimerRunnable, delayTime);

    }

    private void cancelTitleTimerHander() {
        if (mTitleTimerHandler != null) {
            mTitleTimerHandler.removeCallbacks(mTitleTimerRunnable);
            mTitleTimerHandler = null;
        }
    }

    /**
     * Puts the screen into the ended state and, when possible, schedules the switch to the next
     * broadcast.
     */
    private void endBroadcastingAndRefreshBroadcastingInfo() {
        setRemainingLiveTime(o_2.iIiIiiiIiIi(""));
        showToast(R.string.mobile_live_completion_message);
        mMLSelectedVotingInfoVO = new MLVotingDialogView.MLSelectedVotingInfoVO();
        // Makes onPlayOrPauseClick show the completion toast instead of replaying;
        // updateUIWithRequestResult clears it when new info is applied.
        mIsCompletion = true;
        viewPlayOrPauseButton.setSelected(true);
        viewPlayOrPauseButton.setVisibility(View.VISIBLE);
        // Replaces the play button's listener with one that does nothing; requestUserInfo puts
        // mOnClickListener back when new info is requested.
        viewPlayOrPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Releasing the player stops the stream completely, and the thumbnail is shown in place of
        // the video.
        exoPlayerManager.releasePlayer();
        imgVideoThumbnail.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        // With no next broadcast URL, or with one equal to the fixed code, the screen stays in the
        // ended state and no refresh is scheduled.
        if (TextUtils.isEmpty(mMobileLiveActivityVO.nextBrodUrl) || mMobileLiveActivityVO.nextBrodUrl.equalsIgnoreCase(MLChattingVO.iIiIiiiIiIi(""))) {
            return;
        }
        showToast(o_2.iIiIiiiIiIi(""));

        // Any earlier pending refresh is cancelled so only one runs. previousCustNo is cleared so
        // checkNickName rebuilds the screen even for the same customer.
        cancelRefreshHandler();
        previousCustNo = null;
        mRefreshHandler = new Handler();
        // MLConstant.SECOND * 20L puts the refresh 20 seconds after the end.
        mRefreshHandler.postDelayed(mRefreshRunnable, MLConstant.SECOND * 20L);
    }

    private void cancelRefreshHandler() {
        if (mRefreshHandler != null) {
            mRefreshHandler.removeCallbacks(mRefreshRunnable);
            mRefreshHandler = null;
        }
    }

    /*
     * 키보드 창 닫는 메소드
     */
    public void closeKeyboardActivity() {
        // The flag is cleared even when the rest is skipped, so onVideoViewLayoutClick and
        // onBackPressed stop treating the input as open.
        isKeyboardActivated = false;
        // Before isOnAirAvailable is set, the layers are left alone. In PiP on API 24 and above
        // the layout is also left untouched.
        if (isOnAirAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) {
                return;
            }
            // Turning focusability off and then on again drops the input box's current focus
            // without disabling focus for later touches.
            txtInputBox.setFocusableInTouchMode(false);
            txtInputBox.setFocusable(false);
            txtInputBox.setFocusableInTouchMode(true);
            txtInputBox.setFocusable(true);
            // Cancels the customer-action banner's fade animations so they do not keep running
            // over the restored layout.
            if (fadeIn != null) {
                fadeIn.cancel();
            }
            if (fadeOut != null) {
                fadeOut.cancel();
            }
            if (lnaBenefit.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams lnaBenefitLayoutParams = (LinearLayout.LayoutParams) lnaBenefit.getLayoutParams();
                lnaBenefitLayoutParams.bottomMargin = 0;
            }
            // Restores the chat area's bottom margin to the resource value used while no input box
            // is shown.
            RelativeLayout.LayoutParams etcLayoutLayoutParams = (RelativeLayout.LayoutParams) rltEtcLayout.getLayoutParams();
            etcLayoutLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.mobilelive_chatting_bottom_margin);
            lnaChattingInputBoxContainer.setVisibility(View.GONE);
            rltLiveTimeContainer.setVisibility(View.VISIBLE);
            rltBroadcastTitleContainer.setVisibility(View.VISIBLE);
            frmOpacityLayer.setVisibility(View.VISIBLE);
            SoftKeyboardHelper.getInstance().hideSoftKeyboard(this, txtInputBox);
        }
    }

    /**
     * Builds a fixed prefix plus bfmtNo, followed by a second prefix and previewDay only when
     * previewDay is non-empty; with previewDay null the result is just the prefix and bfmtNo.
     */
    private String getBfmtNoAndPreViewQueryString(String bfmtNo, String previewDay) {

        String previewDayString = "";
        if (!TextUtils.isEmpty(previewDay)) {
            previewDayString = new StringBuilder().insert(0, MLChattingVO.iIiIiiiIiIi("")).append(previewDay).toString();
        }

        return new StringBuilder().insert(0, o_2.iIiIiiiIiIi("")).append(bfmtNo).append(previewDayString).toString();
    }


    @Override
    public void changePortraitUI() {
        // Skipped while the live-time bar is GONE, which is the state during typing, in PiP and
        // before the first info is applied, so those layouts are not overwritten.
        if (rltLiveTimeContainer.getVisibility() == View.GONE) {
            return;
        }
        super.changePortraitUI();

        // In the rotatable case the video keeps its landscape-ratio size in portrait, and the
        // overlay and data-rate layers take the same height so they cover only the video.
        Point landscapeScreenSize = exoPlayerManager.getLandscapeVideoViewSize(MobileLiveActivity.this);

        MarginLayoutParams videoViewLayoutLayoutPrams = (MarginLayoutParams) frmVideoViewLayout.getLayoutParams();
        videoViewLayoutLayoutPrams.width = landscapeScreenSize.x;
        videoViewLayoutLayoutPrams.height = landscapeScreenSize.y;

        MarginLayoutParams rltOverlayLayoutLayoutParams = (MarginLayoutParams) rltOverlayLayout.getLayoutParams();
        rltOverlayLayoutLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rltOverlayLayoutLayoutParams.height = landscapeScreenSize.y;

        MarginLayoutParams rotationBtnLayoutParams = (MarginLayoutParams) rltRotationButton.getLayoutParams();
        rotationBtnLayoutParams.bottomMargin = 0;


        MarginLayoutParams playOrPauseBtnLayoutParams = (MarginLayoutParams) viewPlayOrPauseButton.getLayoutParams();
        playOrPauseBtnLayoutParams.width = playOrPauseBtnLayoutParams.height = (int) getResources().getDimension(R.dimen.mobilelive_play_l_size);
        playOrPauseBtnLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.mobilelive_top_height);
        // CENTER_HORIZONTAL from an earlier landscape or fixed-portrait pass is removed before
        // CENTER_IN_PARENT is added, so the two rules never apply together.
        LayoutHelper.getInstance().removeRelativeLayoutRule((RelativeLayout.LayoutParams) playOrPauseBtnLayoutParams, RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout.LayoutParams) playOrPauseBtnLayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        viewPlayOrPauseButton.setBackgroundResource(R.drawable.mobilelive_play_or_pause_selector_l);

        MarginLayoutParams dataRateNotiLayoutParams = (MarginLayoutParams) rltDataRateLayout.getLayoutParams();
        dataRateNotiLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dataRateNotiLayoutParams.height = landscapeScreenSize.y;

        MarginLayoutParams lnaDataRateNotiLayoutParams = (MarginLayoutParams) lnaDataRateNoti.getLayoutParams();
        lnaDataRateNotiLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.mobilelive_data_rate_noti_portrait_top_margin);
        lnaDataRateNoti.setGravity(Gravity.CENTER);

        MarginLayoutParams combineChattingLayoutLayoutParams = (MarginLayoutParams) lnaCombineChattingLayout.getLayoutParams();
        // The chat block starts directly below the video, offset by the video height.
        combineChattingLayoutLayoutParams.topMargin = landscapeScreenSize.y;

        MarginLayoutParams etcLayoutLayoutParams = (MarginLayoutParams) rltEtcLayout.getLayoutParams();
        etcLayoutLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        viewBottomGradient.setVisibility(View.GONE);
        MarginLayoutParams viewBottomGradientLayoutParams = (MarginLayoutParams) viewBottomGradient.getLayoutParams();
        viewBottomGradientLayoutParams.height = 0;

        // Right margins go back to 0; the landscape layout shifts them by the navigation bar
        // height.
        setEtcLayoutAndUserCountRightMargin(0);
        mMLChattingListAdapter.moveLastCompletelyVisibleItemPosition();
        // For the video type code tested here, the chat area is made visible again in portrait
        // even if landscape had hidden it.
        if (mMobileLiveActivityVO != null && MLChattingVO.iIiIiiiIiIi("").equals(mMobileLiveActivityVO.vdoTypeGbcd)) {
            rltEtcLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays the video and overlay out full screen, moves the play button up to a smaller
     * top-centred size, and shrinks the chat block to a fixed-height strip with a gradient behind
     * it.
     */
    @Override
    public void changeLandscapeUI() {
        super.changeLandscapeUI();
        Point landscapeScreenSize = exoPlayerManager.getLandscapeVideoViewSize(MobileLiveActivity.this);
        MarginLayoutParams videoViewLayoutLayoutPrams = (MarginLayoutParams) frmVideoViewLayout.getLayoutParams();
        videoViewLayoutLayoutPrams.width = landscapeScreenSize.x;
        videoViewLayoutLayoutPrams.height = landscapeScreenSize.y;

        MarginLayoutParams rltOverlayLayoutLayoutParams = (MarginLayoutParams) rltOverlayLayout.getLayoutParams();
        rltOverlayLayoutLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rltOverlayLayoutLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 44 dp is converted to pixels for the current display density.
        int rotationButtonToBottomMargin = DisplayHelper.getInstance().getPixelFromDp(this, 44);
        MarginLayoutParams rotationBtnLayoutParams = (MarginLayoutParams) rltRotationButton.getLayoutParams();
        rotationBtnLayoutParams.bottomMargin = rotationButtonToBottomMargin;
        MarginLayoutParams playOrPauseBtnLayoutParams = (MarginLayoutParams) viewPlayOrPauseButton.getLayoutParams();
        playOrPauseBtnLayoutParams.width = playOrPauseBtnLayoutParams.height = (int) getResources().getDimension(R.dimen.mobilelive_play_s_size);
        playOrPauseBtnLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.mobilelive_play_landscape_top_margin);
        LayoutHelper.getInstance().removeRelativeLayoutRule((RelativeLayout.LayoutParams) playOrPauseBtnLayoutParams, RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout.LayoutParams) playOrPauseBtnLayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        viewPlayOrPauseButton.setBackgroundResource(R.drawable.mobilelive_play_or_pause_selector_s);

        MarginLayoutParams dataRateNotiLayoutParams = (MarginLayoutParams) rltDataRateLayout.getLayoutParams();
        dataRateNotiLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dataRateNotiLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        MarginLayoutParams lnaDataRateNotiLayoutParams = (MarginLayoutParams) lnaDataRateNoti.getLayoutParams();
        lnaDataRateNotiLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.mobilelive_data_rate_noti_landscape_top_margin);
        lnaDataRateNoti.setGravity(Gravity.CENTER_HORIZONTAL);

        MarginLayoutParams combineChattingLayoutLayoutParams = (MarginLayoutParams) lnaCombineChattingLayout.getLayoutParams();
        combineChattingLayoutLayoutParams.topMargin = 0;

        // The chat area is fixed at 255 dp in landscape, and the gradient uses the same height so
        // it sits behind the chat.
        int chattingHeight = DisplayHelper.getInstance().getPixelFromDp(this, 255);
        MarginLayoutParams etcLayoutLayoutParams = (MarginLayoutParams) rltEtcLayout.getLayoutParams();
        etcLayoutLayoutParams.height = chattingHeight;

        viewBottomGradient.setVisibility(View.VISIBLE);
        MarginLayoutParams viewBottomGradientLayoutParams = (MarginLayoutParams) viewBottomGradient.getLayoutParams();
        viewBottomGradientLayoutParams.height = chattingHeight;
        // Chat, user count and rotation button move left by the navigation bar height.
        setEtcLayoutAndUserCountRightMargin(DisplayHelper.getInstance().getNavigationBarHeight(getResources()));
        mMLChattingListAdapter.moveLastCompletelyVisibleItemPosition();

        // While the overlay is visible, chat, title, opacity and gradient stay hidden so the
        // overlay is on top alone; otherwise all four are shown.
        if (mMobileLiveActivityVO != null && o_2.iIiIiiiIiIi("").equals(mMobileLiveActivityVO.vdoTypeGbcd)) {
            if (rltOverlayLayout.getVisibility() == View.VISIBLE) {
                rltEtcLayout.setVisibility(View.GONE);
                rltBroadcastTitleContainer.setVisibility(View.GONE);
                frmOpacityLayer.setVisibility(View.GONE);
                viewBottomGradient.setVisibility(View.GONE);
                return;
            }
            rltEtcLayout.setVisibility(View.VISIBLE);
            rltBroadcastTitleContainer.setVisibility(View.VISIBLE);
            frmOpacityLayer.setVisibility(View.VISIBLE);
            viewBottomGradient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the keyboard before the superclass lays out the new configuration. The height-based
     * keyboard watcher is attached only in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        closeKeyboardActivity();
        super.onConfigurationChanged(newConfig);
        if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            removeSoftKeyboardDetect();
        } else if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            detectSoftKeyboard();
        }
    }

    private void removeSoftKeyboardDetect() {
        if (mOnGlobalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mOnGlobalLayoutListener = null;
        }
    }

    /**
     * Any existing watcher is removed first, so at most one OnGlobalLayoutListenerImpl is attached
     * to rootView.
     */
    private void detectSoftKeyboard() {
        removeSoftKeyboardDetect();
        mOnGlobalLayoutListener = new OnGlobalLayoutListenerImpl();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // On API 24 and above, playback resumes in onStart and the player is released in onStop;
        // below that, onResume and onPause handle both.
        if (Util.SDK_INT >= 24) {
            if (playerView.getVisibility() == View.VISIBLE) {
                playVideoView();
            }

        }

    }

    @Override
    public void onResume() {

        // The stored open-product value is read into openProduct, and a preference entry is
        // removed with a synchronous commit, before the superclass resumes.
        SharedPreferences sf = getSharedPreferences(MLChattingVO.iIiIiiiIiIi(""), Context.MODE_PRIVATE);
        openProduct = sf.getString(o_2.iIiIiiiIiIi(""), "");
        SharedPreferences.Editor editor = sf.edit();
        editor.remove(MLChattingVO.iIiIiiiIiIi(""));
        editor.commit();

        super.onResume();
        // On API 26 and above, user info is requested on every resume outside PiP, which is why
        // onCreate skips the request there. Returning from PiP does not request again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode()) {
            requestUserInfo(broadcastInfoQueryString);
        }
        CookieSyncManagerHelper.onResume(this);
        if (mSensorHandler != null) {
            mSensorHandler.onResume();
        }

        // Below API 24, or when the player was never initialised, a visible player view is
        // restarted here.
        if ((Util.SDK_INT < 24 || exoPlayerManager.isNotInitPlayer()) && playerView.getVisibility() == View.VISIBLE) {
            playVideoView();
        }

        // The timer starts only once info exists, because it reads brodEndDtmMillis from the VO.
        if (mMobileLiveActivityVO != null) {
            startTitleTimerHander();
        }

    }
    private Handler mRefreshHandler;

    /*
     * 초기화 관련 내용 시작
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mMLGATaggingHelper = new MLGATaggingHelper(this);
        setContentView(R.layout.activity_mobile_live);
        CookieSyncManagerHelper.onCreate(this);
        initViews();
        // An empty string results when the launching intent lacks the expected extras.
        broadcastInfoQueryString = getBroadcastInfoQueryString(getIntent());
        // O 이상은 onResume에서 요청
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestUserInfo(broadcastInfoQueryString);
        }
        // Starts locked to sensor portrait; initVideo may later unlock orientation for the
        // rotatable video type.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        detectSoftKeyboard();
        // Paired with the removal in finishChattingManagerAndActivity.
        MainActivity.activityNames.add(getClass().getSimpleName());
        // Registered on the application context, and onDestroy unregisters the same instance.
        addDisplayFoldedCallBackListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with the alarm-popup key opens the alarm dialog and keeps the current
        // broadcast.
        if (intent.getBooleanExtra(j.alrimSettingPopUpKey, false)) {
            onAlrimClick();
            return;
        }
        // A new broadcast extra only replaces the stored query string; on API 26 and above the
        // following onResume requests it.
        if (intent.getStringExtra(MLChattingVO.iIiIiiiIiIi("")) != null) {
            broadcastInfoQueryString = getBroadcastInfoQueryString(intent);
        }
    }

    /**
     * Returns the query string built by getBfmtNoAndPreViewQueryString, or an empty string when
     * the checked extra is missing or bfmtNo is empty.
     */
    private String getBroadcastInfoQueryString(Intent intent) {
        if (intent.getStringExtra(o_2.iIiIiiiIiIi("")) != null) {
            String bfmtNo = intent.getStringExtra(MLChattingVO.iIiIiiiIiIi(""));
            String previewDay = intent.getStringExtra(o_2.iIiIiiiIiIi(""));
            if (!TextUtils.isEmpty(bfmtNo)) {
                return getBfmtNoAndPreViewQueryString(bfmtNo, previewDay);
            }
        }
        return "";
    }

    private void requestUserInfo(String queryString) {
        showProgressDialog();
        // Restores the normal play listener, which endBroadcastingAndRefreshBroadcastingInfo
        // replaced with a listener that does nothing.
        viewPlayOrPauseButton.setOnClickListener(mOnClickListener);
        String url = new StringBuilder().insert(0, MLURL.getMainAddress(this))
                .append(MLChattingVO.iIiIiiiIiIi(""))
                .append(queryString).toString();
        new com.obnevan.common.network.repository.p().requestMLUserInfo(url, response -> {
            MLUserInfoVO userInfoVO = (MLUserInfoVO) response;
            // An empty server error message means success and leads to checkNickName. Any message,
            // and any network error, shows the error popup, whose button finishes the activity.
            if (TextUtils.isEmpty(userInfoVO.respData.getErrorMessage())) {
                checkNickName(userInfoVO);
            } else {
                showErrorPopup(userInfoVO.respData.getErrorMessage());
            }
            // The spinner is dismissed in both callbacks so a failed request never leaves it on
            // screen.
            dismissProgressDialog();
        }, error -> {
            dismissProgressDialog();
            showErrorPopup(getString(R.string.mobile_live_api_error_message));
        });
    }

    private void showErrorPopup(String message) {
        closeKeyboardActivity();
        MLOneButtonDialogView mlOneButtonDialogView = mMLDialogManager.newDialog(MLDialogManager.Type.MLOneButtonDialogView);
        // Every error popup carries REQUEST_CODE_DIALOG_VIEW_FINISH, so its button ends chat and
        // the activity.
        mlOneButtonDialogView.show(message, REQUEST_CODE_DIALOG_VIEW_FINISH, mOnDialogViewClickListener);
    }

    /**
     * Decides between the nickname dialog, skipping the rebuild, and a full rebuild for this
     * response.
     */
    private void checkNickName(MLUserInfoVO userInfoVO) {
        // When the nickname flag matches the code tested here, the nickname dialog takes over and
        // its listener later builds the screen.
        if (userInfoVO.respData.getNknmEmptyYn().equalsIgnoreCase(o_2.iIiIiiiIiIi(""))) {
            MLSettingNickNameDialogView mlSettingNickNameDialogView = mMLDialogManager.newDialog(MLDialogManager.Type.MLSettingNickNameDialogView);
            mlSettingNickNameDialogView.show(mMlsnnDialogViewListener, userInfoVO);
            return;
        }
        // 같은 고객이 같은 방송을 다시 요청한 경우 화면을 새로 구성하지 않음
        if (previousCustNo != null && previousCustNo.equals(userInfoVO.respData.getCustNo())) {
            if (currentBroadCastNo != null
                    && currentBroadCastNo.equals(userInfoVO.respData.getCurBrodChk().getBfmtNo())) {
                // Even when the rebuild is skipped, a pending open-product request from onResume
                // is honoured once and then cleared.
                if (MLChattingVO.iIiIiiiIiIi("").equals(openProduct)) {
                    openProduct = "";
                    onProductViewClick();
                }
                return;
            }
        }
        // Recorded before the delayed rebuild, so a second response arriving in that second is
        // seen as the same broadcast.
        currentBroadCastNo = userInfoVO.respData.getCurBrodChk().getBfmtNo();
        // An open chat session is closed before the rebuild reconnects.
        if (isSocketConnected) {
            mMLChattingManager.onActivityFinish();
        }
        // The rebuild runs 1000 ms later on the main thread through rltEtcLayout.postDelayed. Its
        // order matters: initVideo and initChatting read the VO that updateUIWithRequestResult
        // creates.
        rltEtcLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUIWithRequestResult(userInfoVO);
                initVideo(userInfoVO.respData.getCurBrodChk());
                initChatting(userInfoVO);
            }
        }, 1000);
    }

    private void setRemainingLiveTime(String liveRemainingTime) {
        txtRemainingLiveTime.setText(liveRemainingTime);
    }

    /**
     * getLiveTalkItemList()[0] 이 대표상품이 됨
     */
    private void updateProductFlagView(MLUserInfoVO mlUserInfoVO) {
        // Hidden when there is no info or no item; otherwise item 0 of the item list fills the
        // representative flag.
        if (mlUserInfoVO == null || mlUserInfoVO.respData.getLiveTalkItemList() == null || mlUserInfoVO.respData.getLiveTalkItemList().length == 0) {
            lnaRepresentativeProductFlagView.setVisibility(View.GONE);
            return;
        }

        MLBroadcastInfoVO mlBroadcastInfoVO = mlUserInfoVO.respData.getCurBrodChk();
        MLRepresentativeProductFlagVO mlRepresentativeProductFlagVO = new MLRepresentativeProductFlagVO();
        mlRepresentativeProductFlagVO.setRepresentativeProduct(true);
        mlRepresentativeProductFlagVO.setProductImgUrl(mlUserInfoVO.respData.getLiveTalkItemList()[0].getsImgNm());
        mlRepresentativeProductFlagVO.setProductName(mlUserInfoVO.respData.getLiveTalkItemList()[0].getSlitmNm());
        mlRepresentativeProductFlagVO.setOriginalPrice(mlUserInfoVO.respData.getLiveTalkItemList()[0].getSellPrc());
        mlRepresentativeProductFlagVO.setAfterDiscountPrice(mlUserInfoVO.respData.getLiveTalkItemList()[0].getBbprc());
        mlRepresentativeProductFlagVO.setDiscountRate(mlUserInfoVO.respData.getLiveTalkItemList()[0].getDiscountRate());
        // The more-product count is the whole list length, so a list of 3 items gives 3.
        mlRepresentativeProductFlagVO.setMoreProductCount(mlUserInfoVO.respData.getLiveTalkItemList().length);
        // The flag is shown only when the broadcast's item-exposure flag matches the code;
        // otherwise it is hidden.
        if (mlBroadcastInfoVO.getBitmExpsYn().equals(o_2.iIiIiiiIiIi(""))) {
            lnaRepresentativeProductFlagView.setVisibility(View.VISIBLE);
            if (mlUserInfoVO.respData.getLiveTalkItemList() == null || mlUserInfoVO.respData.getLiveTalkItemList().length <= 0) {
                lnaRepresentativeProductFlagView.updateUI(this,  null, "N");
            } else {
                lnaRepresentativeProductFlagView.updateUI(this, mlRepresentativeProductFlagVO, "N");

                // The open-product request read in onResume is consumed here once the flag has
                // been filled.
                if (MLChattingVO.iIiIiiiIiIi("").equals(openProduct)) {
                    openProduct = "";
                    onProductViewClick();
                }
            }
        } else {
            lnaRepresentativeProductFlagView.setVisibility(View.GONE);
        }
    }

    private void updateUIWithRequestResult(MLUserInfoVO mlUserInfoVO) {

        // The four main layers are hidden while the response is applied and shown again at the
        // end, except in PiP.
        rltLiveTimeContainer.setVisibility(View.GONE);
        rltBroadcastTitleContainer.setVisibility(View.GONE);
        frmOpacityLayer.setVisibility(View.GONE);
        rltEtcLayout.setVisibility(View.GONE);

        MLBroadcastInfoVO mlBroadcastInfoVO = mlUserInfoVO.respData.getCurBrodChk();
        // Replaces the shared state; from here on, every handler reads values from the new
        // broadcast.
        mMobileLiveActivityVO = new MobileLiveActivityVO(mlUserInfoVO);

        if (mlBroadcastInfoVO.getAdmiCustExpsYn().equals(o_2.iIiIiiiIiIi(""))) {
            lnaUserCount.setVisibility(View.VISIBLE);
        } else {
            lnaUserCount.setVisibility(View.GONE);
        }
        // The logo loads only while y.isActivityValid returns true for this activity.
        if(y.isActivityValid(this)) {
            Glide.with(this).load(mlUserInfoVO.respData.getPgmLogoImg()).into(imgPgmLogo);
        }
        if (mlBroadcastInfoVO.getBrodTopTitlNm() != null) {
            txtBroadcastTitle.setText(mlBroadcastInfoVO.getBrodTopTitlNm());
        }

        setBroadcastTopImage(mlBroadcastInfoVO.getBrodTagGbcd());
        // When the recommendation flag matches the code, both the like count and the like button
        // are hidden.
        if (mlBroadcastInfoVO.getRcmmBtnExpsYn() != null && mlBroadcastInfoVO.getRcmmBtnExpsYn().equals(MLChattingVO.iIiIiiiIiIi(""))) {
            lnaLikeCount.setVisibility(View.GONE);
            viewLike.setVisibility(View.GONE);
        }

        imgCertificationConfirm.setVisibility(View.GONE);
        // The share button's bottom margin depends on whether the benefit button is visible at
        // this moment.
        ViewGroup.MarginLayoutParams anchorParams = (ViewGroup.MarginLayoutParams) viewShare.getLayoutParams();
        if (viewBenefit.getVisibility() == View.VISIBLE) {
            anchorParams.bottomMargin = (int) getResources().getDimension(R.dimen.mobilelive_share_bottom_margin);
        } else {
            anchorParams.bottomMargin = (int) getResources().getDimension(R.dimen.mobilelive_benefit_bottom_margin);
        }

        // The alarm bell icon follows the registration flag, compared case-insensitively.
        if (mlUserInfoVO.respData.getAlrimRegYn().equalsIgnoreCase(o_2.iIiIiiiIiIi(""))) {
            setAlrimOn();
        } else {
            setAlrimOff();
        }


        // The countdown is cleared and then the timer starts, which ends the broadcast at once if
        // its end time has passed.
        setRemainingLiveTime("");
        startTitleTimerHander();

        if (mlBroadcastInfoVO.getCustMsgExpsYn() != null && mlBroadcastInfoVO.getCustMsgExpsYn().equals(MLChattingVO.iIiIiiiIiIi(""))) {
            lnaCustomerActionContainer.setVisibility(View.GONE);
        }

        if (mlUserInfoVO.respData.getBenefitList() != null && mlUserInfoVO.respData.getBenefitList().size() > 0) {
            updateBenefitUI(mlUserInfoVO.respData.getBenefitList().get(0));
        } else {
            updateBenefitUI(null);
        }

        updateProductFlagView(mlUserInfoVO);
        // Clears the completion state so the play button works again for the new broadcast.
        mIsCompletion = false;
        // In PiP the layers stay hidden and isOnAirAvailable is not set here; the player's onStart
        // callback also sets it once playback begins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                isInPictureInPictureMode()) {
            return;
        }

        rltLiveTimeContainer.setVisibility(View.VISIBLE);
        rltBroadcastTitleContainer.setVisibility(View.VISIBLE);
        frmOpacityLayer.setVisibility(View.VISIBLE);
        rltEtcLayout.setVisibility(View.VISIBLE);
        isOnAirAvailable = true;
    }

    /**
     * Sets margins and padding on the new-message bar and caps its text width so the text and
     * arrow fit on one screen width.
     */
    private void initNewMessageLayout() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)lnaNewMessageLayout.getLayoutParams();
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.mobilelive_new_message_margin_right);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.mobilelive_new_message_margin_right);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.mobilelive_new_message_vertical_padding);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.mobilelive_new_message_horizontal_padding);
        lnaNewMessageLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        // Width is the screen width minus two horizontal margins and the arrow width; for example,
        // 1080 px, 24 px margins and a 60 px arrow give 972 px.
        int setWidth = outPoint.x
                - getResources().getDimensionPixelSize(R.dimen.mobilelive_new_message_margin_horizontal) * 2
                - getResources().getDimensionPixelSize(R.dimen.mobilelive_new_message_arrow_button_width);
        txtNewMessage.setMaxWidth(setWidth);
    }

    /**
     * Chooses how playback starts, loads the thumbnail, and sets orientation rules for the
     * broadcast's video type.
     */
    private void initVideo(MLBroadcastInfoVO mlBroadcastInfoVO) {
        //와이파이 상태 체크
        if (NetworkHelper.getInstance().isWiFiConnected(this)) {
            mobileLiveGaVideoPlay(o_2.iIiIiiiIiIi(""));
            hideDataRateNotiLayoutAndPlayVideoView();
        } else {
            // Off Wi-Fi, showDataRateNotiLayout decides between the mobile-data notice and direct
            // play.
            showDataRateNotiLayout();
        }

        // The thumbnail is cleared to transparent first, so the previous broadcast's image does
        // not show while the new one loads.
        imgVideoThumbnail.setImageResource(android.R.color.transparent);
        if(y.isActivityValid(this)){
            Glide.with(this).
                    load(new StringBuilder().insert(0, mMobileLiveActivityVO.image_server_url)
                            .append(mlBroadcastInfoVO.getImgUrl()).toString()).into(imgVideoThumbnail);
        }

        // For the video type code tested here, the video uses the landscape ratio, rotation is
        // unlocked and the rotate button is shown; other types are locked to sensor portrait with
        // the fixed portrait layout.
        if (mMobileLiveActivityVO.vdoTypeGbcd.equals(MLChattingVO.iIiIiiiIiIi(""))) {
            exoPlayerManager.changeLandscapeRatio(frmVideoViewLayout);
            mOrientationMode = -1;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            changeRotationUI();
            rltRotationButton.setVisibility(View.VISIBLE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            changePortraitSystemUI();
            changeFixPortraitUI();
        }
    }

    private void initChatting(MLUserInfoVO mlUserInfoVO) {
        String video_type = mlUserInfoVO.respData.getCurBrodChk().getBrodGbcd();
        // Chat is set up only for the broadcast type code tested here; other types keep the input
        // box and chat list invisible but still get the notice and event bars.
        if (video_type.equals(o_2.iIiIiiiIiIi(""))) {
            initChattingList();
            initNewMessageLayout();
            initChattingManager(mlUserInfoVO);
            txtInputBox.setVisibility(View.VISIBLE);
            rccChattingList.setVisibility(View.VISIBLE);
            // Join time is recorded in the VO when chat starts.
            mMobileLiveActivityVO.joinedTime = DateHelper.getInstance().getTimeToString();
        } else {
            txtInputBox.setVisibility(View.INVISIBLE);
            rccChattingList.setVisibility(View.INVISIBLE);
        }
        // Tapping the new-message bar closes the keyboard, marks the adapter as at the bottom, and
        // scrolls to the last item.
        lnaNewMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboardActivity();
                mMLChattingListAdapter.setIsLastPosition(true);
                rccChattingList.smoothScrollToPosition(mMLChattingListAdapter.getItemCount() - 1);
            }
        });

        // A notice moves the chat list down by 94 dp; without one, the default top margin is used.
        if(mlUserInfoVO.respData.getAncmList().length > 0){
            setChattingListTopMargin(DisplayHelper.getInstance().getPixelFromDp(this, 94));
            updateMLNoticeVO(mlUserInfoVO.respData.getAncmList()[0]);
        }else{
            setChattingListTopMargin((int) getResources().getDimension(R.dimen.mobilelive_chatting_top_margin));
            updateMLNoticeVO(null);
        }
        // When the event flag does not match, the top margin is reset to the resource default and
        // the event bar hidden.
        if (MLChattingVO.iIiIiiiIiIi("").equals(mlUserInfoVO.respData.getMlbDagunEvntYn())) {
            updateMLBDagunEvntVO(mlUserInfoVO.respData.getMlbDagunEvnt());
        } else {
            setChattingListTopMargin((int) getResources().getDimension(R.dimen.mobilelive_chatting_top_margin));
            updateMLBDagunEvntVO(null);
        }
    }

    /**
     * The screen type code selects the live badge sizes and icon, or the other badge's.
     */
    private void setBroadcastTopImage(String screenType) {
        if (screenType.equals(o_2.iIiIiiiIiIi(""))) {
            RelativeLayout.LayoutParams viewTopImageLayoutParams = (RelativeLayout.LayoutParams) viewTopImage.getLayoutParams();
            viewTopImageLayoutParams.width = (int) getResources().getDimension(R.dimen.mobilelive_top_live_image_width);
            RelativeLayout.LayoutParams viewTopImageContentLayoutParams = (RelativeLayout.LayoutParams) viewTopImageContent.getLayoutParams();
            viewTopImageContentLayoutParams.width = (int) getResources().getDimension(R.dimen.mobilelive_top_live_icon_width);
            viewTopImageContentLayoutParams.height = (int) getResources().getDimension(R.dimen.mobilelive_top_live_icon_height);
            viewTopImageContent.setBackgroundResource(R.drawable.mobilelive_ic_live);
        } else {
            RelativeLayout.LayoutParams viewTopImageLayoutParams = (RelativeLayout.LayoutParams) viewTopImage.getLayoutParams();
            viewTopImageLayoutParams.width = (int) getResources().getDimension(R.dimen.mobilelive_top_showplus_image_width);
            RelativeLayout.LayoutParams viewTopImageContentLayoutParams = (RelativeLayout.LayoutParams) viewTopImageContent.getLayoutParams();
            viewTopImageContentLayoutParams.width = (int) getResources().getDimension(R.dimen.mobilelive_top_showplus_icon_width);
            viewTopImageContentLayoutParams.height = (int) getResources().getDimension(R.dimen.mobilelive_top_showplus_icon_height);
            viewTopImageContent.setBackgroundResource(R.drawable.mobilelive_ic_showping_plus);
        }
        viewTopImage.setBackgroundResource(R.drawable.mobilelive_live_time_background);
        // bringToFront keeps the badge drawn above its sibling views.
        viewTopImage.bringToFront();
    }

    /**
     * While typing, the time bar, title and opacity layer are hidden to leave room for the chat
     * input.
     */
    private void setKeyboardViewMode(boolean isKeyboardActivated) {
        rltLiveTimeContainer.setVisibility(isKeyboardActivated ? View.GONE : View.VISIBLE);
        rltBroadcastTitleContainer.setVisibility(isKeyboardActivated ? View.GONE : View.VISIBLE);
        frmOpacityLayer.setVisibility(isKeyboardActivated ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies one right margin to the chat area, the user count and the rotation button together:
     * 0 in portrait, the navigation bar height in landscape.
     */
    private void setEtcLayoutAndUserCountRightMargin(int rightMargin) {
        ViewGroup.MarginLayoutParams rltEtcMarginLayoutParams = (ViewGroup.MarginLayoutParams) rltEtcLayout.getLayoutParams();
        rltEtcMarginLayoutParams.rightMargin = rightMargin;
        ViewGroup.MarginLayoutParams lnaUserCountMarginLayoutParams = (ViewGroup.MarginLayoutParams) lnaUserCount.getLayoutParams();
        lnaUserCountMarginLayoutParams.rightMargin = rightMargin;
        ViewGroup.MarginLayoutParams rltRotationMarginLayoutParams = (ViewGroup.MarginLayoutParams) rltRotationButton.getLayoutParams();
        rltRotationMarginLayoutParams.rightMargin = rightMargin;
    }

    /**
     * The worker thread only posts to the UI thread and then sleeps 100 ms. Adding, playing and
     * removing the view all run on the main thread, and each heart view removes itself when its
     * animation ends.
     */
    private void runLikeAnimationThread(final LottieAnimationView animationView) {
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rltEtcLayout.addView(animationView);
                            animationView.playAnimation();

                            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    rltEtcLayout.removeView(animationView);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });
                        }
                    });
                    // The sleep happens after posting, so it does not delay the animation itself.
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    com.obnevan.common.lib.z.iIiiIiIiiiI(ex.getMessage());
                }
            }
        };

        mThread.start();
    }

    /**
     * Runs on updateCount's worker thread. Each of viewCount steps posts +1 to the label and
     * sleeps 10 ms, so 30 steps take about 300 ms.
     */
    private void updateCountPerSecond(final TextView textView, int viewCount) {
        for (int i = 0; i < viewCount; i++) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each step re-reads the label, so increments made meanwhile by
                        // onLikeClick are kept, not overwritten.
                        int userCount = Integer.parseInt(textView.getText().toString().replaceAll(MLBaseVO.iIiIiiiIiIi(""), ""));
                        textView.setText(NumberHelper.getInstance().KoreaWonFormat((userCount + 1)));
                    }
                });
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                com.obnevan.common.lib.z.iIiiIiIiiiI(ex.getMessage());
            }
        }
    }

    /**
     * Spreads an increase over up to ten one-second rounds on a new thread. Counts of zero or
     * below return without any change.
     */
    private void updateCount(final int updateCount, final TextView textView) {
        Thread mThread = new Thread() {
            @Override
            public void run() {
                int updateCountForCalc = updateCount;
                for (int i = 0; i < 10; i++) {
                    if (updateCountForCalc <= 0) {
                        return;
                    }
                    try {
                        // Each round takes between 1 and about half the remainder plus one; for
                        // example, a remainder of 30 with a random 0.5 gives (int)(7.5) + 1 = 8,
                        // leaving 22.
                        int viewCount = (int) ((updateCountForCalc * Math.random()) / 2) + 1;
                        // The tenth round takes whatever remains, so the full increase is shown
                        // within ten rounds.
                        if (i == 9) {
                            viewCount = updateCountForCalc;
                        }
                        updateCountPerSecond(textView, viewCount);
                        updateCountForCalc = updateCountForCalc - viewCount;
                        // Like increases also show a server-style heart animation each round.
                        if (textView == txtLikeCount) {
                            showLikeAnimation(false);
                        }
                        // One round per second.
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        com.obnevan.common.lib.z.iIiiIiIiiiI(ex.getMessage());
                    }
                }
            }
        };

        mThread.start();
    }

    /**
     * 세로 고정 화면 구성
     */
    public void changeFixPortraitUI() {
        // Returns when the views have not been bound yet, since initViews has not run.
        if (rltRotationButton == null) {
            return;
        }
        rltRotationButton.setVisibility(View.GONE);

        MarginLayoutParams videoViewLayoutLayoutPrams = (MarginLayoutParams) frmVideoViewLayout.getLayoutParams();
        // In PiP on API 26 and above the video fills the window; otherwise it takes the portrait
        // video size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode()) {
            videoViewLayoutLayoutPrams.width = videoViewLayoutLayoutPrams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            Point portraitScreenSize = exoPlayerManager.getPortraitVideoViewSize(MobileLiveActivity.this);
            videoViewLayoutLayoutPrams.width = portraitScreenSize.x;
            videoViewLayoutLayoutPrams.height = portraitScreenSize.y;
        }
        MarginLayoutParams rltOverlayLayoutLayoutParams = (MarginLayoutParams) rltOverlayLayout.getLayoutParams();
        rltOverlayLayoutLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rltOverlayLayoutLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        int rotationButtonToBottomMargin = DisplayHelper.getInstance().getPixelFromDp(this, 44);
        ((ViewGroup.MarginLayoutParams) rltRotationButton.getLayoutParams()).bottomMargin = rotationButtonToBottomMargin;

        MarginLayoutParams playOrPauseBtnLayoutParams = (MarginLayoutParams) viewPlayOrPauseButton.getLayoutParams();
        playOrPauseBtnLayoutParams.width = playOrPauseBtnLayoutParams.height = (int) getResources().getDimension(R.dimen.mobilelive_play_l_size);
        playOrPauseBtnLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.mobilelive_play_portrait_fix_top_margin);
        LayoutHelper.getInstance().removeRelativeLayoutRule((RelativeLayout.LayoutParams) playOrPauseBtnLayoutParams, RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout.LayoutParams) playOrPauseBtnLayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        viewPlayOrPauseButton.setBackgroundResource(R.drawable.mobilelive_play_or_pause_selector_l);

        MarginLayoutParams dataRateNotiLayoutParams = (MarginLayoutParams) rltDataRateLayout.getLayoutParams();
        dataRateNotiLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dataRateNotiLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        MarginLayoutParams lnaDataRateNotiLayoutParams = (MarginLayoutParams) lnaDataRateNoti.getLayoutParams();
        lnaDataRateNotiLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.mobilelive_data_rate_noti_portrait_fix_top_margin);
        lnaDataRateNoti.setGravity(Gravity.CENTER_HORIZONTAL);

        MarginLayoutParams combineChattingLayoutLayoutParams = (MarginLayoutParams) lnaCombineChattingLayout.getLayoutParams();
        combineChattingLayoutLayoutParams.topMargin = 0;
        // The chat area is 400 dp high in fixed portrait, and the gradient below matches it.
        int chattingHeight = DisplayHelper.getInstance().getPixelFromDp(this, 400);

        MarginLayoutParams etcLayoutLayoutParams = (MarginLayoutParams) rltEtcLayout.getLayoutParams();
        etcLayoutLayoutParams.height = chattingHeight;
        if (viewBottomGradient != null) {
            viewBottomGradient.setVisibility(View.VISIBLE);
        }

        MarginLayoutParams viewBottomGradientLayoutParams = (MarginLayoutParams) viewBottomGradient.getLayoutParams();
        viewBottomGradientLayoutParams.height = chattingHeight;
        setEtcLayoutAndUserCountRightMargin(0);
    }

    private void setVideoSizeInPipMode() {
        // Zoom mode fills the small PiP window by cropping the video rather than letterboxing it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        MarginLayoutParams videoViewLayoutLayoutPrams = (MarginLayoutParams) frmVideoViewLayout.getLayoutParams();
        videoViewLayoutLayoutPrams.width = videoViewLayoutLayoutPrams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void setChattingListTopMargin(int topMargin) {
        ViewGroup.MarginLayoutParams rccLayoutLayoutPrams = (ViewGroup.MarginLayoutParams) rccChattingList.getLayoutParams();
        rccLayoutLayoutPrams.topMargin = topMargin;
        // setLayoutParams is called so the changed margin triggers a new layout pass.
        rccChattingList.setLayoutParams(rccLayoutLayoutPrams);
    }

    private void initChattingManager(MLUserInfoVO mlChattingUserInfoVO) {
        MLChattingVO mlChattingVO = new MLChattingVO(mlChattingUserInfoVO);
        // An existing session is closed before the shared manager connects with the new room data.
        if (isSocketConnected) {
            mMLChattingManager.onActivityFinish();
        }

        // MLChattingManager is a shared instance from getInstance, and later send methods also
        // reach it through getInstance.
        mMLChattingManager = MLChattingManager.getInstance();
        boolean isSuccess = mMLChattingManager.connect(this, mlChattingVO, mChattingListener);
        // A failed connect shows a toast and calls finish() directly.
        if (!isSuccess) {
            showToast(getString(R.string.mobile_live_chatting_server_connect_fail));
            finish();
            return;
        }
        // previousCustNo is recorded only after a successful connect, which is what enables
        // checkNickName's same-customer skip.
        previousCustNo = mlChattingUserInfoVO.respData.getCustNo();
        isSocketConnected = true;
    }

    /**
     * Shows the connection-failure toast only when the manager reports that nothing was sent.
     */
    private void showServerConnectionFailedToast(boolean isMessageSent) {
        if (!isMessageSent) {
            showToast(o_2.iIiIiiiIiIi(""));
        }
    }

    /**
     * Asks the chat server for messages before the given index.
     */
    private void requestPreviousMessageList(String previousMessageIndex) {
        boolean isMessageSent = MLChattingManager.getInstance().requestPreviousMessage(previousMessageIndex);
        showServerConnectionFailedToast(isMessageSent);
    }

    /**
     * Sends a like over chat; the label was already raised locally by onLikeClick.
     */
    private void requestLike() {
        boolean isSent = MLChattingManager.getInstance().sendLike();
        showServerConnectionFailedToast(isSent);
    }

    private void requestMessage() {
        String chattingMessage = txtInputBox.getText().toString();
        // Empty text only closes the keyboard.
        if (TextUtils.isEmpty(chattingMessage)) {
            closeKeyboardActivity();
            return;
        }
        // After the pattern is removed, text that is numeric and 8 or more characters long, such
        // as a 10-digit number, opens the privacy dialog instead of being sent.
        String filterChattingMessage = chattingMessage.replaceAll(MLChattingVO.iIiIiiiIiIi(""), "");
        if (com.obnevan.system.utils.z.isNumber(filterChattingMessage) && filterChattingMessage.length() >= 8) {
            showPrivacyDialogView();
            return;
        }
        // Whitespace-only text is cleared without sending.
        if (TextUtils.isEmpty(chattingMessage.trim())) {
            txtInputBox.setText("");
            return;
        }
        // Text containing any blocked entry shows a toast and stays in the box for editing.
        if (isNotAllowedChatting(chattingMessage)) {
            showToast(o_2.iIiIiiiIiIi(""));
            return;
        }

        // Sent with the user's grade from the VO.
        boolean isMessageSent = MLChattingManager.getInstance().sendMessage(txtInputBox.getText().toString(), mMobileLiveActivityVO.grade);
        // The box is cleared whether or not the send succeeded; a failure only shows a toast.
        txtInputBox.setText("");
        if (!isMessageSent) {
            showToast(MLChattingVO.iIiIiiiIiIi(""));
        }
        // The analytics event is sent after every send attempt, including failed ones.
        Map<String, String> map = new HashMap<>();
        map.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, o_2.iIiIiiiIiIi(""));
        map.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, MLChattingVO.iIiIiiiIiIi(""));
        map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, o_2.iIiIiiiIiIi(""));
        //공통 변수 세팅
        mMLGATaggingHelper.setMlGaCommonDimensions(map);
        //이벤트 태깅
        mMLGATaggingHelper.sendMlGaDataEvent(map);
    }

    /**
     * Plain substring search, so a blocked entry inside a longer word also blocks the message.
     */
    private boolean isNotAllowedChatting(String message) {
        String[] checkList = new String[]{MLChattingVO.iIiIiiiIiIi(""),
                o_2.iIiIiiiIiIi(""),
                MLChattingVO.iIiIiiiIiIi(""),
                o_2.iIiIiiiIiIi(""),
                MLChattingVO.iIiIiiiIiIi(""),
                o_2.iIiIiiiIiIi(""),
                MLChattingVO.iIiIiiiIiIi("")
        };
        int checkLen = checkList.length;
        for (int i = 0; i < checkLen; i++) {
            if (message.indexOf(checkList[i]) > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Watches rootView's height in portrait; any change after the first layout scrolls chat to the
     * last item, as the keyboard opening or closing resizes the root.
     */
    private class OnGlobalLayoutListenerImpl implements ViewTreeObserver.OnGlobalLayoutListener {
        private int mPreviousHeight;

        @Override
        public void onGlobalLayout() {
            int mCurrentHeight = rootView.getHeight();
            // The first callback only records the height, since there is nothing to compare it
            // with yet.
            if (mPreviousHeight != 0) {
                if (mPreviousHeight > mCurrentHeight) {
                    if (mMLChattingListAdapter != null) {
                        mMLChattingListAdapter.smoothScrollToLastPosition();
                    }
                } else if (mPreviousHeight < mCurrentHeight) {
                    if (mMLChattingListAdapter != null) {
                        mMLChattingListAdapter.smoothScrollToLastPosition();
                    }
                }
            }
            mPreviousHeight = mCurrentHeight;
        }
    }

    private OnGlobalLayoutListenerImpl mOnGlobalLayoutListener;

    /*
     * 회전 처리 용 센서 핸들러
     */
    private SensorHandler mSensorHandler = null;

    /**
     * A fresh SensorHandler replaces any old one. When the system setting read here equals 1 and
     * the sensed orientation matches the one the user forced, the handler is destroyed and
     * orientation is unlocked.
     */
    private void initSensor() {
        destroySensorHandler();
        mSensorHandler = new SensorHandler(this, new SensorHandlerCallback() {
            @Override
            public void onChanged(int orientation) {
                if (Settings.System.getInt(getContentResolver(),
                        MLGATaggingHelper.iIiIiiiIiIi(""), 0) == 1) {
                    // Until the device is physically turned to match, the requested orientation
                    // stays forced.
                    if (mOrientationMode == orientation) {
                        destroySensorHandler();
                        mOrientationMode = -1;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }
        });
    }

    private void destroySensorHandler() {
        if (mSensorHandler != null) {
            mSensorHandler.onDestroy();
            mSensorHandler = null;
        }
    }

    /**
     * Skipped while in PiP on API 26 and above when x.isPipAllowed is true, so playback and layout
     * continue in the small window.
     */
    @Override
    public void onPause() {
        Log.d(TAG, o_2.iIiIiiiIiIi(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !isInPictureInPictureMode()
                || !x.isPipAllowed(this)) {
            closeKeyboardActivity();

            if (mSensorHandler != null) {
                mSensorHandler.onPause();
            }

            // Below API 24 the player is released here; on newer versions onStop does it.
            if (Util.SDK_INT < 24) {
                exoPlayerManager.releasePlayer();
            }
            CookieSyncManagerHelper.onResume(this);
        }
        super.onPause();
    }

    /**
     * Depending on API level and several checks, stopping either ends the activity or keeps it
     * alive.
     */
    @Override
    protected void onStop() {
        Log.d(TAG, MLChattingVO.iIiIiiiIiIi(""));
        // Above API R, stopping finishes only while still in PiP and when the system-feature,
        // x.isPipAllowed and x.iIiIiiiIiIi_3 checks pass.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R &&
                getPackageManager().hasSystemFeature(o_2.iIiIiiiIiIi("")) &&
                x.isPipAllowed(this) &&
                x.iIiIiiiIiIi_3(this) &&
                isInPictureInPictureMode()) {
            finishChattingManagerAndActivity();
        }
        // At R or below, the same three checks finish the activity without the PiP test.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R &&
                getPackageManager().hasSystemFeature(MLChattingVO.iIiIiiiIiIi("")) &&
                x.isPipAllowed(this) &&
                x.iIiIiiiIiIi_3(this) ) {
            finishChattingManagerAndActivity();
        }
        // On API 24 and above the player is released on every stop.
        if (Util.SDK_INT >= 24) {
            exoPlayerManager.releasePlayer();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, o_2.iIiIiiiIiIi(""));
        // The sensor handler, title timer and refresh handler are cancelled so none fires into a
        // destroyed activity.
        destroySensorHandler();
        cancelTitleTimerHander();
        cancelRefreshHandler();

        if (mMLChattingManager != null) {
            mMLChattingManager.disconnect();
        }
        // Unregisters the exact instance stored when it was added to the application context.
        getApplicationContext().unregisterComponentCallbacks(mDisplayFoldedCallBack);

        super.onDestroy();
    }

    /**
     * True while the chat input is open. While it is true, back presses are ignored and a video
     * tap only closes the keyboard.
     */
    private boolean isKeyboardActivated;
    private Handler mHideOverLayLayoutHandler;

    /**
     * Binds the player views, routes their clicks to mOnClickListener, and creates
     * exoPlayerManager with callbacks that keep thumbnail, player and play button in step.
     */
    private void initVideoView() {
        frmVideoViewLayout = (AspectRatioFrameLayout) findViewById(R.id.frmVideoViewLayout);
        playerView = (PlayerView) findViewById(R.id.playerView);
        imgVideoThumbnail = (ImageView) findViewById(R.id.imgVideoThumbnail);
        rltOverlayLayout = (RelativeLayout) findViewById(R.id.rltOverlayLayout);
        rltDataRateLayout = (RelativeLayout) findViewById(R.id.rltDataRateLayout);
        lnaDataRateNoti = (LinearLayout) findViewById(R.id.lnaDataRateNoti);
        viewBottomGradient = findViewById(R.id.viewBottomGradient);
        viewMute = findViewById(R.id.viewMute);
        viewMute.setOnClickListener(mOnClickListener);
        findViewById(R.id.txtDataRateNotiCancel).setOnClickListener(mOnClickListener);
        findViewById(R.id.txtDataRateNotiConfirm).setOnClickListener(mOnClickListener);
        frmVideoViewLayout.setOnClickListener(mOnClickListener);
        rltOverlayLayout.setOnClickListener(mOnClickListener);
        rltDataRateLayout.setOnClickListener(mOnClickListener);

        exoPlayerManager = ExoPlayerManager.newInstance(this, new ExoPlayerManager.MLPlayerListener() {
            @Override
            public void onStop() {
                // Stopping shows the thumbnail and a selected play button so the user can restart
                // playback.
                imgVideoThumbnail.setVisibility(View.VISIBLE);
                playerView.setVisibility(View.GONE);
                viewPlayOrPauseButton.setSelected(true);
                viewPlayOrPauseButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                // Natural stream end is treated like reaching the end time: the timer stops and
                // the ended state is applied.
                cancelTitleTimerHander();
                endBroadcastingAndRefreshBroadcastingInfo();
            }

            @Override
            public void onStart() {
                imgVideoThumbnail.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                viewPlayOrPauseButton.setSelected(false);
                isOnAirAvailable = true;
            }

            @Override
            public void onError(String errorMsg) {
                // Reuses onStop for the view swap, then stops and clears the countdown before
                // showing the error text.
                onStop();
                cancelTitleTimerHander();
                setRemainingLiveTime("");
                showToast(errorMsg);
            }
        });
    }

    /**
     * Icon, player and analytics are updated together; the caller flips the isMute field
     * beforehand.
     */
    private void setVideoMute(boolean isMute) {
        setMuteIcon(isMute);
        exoPlayerManager.mutePlayer(isMute);
        mobileLiveGaVideoPlay(isMute ? MLChattingVO.iIiIiiiIiIi("") : o_2.iIiIiiiIiIi(""));
    }

    /**
     * Sets the playing layout, reduced when in PiP, then builds the player with the current mute
     * state.
     */
    private void playVideoView() {
        boolean isPipMode = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isPipMode = isInPictureInPictureMode();
            setVideoPlayModeUI(isPipMode);
        } else {
            setVideoPlayModeUI(false);
        }

        // An empty stream URL shows a toast and finishes instead of starting a player.
        if(TextUtils.isEmpty(mMobileLiveActivityVO.brodUrl)){
            showToast(MLChattingVO.iIiIiiiIiIi(""));
            finishChattingManagerAndActivity();
            return;
        }

        exoPlayerManager.initializePlayer(playerView, mMobileLiveActivityVO.brodUrl, isMute);

    }

    /**
     * The overlay is hidden whenever playback starts; chat, title, opacity and gradient are hidden
     * only in PiP.
     */
    private void setVideoPlayModeUI(boolean isInPIP) {
        playerView.setVisibility(View.VISIBLE);
        imgVideoThumbnail.setVisibility(View.GONE);
        rltOverlayLayout.setVisibility(View.GONE);
        rltEtcLayout.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        rltBroadcastTitleContainer.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        frmOpacityLayer.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        viewBottomGradient.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
    }

    /**
     * initChatting also calls initNewMessageLayout straight away; this runs it again 2000 ms
     * later.
     */
    private void initChattingList() {
        rccChattingList.postDelayed(new Runnable() {
            @Override
            public void run() {
                initNewMessageLayout();
            }
        }, 2000);
    }

    private void saveLastChattingPosition() {
        mMLChattingListAdapter.setLastCompletelyVisibleItemPosition(mLinearLayoutManager.findLastCompletelyVisibleItemPosition());
    }

    private void initViews() {

        rootView = findViewById(android.R.id.content);
        rltLiveTimeContainer = (RelativeLayout) findViewById(R.id.rltLiveTimeContainer);

        txtInputBox = (EditText) findViewById(R.id.txtInputBox);
        lnaChattingInputBoxContainer = (MLChattingInputBoxView) findViewById(R.id.lnaChattingInputBoxContainer);
        viewChattingSendMessage = findViewById(R.id.viewChattingSendMessage);
        viewChattingSendMessage.setOnClickListener(mOnClickListener);
        lnaLikeCount = (LinearLayout) findViewById(R.id.lnaLikeCount);
        frmOpacityLayer = (FrameLayout) findViewById(R.id.frmOpacityLayer);
        lnaNewMessageLayout = (LinearLayout) findViewById(R.id.lnaNewMessageLayout);
        txtNewMessage = (TextView) findViewById(R.id.txtNewMessage);
        rccChattingList = (RecyclerView) findViewById(R.id.rccChattingList);
        // The adapter receives the list, the new-message bar and its text view.
        mLinearLayoutManager = new LinearLayoutManager(this);
        rccChattingList.setLayoutManager(mLinearLayoutManager);
        mMLChattingListAdapter = new MLChattingListAdapter(this, rccChattingList, lnaNewMessageLayout, txtNewMessage, null);
        rccChattingList.setAdapter(mMLChattingListAdapter);
        // initInputBox uses rootView, txtInputBox and viewChattingSendMessage, all of which are
        // bound above it.
        initInputBox();

        viewPlayOrPauseButton = findViewById(R.id.viewPlayOrPauseButton);
        viewPlayOrPauseButton.setOnClickListener(mOnClickListener);

        rltRotationButton = (RelativeLayout) findViewById(R.id.rltRotationButton);
        rltRotationButton.setOnClickListener(mOnClickListener);

        rltEtcLayout = (RelativeLayout) findViewById(R.id.rltEtcLayout);
        lnaCombineChattingLayout = (LinearLayout) findViewById(R.id.lnaCombineChattingLayout);

        // Creates exoPlayerManager, which every later play, release and resize call depends on.
        initVideoView();

        imgPgmLogo = (ImageView) findViewById(R.id.imgPgmLogo);

        rltBroadcastTitleContainer = (RelativeLayout) findViewById(R.id.rltBroadcastTitleContainer);

        txtBroadcastTitle = (TextView) findViewById(R.id.txtBroadcastTitle);
        txtLikeCount = (TextView) findViewById(R.id.txtLikeCount);

        lnaRepresentativeProductFlagView = (MLRepresentativeProductFlagView) findViewById(R.id.lnaRepresentativeProductFlagView);
        lnaRepresentativeProductFlagView.setOnClickListener(mOnClickListener);

        imgCertificationConfirm.setOnClickListener(mOnClickListener);

        viewBenefit = findViewById(R.id.viewBenefit);
        viewBenefit.setOnClickListener(mOnClickListener);
        lnaBenefit = (LinearLayout) findViewById(R.id.lnaBenefit);
        lnaBenefit.setOnClickListener(mOnClickListener);
        txtBenefit = (TextView) findViewById(R.id.txtBenefit);

        viewShare = findViewById(R.id.viewShare);
        viewShare.setOnClickListener(mOnClickListener);

        imgAlrim = findViewById(R.id.imgAlrim);
        lnaAlrimApply = (LinearLayout) findViewById(R.id.lnaAlrimApply);
        lnaAlrimApply.setOnClickListener(mOnClickListener);
        txtAlrim = (TextView) findViewById(R.id.txtAlrim);

        viewLike = findViewById(R.id.viewLike);
        viewLike.setOnClickListener(mOnClickListener);
        lottieAnimationViewLike = (LottieAnimationView) findViewById(R.id.lottieAnimationViewLike);

        viewChatting = findViewById(R.id.viewChatting);
        viewChatting.setOnClickListener(mOnClickListener);

        viewTopImage = findViewById(R.id.viewTopImage);
        viewTopImageContent = findViewById(R.id.viewTopImageContent);

        txtRemainingLiveTime = (TextView) findViewById(R.id.txtRemainingLiveTime);

        lnaUserCount = (LinearLayout) findViewById(R.id.lnaUserCount);
        txtUserCount = (TextView) findViewById(R.id.txtUserCount);

        lnaNoticeContainer = (LinearLayout) findViewById(R.id.lnaNoticeContainer);
        lnaNoticeContainer.setOnClickListener(mOnClickListener);
        txtNotice = (TextView) findViewById(R.id.txtNoticeMessageRenewal);
        lnaDagunNoticeContainer = (LinearLayout) findViewById(R.id.lnaDagunNoticeContainer);
        lnaDagunNoticeContainer.setOnClickListener(mOnClickListener);
        txtDagunNotice = (TextView) findViewById(R.id.txtDagunNoticeMessage);
        frmGuideMessageContainer = (FrameLayout) findViewById(R.id.frmGuideMessageContainer);

        lnaCustomerActionContainer = (LinearLayout) findViewById(R.id.lnaCustomerActionContainer);

        txtCustomerStatus = (TextView) findViewById(R.id.txtCustomerStatus);

        findViewById(R.id.rltBackButton).setOnClickListener(mOnClickListener);

        final ViewGroup rltRootView = (ViewGroup) findViewById(R.id.rltRootView);
        // The dialog manager receives the root layout, and all dialogs on this screen go through
        // it.
        mMLDialogManager = new MLDialogManager(this, rltRootView);
        rltRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rltRootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rltRootView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                // A gap larger than 15% of the root height is counted as an open keyboard; on a
                // 2000 px root, a 400 px gap counts and a 100 px one does not.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    return;
                }
                // keyboard is closed
                int sdkInt = Build.VERSION.SDK_INT;
            }
        });
    }

    /**
     * Applies immersive sticky full-screen flags 200 ms after an input-box touch in landscape.
     */
    private void hideNavigationBar() {
        mHideNavigationBarHandler = new Handler();
        mHideNavigationBarHandler.postDelayed(mHideNavigationBarRunnable, 200);
    }

    private Runnable mHideNavigationBarRunnable = new Runnable() {
        @Override
        public void run() {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    };

    /*
    * 채팅 관련 내용 시작
    */

    private SoftKeyboard softKeyboard;

    private void initInputBox() {
        // The input box view receives this activity through a static setter.
        MLChattingInputBoxView.setActivity(this);
        txtInputBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch from a signed-out user opens the login dialog, and returning true
                // consumes it so the keyboard never opens.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !mMobileLiveActivityVO.isLogin) {
                    showLoginDialog();
                    return true;
                } else if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    hideNavigationBar();
                }
                return false;
            }
        });
        txtInputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Send action submits the text just as the send button does.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    requestMessage();
                    return true;
                }
                return false;
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button appears only while the box holds text.
                if (editable.toString().length() != 0) {
                    viewChattingSendMessage.setVisibility(View.VISIBLE);
                } else {
                    viewChattingSendMessage.setVisibility(View.GONE);
                }
            }
        };
        txtInputBox.addTextChangedListener(textWatcher);
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(o_2.iIiIiiiIiIi(""));
        ViewGroup activityRootView = (ViewGroup) findViewById(android.R.id.content);
        // SoftKeyboard watches rootView and reports show and hide; both callbacks post their work
        // to the main looper.
        softKeyboard = new SoftKeyboard((ViewGroup) rootView, mInputMethodManager);
        softKeyboard.setSoftKeyboardCallback(new SoftKeyboard.SoftKeyboardChanged() {
            @Override
            public void onSoftKeyboardHide() {
                // Restores the non-typing layout much as closeKeyboardActivity does, and also
                // brings back the product flag.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        isKeyboardActivated = false;
                        if (fadeIn != null) {
                            fadeIn.cancel();
                        }
                        if (fadeOut != null) {
                            fadeOut.cancel();
                        }
                        if (lnaBenefit.getVisibility() == View.VISIBLE) {
                            LinearLayout.LayoutParams lnaBenefitLayoutParams = (LinearLayout.LayoutParams) lnaBenefit.getLayoutParams();
                            lnaBenefitLayoutParams.bottomMargin = 0;
                        }
                        RelativeLayout.LayoutParams etcLayoutLayoutParams = (RelativeLayout.LayoutParams) rltEtcLayout.getLayoutParams();
                        etcLayoutLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.mobilelive_chatting_bottom_margin);

                        lnaChattingInputBoxContainer.setVisibility(View.GONE);
                        // The product flag hidden by onChattingFloatingButtonClick reappears.
                        setFloatingButtonVisibility(View.VISIBLE);
                        setKeyboardViewMode(isKeyboardActivated);
                    }
                });
            }

            @Override
            public void onSoftKeyboardShow() {
                // Hides the time bar, title and opacity layer while typing.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        isKeyboardActivated = true;
                        setKeyboardViewMode(isKeyboardActivated);
                    }
                });
            }
        });
    }

    private void startOverlayLayoutGoneAnimation() {
        // Nothing happens before on-air; after that the overlay is hidden at once and the
        // chat-side layers shown.
        if (!isOnAirAvailable) {
            return;
        }
        // Clears the flag set by onVideoViewLayoutClick, so onShareClick closes the keyboard
        // again.
        mMobileLiveActivityVO.isVideoViewClicked = false;
        if (rltOverlayLayout != null) {
            rltOverlayLayout.setVisibility(View.GONE);
        }
        if (rltEtcLayout != null) {
            rltEtcLayout.setVisibility(View.VISIBLE);
        }
        if (rltBroadcastTitleContainer != null) {
            rltBroadcastTitleContainer.setVisibility(View.VISIBLE);
        }
        if (frmOpacityLayer != null) {
            frmOpacityLayer.setVisibility(View.VISIBLE);
        }
        if (viewBottomGradient != null) {
            viewBottomGradient.setVisibility(View.VISIBLE);
        }
        if (frmGuideMessageContainer != null) {
            frmGuideMessageContainer.setVisibility(View.VISIBLE);
        }
    }

    public void onVideoViewLayoutClick() {
        // A tap while typing only closes the keyboard.
        if (isKeyboardActivated) {
            closeKeyboardActivity();
            return;
        }
        closeKeyboardActivity();
        mMobileLiveActivityVO.isVideoViewClicked = true;
        // The play button shows only when the player is not playing.
        if (exoPlayerManager.isPlaying()) {
            viewPlayOrPauseButton.setSelected(false);
            viewPlayOrPauseButton.setVisibility(View.GONE);
        } else {
            viewPlayOrPauseButton.setSelected(true);
            viewPlayOrPauseButton.setVisibility(View.VISIBLE);
        }
        // The overlay stays hidden while the mobile-data notice is up.
        if (rltDataRateLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        rltOverlayLayout.setVisibility(View.VISIBLE);

        // For the rotatable type in portrait the chat layers stay visible beside the overlay; in
        // every other case they are hidden behind it.
        if (MLChattingVO.iIiIiiiIiIi("").equals(mMobileLiveActivityVO.vdoTypeGbcd) && getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        rltEtcLayout.setVisibility(View.GONE);
        rltBroadcastTitleContainer.setVisibility(View.GONE);
        frmOpacityLayer.setVisibility(View.GONE);
        viewBottomGradient.setVisibility(View.GONE);
        frmGuideMessageContainer.setVisibility(View.GONE);
    }

    private Runnable mHideOverLayLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startOverlayLayoutGoneAnimation();
                }
            });
        }
    };

    /**
     * Schedules the overlay to hide after 5 seconds, replacing any hide that is still pending.
     */
    private void startHideOverlayLayoutHander() {
        final long DELAY = MLConstant.SECOND * 5L;
        cancelHideOverlayLayoutHander();
        mHideOverLayLayoutHandler = new Handler();
        mHideOverLayLayoutHandler.postDelayed(mHideOverLayLayoutRunnable, DELAY);
    }

    private void cancelHideOverlayLayoutHander() {
        if (mHideOverLayLayoutHandler != null) {
            mHideOverLayLayoutHandler.removeCallbacks(mHideOverLayLayoutRunnable);
            mHideOverLayLayoutHandler = null;
        }
    }

    /**
     * Tapping the overlay hides it at once and cancels any scheduled hide; it is ignored while the
     * data-rate notice shows.
     */
    private void onOverlayLayoutClick() {
        closeKeyboardActivity();
        if (rltDataRateLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        cancelHideOverlayLayoutHander();
        startOverlayLayoutGoneAnimation();
    }

    /**
     * Toggles between playing and stopped.
     */
    private void onPlayOrPauseClick() {
        if (exoPlayerManager.isPlaying()) {
            imgVideoThumbnail.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            viewPlayOrPauseButton.setSelected(true);
            viewPlayOrPauseButton.setVisibility(View.VISIBLE);
            cancelHideOverlayLayoutHander();
            // Pausing releases the player entirely, so resuming rebuilds it through playVideoView.
            exoPlayerManager.releasePlayer();
        } else {
            // After completion the button only repeats the completion toast.
            if (mIsCompletion) {
                viewPlayOrPauseButton.setSelected(true);
                viewPlayOrPauseButton.setVisibility(View.VISIBLE);
                showToast(R.string.mobile_live_completion_message);
                return;
            }
            //와이파이 상태 체크
            if (NetworkHelper.getInstance().isWiFiConnected(this)) {
                viewPlayOrPauseButton.setSelected(false);
                viewPlayOrPauseButton.setVisibility(View.GONE);
                playVideoView();
            } else {
                viewPlayOrPauseButton.setSelected(false);
                viewPlayOrPauseButton.setVisibility(View.GONE);
                playVideoView();
            }

        }
    }

    /**
     * Display height over width; for example, 2400 × 1080 gives about 2.22.
     */
    private float getScreenRatio() {
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return (float)screenSize.y / (float)screenSize.x;
    }

    /**
     * Switches between sensor landscape and sensor portrait.
     */
    private void onRotationClick() {
        if (getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mOrientationMode = Configuration.ORIENTATION_LANDSCAPE;
            // The requested orientation is stored and the sensor watcher started, so the lock is
            // released once the device matches it; only the switch to landscape is logged.
            initSensor();
            Map<String, String> map = new HashMap<>();
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, o_2.iIiIiiiIiIi(""));
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, MLChattingVO.iIiIiiiIiIi(""));
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, "");
            mMLGATaggingHelper.setMlGaCommonDimensions(map);
            mMLGATaggingHelper.sendMlGaDataEvent(map);
        } else if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            mOrientationMode = Configuration.ORIENTATION_PORTRAIT;
            initSensor();
        }
    }

    /**
     * Runs after entering PiP with the target URL stored in the VO. The stored request code
     * chooses the launch.
     */
    public void startNextActivityWithPIPMode(String url, boolean isBackPressed) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Opens an intent with a fixed action and the URL as data, then returns.
        if (mMobileLiveActivityVO.getPipRequestCode() == MLConstant.SHARE_TO_SMS) {
            Intent intent = new Intent(o_2.iIiIiiiIiIi(""), Uri.parse(url));
            setPipIntentFlag(intent);
            startActivity(intent);
            // The target is cleared on every path that launches, so it is not replayed the next
            // time PiP is entered.
            mMobileLiveActivityVO.setTargetUrl("");
            return;
        }
        // Shares the URL as text through a system chooser.
        if (mMobileLiveActivityVO.getPipRequestCode() == MLConstant.SHARE_TO_OTHER_APP) {
            Intent intent = new Intent(MLChattingVO.iIiIiiiIiIi(""));
            intent.setType(o_2.iIiIiiiIiIi(""));
            intent.putExtra(MLChattingVO.iIiIiiiIiIi(""), url);
            Intent chooserIntent = Intent.createChooser(intent, o_2.iIiIiiiIiIi(""));
            setPipIntentFlag(chooserIntent);
            startActivity(chooserIntent);
            mMobileLiveActivityVO.setTargetUrl("");
            return;
        }
        // x.containsPushKey decides between WebActivity, excluded from recents, and MainActivity
        // brought to the front.
        if (x.containsPushKey(j.webActivityClassKey)) {
            Intent intent = new Intent(this, WebActivity.class);
            setPipIntentFlag(intent);
            intent.putExtra(j.urlKey, url);
            intent.putExtra(j.backToMobileLiveKey, true);
            intent.putExtra(j.mobileLiveBackPressedKey, isBackPressed);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            setPipIntentFlag(intent);
            intent.putExtra(j.IIiiiiiIiIi, MLChattingVO.iIiIiiiIiIi(""));
            intent.putExtra(j.targetUrlFromMobileLiveKey, url);
            intent.putExtra(j.mobileLiveBackPressedKey, isBackPressed);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        // Below API 26 the activity finishes after launching.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            finishChattingManagerAndActivity();
        }
        mMobileLiveActivityVO.setTargetUrl("");
    }

    private void setPipIntentFlag(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the target opens in a new task, adjacent to the PiP window where
            // the system supports it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
            // Above API R it also uses SINGLE_TOP and stays out of recents.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            }
        }
    }

    /**
     * WebActivity is launched before chat and this activity are ended.
     */
    public void finishActivityAndStartWebActivity(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra(j.urlKey, url);
        startActivity(intent);
        finishChattingManagerAndActivity();
    }

    /**
     * The login URL contains the main address twice and ends with the current bfmtNo.
     */
    private void startLoginActivity() {
        finishActivityAndStartWebActivity(new StringBuilder().insert(0, MLURL.getMainAddress(this))
                .append(j.IiIiIiIiIiI)
                .append(o_2.iIiIiiiIiIi(""))
                .append(MLURL.getMainAddress(this)).append(j.iiIiiiiiIiI)
                .append(MLChattingVO.iIiIiiiIiIi("")).append(mMobileLiveActivityVO.bfmtNo)
                .toString());
    }

    public void startLoginActivityFromWeb() {
        if (x.isPipAllowed(this)) {
            mMobileLiveActivityVO.setTargetUrl(new StringBuilder().insert(0, MLURL.getMainAddress(this))
                    .append(j.IiIiIiIiIiI)
                    .append(o_2.iIiIiiiIiIi(""))
                    .append(MLURL.getMainAddress(this)).append(j.iiIiiiiiIiI)
                    .append(MLChattingVO.iIiIiiiIiIi("")).append(mMobileLiveActivityVO.bfmtNo)
                    .toString());
            // With PiP allowed, the login URL is stored and PiP is entered, and
            // startNextActivityWithPIPMode opens the URL once the window has shrunk.
            onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
            return;
        }
        startLoginActivity();
    }

    protected void onProductViewClick() {
        closeKeyboardActivity();
        // Errors from creating or showing the dialog are logged, so a product tap cannot crash the
        // screen.
        try {
            MLProductDialogView mlProductDialogView = (MLProductDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLProductDialogView);
            mlProductDialogView.show(this, mMobileLiveActivityVO.bfmtNo, mMobileLiveActivityVO.previewDay, new MLWebHelperListenerImpl(mlProductDialogView), this);
        } catch (Exception ex) {
            com.obnevan.common.lib.z.iIiiIiIiiiI(TAG, ex);
        }
    }

    /**
     * Request codes read by mConfirmDialogClickListener. LOGIN shares the value 1 with
     * REQUEST_CODE_DIALOG_VIEW_FINISH; the two never meet because each dialog gets its own
     * listener.
     */
    private int REQUEST_CODE_CONFIRM_DIALOG_VIEW_LOGIN = 1;
    private int REQUEST_CODE_CONFIRM_DIALOG_VIEW_FINISH = 2;
    private int REQUEST_CODE_CONFIRM_DIALOG_VIEW_REG_INTEGRATED_MEMBER = 3;

    /**
     * These checks compare VO flags case-insensitively with fixed codes, so they need
     * mMobileLiveActivityVO to be set.
     */
    @Override
    public boolean isNotHPointMemberAndNotAdminLogin() {
        return mMobileLiveActivityVO.upntCustYn.equalsIgnoreCase(o_2.iIiIiiiIiIi("")) &&
                !mMobileLiveActivityVO.adminYn.equalsIgnoreCase(MLChattingVO.iIiIiiiIiIi(""));
    }

    @Override
    public boolean isNotAdminLogin() {
        return !mMobileLiveActivityVO.adminYn.equalsIgnoreCase(o_2.iIiIiiiIiIi(""));
    }

    @Override
    public boolean isNotHPointMember() {
        return mMobileLiveActivityVO.upntCustYn.equalsIgnoreCase(MLChattingVO.iIiIiiiIiIi(""));
    }

    @Override
    public void showConfirmDialog(int requestCode, String message, View.OnClickListener onClickListener) {
        // Every dialog opener closes the keyboard first.
        closeKeyboardActivity();
        MLConfirmDialogView mlConfirmDialogView = (MLConfirmDialogView) mMLDialogManager.newDialog(MLDialogManager.Type.MLConfirmDialogView);
        mlConfirmDialogView.show(requestCode, message, onClickListener);
    }

    @Override
    public void showLoginDialog() {
        showConfirmDialog(REQUEST_CODE_CONFIRM_DIALOG_VIEW_LOGIN, o_2.iIiIiiiIiIi(""), mConfirmDialogClickListener);
    }

    @Override
    public boolean showRegIntegratedMemberDialog() {
        return showRegIntegratedMemberDialog(getString(R.string.mobile_live_hPoint_member_popup));
    }

    /**
     * Returns whether the dialog was shown.
     */
    public boolean showRegIntegratedMemberDialog(String message) {
        if (isNotHPointMember()) {
            showConfirmDialog(REQUEST_CODE_CONFIRM_DIALOG_VIEW_REG_INTEGRATED_MEMBER, message, mConfirmDialogClickListener);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Acts only on the right-hand button, txtRight. The request code is read from the view tag as
     * text.
     */
    private View.OnClickListener mConfirmDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int requestCode = Integer.valueOf(v.getTag().toString());
            if (v.getId() == R.id.txtRight) {
                if (requestCode == REQUEST_CODE_CONFIRM_DIALOG_VIEW_LOGIN) {
                    // Login opens through PiP with a stored target URL when allowed; otherwise the
                    // activity is replaced by the login page.
                    if (x.isPipAllowed(MobileLiveActivity.this)) {
                        String targetUrl = new StringBuilder().insert(0, MLURL.getMainAddress(MobileLiveActivity.this)).append(j.IiIiIiIiIiI).append(g.iIiIiiiIiIi("")).append(MLURL.getMainAddress(MobileLiveActivity.this)).append(j.iiIiiiiiIiI).append(MLViewPagerActivityVO.iIiIiiiIiIi("")).append(mMobileLiveActivityVO.bfmtNo).toString();
                        mMobileLiveActivityVO.setTargetUrl(targetUrl);
                        onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
                    } else {
                        startLoginActivity();
                    }
                }else if(requestCode == REQUEST_CODE_CONFIRM_DIALOG_VIEW_FINISH){
                    finishChattingManagerAndActivity();
                } else if (requestCode == REQUEST_CODE_CONFIRM_DIALOG_VIEW_REG_INTEGRATED_MEMBER) {
                    // The member code replaces this activity with a WebActivity page.
                    finishActivityAndStartWebActivity(new StringBuilder().insert(0, MLURL.getMainAddress(MobileLiveActivity.this)).append(j.IIiIiiiIIiI).append(g.iIiIiiiIiIi("")).toString());
                }
            }
        }
    };

    /**
     * Request code for the alert dialogs opened from onCertificationConfirmClick.
     */
    private int REQUEST_CODE_ALERT_DIALOG_VIEW_DEFAULT = 1;
    private View.OnClickListener mAlertDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int requestCode = Integer.valueOf(v.getTag().toString());
        }
    };

    /**
     * One click router for the views bound in initViews and initVideoView, dispatched by view id;
     * several entries show the login dialog to signed-out users.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.frmVideoViewLayout:
                    onVideoViewLayoutClick();
                    break;
                case R.id.imgCertificationConfirm:
                    onCertificationConfirmClick();
                    break;
                case R.id.lnaAlrimApply:
                    onAlrimClick();
                    break;
                case R.id.lnaBenefit:
                case R.id.viewBenefit:
                    onNoticeAndBenefitClick(false);
                    break;
                case R.id.lnaDagunNoticeContainer:
                    if (!mMobileLiveActivityVO.isLogin) {
                        showLoginDialog();
                    }
                    break;
                case R.id.lnaNoticeContainer:
                    onNoticeAndBenefitClick(true);
                    break;
                case R.id.lnaRepresentativeProductFlagView:
                    onProductViewClick();
                    mobileLiveGaVideoPlay(NumberHelper.iIiIiiiIiIi(""));
                    break;
                case R.id.rltBackButton:
                    onBackPressed();
                    break;
                case R.id.rltOverlayLayout:
                    onOverlayLayoutClick();
                    break;
                case R.id.rltRotationButton:
                    onRotationClick();
                    break;
                case R.id.txtDataRateNotiCancel:
                    onDataRateNotiCancelClick();
                    break;
                case R.id.txtDataRateNotiConfirm:
                    onDataRateNotiConfirmClick();
                    break;
                // A signed-out user gets the login dialog; a signed-in user opens the input box
                // and an analytics event is sent.
                case R.id.viewChatting:
                    if (!mMobileLiveActivityVO.isLogin) {
                        showLoginDialog();
                        break;
                    }
                    onChattingFloatingButtonClick();
                    mobileLiveGaVideoPlay(m.iIiIiiiIiIi((Object) ""));
                    break;
                case R.id.viewChattingSendMessage:
                    requestMessage();
                    break;
                case R.id.viewLike:
                    onLikeClick();
                    break;
                // The mute state flips before setVideoMute applies it.
                case R.id.viewMute:
                    isMute = !isMute;
                    setVideoMute(isMute);
                    break;
                case R.id.viewPlayOrPauseButton:
                    onPlayOrPauseClick();
                    break;
                case R.id.viewShare:
                    onShareClick();
                    break;
                default:
                    break;
            }
        }
    };

    private void showAlertDialogView(int requestCode, String message, View.OnClickListener onClickListener) {
        closeKeyboardActivity();
        MLAlertDialogView mlAlertDialogView = (MLAlertDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLAlertDialogView);
        mlAlertDialogView.show(requestCode, message, onClickListener);
    }

    /**
     * The privacy dialog uses mOnDialogViewClickListener, which finishes only for the finish
     * request code.
     */
    private void showPrivacyDialogView() {
        closeKeyboardActivity();
        MLPrivacyDialogView mlPrivacyDialogView = (MLPrivacyDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLPrivacyDialogView);
        mlPrivacyDialogView.show(mOnDialogViewClickListener);
    }

    /**
     * The overlay is always hidden; every other layer listed is hidden in PiP and shown outside
     * it.
     */
    private void setPictureInPictureViewMode(boolean isInPIP) {
        rltEtcLayout.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        rltBroadcastTitleContainer.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        frmOpacityLayer.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        rltLiveTimeContainer.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        frmGuideMessageContainer.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        viewBottomGradient.setVisibility(isInPIP ? View.GONE : View.VISIBLE);
        rltOverlayLayout.setVisibility(View.GONE);
    }

    public void onPictureInPictureMode(int requestCode) {
        if (mMobileLiveActivityVO == null) {
            return;
        }
        // The code is stored before the API and feature checks, so startNextActivityWithPIPMode
        // can read it after the mode change.
        mMobileLiveActivityVO.setPipRequestCode(requestCode);
        // Below API 26 or without the PiP feature, nothing more happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (!getPackageManager()
                .hasSystemFeature(MLChattingVO.iIiIiiiIiIi(""))) {
            return;
        }
        try {
            // The aspect ratio is the video frame's current size, for example 1080 × 608 px.
            Rational aspectRatio = new Rational(frmVideoViewLayout.getWidth(), frmVideoViewLayout.getHeight());
            PictureInPictureParams pictureInPictureParams = new PictureInPictureParams.Builder()
                    .setAspectRatio(aspectRatio)
                    .build();

            enterPictureInPictureMode(pictureInPictureParams);
        } catch (IllegalStateException ex) {
            com.obnevan.common.lib.z.iIiiIiIiiiI(ex.getMessage());
        }
    }

    /**
     * Reacts to entering or leaving PiP.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        // backPressed is read and then reset, so it applies only to this transition.
        boolean needFinishActivity = backPressed;
        backPressed = false;
        setPictureInPictureViewMode(isInPictureInPictureMode);
        // Entering PiP fills the window with video, closes every dialog, launches any stored
        // target and logs analytics.
        if (isInPictureInPictureMode) {
            setVideoSizeInPipMode();
            mMLDialogManager.clearAll();
            if (mMobileLiveActivityVO != null) {
                startNextActivityWithPIPMode(mMobileLiveActivityVO.getTargetUrl(), needFinishActivity);
            }
            Map<String, String> map = new HashMap<>();
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, o_2.iIiIiiiIiIi(""));
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, MLChattingVO.iIiIiiiIiIi(""));
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, o_2.iIiIiiiIiIi(""));
            mMLGATaggingHelper.setMlGaCommonDimensions(map);
            mMLGATaggingHelper.sendMlGaDataEvent(map);

        } else {
            // Leaving PiP rebuilds the fixed portrait layout and the new-message bar 500 ms later.
            if (rootView != null) {
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeFixPortraitUI();
                        initNewMessageLayout();
                    }
                }, 500);
            }
            Map<String, String> map = new HashMap<>();
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, MLChattingVO.iIiIiiiIiIi(""));
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, o_2.iIiIiiiIiIi(""));
            // The event label depends on whether the lifecycle is CREATED (stopped) or STARTED at
            // this point.
            if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, MLChattingVO.iIiIiiiIiIi(""));
            } else if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
                map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, o_2.iIiIiiiIiIi(""));
            }
            mMLGATaggingHelper.setMlGaCommonDimensions(map);
            mMLGATaggingHelper.sendMlGaDataEvent(map);
        }
    }

    /**
     * Logs the tap, then requires sign-in before showing one of two alerts.
     */
    private void onCertificationConfirmClick() {
        Map<String, String> map = new HashMap<>();
        map.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, MLChattingVO.iIiIiiiIiIi(""));
        map.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, o_2.iIiIiiiIiIi(""));
        map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, "");
        mMLGATaggingHelper.setMlGaCommonDimensions(map);
        mMLGATaggingHelper.sendMlGaDataEvent(map);

        // The event is logged before this check, so taps by signed-out users are counted too.
        if(!mMobileLiveActivityVO.isLogin){
            showLoginDialog();
            return;
        }
        // The certification flag selects which alert text is shown.
        if (mMobileLiveActivityVO.mlbOrdCertCmptYn.equalsIgnoreCase(MLChattingVO.iIiIiiiIiIi(""))) {
            showAlertDialogView(
                    REQUEST_CODE_ALERT_DIALOG_VIEW_DEFAULT,
                    o_2.iIiIiiiIiIi(""),
                    null);
        } else {
            showAlertDialogView(
                    REQUEST_CODE_ALERT_DIALOG_VIEW_DEFAULT,
                    MLChattingVO.iIiIiiiIiIi(""),
                    null);
        }

    }

    /**
     * Any previous spinner is dismissed first, so at most one is on screen.
     */
    private void showProgressDialog() {
        dismissProgressDialog();
        loadingProgressDialogView = (MLLoadingProgressDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLLoadingProgressDialogView);
        loadingProgressDialogView.show();
    }

    private void dismissProgressDialog() {
        if (loadingProgressDialogView != null) {
            loadingProgressDialogView.dismiss();
            loadingProgressDialogView = null;
        }
    }

    private void onNoticeClick() {
        closeKeyboardActivity();
        MLNoticeAndBenefitDialogView mlNoticeAndBenefitDialogView = (MLNoticeAndBenefitDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLNoticeAndBenefitDialogView);
        mlNoticeAndBenefitDialogView.show(this, mMobileLiveActivityVO.bfmtNo, mMobileLiveActivityVO.previewDay, new MLWebHelperListenerImpl(mlNoticeAndBenefitDialogView), this, true);
    }
    /**
     * Logs which entry was tapped, then opens a single dialog view whose content follows isNotice.
     */
    private void onNoticeAndBenefitClick(boolean isNotice) {
        closeKeyboardActivity();
        mobileLiveGaVideoPlay(isNotice ? o_2.iIiIiiiIiIi("") : MLChattingVO.iIiIiiiIiIi(""));
        MLNoticeAndBenefitDialogView mlNoticeAndBenefitDialogView = (MLNoticeAndBenefitDialogView) mMLDialogManager.newDialog(MLDialogManager.Type.MLNoticeAndBenefitDialogView);
        mlNoticeAndBenefitDialogView.show(this, mMobileLiveActivityVO.bfmtNo, mMobileLiveActivityVO.previewDay, new MLWebHelperListenerImpl(mlNoticeAndBenefitDialogView), this, isNotice);
    }


    private void onShareClick() {
        // Once the video has been tapped, the keyboard is not closed here.
        if (!mMobileLiveActivityVO.isVideoViewClicked) {
            closeKeyboardActivity();
        }
        // Errors from dialog creation are logged instead of being thrown.
        try {
            mobileLiveGaVideoPlay(o_2.iIiIiiiIiIi(""));
            MLShareDialogView mlShareDialogView = (MLShareDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLShareDialogView);
            mlShareDialogView.show(this, mMobileLiveActivityVO.bfmtNo, mMobileLiveActivityVO.previewDay, new MLWebHelperListenerImpl(mlShareDialogView), this);

        } catch (Exception ex) {
            com.obnevan.common.lib.z.iIiiIiIiiiI(TAG, ex);
        }
    }

    private LinearLayout lnaAlrimApply;

    /**
     * Also reached from onNewIntent when the alarm-popup key is present.
     */
    private void onAlrimClick() {
        closeKeyboardActivity();
        try {
            MLAlrimDialogView mlAlrimDialogView = (MLAlrimDialogView)mMLDialogManager.newDialog(MLDialogManager.Type.MLAlrimDialogView);
            mlAlrimDialogView.show(this, mMobileLiveActivityVO.bfmtNo, mMobileLiveActivityVO.previewDay, new MLWebHelperListenerImpl(mlAlrimDialogView), this);
        } catch (Exception ex) {
            com.obnevan.common.lib.z.iIiiIiIiiiI(TAG, ex);
        }
    }

    /**
     * Accepting starts playback and stores the current broadcast number in preferences.
     */
    private void onDataRateNotiConfirmClick() {
        mobileLiveGaVideoPlay(MLChattingVO.iIiIiiiIiIi(""));
        hideDataRateNotiLayoutAndPlayVideoView();

        //다시 보지않기 sharedPreferences
        SharedPreferences sf = getSharedPreferences(o_2.iIiIiiiIiIi("")
                , Context.MODE_PRIVATE);

        // commit writes synchronously, so the stored value is there before this method returns.
        SharedPreferences.Editor editor = sf.edit();
        editor.putString(MLChattingVO.iIiIiiiIiIi(""), mMobileLiveActivityVO.bfmtNo);
        editor.commit();
    }

    /**
     * Declining hides the notice and then behaves like a video tap: the play button and overlay
     * show, but nothing plays.
     */
    private void onDataRateNotiCancelClick() {
        hideDataRateNotiLayout();
        onVideoViewLayoutClick();
    }

    /**
     * Signed-out users get the login dialog.
     */
    private void onLikeClick() {
        if (!mMobileLiveActivityVO.isLogin) {
            showLoginDialog();
            return;
        }
        // The label is raised locally before the server reports back, for example from 41 to 42.
        showLikeAnimation(true);
        requestLike();
        int likeCount = Integer.parseInt(txtLikeCount.getText().toString().replaceAll(o_2.iIiIiiiIiIi(""), ""));
        txtLikeCount.setText(String.valueOf(likeCount + 1));
        txtLikeCount.setText(new StringBuilder().insert(0, NumberHelper.getInstance().KoreaWonFormat(likeCount + 1)).append("").toString());
        // Counted so updateLikeCountPerTenSeconds does not add this tap a second time.
        mMobileLiveActivityVO.likeSelfClickedCount += 1;

        mobileLiveGaVideoPlay(MLChattingVO.iIiIiiiIiIi(""));
    }

    /**
     * No animation while the chat list is hidden.
     */
    private void showLikeAnimation(boolean isSelfClicked) {
        if(rccChattingList.getVisibility() != View.VISIBLE){
            return;
        }
        LottieAnimationView animationView = new LottieAnimationView(this);
        // Own taps cycle through the three heart files; likes reported by the server use a single
        // heart.
        animationView.setAnimation(isSelfClicked ? getLikeAnimationResource() : R.raw.heart);
        // Copies the placeholder view's layout params, so each new heart appears at its position.
        animationView.setLayoutParams(lottieAnimationViewLike.getLayoutParams());
        runLikeAnimationThread(animationView);
    }

    /**
     * Picks the next own-tap animation file.
     */
    private int getLikeAnimationResource() {
        final int SOURCE_LENGTH = likeAnimationList.length;
        int CNT = likeAnimationCnt++;
        // Post-increment modulo 3: calls with count 0, 1, 2, 3 pick files 1, 2, 3, 1.
        return likeAnimationList[ CNT % SOURCE_LENGTH];
    }

    private void setMuteIcon(boolean isMute) {
        viewMute.setBackgroundResource(isMute ? R.drawable.btn_mute_on : R.drawable.btn_mute_off);
    }

    /**
     * Fades in over 500 ms. For the customer-action container, fade-out then starts, waits 2000 ms
     * and lasts 500 ms, so the banner shows for about 3 seconds.
     */
    private void showFadeInAndOut(final View anchor, boolean isFadeOut) {
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        fadeOut.setStartOffset(2000);
        fadeOut.setDuration(500);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (anchor == lnaCustomerActionContainer) {
                    anchor.startAnimation(fadeOut);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anchor.startAnimation(fadeIn);
    }

    /**
     * A count above 1 shows the name followed by count − 1 others, so a count of 5 shows the name
     * plus 4; a count of 1 uses the single form.
     */
    private void showCustomerActionMessage(MLCustomerActionMessageVO mlCustomerActionMessageVO) {
        String customerActionMessage = mlCustomerActionMessageVO.getCount() > 1 ?
                new StringBuilder().insert(0, mlCustomerActionMessageVO.getUserName()).append(o_2.iIiIiiiIiIi("")).append(String.valueOf(mlCustomerActionMessageVO.getCount() - 1)).toString() :
                new StringBuilder().insert(0, mlCustomerActionMessageVO.getUserName()).append(MLChattingVO.iIiIiiiIiIi("")).toString();

        // The action type picks the suffix string and background.
        String actionType = mlCustomerActionMessageVO.getActionType();
        if (actionType.equals(o_2.iIiIiiiIiIi(""))) {
            customerActionMessage += mlCustomerActionMessageVO.getCount() > 1 ? getString(R.string.mobile_live_customer_status_user_count) : getString(R.string.mobile_live_customer_status_user_count_single);
            lnaCustomerActionContainer.setBackgroundResource(R.drawable.mobilelive_customer_status_user_count_background);
        } else if (actionType.equals(MLChattingVO.iIiIiiiIiIi(""))) {
            customerActionMessage += mlCustomerActionMessageVO.getCount() > 1 ? getString(R.string.mobile_live_customer_status_cart_count) : getString(R.string.mobile_live_customer_status_cart_count_single);
            lnaCustomerActionContainer.setBackgroundResource(R.drawable.mobilelive_customer_status_cart_count_background);
        } else if (actionType.equals(o_2.iIiIiiiIiIi(""))) {
            customerActionMessage += mlCustomerActionMessageVO.getCount() > 1 ? getString(R.string.mobile_live_customer_status_buy_count) : getString(R.string.mobile_live_customer_status_buy_count_single);
            lnaCustomerActionContainer.setBackgroundResource(R.drawable.mobilelive_customer_status_buy_count_background);
        }

        txtCustomerStatus.setText(customerActionMessage);
        Rect bounds = new Rect();
        rccChattingList.getGlobalVisibleRect(bounds);

        // A taller banner height is used when the screen ratio is under 1.5 or over 2.15.
        int actionViewHeight = (getScreenRatio() < 1.5f || getScreenRatio() > 2.15f) ? getResources().getDimensionPixelOffset(R.dimen.mobilelive_customer_action_message_height_foldable) : getResources().getDimensionPixelOffset(R.dimen.mobilelive_customer_action_message_height);
        float margin = actionViewHeight * 2;
        // Placed two banner heights above the chat list's top; a 40 px banner over a list at y 900
        // lands at y 820.
        lnaCustomerActionContainer.setY(bounds.top - margin);
        frmGuideMessageContainer.setVisibility(View.VISIBLE);
        showFadeInAndOut(lnaCustomerActionContainer, true);
    }

    /**
     * Opens typing mode: shows the input box, moves the chat area above it, requests the keyboard
     * and hides the product flag.
     */
    private void onChattingFloatingButtonClick() {
        isKeyboardActivated = true;
        lnaChattingInputBoxContainer.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams etcLayoutLayoutParams = (RelativeLayout.LayoutParams) rltEtcLayout.getLayoutParams();
        // Replaces the parent-bottom anchor with ABOVE the input box, so the chat area sits on top
        // of it.
        etcLayoutLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        etcLayoutLayoutParams.addRule(RelativeLayout.ABOVE, R.id.frmChattingInputBox);

        SoftKeyboardHelper.getInstance().showSoftKeyboard(this, txtInputBox);
        setFloatingButtonVisibility(View.GONE);
        setKeyboardViewMode(isKeyboardActivated);
    }

    private void showFinishDialog() {
        showConfirmDialog(REQUEST_CODE_CONFIRM_DIALOG_VIEW_FINISH, MLChattingVO.iIiIiiiIiIi(""), mConfirmDialogClickListener);
    }

    @Override
    public void onBackPressed() {

        // A visible mobile-data notice takes the back key.
        if (rltDataRateLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // An open dialog handles back first.
        if (mMLDialogManager.onBackPressed()) {
            return;
        }
        // While typing, back does nothing here.
        if (isKeyboardActivated) {
            return;
        }
        // When PiP is allowed and the broadcast is on air, back shrinks the screen to PiP;
        // otherwise the user is asked to confirm finishing.
        if (x.isPipAllowed(MobileLiveActivity.this) &&
                isOnAirAvailable) {
            onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
        } else {
            showFinishDialog();
        }
    }

    private void mobileLiveGaVideoPlay(String option){
        // Sent only when the stream URL, broadcast number and title are all non-empty.
        if(!TextUtils.isEmpty(mMobileLiveActivityVO.brodUrl) && !TextUtils.isEmpty(mMobileLiveActivityVO.bfmtNo) && !TextUtils.isEmpty(mMobileLiveActivityVO.brodTitl)){
            Map<String, String> map = new HashMap<>();
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, o_2.iIiIiiiIiIi(""));
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, option);
            map.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, new StringBuilder().insert(0, mMobileLiveActivityVO.bfmtNo).append(MLChattingVO.iIiIiiiIiIi("")).append(mMobileLiveActivityVO.brodTitl).toString());
            mMLGATaggingHelper.setMlGaCommonDimensions(map);
            mMLGATaggingHelper.sendMlGaDataEvent(map);
        }

    }


    public void setAlrimOn() {
        imgAlrim.setBackgroundResource(R.drawable.mobilelive_alrim_bell_on);
    }

    public void setAlrimOff() {
        imgAlrim.setBackgroundResource(R.drawable.mobilelive_alrim_bell_off);
    }

    /**
     * Only the representative product flag is affected.
     */
    public void setFloatingButtonVisibility(int visibility) {
        lnaRepresentativeProductFlagView.setVisibility(visibility);
    }

    /**
     * Runs on any application-level configuration change, not only folding.
     */
    private void initFoldedDisplay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rccChattingList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On API 28 and above, the screen resets to fixed portrait 500 ms later unless
                    // the activity has been destroyed by then.
                    if (!isDestroyed()) {
                        closeKeyboardActivity();
                        initNewMessageLayout();
                        exoPlayerManager.changePortraitRatio(frmVideoViewLayout);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                        changePortraitSystemUI();
                        changeFixPortraitUI();
                    }
                }
            }, 500);
        }
    }

    private ComponentCallbacks mDisplayFoldedCallBack;

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private void addDisplayFoldedCallBackListener() {
        getApplicationContext().registerComponentCallbacks(mDisplayFoldedCallBack = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                initFoldedDisplay();
            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    /**
     * Binds web-helper callbacks to the dialog that created them, so finish and dismiss act on
     * that dialog.
     */
    private class MLWebHelperListenerImpl implements MLWebHelper.MLWebHelperListener {
        private MLBaseDialogView mMLBaseDialogView;

        public MLWebHelperListenerImpl(MLBaseDialogView mlBaseDialogView) {
            this.mMLBaseDialogView = mlBaseDialogView;
        }

        /**
         * Each full-web dialog gets its own listener instance.
         */
        @Override
        public void startFullWebDialogView(String url) {
            MLFullWebDialogView mlFullWebDialogView = mMLDialogManager.newDialog(MLDialogManager.Type.MLFullWebDialogView);
            mlFullWebDialogView.show(MobileLiveActivity.this, url, new MLWebHelperListenerImpl(mlFullWebDialogView), MobileLiveActivity.this);
        }

        @Override
        public void finishDialogViewAndActivity() {
            // The dialog's onDestroy runs before chat and the activity end.
            mMLBaseDialogView.onDestroy();
            finishChattingManagerAndActivity();
        }

        @Override
        public void finishDialogView() {
            // Only this dialog is dismissed; the activity stays open.
            mMLBaseDialogView.dismiss();
        }

        @Override
        public void webviewScriptCall(String functionName) {
        }
    }
}
