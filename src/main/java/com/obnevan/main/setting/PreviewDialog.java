/*
 * A dialog for setting an integer "previewDay" value, seeded in onCreate from the "com.obnevan"
 * shared preferences with a default of 0. The plus and minus buttons re-parse the text field and
 * write back one more or one less, and typing also changes the value. Confirm parses the field
 * once more and puts the value into three StaticParameter strings. It commits the value to
 * preferences, closes, and asks whether to restart through InitActivity. onCreate binds the views
 * that onClick reads, so clicks only work once the dialog has been shown.
 */
package com.obnevan.main.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.main.MainActivity;
import com.obnevan.splash.InitActivity;

/**
 *   각 페이지별 프리뷰용 파라미터 값 셋팅
 **/
public class PreviewDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Kept from the constructor and used for preferences, the alert, the toast and the restart
     * intent, including inside the delayed restart after this dialog is gone.
     */
    public Context context;
    public TextView closeButton;
    public TextView confirmButton;

    /**
     * Holds free text, not a number, so every handler parses it again rather than caching a value.
     */
    public EditText dayInput;
    public Button plusButton;
    public Button minusButton;

    public PreviewDialog(Context context) {
        super(context);

        this.context = context;
    }


    @Override
    public void onClick(View v) {


        // hg closes, ig confirms, U1 adds one and S1 subtracts one; a click from any other view id
        // does nothing.
        switch (v.getId()) {

            case R.id.hg:

                dismiss();


                break;

            case R.id.ig:

                int saveVal = 0;
                // A lone "-" or an empty field counts as 0. Any other text goes to parseInt, and
                // text that is not a number also counts as 0.
                if ("-".equals(dayInput.getText().toString()) || "".equals(dayInput.getText().toString())) {
                    saveVal = 0;
                } else {
                    // parseInt accepts a sign, so "-3" gives -3; text past the int range throws
                    // and also becomes 0.
                    try { saveVal = Integer.parseInt(String.valueOf(dayInput.getText())); } catch (NumberFormatException e) { saveVal = 0; }
                }

                // Both strings carry the same value with a different leading separator, one
                // starting a URL query and one extending it. For example 5 gives "?previewDay=5"
                // and "&previewDay=5", and emptyStringD gets "5".
                StaticParameter.emptyStringB = "?previewDay=" + saveVal;
                StaticParameter.emptyStringC = "&previewDay=" + saveVal;
                StaticParameter.emptyStringD = String.valueOf(saveVal);

                // commit blocks until the value is written, so it is saved before the restart path
                // can end the process.
                SharedPreferences sp = context.getSharedPreferences("com.obnevan", MainActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("previewDay", saveVal);
                editor.commit();

                dismiss();

                // 재실행 알럿박스
                AlertDialog.Builder alertDlg = new AlertDialog.Builder(this.context);
                alertDlg.setTitle("안내")
                        .setMessage("앱을 재시작 하겠습니까?")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                ToastManager.getInstance().show(PreviewDialog.this.context, "앱을 재시작 합니다.");
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent restartIntent = new Intent(PreviewDialog.this.context, InitActivity.class);
                                        PreviewDialog.this.context.startActivity(restartIntent);
                                        // MainActivity.instance is only finished when
                                        // containsPushKey reports the main activity key; otherwise
                                        // it is left alone.
                                        if(CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey))
                                            MainActivity.instance.finish();

                                        // Ending the process drops in-memory state such as the
                                        // StaticParameter fields set above; only the saved
                                        // "previewDay" preference survives it.
                                        System.exit(0); //앱 종료
                                    }
                                }, 1000L);


                            }
                        })
                        .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining only skips the restart; the value is already saved and
                                // the StaticParameter fields are already changed.
                                dialog.dismiss();
                            }
                        });

                alertDlg.create().show();

                break;

            case R.id.U1:

                int plusVal = 0;
                if ("-".equals(dayInput.getText().toString()) || "".equals(dayInput.getText().toString())) {
                    plusVal = 0;
                } else {
                    try { plusVal = Integer.parseInt(String.valueOf(dayInput.getText())); } catch (NumberFormatException e) { plusVal = 0; }
                }
                // Example: an empty field, "-" or "abc" gives 0 and then 1, and "7" gives 8. At
                // Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE. Nothing is saved
                // until confirm.
                plusVal = plusVal + 1;

                dayInput.setText(String.valueOf(plusVal));

                break;

            case R.id.S1:

                int minusVal = 0;
                if ("-".equals(dayInput.getText().toString()) || "".equals(dayInput.getText().toString())) {
                    minusVal = 0;
                } else {
                    try { minusVal = Integer.parseInt(String.valueOf(dayInput.getText())); } catch (NumberFormatException e) { minusVal = 0; }
                }
                // Same parsing as the plus case, so "-" or an empty field gives -1; values can go
                // below zero freely.
                minusVal = minusVal - 1;

                dayInput.setText(String.valueOf(minusVal));

                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.W0);

        closeButton = (TextView) findViewById(R.id.hg);
        confirmButton = (TextView) findViewById(R.id.ig);

        dayInput = (EditText) findViewById(R.id.jg);
        plusButton = (Button) findViewById(R.id.U1);
        minusButton = (Button) findViewById(R.id.S1);

        // Same file and key as the confirm case, so the field reopens showing the last confirmed
        // value, or 0 if none was saved.
        SharedPreferences sp = context.getSharedPreferences("com.obnevan", MainActivity.MODE_PRIVATE);
        int saveVal = sp.getInt("previewDay", 0);

        dayInput.setText(String.valueOf(saveVal));

        // All four controls route to onClick above, which tells them apart by view id.
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

    }
}
