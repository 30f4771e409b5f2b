/*
 * A three-button multiple-choice quiz popup. updateOrShow first looks for a tracked dialog of this
 * class and, if it finds one, passes it the new quiz instead of showing this one. In portrait the
 * inner container gets a fixed height taken from a dimension resource.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.widget.LinearLayout;

import com.obnevan.R;
import com.obnevan.main.mobilelive.vo.MLQuizVO;

import java.util.List;

public class MLMultipleChoiceQuizDialogView extends MLBaseMultipleChoiceQuizDialogView
{
	public MLMultipleChoiceQuizDialogView(MLDialogViewVO vo)
	{
		super(vo);
	}

	@Override
	public void updateOrShow(List<MLBaseDialogView> dialogList, Activity activity, MLQuizVO quizVO, String quizId, MLQuizDialogViewListener listener)
	{
		// Scans the manager's list in order and updates only the first match. When a match is
		// found, this new instance is never shown.
		for (int i = 0; i < dialogList.size(); i++)
		{
			MLBaseDialogView mlBaseDialogView = dialogList.get(i);
			if (mlBaseDialogView instanceof MLMultipleChoiceQuizDialogView)
			{
				MLMultipleChoiceQuizDialogView dialogView = (MLMultipleChoiceQuizDialogView)mlBaseDialogView;
				dialogView.updateQuizVO(quizVO, quizId);
				return;
			}
		}
		
		super.updateOrShow(dialogList, activity, quizVO, quizId, listener);
	}
	
	@Override
	public int getLayoutResId()
	{
		return R.layout.r5;
	}

	@Override
	public int[] getButtonResIdArray()
	{
		// The order fixes the button indexes: the first id is answer index 0 and the third is
		// index 2.
		return new int[] { R.id.Yn, R.id.Zn, R.id.ao };
	}

	@Override
	public void changePortraitUI()
	{
		super.changePortraitUI();
		
		// getDimension returns pixels as a float, and the cast truncates toward zero: 120.75
		// becomes 120.
		int dialogHeight = (int)getResources().getDimension(R.dimen.Wh);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight);
		lnaSubRoot.setLayoutParams(layoutParams);
	}
}
