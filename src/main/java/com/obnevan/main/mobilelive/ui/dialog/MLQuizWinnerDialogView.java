/*
 * Shows quiz winner text in a popup at the end side and closes it on its own five seconds after
 * its show animation finishes. updateOrShow first looks for a winner popup already in the supplied
 * dialog list; if one is there, that popup gets the new text and a restarted timer instead of a
 * second popup appearing. The timer is a Handler posting a runnable that dismisses on the
 * activity's UI thread. Starting the timer always cancels any pending one, and onDestroy cancels
 * it as well.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLConstant;

import java.util.List;

public class MLQuizWinnerDialogView extends MLBaseRotationPopupDialogView {
    private TextView  txtWinnerInfo;

    /**
     * Non-null only while a dismiss is pending; it is cleared when cancelled or when the runnable
     * fires.
     */
    private Handler mDelayDismissHandler;
    /**
     * Set in updateOrShow and needed by the runnable to reach the UI thread.
     */
    private Activity mActivity;

    public MLQuizWinnerDialogView(MLDialogViewVO dialogViewVO) {
        super(dialogViewVO);
    }

    @Override
    public void onCreate(Context context) {
        setContentView(R.layout.z5);

        setBackgroundResource(android.R.color.transparent);
        setGravity(Gravity.END);

        initViews();
        changeRotationUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelDelayDismissHandler();
    }

    @Override
    public void changePortraitUI() {
        super.changePortraitUI();

        // Portrait height comes from one dimension resource and the equal margin on all four sides
        // from another; getDimensionPixelSize rounds, while the cast on getDimension truncates.
        int n = (int) getResources().getDimension(R.dimen.Wh);
        int m = getResources().getDimensionPixelSize(R.dimen.Zh);
        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, n);
        rootParam.setMargins(m,m,m,m);
        lnaSubRoot.setLayoutParams(rootParam);
    }

    @Override
    public boolean isTopGradation() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();

        txtWinnerInfo = findViewById(R.id.Ao);
    }

    @Override
    public void onShowAnimationEnd() {
        super.onShowAnimationEnd();

        startDelayDismissHandler();
    }

    private void startDelayDismissHandler() {
        long delayMills = 5L * MLConstant.SECOND; // 5초
        // Cancelling first leaves only one pending dismiss: a second winner update 3 seconds in
        // gives a dismiss due 5 seconds after that update.
        cancelDelayDismissHandler();
        // new Handler() binds to the Looper of the calling thread.
        mDelayDismissHandler = new Handler();
        mDelayDismissHandler.postDelayed(mDelayDismissRunnable, delayMills);
    }

    private void cancelDelayDismissHandler() {
        if (mDelayDismissHandler != null) {
            mDelayDismissHandler.removeCallbacks(mDelayDismissRunnable);
            mDelayDismissHandler = null;
        }
    }

    private Runnable mDelayDismissRunnable = new Runnable() {
        @Override
        public void run() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                    mDelayDismissHandler = null;
                }
            });
        }
    };

    public void updateOrShow(List<MLBaseDialogView> currentDialogList, Activity activity, String winnerInfo) {
        // Only the first winner popup found is updated, and the method then returns without
        // showing this instance.
        for (int i = 0; i < currentDialogList.size(); i++) {
            MLBaseDialogView dialog = currentDialogList.get(i);
            if (dialog instanceof MLQuizWinnerDialogView) {
                MLQuizWinnerDialogView winnerDialogView = (MLQuizWinnerDialogView) dialog;
                winnerDialogView.updateWinnerString(winnerInfo);
                return;
            }
        }

        super.show();
        setIsBackPressed(false);

        mActivity = activity;

        // The text is set before the animation starts, so it is visible as the popup slides in.
        txtWinnerInfo.setText(winnerInfo);

        startShowAnimation(
                R.anim.b0, R.anim.c0,
                R.anim.a0, R.anim.e0);
    }

    private void updateWinnerString(String winnerInfo) {
        txtWinnerInfo.setText(winnerInfo);
        startDelayDismissHandler();
    }
}
