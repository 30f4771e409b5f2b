package com.pririra.service.callquest.visualLink;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.StringUtil;

/**
 * The visual link of a call-linked service: an overlay over the call screen with the service's
 * message, the contact it is about and its page (image or web page), closed by its button.
 */
@SuppressLint("StaticFieldLeak")
public class VDLService {

    private static View shown;

    private final Context context;
    private final CallQuestPayloadData payload;
    private final String message;
    private final WindowManager windowManager;

    public VDLService(Context context, CallQuestPayloadData payload, String message) {
        this.context = context;
        this.payload = payload;
        this.message = message;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** The overlay on screen, or null. */
    public static View getShownView() {
        return shown;
    }

    public void showVisualView(String imagePath, String thumbnail, String avatar, String contact, boolean callEnded, int callType) {
        show(StringUtil.isEmpty(imagePath) ? thumbnail : imagePath, avatar, contact, callEnded);
    }

    public void showVisualViewSimple(String imagePath, String avatar, String contact, boolean callEnded, int callType) {
        show(imagePath, avatar, contact, callEnded);
    }

    public void showVisualViewCompact(String uri, boolean callEnded, int callType) {
        show(uri, null, null, callEnded);
    }

    private void show(String page, String avatar, String contact, boolean callEnded) {
        dismiss(windowManager);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addText(root, contact, 18);
        addText(root, avatar, 14);
        addText(root, message, 16);
        if (!StringUtil.isEmpty(page)) {
            WebView web = new WebView(context);
            web.loadUrl(page);
            root.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dismiss(windowManager));
        root.addView(close);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                callEnded ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | (callEnded ? 0
                        : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.BOTTOM;
        windowManager.addView(root, lp);
        shown = root;
    }

    private void addText(LinearLayout root, String text, int sizeSp) {
        if (StringUtil.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        root.addView(view);
    }

    private static void dismiss(WindowManager wm) {
        if (shown != null) {
            wm.removeView(shown);
            shown = null;
        }
    }
}
