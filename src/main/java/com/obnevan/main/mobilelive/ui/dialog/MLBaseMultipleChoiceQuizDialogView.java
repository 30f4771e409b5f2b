/*
 * Quiz dialog whose answer buttons are TextViews showing mMLQuizVO's multiple-choice texts. A
 * selection clears every button's selected state, background and bold style, bolds the chosen one,
 * then hands it to the parent's selectedView(). The correct answer is stored as a one-based string
 * and compared as a zero-based index. Subclasses supply only the layout.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.obnevan.R;

import java.util.List;

public abstract class MLBaseMultipleChoiceQuizDialogView extends MLBaseQuizDialogView {

    public MLBaseMultipleChoiceQuizDialogView(Context context) {
        super(context);
    }

    public MLBaseMultipleChoiceQuizDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MLBaseMultipleChoiceQuizDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MLBaseMultipleChoiceQuizDialogView(MLDialogViewVO viewVO) {
        super(viewVO);
    }

    private void initMultipleChoiceButtonArray() {
        // The cast needs viewButtonArray's runtime type to be TextView[], which is the type
        // newButtonViewArray() returns.
        TextView[] views = (TextView[]) viewButtonArray;
        for (TextView tv : views) {
            tv.setSelected(false);
            tv.setBackgroundResource(R.drawable.Jc);
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void setMultipleChoiceTestText(List<String> multipleChoiceTestList) {
        final int buttonCount = viewButtonArray.length;
        int i = 0;
        // Fills the first min(choices, buttons) buttons. For example, 3 choices on 5 buttons shows
        // buttons 0-2, and the next loop hides 3-4 as INVISIBLE so the layout keeps their space.
        // Choices beyond the button count are dropped.
        for (; i < multipleChoiceTestList.size() && i < buttonCount; i++) {
            viewButtonArray[i].setVisibility(View.VISIBLE);
            ((TextView)viewButtonArray[i]).setText(multipleChoiceTestList.get(i));
        }
        for (; i < viewButtonArray.length; i++) {
            viewButtonArray[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View[] newButtonViewArray(int length) {
        return new TextView[length];
    }

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public void onCreate(Context context) {
        // Runs during construction, so getLayoutResId() must not depend on subclass fields.
        setContentView(getLayoutResId());
        setBackgroundResource(R.color.cl);

        initViews();
        changeRotationUI();
    }

    @Override
    public int getAnswerNumber() {
        // A stored answer of "3" becomes index 2. A non-numeric value throws
        // NumberFormatException.
        return Integer.valueOf(mMLQuizVO.getQuizQstnCans()) - 1;
    }

    @Override
    public String getAnswerString() {
        // Selected index 2 is reported as "3".
        return String.valueOf(mSelectedNumber + 1);
    }

    @Override
    public void initValues() {
        super.initValues();

        setMultipleChoiceTestText(mMLQuizVO.getMultipleChoiceTestList());
    }

    @Override
    public void updateValues() {
        super.updateValues();

        // Clears the previous selection's styling before showing the new texts.
        initMultipleChoiceButtonArray();
        setMultipleChoiceTestText(mMLQuizVO.getMultipleChoiceTestList());
    }

    @Override
    public void selectedView(View view, int number) {
        initMultipleChoiceButtonArray();
        TextView tv = (TextView) view;
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        super.selectedView(view, number);
    }
}
