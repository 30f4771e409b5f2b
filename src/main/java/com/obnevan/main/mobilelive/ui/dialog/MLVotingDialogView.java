/*
 * Multiple-choice vote dialog that reuses the quiz dialog base with four answer buttons and no
 * correct answer. updateOrShow either passes a new question to a voting dialog already in the list
 * or shows this one. When an answer is picked, updateResultView submits it unless the listener
 * reports the user is not a member. It then disables the buttons, reports the choice as an
 * MLSelectedVotingInfoVO and dismisses. MLVotingResultDialogView extends this class and reuses its
 * orientation sizing through getButtonArray.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.vo.MLQuizVO;

import java.util.List;

public class MLVotingDialogView extends MLBaseMultipleChoiceQuizDialogView {
    public interface MLVotingDialogViewListener extends MLBaseQuizDialogView.MLQuizDialogViewListener {
        void onSelectdVotingInfo(MLSelectedVotingInfoVO mlSelectedVotingInfoVO);
    }

    /**
     * Carries the chosen answer to the result dialog, which highlights it only when all of its
     * fields match. The three-argument constructor leaves roomName as "", so a caller must set it
     * for a match to happen.
     */
    public static class MLSelectedVotingInfoVO {
        public  String roomName = "";
        String evntNo = "";
        String quizQstnSeq = "";
        String answerString = "";

        public MLSelectedVotingInfoVO() {

        }

        public MLSelectedVotingInfoVO(String evntNo, String quizQstnSeq, String answerString) {
            this.evntNo = evntNo;
            this.quizQstnSeq = quizQstnSeq;
            this.answerString = answerString;
        }
    }

    private LinearLayout lnaQuizBody;
    private RelativeLayout rltTopLayout;
    private MLVotingDialogViewListener mMLVotingDialogViewListener;

    /**
     * Calling the overload with the generic quiz listener always throws; callers must pass an
     * MLVotingDialogViewListener.
     */
    @Deprecated
    @Override
    public void updateOrShow(List<MLBaseDialogView> dialogViews, Activity activity, MLQuizVO vo, String barcodeData, MLQuizDialogViewListener listener) {
        throw new IllegalArgumentException("Not used.");
    }

    public void updateOrShow(List<MLBaseDialogView> dialogViews, Activity activity, MLQuizVO vo, String barcodeData,
                             MLVotingDialogViewListener listener) {

        mMLVotingDialogViewListener = listener;

        // A result view skips the reuse search below, because its own updateOrShow has already
        // done its own search.
        if (this instanceof MLVotingResultDialogView) {
            super.updateOrShow(dialogViews, activity, vo, barcodeData, listener);

        } else {
            // Result dialogs are skipped because they are MLVotingDialogView instances too. The
            // first plain voting dialog found receives the new quiz, and nothing new is shown.
            for (int i = 0; i < dialogViews.size(); i++) {
                if (dialogViews.get(i) instanceof MLVotingResultDialogView)
                    continue;

                if (dialogViews.get(i) instanceof MLVotingDialogView) {
                    ((MLVotingDialogView)dialogViews.get(i)).updateQuizVO(vo, barcodeData);
                    return;
                }
            }
            super.updateOrShow(dialogViews, activity, vo, barcodeData, listener);
        }

    }

    public MLVotingDialogView(MLDialogViewVO mlDialogViewVO) {
        super(mlDialogViewVO);
    }

    /**
     * getDimension returns a float pixel size, and the cast truncates it, so 12.75 becomes 12.
     */
    private int getPixel(int resId) {
        return (int) getResources().getDimension(resId);
    }

    @Override
    public void changeLandscapeUI() {
        super.changeLandscapeUI();

        lnaQuizBody.setPadding(
                getPixel(R.dimen.Xh),
                getPixel(R.dimen.hi),
                getPixel(R.dimen.Xh),
                getPixel(R.dimen.Sh)
        );

        int px = getPixel(R.dimen.fi);
        rltTopLayout.getLayoutParams().height = px;
        // The timer width equals the top bar height.
        rltTimerLayout.getLayoutParams().width = px;

        px = getPixel(R.dimen.ai);
        txtMessage.getLayoutParams().height = px;

        px = getPixel(R.dimen.ci);
        txtMessage.setPadding(0, px, 0, px);

        // In landscape the buttons share the available height by weight (height 0, weight 1) with
        // 20dip text. Portrait below uses a fixed height, weight 0 and 22dip text.
        TextView[] textViews = getButtonArray();
        for(TextView textView: textViews) {
            LinearLayout.LayoutParams paramsGrid = (LinearLayout.LayoutParams)textView.getLayoutParams();
            paramsGrid.height  = 0;
            paramsGrid.weight  = 1;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }
    }

    @Override
    public void changePortraitUI() {
        super.changePortraitUI();

        // -1 is MATCH_PARENT.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        lnaSubRoot.setLayoutParams(param);

        lnaQuizBody.setPadding(
                getPixel(R.dimen.Yh),
                getPixel(R.dimen.ii),
                getPixel(R.dimen.Yh),
                getPixel(R.dimen.Th)
        );

        int px = getPixel(R.dimen.gi);
        rltTopLayout.getLayoutParams().height = px;
        rltTimerLayout.getLayoutParams().width = px;

        px = getPixel(R.dimen.bi);
        txtMessage.getLayoutParams().height = px;

        px = getPixel(R.dimen.di);
        txtMessage.setPadding(0, px, 0, px);

        px = getPixel(R.dimen.Uh);

        TextView[] textViews = getButtonArray();
        for(TextView textView: textViews) {
            LinearLayout.LayoutParams paramsGrid = (LinearLayout.LayoutParams)textView.getLayoutParams();
            paramsGrid.height  = px;
            paramsGrid.weight  = 0;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }
    }

    @Override
    public int getAnswerNumber() {
        return 0;
    }

    public TextView[] getButtonArray() {
        // This cast succeeds only if the base created the array as a TextView[]; a View[] holding
        // TextViews would still throw ClassCastException.
        return (TextView[])viewButtonArray;
    }

    @Override
    public int[] getButtonResIdArray() {
        return new int[] {
                R.id.Yn,
                R.id.Zn,
                R.id.ao,
                R.id.bo
        };
    }

    @Override
    public int getLayoutResId() {
        return R.layout.C5;
    }

    @Override
    public void initViews() {
        super.initViews();

        lnaQuizBody = (LinearLayout) findViewById(R.id.cc);
        rltTopLayout = (RelativeLayout) findViewById(R.id.Zh);
    }

    @Override
    public void updateResultView(int selectedAnswerIndex, String barcodeData){
        // barcodeData carries the chosen answer here. It is sent to the server and also stored as
        // answerString, which the result dialog compares with each answSeq. Non-members skip only
        // the request; the buttons are still disabled and the choice is still reported.
        if(! mMLQuizDialogViewListener.isNotHPointMember()) {
            requestEventAnswer(
                    mMLQuizVO.getBfmtNo(),
                    mMLQuizVO.getEvntNo(),
                    mMLQuizVO.getQuizQstnSeq(),
                    barcodeData,
                    mMLQuizVO.getPreviewDay()
            );
        }
        setEnabledAllButton(false);
        MLSelectedVotingInfoVO mlSelectedVotingInfoVO = new MLSelectedVotingInfoVO(mMLQuizVO.getEvntNo(), mMLQuizVO.getQuizQstnSeq(), barcodeData);
        mMLVotingDialogViewListener.onSelectdVotingInfo(mlSelectedVotingInfoVO);
        dismiss();
    }
}
