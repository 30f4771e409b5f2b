/*
 * Groups the four constructor arguments that MLDialogManager.newDialog passes to a dialog view:
 * its manager, context, parent ViewGroup and dismiss listener.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;

class MLDialogViewVO
{
	MLDialogManager mlDialogManager;
	Context context;
	ViewGroup viewGroup;
	DialogViewDismissListener listener;
	
	public MLDialogViewVO(MLDialogManager mlDialogManager, Context context, ViewGroup viewGroup, DialogViewDismissListener listener)
	{
		this.mlDialogManager = mlDialogManager;
		this.context = context;
		this.viewGroup = viewGroup;
		this.listener = listener;
	}
}
