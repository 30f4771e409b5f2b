/*
 * A centred privacy popup with one confirm button tagged 0. Clicking it dismisses the dialog and
 * then runs the caller's listener. Back presses and taps on the background do not close it, and
 * show leaves the message view's text as it is.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnevan.R;

public class MLPrivacyDialogView extends MLBasePopupDialogView
{

	private TextView txtMessage;
	private TextView txtConfirm;
	private View.OnClickListener mButtonClickListener;
	/**
	 * The confirm button dismisses the dialog and passes the click on to the caller's listener.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			dismiss();
			if (mButtonClickListener != null)
			{
				mButtonClickListener.onClick(view);
			}
		}
	};

	public MLPrivacyDialogView(MLDialogViewVO vo)
	{
		super(vo);
	}

	@Override
	public void onCreate(Context context)
	{
		setContentView(R.layout.w5);
		setBackgroundResource(R.color.Ji);
		setGravity(Gravity.CENTER);

		initViews();
		changeRotationUI();
	}

	@Override
	public void initViews()
	{
		super.initViews();

		txtMessage = findViewById(R.id.Wn);
		txtConfirm = findViewById(R.id.In);

	}

	/**
	 * Unlike the other popups, this show takes no message, so the text comes from the layout.
	 */
	public void show(View.OnClickListener buttonListener)
	{
		super.show();
		setIsBackPressed(false);

		mButtonClickListener = buttonListener;
		// The fixed tag 0 lets a listener shared with other dialogs recognise this button.
		txtConfirm.setTag(0);
		txtConfirm.setOnClickListener(mOnClickListener);

		startShowAnimation();
	}

	@Override
	public View.OnClickListener getBackgroundClickListener()
	{
		// An empty listener, so the only way out is the confirm button.
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		};
	}

}
