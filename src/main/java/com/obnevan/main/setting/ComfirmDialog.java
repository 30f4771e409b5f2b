/*
 * Shows a dialog with a text field and a confirm button, and calls SuccessListener.onSuccess only
 * when the entered text equals a fixed literal; every tap of the confirm button closes the dialog.
 */
package com.obnevan.main.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.lib.Log;

public class ComfirmDialog extends Dialog {

    public EditText passwordField;
    public TextView confirmButton;

    public interface SuccessListener {
        void onSuccess();
    }

    public Context context;
    public SuccessListener listener;

    public ComfirmDialog(Context context, SuccessListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.G0);

        passwordField = (EditText) findViewById(R.id.q6);
        confirmButton = (TextView) findViewById(R.id.Kl);

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.i("DUER", "" + passwordField.getText());
                // The comparison is an exact, case-sensitive equals on the whole text, so leading
                // or trailing spaces make it fail. The listener must be non-null, because it is
                // called without a check.
                if (passwordField.getText().toString().equals("2143")) {
                    Log.i("DUER", "" + passwordField.getText());
                    listener.onSuccess();
                }
                // Runs for both outcomes, so a wrong entry closes the dialog with no retry and no
                // callback.
                dismiss();
            }
        });
    }
}
