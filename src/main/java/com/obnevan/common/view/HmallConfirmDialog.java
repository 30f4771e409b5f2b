/*
 * Builds a confirm dialog from a title that may contain simple HTML, an optional body, optional
 * button labels and an optional title size in dp. The constructor keeps only the non-null texts
 * and decodes the size. onCreate applies whatever was set to the inflated views. onClick passes
 * the choice to the nested listener and then dismisses the dialog. A null cancel text gives a
 * one-button layout.
 */
package com.obnevan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obnevan.R;
import com.obnevan.common.lib.Log;

public class HmallConfirmDialog extends Dialog implements View.OnClickListener {
    private String txt;
    private String content = null;
    private String confirmText = null;
    private String cancelText = null;
    private int width = 0;
    private int height = 0;
    private OnClickListener onClickListener;

    public HmallConfirmDialog(@NonNull Context context, String txt, String content, String cancelText, String confirmText, int width, HmallConfirmDialog.OnClickListener onClickListener) {
        super(context);
        this.txt = txt;

        if(content != null)
            this.content = content;

        if(confirmText != null)
            this.confirmText = confirmText;

        if(cancelText != null)
            this.cancelText = cancelText;

        if(width != 0){
            this.width = width;
        }

        // Large values pack the width in the leading digits and the height in the trailing 3 or 2 digits
        if(width >= 100000){
            // For example, 300050 gives a width of 300 and a height of 50.
            this.width = width/1000;
            this.height = width%1000;
        } else if(width >= 10000) {
            // For example, 12040 gives a width of 120 and a height of 40. A value below 10000 is
            // used whole as the width and leaves the height at 0.
            this.width = width/100;
            this.height = width%100;
        }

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

    /**
     * Multiplies by the screen density and truncates the result. With density 2.75, 45 dp gives
     * 123.75, which becomes 123 px.
     */
    public int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.M1) {
            onClickListener.onConfirmClick();
        } else {
            onClickListener.onCancelClick();
        }

        dismiss();
    }

    /**
     * These package-visible view references stay null until onCreate has run.
     */
    TextView tvTitle = null;
    TextView tvContent = null;
    TextView btnCancel = null;
    TextView btnConfirm = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.J0);

        tvTitle = findViewById(R.id.hm);
        tvContent = findViewById(R.id.Vl);
        btnCancel = findViewById(R.id.K1);
        btnConfirm = findViewById(R.id.M1);

        tvTitle.setText(txt);

        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        if(content != null) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        if(confirmText != null)
            btnConfirm.setText(confirmText);

        // The one-button and two-button layouts use different confirm backgrounds. With no cancel
        // text, the cancel button is removed from the layout entirely.
        if(cancelText != null) {
            btnCancel.setText(cancelText);

            btnCancel.setVisibility(View.VISIBLE);
            btnConfirm.setBackgroundResource(R.drawable.v1);
        } else {
            btnConfirm.setBackgroundResource(R.drawable.w1);

            btnCancel.setVisibility(View.GONE);
        }

        // The decoded size applies to the title view, not to the window. The height is only set
        // when it was packed into the width argument.
        if(width != 0) {
            Log.d("GHTEST_", "width: " +width+ " height: " + height);
            ViewGroup.LayoutParams params = tvTitle.getLayoutParams();

            params.width = dpToPx(width);
            if(height != 0)
                params.height = dpToPx(height);

            tvTitle.setLayoutParams(params);
        }

        // The plain text is set first and is replaced by the parsed Spanned only when font or span
        // tags appear, so other tags show literally. txt must not be null here.
        if(txt.contains("<font") || txt.contains("<span")) {
            Spanned spanned = Html.fromHtml(txt, 0);
            Log.d("GHTEST_", "title: " + txt + " ,,, " + spanned);
            tvTitle.setText(spanned);
        }
    }


    public interface OnClickListener {
        void onConfirmClick();
        void onCancelClick();
    }
}
