/*
 * A centred notice popup with a message and one right-hand button. Back presses and taps on the
 * background do not close it, so the button is the only way out.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnevan.R;

public class MLNoticeDialogView extends MLBasePopupDialogView
{

	private TextView txtMessage;
	private TextView txtRight;
	private View.OnClickListener mButtonClickListener;
	/**
	 * The right button dismisses the dialog and then runs the caller's listener, if any.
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

	public MLNoticeDialogView(MLDialogViewVO vo)
	{
		super(vo);
	}

	@Override
	public void onCreate(Context context)
	{
		setContentView(R.layout.t5);
		setBackgroundResource(R.color.cl);
		setGravity(Gravity.CENTER);

		initViews();
		changeRotationUI();
	}

	@Override
	public void initViews()
	{
		super.initViews();

		txtMessage = findViewById(R.id.Wn);
		txtRight = findViewById(R.id.po);

	}

	/**
	 * The id argument is not used in this method. Back presses are disabled right after
	 * super.show().
	 */
	public void show(int id, String message, View.OnClickListener buttonListener)
	{
		super.show();
		setIsBackPressed(false);

		txtMessage.setText(message);

		mButtonClickListener = buttonListener;
		// The button gets the wrapping listener, so it dismisses even when buttonListener is null.
		txtRight.setOnClickListener(mOnClickListener);

		startShowAnimation();
	}

	@Override
	public View.OnClickListener getBackgroundClickListener()
	{
		// An empty listener, so taps on the background are swallowed.
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		};
	}

	/**
	 * Has the same signature as show, so code holding a listener can ask for a notice dialog
	 * without seeing this class.
	 */
	public interface MLNoticeDialogListener{
		void showNoticeDialog(int id, String message, View.OnClickListener buttonListener);
	}

}
