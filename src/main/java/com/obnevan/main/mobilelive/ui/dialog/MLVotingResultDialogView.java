/*
 * Shows vote results in the voting dialog's layout. The timer is hidden and never started, and
 * each button shows an answer with its vote count and percentage, styled by whether it was the
 * user's pick or ranked first. updateOrShow updates a result dialog already in the list if there
 * is one. Otherwise it fills this view and shows it through the parent chain with null quiz data.
 * Each update closes the dialog after ten MLConstant.SECOND units.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.obnevan.R;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.main.mobilelive.vo.MLQuizVO;
import com.obnevan.main.mobilelive.vo.MLVotingResultVO;

import java.util.ArrayList;
import java.util.List;

public final class MLVotingResultDialogView extends MLVotingDialogView {

    /**
     * The buttons are kept here because newButtonViewArray gives the base an empty array.
     * Returning this array from getButtonArray lets the parent's orientation code resize these
     * buttons.
     */
    private TextView[] txtButtonArray;

    public MLVotingResultDialogView(MLDialogViewVO mlDialogViewVO) {
        super(mlDialogViewVO);
    }

    private void newIllegalArgumentException() {
        throw new IllegalArgumentException("Not used.");
    }

    private void setButtonStyle(TextView v, Typeface typeface, int style, boolean isSelected, @DrawableRes int backgroundResourceId) {
        v.setTypeface(typeface, style);
        v.setSelected(isSelected);
        v.setBackgroundResource(backgroundResourceId);
    }

    @Deprecated
    @Override
    public void updateOrShow(List<MLBaseDialogView> dialogViews, Activity activity, MLQuizVO vo, String barcodeData, MLQuizDialogViewListener listener) {
        newIllegalArgumentException();
    }

    public void updateOrShow(List<MLBaseDialogView> dialogViews, Activity activity, MLVotingResultVO vo,
                             MLVotingDialogView.MLSelectedVotingInfoVO mlSelectedVotingInfoVO) {

        for (int i = 0; i < dialogViews.size(); i++) {
            if (dialogViews.get(i) instanceof MLVotingResultDialogView) {
                ((MLVotingResultDialogView)dialogViews.get(i)).updateVoteVO(vo, mlSelectedVotingInfoVO);
                return;
            }
        }

        updateVoteVO(vo, mlSelectedVotingInfoVO);
        // The cast selects the voting overload. Because this is a result view, that overload goes
        // straight to the base show with a null quiz, barcode and listener.
        super.updateOrShow(dialogViews, activity, null, null, (MLVotingDialogViewListener)null);
    }

    @Deprecated
    @Override
    public void updateQuizVO(MLQuizVO vo, String barcodeData) {
        newIllegalArgumentException();
    }

    private void updateVoteVO(MLVotingResultVO mlVotingResultVO, MLSelectedVotingInfoVO mlSelectedVotingInfoVO) {

        rltTimerLayout.setVisibility(View.GONE);
        txtResultMessage.setVisibility(View.VISIBLE);
        txtResultMessage.setText("투표 결과");
        txtMessage.setText(mlVotingResultVO.getQuizQstnCntn());

        // The user's pick counts only if the room name, event number and question sequence all
        // match. Otherwise the value is "", which matches only an empty answSeq.
        String selectedAnswerString = (mlVotingResultVO.getRoomName().equals(mlSelectedVotingInfoVO.roomName)
                && mlVotingResultVO.getPrmoNo().equals(mlSelectedVotingInfoVO.evntNo)
                && mlVotingResultVO.getQuizQstnSeq().equals(mlSelectedVotingInfoVO.quizQstnSeq)) ? mlSelectedVotingInfoVO.answerString : "";

        ArrayList<MLVotingResultVO.MLVoting> mlVotingArrayList = mlVotingResultVO.getVoteRstList();

        // i is declared outside the loop so the hiding loop below continues from the first button
        // that has no result. If there are more results than buttons, the extra results are not
        // shown.
        int i =0;
        for (; i < txtButtonArray.length; i++) {
            if (i >= mlVotingResultVO.getVoteRstList().size()){
                break;
            }

            TextView v = txtButtonArray[i];
            v.setVisibility(View.VISIBLE);
            MLVotingResultVO.MLVoting mlVoting = mlVotingArrayList.get(i);


            // Example: answEx "A", answCnt "12" and answRate "40" give "A (12표, 40%)", with the
            // part in parentheses in #111; %% produces a literal percent sign.
            v.setText(Html.fromHtml(String.format("%s <font color='#111'>(%s표, %s%%)</font>", mlVoting.getAnswEx(), mlVoting.getAnswCnt(), mlVoting.getAnswRate())));

            Typeface typeface = null;
            int style = Typeface.NORMAL;
            boolean isSelected = false;
            int backgroundResourceId = R.drawable.Jc;

            boolean isCurrentResultSelected =  mlVoting.getAnswSeq().equals(selectedAnswerString);
            boolean isVotedMost =  mlVoting.getAnswRank().equals("1");

            // There are four cases: the pick ranked "1" gets yc, the pick with any other rank gets
            // zc, a rank-"1" entry that was not picked gets Ic, and all others keep Jc. Tied
            // entries that share rank "1" all get top styling.
            if (isCurrentResultSelected) {
                isSelected = true;
                typeface = v.getTypeface();
                style = Typeface.BOLD;
                backgroundResourceId = isVotedMost ? R.drawable.yc : R.drawable.zc;

            } else if (isVotedMost) {
                isSelected = true;
                typeface = v.getTypeface();
                style = Typeface.BOLD;
                backgroundResourceId = R.drawable.Ic;
            }

            setButtonStyle(v, typeface, style, isSelected, backgroundResourceId);

        }

        // Hide the buttons that have no vote result
        for (; i < txtButtonArray.length; i++) {
            // INVISIBLE still reserves each hidden button's space, so the layout keeps its size.
            txtButtonArray[i].setVisibility(View.INVISIBLE);
        }

        startDelayFinish(MLConstant.SECOND * 10L);
    }

    @Override
    public TextView[] getButtonArray() {
        return txtButtonArray;
    }

    @Override
    public void initValues() {

    }

    @Override
    public void initViews() {
        super.initViews();

        int [] buttonArray = getButtonResIdArray();
        txtButtonArray = new TextView[buttonArray.length];

        for (int i =0; i < txtButtonArray.length; i++) {
            txtButtonArray[i] = (TextView) findViewById(buttonArray[i]);
        }
    }

    @Override
    public View[] newButtonViewArray(int arrayLength) {
        // Passing 0 leaves the base with no button views, so the result buttons are handled only
        // through txtButtonArray.
        return super.newButtonViewArray(0);
    }

    /**
     * Left empty because a result has no countdown; updateVoteVO hides the timer layout.
     */
    @Override
    public void startTimer() {

    }
}
