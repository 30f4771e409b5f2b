package com.obnevan.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.obnevan.R;

/**
 * The QR/barcode entry of search. Reading a code needs the camera, a device that this build
 * does not have: the screen is a plain stand-in that shows the prompt and returns
 * RESULT_CANCELED when left.
 */
public class QRActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView prompt = new TextView(this);
        prompt.setGravity(Gravity.CENTER);
        prompt.setText(R.string.qr_scan_prompt);
        setContentView(prompt);
        setResult(RESULT_CANCELED);
    }
}
