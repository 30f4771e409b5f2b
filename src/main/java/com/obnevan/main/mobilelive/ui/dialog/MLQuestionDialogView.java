/*
 * Shows a bottom-aligned popup that lists questions in two tabs: Live Q&A (answered questions) and
 * My Question (the user's own questions). show() stores the user id and the caller's button
 * listener. It also turns off view-pager swiping, starts the entry animation, builds the adapter
 * and applies the current tab. onDestroy turns swiping back on. The dim background is set only
 * when the show animation ends, and every close path resets it to transparent before the dialog
 * goes away. show must run before any tab click, because the adapter only exists after
 * initQuestionList.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.ui.activity.MLQuestionListAdapter;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.util.MLGATaggingHelper;
import com.obnevan.main.mobilelive.util.MLRecyclerViewDecoration;
import com.obnevan.main.mobilelive.util.ViewExpander;
import com.obnevan.main.mobilelive.vo.MLQuestionVO;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import strings.SessionChecker;

public class MLQuestionDialogView extends MLBaseRotationPopupDialogView implements View.OnClickListener{
    private LinearLayout lnaDialogContainer;
    private TextView txtLiveQna;
    private TextView txtMyQuestion;
    private View viewQuestionDialogClose;
    private RecyclerView rccQuestionList;
    private TextView txtChatQuestion;
    private TextView txtNoQuestion;
    private MLQuestionListAdapter adapter;
    /**
     * Used for the chat-question text. It first forwards the click to the caller's listener, then
     * clears the dim and dismisses the dialog.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mButtonClickListener.onClick(v);
            lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
            dismiss();
        }
    };
    /**
     * Set by casting the activity passed to show, so that activity must be an MLViewPagerActivity.
     */
    private MLViewPagerActivity mlViewPagerActivity;
    private View.OnClickListener mButtonClickListener;
    private String userId;
    private String mBfmtNo;
    private MLGATaggingHelper mMLGATaggingHelper;
    /**
     * Defaults to false, so the first show opens the Live Q&A tab. The field is not reset, so a
     * later show on the same instance reopens the last chosen tab.
     */
    private boolean isMyQuestionMode;

    public MLQuestionDialogView(MLDialogViewVO dialogViewVO) {
        super(dialogViewVO);
    }

    @Override
    public void onCreate(Context context) {
        // The GA helper is created here, before any tab click can call sendGAEvent.
        mMLGATaggingHelper = new MLGATaggingHelper(this.getContext());

        setContentView(R.layout.view_ml_question_dialog);
        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.BOTTOM | Gravity.END);
        // The views must be looked up before changeRotationUI, which applies the layout for the
        // current orientation.
        initViews();

        changeRotationUI();
    }

    @Override
    public void initViews() {
        super.initViews();

        txtLiveQna = (TextView) findViewById(R.id.txtLiveQna);
        txtLiveQna.setOnClickListener(this);
        txtMyQuestion = (TextView) findViewById(R.id.txtMyQuestion);
        txtMyQuestion.setOnClickListener(this);
        rccQuestionList = (RecyclerView) findViewById(R.id.rccQuestionList);
        viewQuestionDialogClose = findViewById(R.id.viewQuestionDialogClose);
        viewQuestionDialogClose.setOnClickListener(this);
        txtChatQuestion = (TextView) findViewById(R.id.txtChatQuestion);
        txtNoQuestion = (TextView) findViewById(R.id.txtNoQuestion);
        lnaDialogContainer = (LinearLayout) findViewById(R.id.lnaDialogContainer);
        lnaDialogContainer.setOnClickListener(this);
    }

    @Override
    public void changePortraitUI() {

        super.changePortraitUI();
        // In portrait the sub root is full width and has a fixed height taken from a dimension
        // resource.
        int height = (int) getResources().getDimension(R.dimen.mobilelive_question_dialog_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        lnaSubRoot.setLayoutParams(params);
    }

    /**
     * Builds a new adapter from the current userId each time it is called. userId must therefore
     * be assigned before this runs, or the my-question filter compares against a stale or null id.
     */
    public void initQuestionList(List<MLQuestionVO> questions) {
        adapter  = new MLQuestionListAdapter(userId);
        adapter.setQuestionList(questions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rccQuestionList.setLayoutManager(layoutManager);
        rccQuestionList.addItemDecoration(new MLRecyclerViewDecoration(40));
        rccQuestionList.setAdapter(adapter);
    }

    public void show(Activity activity, String userId, String mBfmtNo, List<MLQuestionVO> questions, View.OnClickListener mButtonClickListener) {
        super.show();
        // Assigned before initQuestionList, which passes it to the adapter.
        this.userId = userId;
        mlViewPagerActivity = (MLViewPagerActivity) activity;
        // Swiping stays off while the dialog is open and is turned back on in onDestroy.
        mlViewPagerActivity.setViewPagerSwipeAvailability(false);
        this.mBfmtNo = mBfmtNo;
        startShowAnimation(com.obnevan.R.anim.ml_in_up ,R.anim.ml_out_down, R.anim.ml_in_left, R.anim.ml_out_right);
        this.mButtonClickListener = mButtonClickListener;
        initQuestionList(questions);
        // Runs after initQuestionList because setTabSelection filters through the adapter created
        // there.
        setTabSelection(isMyQuestionMode);
        txtChatQuestion.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();
        // The container dims only after the slide-in finishes, so the dim does not appear under a
        // popup that is still animating.
        lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.mobilelive_question_dialog_backgound_dim_color));


    }

    @Override
    public boolean isTopGradation() {

        return true;
    }

    private int myQuestionVisibility() {
        // Hides the My Question tab when userId equals a value decoded by SessionChecker. userId
        // must not be null here.
        if(userId.equals(SessionChecker.decodeString((Object) ""))) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    private void setTabSelection(boolean isMyQuestion) {
        txtMyQuestion.setVisibility(myQuestionVisibility());
        // The selected tab gets the selected text color and tab background, and the other tab gets
        // the unselected color and a transparent background.
        txtLiveQna.setTextColor(isMyQuestion ? getResources().getColor(R.color.mobilelive_question_dialog_button_unselected_color) : getResources().getColor(R.color.mobilelive_question_dialog_button_selected_color));
        txtMyQuestion.setTextColor(isMyQuestion ? getResources().getColor(R.color.mobilelive_question_dialog_button_selected_color) : getResources().getColor(R.color.mobilelive_question_dialog_button_unselected_color));
        txtLiveQna.setBackgroundResource(isMyQuestion ? R.color.transparent : R.drawable.mobilelive_question_dialog_tab_background);
        txtMyQuestion.setBackgroundResource(isMyQuestion ? R.drawable.mobilelive_question_dialog_tab_background : R.color.transparent);
        txtNoQuestion.setText(isMyQuestion ? getResources().getString(R.string.mobile_live_qustion_dialog_no_my_question) : getResources().getString(R.string.mobile_live_qustion_dialog_no_live_question));
        // The adapter is refiltered before the visibility checks below, so those checks read the
        // new item count.
        adapter.setFilteredList(isMyQuestion);

        // Example: in my-question mode with no matching items the count is 0, so the list is
        // hidden and the no-question text is shown.
        rccQuestionList.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        txtNoQuestion.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the swipe lock applied in show.
        mlViewPagerActivity.setViewPagerSwipeAvailability(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the dim after the base class handles the back press, matching the other close
        // paths.
        lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the dimmed container or the close view both dismiss the dialog. Taps are
            // ignored while an animation is running.
            case R.id.lnaDialogContainer:
            case R.id.viewQuestionDialogClose:
                if(isAnimationProcessing) return;
                lnaDialogContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                dismiss();
                break;
            case R.id.txtMyQuestion:
                // The mode is stored so that a later show reopens this tab.
                isMyQuestionMode = true;
                setTabSelection(true);
                sendGAEvent(SessionChecker.decodeString((Object) ""), ViewExpander.decodeString(""), SessionChecker.decodeString((Object) ""));
                break;
            case R.id.txtLiveQna:
                isMyQuestionMode = false;
                setTabSelection(false);
                sendGAEvent(ViewExpander.decodeString(""), SessionChecker.decodeString((Object) ""), ViewExpander.decodeString(""));
                break;
        }
    }

    //MobileLive GA
    private void sendGAEvent(String categoryID, String actionID, String labelID) {
        // Builds one hit holding the event category, action and label, adds the helper's shared
        // dimensions, then sends it. The helper must already exist from onCreate.
        Map<String, String> params = new HashMap<String, String>();
        params.put(GoogleAnalyticsBuilder.GAHitKey.EventCategory, categoryID);
        params.put(GoogleAnalyticsBuilder.GAHitKey.EventAction, actionID);
        params.put(GoogleAnalyticsBuilder.GAHitKey.EventLabel, labelID);
        mMLGATaggingHelper.setMlGaCommonDimensions(params);
        mMLGATaggingHelper.sendMlGaDataEvent(params);
    }
}
