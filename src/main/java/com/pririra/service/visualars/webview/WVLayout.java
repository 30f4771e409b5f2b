package com.pririra.service.visualars.webview;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.pririra.support.ActionReceiver;

/** The overlay that shows the web view service's page, with a status line on top. */
public class WVLayout extends FrameLayout {

    private final Context context;
    private final WebView webView;
    private final TextView statusView;
    private final WVPayloadData payload;
    private int percent = 100;
    private ActionReceiver actionReceiver;

    public WVLayout(Context context, WebView webView, WVPayloadData payload) {
        super(context);
        this.context = context;
        this.webView = webView;
        this.payload = payload;
        setBackgroundColor(Color.WHITE);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusView = new TextView(context);
        statusView.setTextColor(Color.BLACK);
        statusView.setBackgroundColor(Color.parseColor("#FFE082"));
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public static Context accessContext(WVLayout l) {
        return l.context;
    }

    public static WebView accessWebView(WVLayout l) {
        return l.webView;
    }

    public static WVPayloadData accessFeedbackHandler(WVLayout l) {
        return l.payload;
    }

    /** The overlay does what ActionReceiver is asked: the primary action shows it, the secondary hides it. */
    public static WVLayout getActionHandler(WVLayout l) {
        return l;
    }

    public void handlePrimaryAction() {
        setVisibility(VISIBLE);
    }

    public void handleSecondaryAction() {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        actionReceiver = new ActionReceiver(this);
        ContextCompat.registerReceiver(context, actionReceiver, new IntentFilter(actionReceiver.actionName), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (actionReceiver != null) {
            context.unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
        super.onDetachedFromWindow();
    }

    public void setStatusText(String text) {
        statusView.setText(text);
        statusView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setPercent(int percent) {
        this.percent = Math.max(10, Math.min(100, percent));
    }

    /** Sizes the window to its share of the screen height. */
    public void updateLayout() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = getResources().getDisplayMetrics().heightPixels * percent / 100;
        }
    }
}
