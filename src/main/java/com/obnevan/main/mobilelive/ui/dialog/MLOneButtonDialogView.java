/*
 * A centred one-button message popup. The caller's listener goes straight onto the button, tagged
 * with the caller's id. The dialog does not dismiss itself on click, and neither back presses nor
 * taps on the background close it.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnevan.R;

public class MLOneButtonDialogView extends MLBasePopupDialogView
{

	private TextView txtMessage;
	private TextView txtDataRateNotiConfirm;

	public MLOneButtonDialogView(MLDialogViewVO vo)
	{
		super(vo);
	}

	@Override
	public void onCreate(Context context)
	{
		setContentView(R.layout.u5);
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
		txtDataRateNotiConfirm = findViewById(R.id.Mn);

	}

	public void show(String message, int id, View.OnClickListener buttonListener)
	{
		super.show();
		// Back presses are disabled right after super.show(), so the button is the only way to act
		// on the dialog.
		setIsBackPressed(false);

		txtMessage.setText(message);

		txtDataRateNotiConfirm.setTag(id);
		// The caller's listener is attached as-is, so closing the dialog is left to that listener.
		txtDataRateNotiConfirm.setOnClickListener(buttonListener);

		startShowAnimation();

	}

	@Override
	public View.OnClickListener getBackgroundClickListener()
	{
		// An empty listener, so taps on the background do nothing.
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		};
	}

}
