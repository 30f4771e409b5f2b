package com.obnevan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.obnevan.databinding.DialogSingleButtonBinding;

/**
 * A message with one confirm button: the button closes the dialog and then calls the listener.
 */
public class HmallSingleButtonDialog extends Dialog {
    private final String message;
    private final OnClickListener onClickListener;

    public interface OnClickListener {
        void onConfirmClick();
    }

    public HmallSingleButtonDialog(@NonNull Context context, String message, OnClickListener onClickListener) {
        super(context);
        this.message = message;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSingleButtonBinding binding = DialogSingleButtonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvMainTitle.setText(message);
        binding.btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onConfirmClick();
            }
        });
    }
}
