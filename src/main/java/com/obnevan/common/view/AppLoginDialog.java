/*
 * Shows a dialog with an id string and confirm and cancel buttons, and reports which button was
 * tapped through its nested listener before it dismisses itself.
 */
package com.obnevan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obnevan.R;

public class AppLoginDialog extends Dialog implements View.OnClickListener {
    private String id;
    private OnClickListener onClickListener;

    public AppLoginDialog(@NonNull Context context, String id, AppLoginDialog.OnClickListener onClickListener) {
        super(context);
        this.id = id;
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        Rect dialogBounds = new Rect();
        getWindow().getDecorView().getHitRect(dialogBounds);

        if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {// Tap outside Dialog
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel. The listener is called without
        // a null check, so the constructor must receive one.
        if (v.getId() == R.id.Q1) {
            onClickListener.onConfirmClick();
        } else {
            onClickListener.onCancelClick();
        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.C0);

        TextView tvId = findViewById(R.id.gm);
        TextView btnCancel = findViewById(R.id.P1);
        TextView btnConfirm = findViewById(R.id.Q1);

        tvId.setText(id);

        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    public interface OnClickListener {
        void onConfirmClick();
        void onCancelClick();
    }
}
