/*
 * A centred confirmation popup with a message, a cancel button and a confirm button. show sets the
 * text and tags both buttons with the caller's id. Both buttons share one click handler: it runs
 * the caller's listener and then dismisses. The dismiss override destroys the view, detaches it
 * from its parent and then tells mListener the dismiss is complete. Back presses and taps on the
 * background do nothing.
 */
package com.obnevan.main.mobilelive.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnevan.R;

public class MLLoginConfirmDialogView extends MLBaseRotationPopupDialogView {

    private TextView txtMessage;
    private TextView txtCancel;
    private TextView txtConfirm;
    private View.OnClickListener mButtonClickListener;
    /**
     * Runs the caller's listener before dismissing, so the caller can read the clicked view's tag
     * while the dialog is still attached. The buttonListener given to show must not be null,
     * because it is called without a check.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            mButtonClickListener.onClick(view);
            dismiss();
        }
    };

    public MLLoginConfirmDialogView(MLDialogViewVO vo) {
        super(vo);
    }

    @Override
    public void onCreate(Context context)
    {

        setContentView(R.layout.q5);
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
        txtCancel = findViewById(R.id.Tn);
        txtConfirm = findViewById(R.id.po);

    }

    /**
     * Destroys and detaches the view at once, with no hide step. After that it passes this view to
     * mListener, which lets a dismiss listener such as the manager's drop it from its list.
     */
    @Override
    public void dismiss() {
        onDestroy();
        mParentViewGroup.removeView(this);

        if (mListener != null) {
            mListener.onCompleteDismiss(this);
        }
    }

    public void show(int id, String message, View.OnClickListener buttonListener)
    {
        super.show();
        setIsBackPressed(false);

        txtMessage.setText(message);

        mButtonClickListener = buttonListener;
        // Both buttons carry the same id tag, so the caller tells them apart by view id, not by
        // tag.
        txtCancel.setTag(id);
        txtCancel.setOnClickListener(mOnClickListener);
        txtConfirm.setTag(id);
        txtConfirm.setOnClickListener(mOnClickListener);

    }

    @Override
    public View.OnClickListener getBackgroundClickListener()
    {
        // An empty listener, so taps outside the box do not close the dialog.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    @Override
    public boolean isTopGradation()
    {
        return false;
    }



}
