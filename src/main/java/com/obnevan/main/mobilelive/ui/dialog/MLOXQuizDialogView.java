/*
 * A two-button O/X quiz popup built on MLBaseQuizDialogView. Button index 0 stands for "O" and
 * index 1 for "X". Every button is reset to the unselected drawable before a selection is marked
 * and after the quiz values change. updateOrShow reuses a tracked dialog of this class when one
 * exists. In portrait the inner container gets a fixed height.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.main.mobilelive.vo.MLQuizVO;

import java.util.List;

public class MLOXQuizDialogView extends MLBaseQuizDialogView
{
	public MLOXQuizDialogView(MLDialogViewVO vo)
	{
		super(vo);
	}

	@Override
	public void onCreate(Context context)
	{
		setContentView(R.layout.v5);
		setBackgroundResource(R.color.cl);
		initViews();
		changeRotationUI();
	}

	@Override
	public void selectedView(View view, int selectedNumber)
	{
		// Clears every button before the superclass marks the chosen one, so only one stays
		// selected.
		initOXButtonArray();
		
		super.selectedView(view, selectedNumber);
	}

	@Override
	public void updateValues()
	{
		super.updateValues();

		// Runs after super.updateValues(), so a new quiz starts with no button highlighted.
		initOXButtonArray();
	}
	
	private void initOXButtonArray()
	{
		// viewButtonArray must already be filled, because it is read here without a null check.
		for (View view : viewButtonArray)
		{
			view.setSelected(false);
			view.setBackgroundResource(R.drawable.Jc);
		}
	}
	
	@Override
	public void updateOrShow(List<MLBaseDialogView> dialogList, Activity activity, MLQuizVO quizVO, String quizId, MLQuizDialogViewListener listener)
	{
		// Stops at the first tracked instance and sends the quiz to it. This new instance is only
		// shown when none is found.
		for (int i = 0; i < dialogList.size(); i++)
		{
			MLBaseDialogView mlBaseDialogView = dialogList.get(i);
			if (mlBaseDialogView instanceof MLOXQuizDialogView)
			{
				MLOXQuizDialogView dialogView = (MLOXQuizDialogView)mlBaseDialogView;
				dialogView.updateQuizVO(quizVO, quizId);
				return;
			}
		}
		
		super.updateOrShow(dialogList, activity, quizVO, quizId, listener);
	}
	
	@Override
	public int getAnswerNumber()
	{
		// The correct answer string is compared case-insensitively: "o" or "O" gives index 0, and
		// any other value gives 1.
		if (mMLQuizVO.getQuizQstnCans().equalsIgnoreCase("O"))
		{
			return 0;
		}
		return 1;
	}

	@Override
	public String getAnswerString()
	{
		// Turns the selected index back into text: 0 gives "O", and any other value, such as 1,
		// gives "X".
		if (mSelectedNumber == 0)
		{
			return "O";
		}
		return "X";
	}

	@Override
	public int[] getButtonResIdArray()
	{
		return new int[] 
				{ 
					R.id.Lh, R.id.Qh
				};
	}

	@Override
	public View[] newButtonViewArray(int buttonCount)
	{
		// The array's runtime type is RelativeLayout[], so storing any other kind of view in it
		// throws ArrayStoreException.
		return new RelativeLayout[buttonCount];
	}

	@Override
	public void changePortraitUI()
	{
		super.changePortraitUI();
		
		int dialogHeight = (int)getResources().getDimension(R.dimen.Wh);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight);
		lnaSubRoot.setLayoutParams(layoutParams);
	}
}
