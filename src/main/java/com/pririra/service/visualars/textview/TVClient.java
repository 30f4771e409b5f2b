package com.pririra.service.visualars.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The visual ARS text view: an overlay that shows the texts the ARS server sends during a call. */
@SuppressLint("StaticFieldLeak")
public class TVClient {

    private static Context context;
    private static Handler handler;
    private static WindowManager windowManager;
    private static LinearLayout rootView;
    private static TVTopLayout topLayout;
    private static TVTopLayout bottomLayout;
    private static TextView textView;
    private static boolean enabled = true;
    private static boolean visible;
    private static boolean showing;

    public static void init(Context ctx, Handler h) {
        context = ctx;
        handler = h;
        windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
    }

    public static LinearLayout getRootView() { return rootView; }
    public static TVTopLayout getTopLayout() { return topLayout; }
    public static TVTopLayout getBottomLayout() { return bottomLayout; }
    public static TextView getTextView() { return textView; }
    public static boolean isEnabled() { return enabled; }
    public static void setEnabled(boolean e) { enabled = e; }
    /** True once a text has been shown and not yet reported to the service listener. */
    public static boolean getVisible() { return visible; }
    public static void setVisible(Boolean v) { visible = v; }
    public static boolean isShowing() { return showing; }

    public static void setAlpha(Float alpha) {
        if (rootView != null) {
            rootView.setAlpha(alpha);
        }
    }

    /** Shows the text (and the title the server gave) in the overlay, creating it on first use. */
    public static void display(TVServiceData serviceData) {
        if (context == null || serviceData == null || serviceData.getData() == null) {
            return;
        }
        if (rootView == null) {
            rootView = new LinearLayout(context);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setBackgroundColor(0xFFFFFFFF);
            topLayout = new TVTopLayout(context, handler, true);
            textView = new TextView(context);
            textView.setTextColor(0xFF000000);
            textView.setTextSize(TVViewerConfig.SIZE_MEDIUM);
            bottomLayout = new TVTopLayout(context, handler, false);
            rootView.addView(topLayout);
            rootView.addView(textView);
            rootView.addView(bottomLayout);
        }
        TVData data = serviceData.getData();
        String title = data.getChoiceTitle();
        topLayout.setTitle(title == null ? "" : title);
        String text = data.getPrimaryString();
        textView.setText(text == null ? data.getDataString() : text);
        TVViewerConfig config = serviceData.getViewerConfig();
        if (config != null && config.getLabel() != null) {
            bottomLayout.setTitle(config.getLabel());
        }
        if (!showing) {
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP;
            windowManager.addView(rootView, lp);
            showing = true;
        }
        rootView.setVisibility(View.VISIBLE);
        enabled = true;
        visible = true;
    }

    /** Removes the overlay. */
    public static void disable() {
        if (showing && windowManager != null) {
            windowManager.removeView(rootView);
        }
        showing = false;
        rootView = null;
        topLayout = null;
        bottomLayout = null;
        textView = null;
    }
}
