/*
 * One-button alert popup. show() fills in the message, wires the confirm button and plays the
 * default entry animation. A confirm tap runs the caller's listener and then closes the popup
 * through the animated dismiss inherited from MLBasePopupDialogView.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obnevan.R;

public class MLAlertDialogView extends MLBasePopupDialogView {

    private TextView txtMessage;
    private TextView txtConfirm;

    private View.OnClickListener mButtonClickListener;

    /**
     * The caller's listener runs before dismiss(), so it still sees the popup attached. A null
     * listener just closes it.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mButtonClickListener != null) {
                mButtonClickListener.onClick(view);
            }
            dismiss();
        }
    };

    @Override
    public OnClickListener getBackgroundClickListener() {
        // Background taps do nothing here, replacing the parent's delayed back-press.
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    public MLAlertDialogView(MLDialogViewVO viewVO) {
        super(viewVO);
    }

    @Override
    public void initViews() {
        super.initViews();
        txtMessage = (TextView) findViewById(R.id.Wn);
        txtConfirm = (TextView) findViewById(R.id.In);
    }

    @Override
    public void onCreate(Context pCon) {
        setContentView(R.layout.k5);
        setBackgroundResource(R.color.Ji);
        setGravity(Gravity.CENTER);

        initViews();
        changeRotationUI();
    }

    public void show(
            int msgResId,
            @NonNull String msg,
            OnClickListener buttonClickListener
    ) {
        super.show();

        // The back key no longer closes this alert once it is shown.
        setIsBackPressed(false);
        txtMessage.setText(msg);
        mButtonClickListener = buttonClickListener;
        // The resource id is kept as the confirm button's tag, so the listener can read it back
        // through view.getTag().
        txtConfirm.setTag(msgResId);
        txtConfirm.setOnClickListener(mOnClickListener);
        startShowAnimation();
    }
}
