/*
 * Lets a user type a splash image URL and stores it for later preview. onCreate inflates the
 * layout, wires both buttons to onClick and pre-fills the field with the saved value, or an empty
 * string if none is saved. onClick saves the text and shows a confirmation toast only for the save
 * button, then dismisses the dialog for either button.
 */
package com.obnevan.main.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.custom.ToastManager;

/**
 * Dialog for entering a preview splash image URL. The value lives under "splashImageUrlPreview" in
 * the "com.obnevan" preferences.
 */
public class SplashUrlPreviewDialog extends Dialog implements View.OnClickListener {

    /**
     * 스플래쉬 이미지 URL 입력. <br/>
     *
     */
    public EditText urlInput;

    /**
     * 닫기 버튼 <br/>
     *
     */
    public TextView closeButton;

    /**
     * 저장 버튼 <br/>
     *
     */
    public TextView saveButton;

    public Context context;

    public SplashUrlPreviewDialog(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Only the save button has a case. The close button skips the switch and dismisses without
        // saving.
        switch (v.getId()) {

            case R.id.sj :
                String tempUrl = urlInput.getText().toString();

                SharedPreferences sf = context.getSharedPreferences("com.obnevan", context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sf.edit();
                editor.putString("splashImageUrlPreview", tempUrl);
                // commit writes synchronously, so the value is stored before the dialog closes. An
                // empty field stores an empty string rather than removing the key.
                editor.commit();

                ToastManager.getInstance().show(context, R.string.fa);

                break;
        }

        dismiss();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i1);


        urlInput = (EditText) findViewById(R.id.s6);
        closeButton = (TextView) findViewById(R.id.rj);
        saveButton = (TextView) findViewById(R.id.sj);

        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        SharedPreferences sf = context.getSharedPreferences("com.obnevan", context.MODE_PRIVATE);
        String url = sf.getString("splashImageUrlPreview", "");

        urlInput.setText(url);
    }

}
