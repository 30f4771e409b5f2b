package com.pririra.service.visualars.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.pririra.support.TVSeekBarListener;

/** A bar of the text view overlay: a title, and on the top bar a slider for the overlay's opacity. */
public class TVTopLayout extends LinearLayout {

    private final Handler handler;
    private final TextView titleView;

    public TVTopLayout(Context context, Handler handler, boolean withOpacity) {
        super(context);
        this.handler = handler;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFF37474F);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView);
        if (withOpacity) {
            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(100);
            seekBar.setProgress(100);
            seekBar.setOnSeekBarChangeListener(new TVSeekBarListener(this));
            addView(seekBar);
        }
    }

    public static void sendHandlerMessage(TVTopLayout layout, int what, Object obj) {
        if (layout.handler != null) {
            layout.handler.sendMessage(Message.obtain(layout.handler, what, obj));
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void updateVisibility(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
