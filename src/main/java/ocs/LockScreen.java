package ocs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SDK's lock screen: a full-screen overlay with a title, texts and one button (or a web page),
 * shown over the keyguard. The button ends it through LockActionRunner.
 */
public class LockScreen {
    public static final String ACTION_CONFIRM = "confirm";

    private final Context context;
    private final Intent target;
    private final String id;
    private final WindowManager windowManager;
    private LinearLayout root;

    public LockScreen(Context context, Intent target, String id) {
        this.context = context;
        this.target = target;
        this.id = id;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public View getView() {
        return root;
    }

    public void show(String title, String subtitle, String message, String buttonLabel, boolean secure, String extras) {
        LinearLayout layout = newLayout();
        addText(layout, title, 22);
        addText(layout, subtitle, 16);
        addText(layout, message, 16);
        addButton(layout, buttonLabel);
        attach(layout, secure);
    }

    public void show(String title, String message, String buttonLabel, boolean secure, String extras) {
        show(title, null, message, buttonLabel, secure, extras);
    }

    public void show(String content, String contentOption, boolean secure, String extras) {
        LinearLayout layout = newLayout();
        WebView page = new WebView(context);
        if (!StringUtil.isEmpty(content)) {
            page.loadUrl(content);
        }
        layout.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        addButton(layout, contentOption);
        attach(layout, secure);
    }

    public void show(String content, boolean secure, String extras) {
        show(content, null, secure, extras);
    }

    public void dismiss() {
        if (root != null) {
            windowManager.removeView(root);
            root = null;
        }
    }

    private LinearLayout newLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private void addText(LinearLayout layout, String text, int sizeSp) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        layout.addView(view);
    }

    private void addButton(LinearLayout layout, String label) {
        Button button = new Button(context);
        button.setText(StringUtil.isEmpty(label) ? "OK" : label);
        button.setOnClickListener(v -> {
            LockAction action = new LockAction(context);
            action.setId(id);
            action.setAction(ACTION_CONFIRM);
            dismiss();
            new LockActionRunner(context, action, target).run();
        });
        layout.addView(button);
    }

    private void attach(LinearLayout layout, boolean secure) {
        dismiss();
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        if (secure) {
            flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type, flags, PixelFormat.OPAQUE);
        windowManager.addView(layout, lp);
        root = layout;
    }
}
