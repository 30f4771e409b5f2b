/*
 * Shows a centered two-button confirm popup whose buttons share one click handler, which forwards
 * the click to the caller's listener and then dismisses. show sets the message and gives both
 * buttons the caller's tag, so the listener can tell which request the click belongs to. It then
 * runs the show animation.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnevan.R;

public class MLConfirmDialogView extends MLBasePopupDialogView {
    private TextView txtMessage;
    private TextView txtSubMessage;
    private TextView txtCancel;
    private TextView txtConfirm;
    private View.OnClickListener mButtonClickListener;
    /**
     * The caller's listener runs before dismiss and must already be set by show, otherwise the
     * click fails on null.
     */
    private OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonClickListener.onClick(view);
            dismiss();
        }
    };

    public MLConfirmDialogView(MLDialogViewVO mlDialogViewVO) {
        super(mlDialogViewVO);
    }

    @Override
    public OnClickListener getBackgroundClickListener() {
        // The empty handler means taps on the background do not close this dialog.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    @Override
    public void initViews() {
        super.initViews();

        txtMessage = findViewById(R.id.Wn);
        txtSubMessage = findViewById(R.id.to);
        txtCancel = findViewById(R.id.Tn);
        txtConfirm = findViewById(R.id.po);
    }

    @Override
    public void onCreate(Context context) {
        setContentView(R.layout.m5);

        setBackgroundResource(R.color.cl);
        setGravity(Gravity.CENTER);

        initViews();
        // Applies the layout for the current orientation after the views exist.
        changeRotationUI();
    }

    public void show(int tag, String message, View.OnClickListener listener) {
        super.show();

        setIsBackPressed(false);

        // A message starting with the q6 string is replaced by the fixed r6 and s6 texts and the
        // sub message is shown; any other message is shown as given and the sub message is hidden.
        if (message.startsWith(getResources().getString(R.string.q6))) {
            txtMessage.setText(getResources().getString(R.string.r6));
            txtSubMessage.setText(getResources().getString(R.string.s6));
            txtSubMessage.setVisibility(VISIBLE);
        } else {
            txtSubMessage.setVisibility(GONE);
            txtMessage.setText(message);
        }
        mButtonClickListener = listener;

        txtCancel.setTag(tag);
        txtCancel.setOnClickListener(mOnClickListener);
        txtConfirm.setTag(tag);
        txtConfirm.setOnClickListener(mOnClickListener);

        startShowAnimation();
    }

    public interface MLConfirmDialogListener {
        void showConfirmDialog(int tag, String message, View.OnClickListener listener);
    }
}
