/*
 * Runs a timed multiple-choice quiz popup, where subclasses supply the choice buttons and the
 * correct answer, and this class wires the buttons, counts down and shows the result. The caller
 * shows the popup through updateOrShow, which stores the activity, quiz data and listener. The
 * countdown starts only when the show animation ends, and updateQuizVO resets and restarts it for
 * a new question. A java.util.Timer ticks every second on a background thread and hands each tick
 * to the UI thread. When the count reaches the answer time, updateResultView marks the answer, may
 * post it to the server, locks the buttons and schedules a dismiss five seconds later.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.obnevan.R;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.MLRepository;
import com.obnevan.common.network.vo.MLQuizAnswerResVO;
import com.obnevan.main.mobilelive.util.MLGATaggingHelper;
import com.obnevan.main.mobilelive.vo.MLQuizVO;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class MLBaseQuizDialogView extends MLBaseRotationPopupDialogView {
    /**
     * Delay in milliseconds between showing the result and closing the dialog; updateResultView
     * passes it to startDelayFinish.
     */
    protected final long DELAY_MILLIS = 5000L;
    protected String mCustNo;
    /**
     * Tag index of the button the user tapped, with -1 meaning no choice; -1 never matches a valid
     * answer index, so an unanswered quiz is judged wrong.
     */
    protected int mSelectedNumber = -1;
    protected MLQuizVO mMLQuizVO;
    protected TextView txtMessage;
    protected TextView txtResultMessage;
    /**
     * Entry i holds the view for getButtonResIdArray()[i], and i also serves as that view's tag
     * and its answer number.
     */
    protected View[] viewButtonArray;
    protected RelativeLayout rltTimerLayout;
    protected MLQuizDialogViewListener mMLQuizDialogViewListener;
    protected Activity mActivity;
    private TextView txtTime;
    /**
     * Non-null only while a delayed dismiss is pending; cancelFinishHandler removes the callback
     * and clears this field.
     */
    private Handler mFinishHandler;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Number of ticks in the current countdown, reset by startTimer and read and written only on
     * the UI thread.
     */
    private int mRepeatCount;
    private MLGATaggingHelper mMLGATaggingHelper;
    private View.OnClickListener mOnClickListener;
    /**
     * Posted by startDelayFinish; it goes through runOnUiThread so dismiss runs on the UI thread,
     * which requires mActivity to be set by then.
     */
    private Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    };

    public MLBaseQuizDialogView(Context context) {
        super(context);
    }

    public MLBaseQuizDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MLBaseQuizDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MLBaseQuizDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MLBaseQuizDialogView(MLDialogViewVO mlDialogViewVO) {
        super(mlDialogViewVO);
    }

    /**
     * Does nothing when no dismiss is pending, so it can run before every new schedule.
     */
    private void cancelFinishHandler() {
        if (mFinishHandler != null) {
            mFinishHandler.removeCallbacks(mFinishRunnable);
            mFinishHandler = null;
        }
    }

    /**
     * Cancels the task and the timer and drops both references so startTimer can build new ones;
     * does nothing when already stopped.
     */
    private void stopTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Zero-based index into viewButtonArray of the correct choice, compared against
     * mSelectedNumber.
     */
    public abstract int getAnswerNumber();

    /**
     * Value sent to the server as quizAnswerSeq when the result is shown.
     */
    public abstract String getAnswerString();

    public abstract int[] getButtonResIdArray();

    /**
     * Runs from updateOrShow after mMLQuizVO is assigned.
     */
    public void initValues() {
        txtMessage.setText(mMLQuizVO.getQuizQstnCntn());
    }

    @Override
    public void initViews() {
        super.initViews();
        rltTimerLayout = findViewById(R.id.Wh);
        txtTime = findViewById(R.id.uo);
        txtResultMessage = findViewById(R.id.oo);
        txtMessage = findViewById(R.id.Wn);
        // Lets a long question scroll inside its TextView.
        txtMessage.setMovementMethod(new ScrollingMovementMethod());

        mOnClickListener = new OnClickListenerEx();

        // newButtonViewArray receives RESIDS.length, and every id must exist in the inflated
        // layout, otherwise setTag is called on a null view.
        final int[] RESIDS = getButtonResIdArray();
        viewButtonArray = newButtonViewArray(RESIDS.length);
        for (int i = 0; i < viewButtonArray.length; i++) {
            viewButtonArray[i] = findViewById(RESIDS[i]);
            // OnClickListenerEx reads this tag back as the selected answer number.
            viewButtonArray[i].setTag(i);
            viewButtonArray[i].setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public boolean isTopGradation() {
        return false;
    }

    public abstract View[] newButtonViewArray(int length);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its UI-thread ticks no longer touch this view after destruction.
        stopTimer();
    }

    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();
        startTimer();
    }

    /**
     * The second request argument is always "1". An errorCode of "100" asks the listener for the
     * login dialog and stops there; otherwise any errorMessage is shown as a toast, and request
     * failures are only logged.
     */
    public void requestEventAnswer(String bfmt, String evnt, String quizNo, String quizAnswerSeq, String previewDay) {
        String userIp = HmallCookieManager.getInstance().getCookieValue("EHUserIP");
        // A missing cookie is sent as an empty string instead of null.
        if (userIp == null) {
            userIp = "";
        }
        new MLRepository().requestMLQuizAnswer(
                bfmt,
                String.valueOf(1),
                evnt,
                quizNo,
                quizAnswerSeq,
                userIp,
                previewDay,
                response -> {
                    MLQuizAnswerResVO vo = (MLQuizAnswerResVO) response;
                    MLQuizAnswerResVO.MLQuizAnswerResData data = vo.respData;
                    // The isEmpty check keeps equals from running on a null code.
                    if (!TextUtils.isEmpty(data.errorCode) && data.errorCode.equals("100")) {
                        mMLQuizDialogViewListener.showLoginDialog();
                        return;
                    }
                    if (!TextUtils.isEmpty(data.errorMessage)) {
                        ToastManager.getInstance().show(mActivity, data.errorMessage);
                    }
                }, this::onRequestEventAnswerError
        );
    }

    private void onRequestEventAnswerError(HmallApiError error) {
        Log.e(getClass().getSimpleName(), error.toString());
    }

    public void selectedView(View v, int selectedNumber) {
        v.setBackgroundResource(R.drawable.zc);
        v.setSelected(true);

        mSelectedNumber = selectedNumber;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Created here so it exists before any button click sends a tracking event.
        mMLGATaggingHelper = new MLGATaggingHelper(getContext());

        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.END);
    }

    public void setEnabledAllButton(boolean isEnabled) {
        for (int i = 0; i < viewButtonArray.length; i++) {
            viewButtonArray[i].setEnabled(isEnabled);
        }
    }

    /**
     * An earlier pending dismiss is cancelled first, so only the latest schedule fires; the new
     * Handler binds to the calling thread's Looper.
     */
    public void startDelayFinish(long delayMillis) {
        cancelFinishHandler();
        mFinishHandler = new Handler();
        mFinishHandler.postDelayed(mFinishRunnable, delayMillis);
    }

    /**
     * With an answer time of 3, the tick at 0 ms shows 3 and sets the count to 1, the next two
     * ticks show 2 and 1, and the tick at 3000 ms finds the count equal to 3, stops the timer and
     * reveals the answer. Any previous timer must be stopped first, because these fields are
     * overwritten.
     */
    public void startTimer() {
        txtTime.setText(String.valueOf(mMLQuizVO.getAnswTime()));
        mRepeatCount = 0;

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked before the display update, so the last number shown is 1 and
                        // never 0.
                        if (mRepeatCount == mMLQuizVO.getAnswTime()) {
                            stopQuizTimer(MLBaseQuizDialogView.this);

                            updateResultView(getAnswerNumber(), getAnswerString());
                            return;
                        }

                        txtTime.setText(String.valueOf(mMLQuizVO.getAnswTime() - mRepeatCount));
                        mRepeatCount++;
                    }
                });
            }
        };
        mTimer = new Timer();
        // Starts with no delay and repeats every 1000 ms; each run only posts work to the UI
        // thread.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * The superclass show runs first, and the stored activity is needed later by the timer and
     * dismiss runnables; the timer itself starts only after the animation ends.
     */
    public void updateOrShow(List<MLBaseDialogView> listDialogView, Activity activity, MLQuizVO vo, String custNo, MLQuizDialogViewListener listener) {
        super.show();
        setIsBackPressed(false);

        mActivity = activity;
        mMLQuizVO = vo;
        mCustNo = custNo;
        mMLQuizDialogViewListener = listener;

        initValues();

        startShowAnimation(R.anim.b0, R.anim.c0, R.anim.a0, R.anim.e0);
    }

    /**
     * Reuses an open dialog for a new question by clearing the choice, cancelling any pending
     * dismiss and running countdown, restoring the pre-result layout and starting a new countdown.
     */
    public void updateQuizVO(MLQuizVO vo, String custNo) {
        mMLQuizVO = vo;
        mCustNo = custNo;
        mSelectedNumber = -1;
        for (int i = 0; i < viewButtonArray.length; i++) {
            viewButtonArray[i].setSelected(false);
        }

        cancelFinishHandler();
        stopTimer();

        updateValues();

        rltTimerLayout.setVisibility(View.VISIBLE);
        txtResultMessage.setVisibility(View.GONE);
        setEnabledAllButton(true);

        startTimer();
    }

    /**
     * answerNumber must be a valid index into viewButtonArray, and the correct button gets a
     * different background depending on whether the user picked it.
     */
    public void updateResultView(int answerNumber, String answerString) {
        if (viewButtonArray[answerNumber].isSelected()) {
            viewButtonArray[answerNumber].setBackgroundResource(R.drawable.yc);
        } else {
            viewButtonArray[answerNumber].setBackgroundResource(R.drawable.Ic);
        }

        // The answer is posted only when the listener reports a member who is not an admin.
        if (!mMLQuizDialogViewListener.isNotHPointMember() && mMLQuizDialogViewListener.isNotAdminLogin()) {
            requestEventAnswer(mMLQuizVO.getBfmtNo(), mMLQuizVO.getEvntNo(), mMLQuizVO.getQuizQstnSeq(), answerString, mMLQuizVO.getPreviewDay());
        }
        setEnabledAllButton(false);

        rltTimerLayout.setVisibility(View.GONE);
        txtResultMessage.setVisibility(View.VISIBLE);
        // A choice of -1 always takes the wrong-answer branch.
        if (answerNumber == mSelectedNumber) {
            txtResultMessage.setText("정답입니다!");
        } else {
            txtResultMessage.setText("오답입니다!");
        }

        // The dialog closes itself after DELAY_MILLIS unless updateQuizVO cancels the dismiss
        // first.
        startDelayFinish(DELAY_MILLIS);
    }

    public void updateValues() {
        txtMessage.setText(mMLQuizVO.getQuizQstnCntn());
    }

    /**
     * These static helpers read or change private state of the given instance, and the click
     * listener uses one of them.
     */
    public static MLGATaggingHelper getMLGATaggingHelper(MLBaseQuizDialogView $this) {
        return $this.mMLGATaggingHelper;
    }

    public static int getRepeatCount(MLBaseQuizDialogView $this) {
        return $this.mRepeatCount;
    }

    public static TextView getTxtTime(MLBaseQuizDialogView $this) {
        return $this.txtTime;
    }

    public static void setRepeatCount(MLBaseQuizDialogView $this, int repeatCount) {
        $this.mRepeatCount = repeatCount;
    }

    public static void stopQuizTimer(MLBaseQuizDialogView $this) {
        $this.stopTimer();
    }

    /**
     * Supplied by the host through updateOrShow to answer membership checks and to open login or
     * registration dialogs.
     */
    public interface MLQuizDialogViewListener {
        boolean isNotAdminLogin();

        boolean isNotHPointMember();

        boolean isNotHPointMemberAndNotAdminLogin();

        void showLoginDialog();

        boolean showRegIntegratedMemberDialog();
    }

    public class OnClickListenerEx implements View.OnClickListener {
        private OnClickListenerEx() {
        }

        @Override
        public void onClick(View v) {
            // When the listener shows the registration dialog (returns true), the tap is ignored
            // and no choice is recorded.
            if (mMLQuizDialogViewListener.showRegIntegratedMemberDialog()) {
                return;
            }

            selectedView(v, (int) v.getTag());

            // Builds a tracking event for the choice and adds the shared mobile-live dimensions
            // before sending it.
            Map<String, String> params = new HashMap<>();
            params.put(GoogleAnalyticsBuilder.GAHitKey.CATEGORY, "모바일라이브 상세");
            params.put(GoogleAnalyticsBuilder.GAHitKey.ACTION, "퀴즈이벤트");
            params.put(GoogleAnalyticsBuilder.GAHitKey.LABEL, "정답선택");

            getMLGATaggingHelper(MLBaseQuizDialogView.this).setMlGaCommonDimensions(params);
            getMLGATaggingHelper(MLBaseQuizDialogView.this).sendMlGaDataEvent(params);
        }
    }
}
