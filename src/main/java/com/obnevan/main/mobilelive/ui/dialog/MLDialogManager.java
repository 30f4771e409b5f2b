/*
 * Keeps a list of in-app dialog views drawn inside one parent ViewGroup, and builds new ones from
 * class tokens held in the nested Type class. newDialog passes each dialog a shared MLDialogViewVO
 * bundle: this manager, the activity, the parent view and a dismiss listener. That listener drops
 * a dialog from the list once it reports its dismiss as complete. Back presses go to the last
 * dialog in the list, and clearAll destroys every tracked dialog from newest to oldest.
 * showQuizDialogView picks the quiz dialog class from the quiz type, and that class's updateOrShow
 * reuses an open dialog of the same class when the list holds one.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.obnevan.main.mobilelive.vo.MLQuizVO;

import java.util.ArrayList;
import java.util.List;

public class MLDialogManager
{
	/**
	 * Handed to every dialog newDialog builds. mParentViewGroup is also the container clearAll
	 * removes dialog views from.
	 */
	private Activity mActivity;
	private ViewGroup mParentViewGroup;
	
	/**
	 * Insertion order matters: add appends, onBackPressed acts on the last element, and clearAll
	 * walks from the end.
	 */
	private List<MLBaseDialogView> mDialogViewList = new ArrayList<>();
	
	/**
	 * Passed to dialogs inside the MLDialogViewVO, so a dialog can tell the manager it has
	 * finished dismissing and should stop being tracked.
	 */
	private DialogViewDismissListener mDialogViewDismissListener = new DialogViewDismissListener()
	{
		@Override
		public void onCompleteDismiss(ViewGroup dialog)
		{
			// List.remove(Object) matches by equals, so a view that is not in the list leaves it
			// unchanged.
			mDialogViewList.remove(dialog);
		}
	};
	
	public MLDialogManager(Activity activity, ViewGroup parentViewGroup)
	{
		mActivity = activity;
		mParentViewGroup = parentViewGroup;
	}
	
	/**
	 * Only tracks the view; attaching it to the parent ViewGroup is not done here.
	 */
	public void add(MLBaseDialogView dialogView)
	{
		mDialogViewList.add(dialogView);
	}
	
	public void clearAll()
	{
		// Runs from the last index down so that remove(i) never shifts an element still to be
		// visited.
		for (int i = mDialogViewList.size() - 1; i >= 0; i--)
		{
			MLBaseDialogView remove = mDialogViewList.remove(i);
			// The view is destroyed before it is detached from the parent. It is removed from the
			// list first, so mDialogViewList no longer holds it.
			remove.onDestroy();
			mParentViewGroup.removeView(remove);
		}
	}
	
	/**
	 * Returns the live list rather than a copy, so the updateOrShow methods of the quiz dialogs
	 * see exactly what the manager tracks.
	 */
	public List<MLBaseDialogView> getDialogViewList()
	{
		return mDialogViewList;
	}
	
	/**
	 * Builds a dialog of the requested class by comparing simple names with the Type constants.
	 * The new dialog is neither added to the list nor shown here.
	 */
	@SuppressWarnings("unchecked")
	public <T extends MLBaseDialogView> T newDialog(Class<T> dialogClass)
	{
		T retClass = null;
		
		MLBasePopupDialogView dialogView = null;
		// Each call makes one bundle, and the branch taken below hands it to that dialog's
		// constructor.
		MLDialogViewVO vo = new MLDialogViewVO(this, mActivity, mParentViewGroup, mDialogViewDismissListener);

		if (dialogClass.getSimpleName().equals(Type.MLOneButtonDialogView.getSimpleName()))
		{
			MLOneButtonDialogView tempDialogView = new MLOneButtonDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLAlertDialogView.getSimpleName()))
		{
			MLAlertDialogView tempDialogView = new MLAlertDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLConfirmDialogView.getSimpleName()))
		{
			MLConfirmDialogView tempDialogView = new MLConfirmDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLDagunDialogView.getSimpleName()))
		{
			MLDagunDialogView tempDialogView = new MLDagunDialogView(vo);
			dialogView = tempDialogView;
		}
		
		else if (dialogClass.getSimpleName().equals(Type.MLSettingNickNameDialogView.getSimpleName()))
		{
			MLSettingNickNameDialogView tempDialogView = new MLSettingNickNameDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLFullWebDialogView.getSimpleName()))
		{
			MLFullWebDialogView tempDialogView = new MLFullWebDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLProductDialogView.getSimpleName()))
		{
			MLProductDialogView tempDialogView = new MLProductDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLVoteDialogView.getSimpleName()))
		{
			MLVoteDialogView tempDialogView = new MLVoteDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLOXQuizDialogView.getSimpleName()))
		{
			MLOXQuizDialogView tempDialogView = new MLOXQuizDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLMultipleChoiceQuizDialogView.getSimpleName()))
		{
			MLMultipleChoiceQuizDialogView tempDialogView = new MLMultipleChoiceQuizDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLQuizWinnerDialogView.getSimpleName()))
		{
			MLQuizWinnerDialogView tempDialogView = new MLQuizWinnerDialogView(vo);
			dialogView = tempDialogView;
		}
		/* Voting Dialog */
		else if (dialogClass.getSimpleName().equals(Type.MLVotingResultDialogView.getSimpleName()))
        {
            MLVotingResultDialogView tempDialogView = new MLVotingResultDialogView(vo);
            dialogView = tempDialogView;
        }
		else if (dialogClass.getSimpleName().equals(Type.MLVotingDialogView.getSimpleName()))
        {
            MLVotingDialogView tempDialogView = new MLVotingDialogView(vo);
            dialogView = tempDialogView;
        }
		else if (dialogClass.getSimpleName().equals(Type.MLLoadingProgressDialogView.getSimpleName()))
		{
			// The loading view is built from the activity and parent alone, with no
			// MLDialogViewVO, and is returned at once. It therefore never gets this manager or its
			// dismiss listener.
			MLLoadingProgressDialogView tempDialogView = new MLLoadingProgressDialogView(mActivity, mParentViewGroup);
			retClass = dialogClass.cast(tempDialogView);
			return retClass;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLShareDialogView.getSimpleName()))
		{
			MLShareDialogView tempDialogView = new MLShareDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLAlrimDialogView.getSimpleName()))
		{
			MLAlrimDialogView tempDialogView = new MLAlrimDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLNoticeAndBenefitDialogView.getSimpleName()))
		{
			MLNoticeAndBenefitDialogView tempDialogView = new MLNoticeAndBenefitDialogView(vo);
			dialogView = tempDialogView;
		}
		else if (dialogClass.getSimpleName().equals(Type.MLPrivacyDialogView.getSimpleName()))
        {
            MLPrivacyDialogView tempDialogView = new MLPrivacyDialogView(vo);
            dialogView = tempDialogView;
        }
		else if (dialogClass.getSimpleName().equals(Type.MLNoticeDialogView.getSimpleName()))
        {
			MLNoticeDialogView tempDialogView = new MLNoticeDialogView(vo);
            dialogView = tempDialogView;
        }
		else if (dialogClass.getSimpleName().equals(Type.MLLoginConfirmDialogView.getSimpleName()))
        {
			MLLoginConfirmDialogView tempDialogView = new MLLoginConfirmDialogView(vo);
            dialogView = tempDialogView;
        }
		
		// When no branch matched, dialogView is still null and Class.cast(null) returns null, so
		// callers get null for an unknown class.
		retClass = dialogClass.cast(dialogView);
		
		return retClass;
	}

	/**
	 * Opens the dialog of the quiz's type (OX test, multiple choice or vote), or updates the one of
	 * that type that is open.
	 */
	public void showQuizDialogView(Activity activity, MLQuizVO quizVO, String custNo, MLVotingDialogView.MLVotingDialogViewListener listener)
	{
		if (quizVO.getType().equals(MLQuizVO.Type.OX_TEST)) {
			MLOXQuizDialogView mlOXQuizDialogView = newDialog(Type.MLOXQuizDialogView);
			mlOXQuizDialogView.updateOrShow(getDialogViewList(), activity, quizVO, custNo, listener);
		} else if (quizVO.getType().equals(MLQuizVO.Type.MULTIPLE_CHOICE_TEST)) {
			MLMultipleChoiceQuizDialogView mlMultipleChoiceQuizDialogView = newDialog(Type.MLMultipleChoiceQuizDialogView);
			mlMultipleChoiceQuizDialogView.updateOrShow(getDialogViewList(), activity, quizVO, custNo, listener);
		} else if (quizVO.getType().equals(MLQuizVO.Type.VOTING)) {
			MLVotingDialogView mlVotingDialogView = newDialog(Type.MLVotingDialogView);
			mlVotingDialogView.updateOrShow(getDialogViewList(), activity, quizVO, custNo, listener);
		}
	}

	/**
	 * Returns true whenever any dialog is tracked, which marks the back press as handled. This
	 * holds even when that dialog ignores back presses.
	 */
	public boolean onBackPressed()
	{
		if (0 < mDialogViewList.size())
		{
			MLBaseDialogView popDialogView = mDialogViewList.get(mDialogViewList.size() - 1);
			popDialogView.onBackPressed();
			return true;
		}
		return false;
	}
	
	/**
	 * Class tokens used as keys for newDialog. Each field has the same name as its class, so the
	 * right-hand sides use fully qualified names. The private constructor stops the holder from
	 * being instantiated.
	 */
	public static final class Type
	{
		public static final Class<MLOneButtonDialogView> MLOneButtonDialogView = com.obnevan.main.mobilelive.ui.dialog.MLOneButtonDialogView.class;
		public static final Class<MLAlertDialogView> MLAlertDialogView = com.obnevan.main.mobilelive.ui.dialog.MLAlertDialogView.class;
		public static final Class<MLConfirmDialogView> MLConfirmDialogView = com.obnevan.main.mobilelive.ui.dialog.MLConfirmDialogView.class;
		public static final Class<MLLoginConfirmDialogView> MLLoginConfirmDialogView = com.obnevan.main.mobilelive.ui.dialog.MLLoginConfirmDialogView.class;
		public static final Class<MLNoticeDialogView> MLNoticeDialogView = com.obnevan.main.mobilelive.ui.dialog.MLNoticeDialogView.class;
		public static final Class<MLDagunDialogView> MLDagunDialogView = com.obnevan.main.mobilelive.ui.dialog.MLDagunDialogView.class;
		public static final Class<MLSettingNickNameDialogView> MLSettingNickNameDialogView = com.obnevan.main.mobilelive.ui.dialog.MLSettingNickNameDialogView.class;
		public static final Class<MLFullWebDialogView> MLFullWebDialogView = com.obnevan.main.mobilelive.ui.dialog.MLFullWebDialogView.class;
		public static final Class<MLProductDialogView> MLProductDialogView = com.obnevan.main.mobilelive.ui.dialog.MLProductDialogView.class;
		public static final Class<MLVoteDialogView> MLVoteDialogView = com.obnevan.main.mobilelive.ui.dialog.MLVoteDialogView.class;
		public static final Class<MLOXQuizDialogView> MLOXQuizDialogView = com.obnevan.main.mobilelive.ui.dialog.MLOXQuizDialogView.class;
		public static final Class<MLMultipleChoiceQuizDialogView> MLMultipleChoiceQuizDialogView = com.obnevan.main.mobilelive.ui.dialog.MLMultipleChoiceQuizDialogView.class;
		public static final Class<MLQuizWinnerDialogView> MLQuizWinnerDialogView = com.obnevan.main.mobilelive.ui.dialog.MLQuizWinnerDialogView.class;
		public static final Class<MLVotingDialogView> MLVotingDialogView = com.obnevan.main.mobilelive.ui.dialog.MLVotingDialogView.class;
		public static final Class<MLVotingResultDialogView> MLVotingResultDialogView = com.obnevan.main.mobilelive.ui.dialog.MLVotingResultDialogView.class;
		public static final Class<MLLoadingProgressDialogView> MLLoadingProgressDialogView = com.obnevan.main.mobilelive.ui.dialog.MLLoadingProgressDialogView.class;
		public static final Class<MLShareDialogView> MLShareDialogView = com.obnevan.main.mobilelive.ui.dialog.MLShareDialogView.class;
		public static final Class<MLAlrimDialogView> MLAlrimDialogView = com.obnevan.main.mobilelive.ui.dialog.MLAlrimDialogView.class;
		public static final Class<MLNoticeAndBenefitDialogView> MLNoticeAndBenefitDialogView = com.obnevan.main.mobilelive.ui.dialog.MLNoticeAndBenefitDialogView.class;
		public static final Class<MLPrivacyDialogView> MLPrivacyDialogView = com.obnevan.main.mobilelive.ui.dialog.MLPrivacyDialogView.class;
		
		private Type()
		{
		}
	}
}
