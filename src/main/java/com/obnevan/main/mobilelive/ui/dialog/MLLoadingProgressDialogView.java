/*
 * A full-screen, centred loading view that back presses cannot close; MLDialogManager builds it
 * without a dismiss listener.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.obnevan.R;

public class MLLoadingProgressDialogView extends MLBaseDialogView
{
	
	public MLLoadingProgressDialogView(Context context, ViewGroup parentViewGroup)
	{
		// Receives null for the third constructor argument, the slot where dialogs built from an
		// MLDialogViewVO would pass their dismiss listener.
		super(context, parentViewGroup, null);
	}
	
	@Override
	public void onCreate(Context context)
	{
		setContentView(R.layout.p5);
		setBackgroundResource(R.color.Ji);
		setGravity(Gravity.CENTER);
	}
	
	@Override
	public void show()
	{
		super.show();
		// Runs after super.show(), so back presses stay disabled for as long as the view is shown.
		setIsBackPressed(false);
	}
	
}
