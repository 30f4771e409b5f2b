package com.obnevan.main.mobilelive.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.databinding.FragmentMlViewPagerBinding;
import com.obnevan.databinding.LayoutMobileLiveBottomBinding;
import com.obnevan.databinding.LayoutMobileLiveNoticeRenewalBinding;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.mobilelive.convert.MobileLiveConvertHelper;
import com.obnevan.main.mobilelive.ui.activity.MLChattingListAdapter;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.ui.component.MLChattingInputBoxView;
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
import com.obnevan.main.mobilelive.util.ExoPlayerManager;
import com.obnevan.main.mobilelive.util.MLChattingManager;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.main.mobilelive.util.MLURL;
import com.obnevan.main.mobilelive.util.MLWebHelper;
import com.obnevan.main.mobilelive.util.NetworkHelper;
import com.obnevan.main.mobilelive.util.NumberHelper;
import com.obnevan.main.mobilelive.util.SoftKeyboardHelper;
import com.obnevan.main.mobilelive.validate.MobileLiveValidateHelper;
import com.obnevan.main.mobilelive.vo.MLNewNoticeVO;
import com.obnevan.main.mobilelive.vo.MLNoticeVO;
import com.obnevan.main.mobilelive.vo.MLQuizVO;
import com.obnevan.main.mobilelive.vo.MLRepresentativeProductFlagVO;
import com.obnevan.main.mobilelive.vo.MLChatMessageVO;
import com.obnevan.main.mobilelive.vo.MLCustomerActionMessageVO;
import com.obnevan.main.mobilelive.vo.MLProductInfoVO;
import com.obnevan.main.mobilelive.vo.MLUserInfoVO;
import com.obnevan.main.mobilelive.vo.MLViewPagerActivityVO;
import com.obnevan.main.mobilelive.vo.MLViewPagerFragmentVO;
import com.obnevan.main.mobilelive.vo.MLVotingResultVO;

import java.util.List;

/**
 * One page of MLViewPagerActivity: the live broadcast of one channel (chSeq). It asks the server
 * for the viewer's info on that broadcast (requestUserInfo), shows its title and thumbnail, plays
 * its stream with ExoPlayerManager (on mobile data only after the data-rate notice), and holds the
 * page's dialog manager and chat manager that the activity reaches through getCurrentFragment().
 * A member chats through the input box; the room's quizzes, votes, winners and notices show in the
 * page's dialogs, as MobileLiveActivity shows them.
 */
public class MLViewPagerFragment extends Fragment implements MLConfirmDialogView.MLConfirmDialogListener, MLVotingDialogView.MLVotingDialogViewListener {

    private static final String ARG_CH_SEQ = "chSeq";
    private static final String ARG_QUERY = "query";
    private static final String ARG_IMG_URL = "imgUrl";
    private static final String PREF_DATA_RATE = "ml_data_rate_confirmed";
    private static final int REQUEST_CODE_FINISH = 1;
    private static final int REQUEST_CODE_LOGIN = 2;
    private static final int REQUEST_CODE_REG_INTEGRATED_MEMBER = 3;

    private FragmentMlViewPagerBinding binding;
    private LayoutMobileLiveBottomBinding inputBox;
    private LayoutMobileLiveNoticeRenewalBinding notice;
    private MLVotingDialogView.MLSelectedVotingInfoVO selectedVotingInfoVO;
    /** The page the web content asked to log in from; the login page returns there. */
    private String loginTargetUrl;
    private MLDialogManager mlDialogManager;
    private ExoPlayerManager exoPlayerManager;
    private MLViewPagerFragmentVO fragmentVO;
    private MLChattingListAdapter chattingListAdapter;
    private boolean keyboardVisible;
    private boolean onAirAvailable;
    private boolean completed;

    public static MLViewPagerFragment newInstance(String chSeq, String query, String imgUrl) {
        MLViewPagerFragment fragment = new MLViewPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CH_SEQ, chSeq);
        args.putString(ARG_QUERY, query);
        args.putString(ARG_IMG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMlViewPagerBinding.inflate(inflater, container, false);
        mlDialogManager = new MLDialogManager(requireActivity(), binding.rltRootView);
        exoPlayerManager = ExoPlayerManager.newInstance(requireActivity(), playerListener);
        String imgUrl = getArguments() == null ? null : getArguments().getString(ARG_IMG_URL);
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(binding.imgViewPagerThumbnail);
        }
        binding.viewPlayOrPauseButton.setOnClickListener(v -> onPlayOrPauseClick());
        binding.viewAlrim.setOnClickListener(v -> onAlrimClick());
        binding.rltBackButton.setOnClickListener(v -> showFinishDialog());
        binding.lnaDataRateNoti.setOnClickListener(v -> onDataRateConfirmClick());
        binding.lnaNewMessageLayout.setOnClickListener(v -> binding.lnaNewMessageLayout.setVisibility(View.GONE));
        binding.lnaRepresentativeProductFlagView.setOnClickListener(v -> onProductViewClick());
        binding.rccChattingList.setLayoutManager(new LinearLayoutManager(requireContext()));
        chattingListAdapter = new MLChattingListAdapter(requireActivity(), binding.rccChattingList, binding.lnaNewMessageLayout, binding.txtNewMessage, this);
        binding.rccChattingList.setAdapter(chattingListAdapter);
        inputBox = LayoutMobileLiveBottomBinding.inflate(inflater, binding.frmChattingInputBox);
        MLChattingInputBoxView.setActivity(requireActivity());
        binding.viewChatting.setOnClickListener(v -> onChattingClick());
        inputBox.viewChattingSendMessage.setOnClickListener(v -> requestMessage());
        inputBox.txtInputBox.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            requestMessage();
            return true;
        });
        binding.viewShare.setOnClickListener(v -> onShareClick());
        // the broadcast's notice sits above the chat list; a tap opens the notice page
        notice = LayoutMobileLiveNoticeRenewalBinding.inflate(inflater, binding.lnaCombineChattingLayout);
        binding.lnaCombineChattingLayout.removeView(notice.lnaNoticeContainer);
        binding.lnaCombineChattingLayout.addView(notice.lnaNoticeContainer, 0);
        notice.lnaNoticeContainer.setOnClickListener(v -> onNoticeClick());
        updateNotice(null);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayerManager != null && !requireActivity().isInPictureInPictureMode()) exoPlayerManager.pausePlayer();
    }

    @Override
    public void onDestroyView() {
        if (exoPlayerManager != null) exoPlayerManager.releasePlayer();
        if (mlDialogManager != null) mlDialogManager.clearAll();
        binding = null;
        super.onDestroyView();
    }

    /** Asks the server for the viewer's info on this page's broadcast and builds the page from it. */
    public void requestUserInfo(boolean refresh) {
        if (binding == null || getActivity() == null) return;
        String query = getArguments() == null ? "" : getArguments().getString(ARG_QUERY, "");
        String url = MLURL.getMainAddress(requireContext()) + MLViewPagerActivityVO.decodeString("") + query;
        new MLRepository().requestMLUserInfo(url, response -> {
            if (binding == null) return;
            MLUserInfoVO userInfoVO = (MLUserInfoVO) response;
            if (!TextUtils.isEmpty(userInfoVO.respData.getErrorMessage())) {
                showErrorPopup(userInfoVO.respData.getErrorMessage());
                return;
            }
            // a member without a nickname sets one first; the page is built once it is set or skipped
            if ("Y".equalsIgnoreCase(userInfoVO.respData.getNknmEmptyYn())) {
                MLSettingNickNameDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLSettingNickNameDialogView);
                dialogView.show(nickNameListener, userInfoVO);
                return;
            }
            showUserInfo(userInfoVO, refresh);
        }, error -> {
            if (binding != null) showErrorPopup(getString(R.string.mobile_live_api_error_message));
        });
    }

    private void showUserInfo(MLUserInfoVO userInfoVO, boolean refresh) {
        fragmentVO = new MLViewPagerFragmentVO(userInfoVO);
        onAirAvailable = !TextUtils.isEmpty(fragmentVO.brodUrl);
        binding.txtBroadcastTitle.setText(fragmentVO.brodTitl);
        updateProductFlagView();
        MLNoticeVO[] ancmList = fragmentVO.getAncmList();
        updateNotice(ancmList != null && ancmList.length > 0 ? ancmList[0] : null);
        getMLChattingManager().connect(requireActivity(), fragmentVO.getMlChattingVO(), chattingListener);
        if ("Y".equalsIgnoreCase(fragmentVO.getAlrimRegYn())) setAlrimOn(); else setAlrimOff();
        if (refresh || !exoPlayerManager.isPlaying()) showDataRateNotiLayout();
    }

    private final MLSettingNickNameDialogView.MLSNNDialogViewListener nickNameListener = new MLSettingNickNameDialogView.MLSNNDialogViewListener() {
        private MLLoadingProgressDialogView progressDialogView;

        @Override
        public void showProgressDialog() {
            dismissProgressDialog();
            progressDialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLLoadingProgressDialogView);
            progressDialogView.show();
        }

        @Override
        public void dismissProgressDialog() {
            if (progressDialogView != null) progressDialogView.dismiss();
            progressDialogView = null;
        }

        @Override public void cancelNickNameDialogView(MLUserInfoVO userInfoVO) { if (binding != null) showUserInfo(userInfoVO, false); }

        @Override public void confirmNickNameDialogView(MLUserInfoVO userInfoVO) { if (binding != null) showUserInfo(userInfoVO, false); }
    };

    /** The chat button opens the input box for a member and the login question for a guest. */
    private void onChattingClick() {
        if (fragmentVO == null) return;
        if (!fragmentVO.isLogin) {
            showLoginDialog();
            return;
        }
        keyboardVisible = true;
        binding.frmChattingInputBox.setVisibility(View.VISIBLE);
        SoftKeyboardHelper.getInstance().showSoftKeyboard(requireContext(), inputBox.txtInputBox);
    }

    /**
     * Sends the typed message to the room as MobileLiveActivity.requestMessage does: an empty box
     * closes, a number such as a phone number opens the privacy notice, a blank message is cleared,
     * a message with HTML tags is refused.
     */
    private void requestMessage() {
        String message = inputBox.txtInputBox.getText().toString();
        if (TextUtils.isEmpty(message)) {
            hideChattingEditTextBox();
            return;
        }
        String filtered = message.replaceAll(MLViewPagerActivityVO.decodeString(""), "");
        if (com.obnevan.system.utils.z.isNumber(filtered) && filtered.length() >= 8) {
            hideChattingEditTextBox();
            MLPrivacyDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLPrivacyDialogView);
            dialogView.show(null);
            return;
        }
        if (TextUtils.isEmpty(message.trim())) {
            inputBox.txtInputBox.setText("");
            return;
        }
        if (MobileLiveValidateHelper.isNotAllowedChatting(message)) {
            Toast.makeText(requireContext(), MLViewPagerActivityVO.decodeString(""), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean sent = getMLChattingManager().sendMessage(message, fragmentVO.grade);
        inputBox.txtInputBox.setText("");
        if (!sent) Toast.makeText(requireContext(), MLViewPagerActivityVO.decodeString(""), Toast.LENGTH_SHORT).show();
    }

    private void updateNotice(MLNoticeVO noticeVO) {
        boolean shown = noticeVO != null && !noticeVO.getAncmCntn().isEmpty();
        notice.lnaNoticeContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) notice.txtNoticeMessageRenewal.setText(Html.fromHtml(noticeVO.getAncmCntn()).toString());
    }

    /** The room said the notices changed: the broadcast's first notice is fetched and shown. */
    private void requestNoticeInfo(String bfmtNo, String previewDay) {
        new MLRepository().requestMLNotice(bfmtNo, previewDay, response -> {
            MLNewNoticeVO.MLNewNoticeData data = ((MLNewNoticeVO) response).respData;
            if (binding == null || !TextUtils.isEmpty(data.errorMessage) || data.ancmList == null || data.ancmList.isEmpty()) return;
            MLNoticeVO noticeVO = new MLNoticeVO();
            noticeVO.setConnUrl(data.ancmList.get(0).connUrl == null ? "" : data.ancmList.get(0).connUrl);
            noticeVO.setAncmCntn(data.ancmList.get(0).ancmCntn == null ? "" : data.ancmList.get(0).ancmCntn);
            updateNotice(noticeVO);
        }, error -> Log.e(error.toString()));
    }

    private void onNoticeClick() {
        hideChattingEditTextBox();
        if (fragmentVO == null) return;
        MLNoticeAndBenefitDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLNoticeAndBenefitDialogView);
        dialogView.show(requireActivity(), fragmentVO.bfmtNo, fragmentVO.previewDay, webHelperListener(dialogView), this, true);
    }

    private void onShareClick() {
        hideChattingEditTextBox();
        if (fragmentVO == null) return;
        MLShareDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLShareDialogView);
        dialogView.show(requireActivity(), fragmentVO.bfmtNo, fragmentVO.previewDay, webHelperListener(dialogView), this);
    }

    /** The quiz or vote of this page's room that the relay announced opens its dialog. */
    private void showQuizDialogView(String roomName, String evntNo, String quizQstnSeq) {
        if (fragmentVO == null || !roomName.equals(MLViewPagerActivity.ROOM_NAME_PREFIX + fragmentVO.bfmtNo)) return;
        MLQuizVO quizVO = MobileLiveConvertHelper.findQuizVO(fragmentVO.eventVOList, evntNo, quizQstnSeq, fragmentVO.bfmtNo, fragmentVO.previewDay);
        if (quizVO == null || TextUtils.isEmpty(quizVO.getType())) return;
        closeKeyboardActivity();
        mlDialogManager.showQuizDialogView(requireActivity(), quizVO, fragmentVO.getCustNo(), this);
    }

    private void showVotingResultDialogView(MLVotingResultVO votingResultVO) {
        closeKeyboardActivity();
        if (selectedVotingInfoVO == null) selectedVotingInfoVO = new MLVotingDialogView.MLSelectedVotingInfoVO();
        selectedVotingInfoVO.roomName = MLViewPagerActivity.ROOM_NAME_PREFIX + (fragmentVO == null ? "" : fragmentVO.bfmtNo);
        MLVotingResultDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLVotingResultDialogView);
        dialogView.updateOrShow(mlDialogManager.getDialogViewList(), requireActivity(), votingResultVO, selectedVotingInfoVO);
    }

    private void showQuizWinnerDialogView(String winnerId) {
        closeKeyboardActivity();
        MLQuizWinnerDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLQuizWinnerDialogView);
        dialogView.updateOrShow(mlDialogManager.getDialogViewList(), requireActivity(), winnerId);
    }

    @Override
    public void onSelectdVotingInfo(MLVotingDialogView.MLSelectedVotingInfoVO votingInfoVO) {
        selectedVotingInfoVO = votingInfoVO;
    }

    @Override
    public boolean isNotHPointMember() {
        return fragmentVO.upntCustYn.equalsIgnoreCase(MLViewPagerActivityVO.decodeString(""));
    }

    @Override
    public boolean isNotAdminLogin() {
        return !fragmentVO.adminYn.equalsIgnoreCase(MLViewPagerActivityVO.decodeString(""));
    }

    @Override
    public boolean isNotHPointMemberAndNotAdminLogin() {
        return isNotHPointMember() && isNotAdminLogin();
    }

    @Override
    public boolean showRegIntegratedMemberDialog() {
        if (!isNotHPointMember()) return false;
        showConfirmDialog(REQUEST_CODE_REG_INTEGRATED_MEMBER, getString(R.string.mobile_live_hPoint_member_popup), confirmListener);
        return true;
    }

    /** Plays at once on Wi-Fi or once the notice was confirmed for this broadcast; else shows the notice. */
    public void showDataRateNotiLayout() {
        if (fragmentVO == null) return;
        SharedPreferences sf = requireContext().getSharedPreferences(PREF_DATA_RATE, Context.MODE_PRIVATE);
        if (NetworkHelper.getInstance().isWiFiConnected(requireContext())
                || TextUtils.equals(sf.getString(PREF_DATA_RATE, null), fragmentVO.bfmtNo)) {
            binding.rltDataRateLayout.setVisibility(View.GONE);
            binding.viewPlayOrPauseButton.setVisibility(View.GONE);
            playVideoView();
        } else {
            binding.imgVideoThumbnail.setVisibility(View.VISIBLE);
            binding.rltDataRateLayout.setVisibility(View.VISIBLE);
            binding.viewPlayOrPauseButton.setVisibility(View.GONE);
        }
    }

    private void onDataRateConfirmClick() {
        requireContext().getSharedPreferences(PREF_DATA_RATE, Context.MODE_PRIVATE).edit()
                .putString(PREF_DATA_RATE, fragmentVO == null ? null : fragmentVO.bfmtNo).apply();
        binding.rltDataRateLayout.setVisibility(View.GONE);
        playVideoView();
    }

    public void playVideoView() {
        if (fragmentVO == null || TextUtils.isEmpty(fragmentVO.brodUrl)) {
            Toast.makeText(requireContext(), R.string.mobile_live_api_error_message, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.playerView.setVisibility(View.VISIBLE);
        binding.imgVideoThumbnail.setVisibility(View.GONE);
        binding.frmThumbnail.setVisibility(View.GONE);
        exoPlayerManager.initializePlayer(binding.playerView, fragmentVO.brodUrl, false);
    }

    public void onPlayOrPauseClick() {
        if (exoPlayerManager.isPlaying()) {
            binding.imgVideoThumbnail.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            binding.viewPlayOrPauseButton.setSelected(true);
            binding.viewPlayOrPauseButton.setVisibility(View.VISIBLE);
            exoPlayerManager.releasePlayer();
        } else if (completed) {
            binding.viewPlayOrPauseButton.setSelected(true);
            binding.viewPlayOrPauseButton.setVisibility(View.VISIBLE);
            Toast.makeText(requireContext(), R.string.mobile_live_completion_message, Toast.LENGTH_SHORT).show();
        } else {
            binding.viewPlayOrPauseButton.setSelected(false);
            binding.viewPlayOrPauseButton.setVisibility(View.GONE);
            playVideoView();
        }
    }

    /** The first of the broadcast's products shows on the page, with the count of all of them. */
    private void updateProductFlagView() {
        MLProductInfoVO[] items = fragmentVO.getLiveTalkItemList();
        if (items == null || items.length == 0) {
            binding.lnaRepresentativeProductFlagView.setVisibility(View.GONE);
            return;
        }
        MLRepresentativeProductFlagVO flagVO = new MLRepresentativeProductFlagVO();
        MobileLiveConvertHelper.ConvertLiveTalkItemToProductFlagView(items, flagVO);
        binding.lnaRepresentativeProductFlagView.setVisibility(View.VISIBLE);
        binding.lnaRepresentativeProductFlagView.updateUI(requireActivity(), flagVO, "N");
    }

    /** The product flag opens the broadcast's product list to buy from. */
    private void onProductViewClick() {
        hideChattingEditTextBox();
        if (fragmentVO == null) return;
        MLProductDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLProductDialogView);
        dialogView.show(requireActivity(), fragmentVO.bfmtNo, fragmentVO.previewDay, webHelperListener(dialogView), this);
    }

    public void onAlrimClick() {
        hideChattingEditTextBox();
        if (fragmentVO == null) return;
        MLAlrimDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLAlrimDialogView);
        dialogView.show(requireActivity(), fragmentVO.bfmtNo, fragmentVO.previewDay, webHelperListener(dialogView), this);
    }

    private MLWebHelper.MLWebHelperListener webHelperListener(MLBaseDialogView dialogView) {
        return new MLWebHelper.MLWebHelperListener() {
            @Override public void finishDialogView() { dialogView.dismiss(); }
            @Override
            public void startFullWebDialogView(String param) {
                MLFullWebDialogView fullWebDialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLFullWebDialogView);
                fullWebDialogView.show(requireActivity(), param, webHelperListener(fullWebDialogView), MLViewPagerFragment.this);
            }
            @Override public void finishDialogViewAndActivity() { requireActivity().finish(); }
            @Override public void webviewScriptCall(String functionName) { }
        };
    }

    public void setAlrimOn() {
        if (binding != null) binding.viewAlrimApply.setVisibility(View.VISIBLE);
    }

    public void setAlrimOff() {
        if (binding != null) binding.viewAlrimApply.setVisibility(View.GONE);
    }

    public void showFinishDialog() {
        showConfirmDialog(REQUEST_CODE_FINISH, MLViewPagerActivityVO.decodeString(""), confirmListener);
    }

    /** The page's web content asked for a login: confirming opens the login page at that address. */
    public void startLoginActivityFromWeb(String targetUrl) {
        loginTargetUrl = targetUrl;
        showLoginDialog();
    }

    @Override
    public void showLoginDialog() {
        showConfirmDialog(REQUEST_CODE_LOGIN, MLViewPagerActivityVO.decodeString(""), confirmListener);
    }

    /**
     * Leaves for the login page the way the page leaves for product detail: the address becomes the
     * pager's target and the pager goes to picture-in-picture, which opens it; where PiP isn't
     * allowed, the pager ends and the web screen opens it.
     */
    private void openLoginPage() {
        MLViewPagerActivity activity = (MLViewPagerActivity) requireActivity();
        String url = loginTargetUrl != null ? loginTargetUrl : MLURL.getMainAddress(activity) + StaticParameter.loginFormPath + MLViewPagerActivityVO.decodeString("")
                + MLURL.getMainAddress(activity) + StaticParameter.liveChatPath + MLViewPagerActivityVO.decodeString("") + (fragmentVO == null ? "" : fragmentVO.bfmtNo);
        loginTargetUrl = null;
        if (CommonUtil.isPipAllowed(activity)) {
            activity.getMlViewPagerActivityVO().setTargetUrl(url);
            activity.onPictureInPictureMode(MLConstant.PIP_DEFAULT_MODE);
        } else {
            startActivity(new Intent(activity, WebActivity.class).putExtra(StaticParameter.urlKey, url));
            getMLChattingManager().onActivityFinish();
            activity.finish();
        }
    }

    @Override
    public void showConfirmDialog(int tag, String message, View.OnClickListener listener) {
        hideChattingEditTextBox();
        MLConfirmDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLConfirmDialogView);
        dialogView.show(tag, message, listener);
    }

    private final View.OnClickListener confirmListener = v -> {
        if (v.getId() != R.id.po) return;
        int requestCode = (int) v.getTag();
        if (requestCode == REQUEST_CODE_LOGIN) {
            openLoginPage();
        } else if (requestCode == REQUEST_CODE_REG_INTEGRATED_MEMBER) {
            startActivity(new Intent(requireActivity(), WebActivity.class).putExtra(StaticParameter.urlKey,
                    MLURL.getMainAddress(requireContext()) + com.obnevan.common.j.IIiIiiiIIiI + MLViewPagerActivityVO.decodeString("")));
            getMLChattingManager().onActivityFinish();
            requireActivity().finish();
        } else {
            getMLChattingManager().onActivityFinish();
            requireActivity().finish();
        }
    };

    private void showErrorPopup(String message) {
        MLOneButtonDialogView dialogView = mlDialogManager.newDialog(MLDialogManager.Type.MLOneButtonDialogView);
        dialogView.show(message, REQUEST_CODE_FINISH, v -> requireActivity().finish());
    }

    public void closeKeyboardActivity() {
        keyboardVisible = false;
        if (binding == null) return;
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    public void hideChattingEditTextBox() {
        closeKeyboardActivity();
        if (binding != null) binding.frmChattingInputBox.setVisibility(View.GONE);
    }

    public boolean isPlayingVideo() {
        return exoPlayerManager != null && exoPlayerManager.isPlaying();
    }

    public void releaseVideoPlayer() {
        if (exoPlayerManager != null) exoPlayerManager.releasePlayer();
    }

    public void hideThumbnailView() {
        if (binding != null) binding.imgViewPagerThumbnail.setVisibility(View.GONE);
    }

    /** The page swiped away stops its stream and leaves the chat; coming back asks the server again. */
    public void disconnectPrevPage() {
        releaseVideoPlayer();
        getMLChattingManager().disconnect();
        if (binding != null) binding.imgViewPagerThumbnail.setVisibility(View.VISIBLE);
    }

    public void changePortraitUI() {
        if (binding != null) exoPlayerManager.changePortraitRatio(binding.frmVideoViewLayout);
    }

    public void changeFixPortraitUI() {
        changePortraitUI();
        setPictureInPictureViewMode(false);
    }

    /** In picture-in-picture only the video shows; the overlays come back after. */
    public void setPictureInPictureViewMode(boolean inPip) {
        if (binding == null) return;
        int visibility = inPip ? View.GONE : View.VISIBLE;
        binding.rltEtcLayout.setVisibility(visibility);
        binding.rltBroadcastTitleContainer.setVisibility(visibility);
        binding.lnaCombineChattingLayout.setVisibility(visibility);
        binding.viewBottomGradient.setVisibility(visibility);
    }

    public void setVideoSizeInPipMode() {
        if (binding != null) exoPlayerManager.changeLandscapeRatio(binding.frmVideoViewLayout);
    }

    public void initFoldedDisplay() {
        hideChattingEditTextBox();
        changePortraitUI();
    }

    public void initNewMessageLayout() {
        if (binding != null) binding.lnaNewMessageLayout.setVisibility(View.GONE);
    }

    /** While the pager is being swiped the page shows its thumbnail and the stream stops. */
    public void onSwipingViewMode(boolean swiping) {
        if (binding == null) return;
        binding.frmThumbnail.setVisibility(swiping ? View.VISIBLE : View.GONE);
        if (swiping) exoPlayerManager.releasePlayer();
    }

    public MLDialogManager getMMLDialogManager() { return mlDialogManager; }

    public MLChattingManager getMLChattingManager() { return MLChattingManager.getInstance(); }

    public ExoPlayerManager getExoPlayerManager() { return exoPlayerManager; }

    public AspectRatioFrameLayout getFrmVideoViewLayout() { return binding == null ? null : binding.frmVideoViewLayout; }

    public PlayerView getPlayerView() { return binding == null ? null : binding.playerView; }

    public View getRootView() { return binding == null ? null : binding.getRoot(); }

    public int getRltDataRateLayoutVisibility() { return binding == null ? View.GONE : binding.rltDataRateLayout.getVisibility(); }

    public int getRltDataLayoutVisibility() { return getRltDataRateLayoutVisibility(); }

    public boolean getKeyboardVisibility() { return keyboardVisible; }

    public boolean getOnAirAvailability() { return onAirAvailable && !completed; }

    /** The broadcast's chat room: its messages fill the page's chat list; a session the relay ends shows why. */
    private final MLChattingManager.ChattingListener chattingListener = new MLChattingManager.ChattingListener() {
        private void onUi(Runnable r) { if (getActivity() != null) requireActivity().runOnUiThread(() -> { if (binding != null) r.run(); }); }
        @Override public void smoothScrollToLastPosition() { onUi(() -> chattingListAdapter.smoothScrollToLastPosition()); }
        @Override public void onSucceedLogin() { }
        @Override public void updateUserCount(String userCount, String likeServerCount) { onUi(() -> binding.txtUserCount.setText(userCount)); }
        @Override public void updateUserCountPerTenSeconds(int count) { onUi(() -> binding.txtUserCount.setText(NumberHelper.KoreaWonFormat(count))); }
        @Override public void updateCustomerActionMessage(MLCustomerActionMessageVO vo) { }
        @Override public void getPreviousChattingButtonVisibility(int length) { onUi(() -> { if (length > 0) chattingListAdapter.addPreviousMessageItem(); }); }
        @Override public void addChat(MLChatMessageVO vo) { onUi(() -> chattingListAdapter.addChat(vo)); }
        @Override public void addChatList(List<MLChatMessageVO> list) { onUi(() -> chattingListAdapter.addChatList(list, false)); }
        @Override public void addPreviousChatList(List<MLChatMessageVO> list) { onUi(() -> chattingListAdapter.addChatList(list, true)); }
        @Override public void removeMessage(boolean isAllMessage, String messageIndex) { }
        @Override public void showToast(String msg) { onUi(() -> Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()); }
        @Override public void onFinish(String errorMessage) { onUi(() -> showErrorPopup(errorMessage)); }
        @Override public void onDelayFinish(String errorMessage, long stopHandlerTime) { onUi(() -> showErrorPopup(errorMessage)); }
        @Override public void showVotingResultDialogView(MLVotingResultVO votingResultVO) { onUi(() -> MLViewPagerFragment.this.showVotingResultDialogView(votingResultVO)); }
        @Override public void requestNoticeInfo(String bfmtNo, String bfmtPvewDt) { onUi(() -> MLViewPagerFragment.this.requestNoticeInfo(bfmtNo, bfmtPvewDt)); }
        @Override public void showQuizDialogView(String roomName, String eventNo, String seq) { onUi(() -> MLViewPagerFragment.this.showQuizDialogView(roomName, eventNo, seq)); }
        @Override public void showQuizWinnerDialogView(String winnerId) { onUi(() -> MLViewPagerFragment.this.showQuizWinnerDialogView(winnerId)); }
    };

    private final ExoPlayerManager.MLPlayerListener playerListener = new ExoPlayerManager.MLPlayerListener() {
        @Override public void onStart() { completed = false; }

        @Override public void onStop() { }

        @Override
        public void onEnd() {
            completed = true;
            if (binding != null) binding.txtRerunMessage.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String message) {
            if (getActivity() != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    };
}
