/*
 * Shows an untitled dialog with three clickable views and routes their taps to an
 * InitFingerprintInfoDialogAdapter: one runs the primary action and closes, one runs the secondary
 * action and closes, and one only closes.
 */
package com.obnevan.main.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.obnevan.R;

public class InitFingerprintInfoDialog extends Dialog {

    /**
     * Both methods are empty, so a caller overrides only the actions it needs and the rest do
     * nothing.
     */
    public static class InitFingerprintInfoDialogAdapter {
        public void onPrimaryAction () { }

        public void onSecondaryAction () { }
    }

    public InitFingerprintInfoDialogAdapter adapter;

    public InitFingerprintInfoDialog(@NonNull Context context, int themeResId, InitFingerprintInfoDialogAdapter adapter) {
        super(context, themeResId);
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.N0);

        findViewById(R.id.Ch).setOnClickListener(clickListener);

        findViewById(R.id.Un).setOnClickListener(clickListener);
        findViewById(R.id.qo).setOnClickListener(clickListener);
    }

    /**
     * Assigned by a field initializer, so the listener exists before onCreate attaches it to all
     * three views.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewID = view.getId();

            switch (viewID) {
                // This case falls through into the Ch case, so Un runs the primary action and then
                // dismisses, while Ch alone only dismisses. The adapter is called without a null
                // check for Un and qo.
                case R.id.Un:
                    adapter.onPrimaryAction();
                case R.id.Ch:
                    dismiss();
                    break;
                case R.id.qo:
                    adapter.onSecondaryAction();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
