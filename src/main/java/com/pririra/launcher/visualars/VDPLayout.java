/*
 * Builds a collapsible web panel by inflating a layout resource, finding its child views through
 * ids looked up by name, and sizing them from display metrics. The constructor sets up the web
 * view and the toggle bar with default sizes. bindData then resizes the content area from the
 * panel's percent, sets the title, and either loads the content URL or sends message code 5 to the
 * handler when the URL is blank. Each toggle-bar click flips isExpand, hides or shows two
 * sections, and sends code 60000. Every resource name and the window service name comes from
 * decodeString, which rebuilds strings from a shared byte table. release destroys the web view and
 * drops the context and views, and bindData and onClick dereference both.
 */
package com.pririra.launcher.visualars;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Webview Panel.<br>
 *
 */
public class VDPLayout extends LinearLayout
    implements View.OnClickListener, View.OnTouchListener {
    private Context m_context;

    /**
     * Unscaled title-bar height; it is multiplied by the truncated density, so at density 3 it
     * becomes 117 pixels.
     */
    private final int TITLE_LAYOUT_HEIGHT = 39;
    /**
     * Default share of availableHeight for the content area, used when the panel gives zero or
     * less; it is also scaled by density for the toggle bar, 50 × 3 = 150 pixels.
     */
    private int DEFAULT_CONTENT_PERCENT = 50;
    private final int MIN_CONTENT_PERCENT = 50;
    /**
     * Larger panel percents are clamped to this, so the content area gets the whole
     * availableHeight.
     */
    private final int MAX_CONTENT_PERCENT = 100;

    /**
     * Gets code 5 on a blank content URL and 60000 on each toggle; while null, nothing is sent.
     */
    private Handler handler;

    private LinearLayout rootLayout;
    private LinearLayout titleLayout;
    private TextView titleTextView;
    private LinearLayout contentLayout;
    private WebView webView;
    private LinearLayout toggleBar;
    private TextView toggleText;

    /**
     * Starts true to match the expand background and text the constructor gives the toggle bar.
     */
    private boolean isExpand = true;

    /**
     * Drawable ids found by name; getIdentifier gives 0 when no such resource exists.
     */
    private int expandBackground;
    private int collapseBackground;

    /**
     * String resource ids shown on the toggle text for the collapsed and expanded states.
     */
    private int collapseTextResID;
    private int expandTextResID;

    /**
     * Pixels left for content once the scaled title bar, toggle bar and status bar are taken from
     * the window height; rebuilt in the constructor and in bindData.
     */
    private int availableHeight;

    /**
     * VDPLayout 생성자
     * 
     * @param context Context Object
     * @param handler Handler Object
     */
    public VDPLayout(Context context, Handler handler) {
        super(context);

        // With a null context nothing is inflated and every view field stays null.
        if (context == null) {
            return;
        }

        m_context = context;
        // The service name comes from decodeString; the window manager supplies the full display
        // size in pixels.
        WindowManager wm = (WindowManager) m_context.getSystemService(decodeString(16, 216, 35));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int winWidth = metrics.widthPixels;
        int winHeight = metrics.heightPixels;
        
        // Get display density (truncated to an integer)
        DisplayMetrics dm = m_context.getResources().getDisplayMetrics();
        // A 2.625 density yields 2 here, so every scaled height uses 2.
        int density  = (int) dm.density;
        
        int statusBarHeight = TITLE_LAYOUT_HEIGHT * density;
        int toggleBarHeight = DEFAULT_CONTENT_PERCENT * density;
        int statusBarResHeight = getStatusBarHeight();
        // Example: 1920 − 117 − 150 − 72 = 1581 pixels at density 3 with a 72-pixel status bar.
        availableHeight = winHeight-statusBarHeight-toggleBarHeight-statusBarResHeight;
        // Float division keeps the fraction: 0.5 × 1581 = 790.5, cast down to 790.
        int actualContentLayoutHeight = (int) (((float) DEFAULT_CONTENT_PERCENT / 100) * availableHeight);

        LayoutInflater inflater = LayoutInflater.from(m_context);
        // Inflating against this view with attachToRoot false gives the root layout params from
        // this parent; addView then attaches it exactly once.
        rootLayout = (LinearLayout) inflater.inflate(
            m_context.getResources().getIdentifier(decodeString(13, 7, 34), decodeString(16, 198, 24), m_context.getPackageName()),
            this,
            false);
        addView(rootLayout);

        contentLayout = findViewById(
        	m_context.getResources().getIdentifier(decodeString(8, 203, 34), decodeString(20, -1, 21), m_context.getPackageName()));
        LayoutParams lpTitleLayout = new LayoutParams(winWidth, statusBarHeight);
        contentLayout.setLayoutParams(lpTitleLayout);

        titleTextView = findViewById(
			m_context.getResources().getIdentifier(decodeString(7, 166, 32), decodeString(20, -1, 21), m_context.getPackageName()));
        // No panel data exists yet, so the title starts empty and the decodeString fallback shows
        // until bindData.
        String title = "";

        if (title == null || "".equals(title) || "".equals(title.trim())) {
            title = decodeString(17, 180, 0);
        }
        titleTextView.setText(title);

        titleLayout = findViewById(
        	m_context.getResources().getIdentifier(decodeString(5, 31, 34), decodeString(20, -1, 21), m_context.getPackageName()));
        // Uses the default percent until bindData applies the panel's own value.
        LayoutParams lpcontentLayout = new LayoutParams(winWidth, actualContentLayoutHeight);
        titleLayout.setLayoutParams(lpcontentLayout);

        webView = findViewById(
			m_context.getResources().getIdentifier(decodeString(11, 156, 34), decodeString(20, -1, 21), m_context.getPackageName()));
        webView.setWebViewClient(new LayoutWebClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Every load skips the cache and goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.requestFocus(View.FOCUS_DOWN);
        // Touches on the web view reach onTouch, which only manages focus.
        webView.setOnTouchListener(this);

        expandBackground = m_context.getResources().getIdentifier(decodeString(13, 122, 34), decodeString(14, 0, 16), m_context.getPackageName());
        collapseBackground = m_context.getResources().getIdentifier(decodeString(11, 146, 34), decodeString(14, 0, 16), m_context.getPackageName());

        toggleBar = findViewById(
			m_context.getResources().getIdentifier(decodeString(5, 15, 34), decodeString(20, -1, 21), m_context.getPackageName()));
        LayoutParams lpToggleBar = new LayoutParams(winWidth, toggleBarHeight);
        toggleBar.setLayoutParams(lpToggleBar);
        // Setting a background can apply the drawable's padding, so padding is reset to zero right
        // after.
        toggleBar.setBackgroundResource(expandBackground);
        toggleBar.setPadding(0, 0, 0, 0);
        toggleBar.setClickable(true);
        toggleBar.setOnClickListener(this);

        collapseTextResID = m_context.getResources().getIdentifier(decodeString(2, 51, 34), decodeString(16, 111, 31), m_context.getPackageName());
        expandTextResID = m_context.getResources().getIdentifier(decodeString(1, 91, 34), decodeString(16, 111, 31), m_context.getPackageName());
        toggleText = findViewById(
			m_context.getResources().getIdentifier(decodeString(7, 184, 32), decodeString(20, -1, 21), m_context.getPackageName()));
        // The panel starts expanded, so the expand text is shown first.
        toggleText.setText(expandTextResID);

        // A null handler leaves the field at its default null.
        if (handler != null) {
            this.handler = handler;
        }
    }
    
    /**
     * Returns 0 on extra-large screens or when the dimension name is not found; otherwise the
     * looked-up dimension in pixels.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        if ((m_context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Dimension name, type and package all come from decodeString; an id of 0 means not
            // found.
            int resourceId = m_context.getResources().getIdentifier(decodeString(5, 130, 31), decodeString(17, 47, 16), decodeString(15, 116, 13));
            if (resourceId > 0) {
                statusBarHeight = m_context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * 모든 Object를 NULL로 하고 WebView를 destroy한다.
     * 
     */
    public final void release() {
        // After this, bindData and onClick throw on the nulled context and views; setHandler can
        // still run.
        handler = null;
        m_context = null;

        contentLayout = null;

        titleTextView = null;

        titleLayout = null;

        if (webView != null) {
	        webView.destroy();
        }
        webView = null;

        toggleBar = null;
        toggleText = null;

        rootLayout = null;
    }

    /**
     * 게시물 데이터로 화면을 다시 구성한다.
     * 
     * @param panelData PanelData Object
     */
    public final void bindData(final PanelData panelData) {
        // Needs the constructor to have run with a context and release not yet called; panelData
        // and its panel info must be non-null.
        WindowManager wm = (WindowManager) m_context.getSystemService(decodeString(16, 216, 35));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int winWidth = metrics.widthPixels;
        int winHeight = metrics.heightPixels;
        
        // Get display density (truncated to an integer)
        DisplayMetrics dm = m_context.getResources().getDisplayMetrics();
        int density  = (int) dm.density;
        
        int barHeight = TITLE_LAYOUT_HEIGHT * density;
        int toggleBarHeight = DEFAULT_CONTENT_PERCENT * density;
        int statusBarResHeight = getStatusBarHeight();
        availableHeight = winHeight-barHeight-toggleBarHeight-statusBarResHeight;
        
        // Clamping: 0 or −5 becomes 50, 150 becomes 100, and 1 to 100 are kept.
        int contentPercent = panelData.getPanelInfo().getContentPercent();
        if (contentPercent <= 0) {
            contentPercent = DEFAULT_CONTENT_PERCENT;
        } else if (contentPercent > MAX_CONTENT_PERCENT) {
            contentPercent = MAX_CONTENT_PERCENT;
        }
        // With 25 percent of 1581 pixels the content area gets 395; with 100 it gets all 1581.
        int actualContentHeight = (int) (((float) contentPercent / 100) * availableHeight);

        String title = panelData.getPanelInfo().getTitle();
        if (title == null || "".equals(title) || "".equals(title.trim())) {
            title = decodeString(17, 180, 0);
        }
        titleTextView.setText(title);

        // The view is looked up again by id before its size is replaced.
        titleLayout = findViewById(
			m_context.getResources().getIdentifier(decodeString(5, 31, 34), decodeString(20, -1, 21), m_context.getPackageName()));
        LayoutParams lpContentLayout = new LayoutParams(winWidth, actualContentHeight);
        titleLayout.setLayoutParams(lpContentLayout);

        String contentAddress = panelData.getPanelInfo().getContentUrl();
        // A null, empty or whitespace-only URL stops here, leaving any earlier page in place,
        // after sending code 5 with null obj.
        if (contentAddress == null || "".equals(contentAddress) || "".equals(contentAddress.trim())) {
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 5, null));
            }
            return;
        }

        webView.loadUrl(panelData.getPanelInfo().getContentUrl());
    }

    /**
     * 클릭 시 Webview를 Expand/Collapse 전환하고, 핸들러가 있으면 전환 메시지를 보낸다.
     */
    @Override
    public void onClick(View v) {
        // Each click toggles between expanded and collapsed, sending the same code either way.
        int vID = v.getId();
        if (vID == m_context.getResources().getIdentifier(decodeString(5, 15, 34), decodeString(20, -1, 21), m_context.getPackageName())) {
            // Returns without toggling only when the clicked id equals both looked-up ids.
            if (vID == m_context.getResources().getIdentifier(decodeString(0, 70, 34), decodeString(20, -1, 21), m_context.getPackageName())) {
                return;
            }
        }
        if (isExpand) {
            isExpand = false;
            // GONE removes both sections from layout, so they take no space while collapsed.
            contentLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            toggleBar.setBackgroundResource(collapseBackground);
            toggleBar.setPadding(0, 0, 0, 0);
            toggleText.setText(collapseTextResID);

            // 핸들러에 전환 메시지를 보낸다.
            if (handler != null) {
                // The same code 60000 with null obj is sent for both directions, so the message
                // alone does not say which state was reached.
                handler.sendMessage(Message.obtain(handler, 60000, null));
            }
        } else {
            isExpand = true;
            contentLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            toggleBar.setBackgroundResource(expandBackground);
            toggleBar.setPadding(0, 0, 0, 0);
            toggleText.setText(expandTextResID);

            // 핸들러에 전환 메시지를 보낸다.
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 60000, null));
            }
        }
    }

    /**
     * Overrides the on touch.
     * 
     * 누르거나 뗄 때 포커스가 없으면 포커스를 요청한다.
     * 
     * @param v the v
     * @param event the event
     * 
     * @return always false, so the event is not consumed
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Focus is requested on press and on release so the touched view ends up focused either
        // way.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the web view's own touch handling still
        // runs.
        return false;
    }

    /**
     * Sets the handler.
     * 
     * @param handler the new handler
     */
    public void setHandler(Handler handler) {
        // Passing null stops all later messages.
        this.handler = handler;
    }

    /* Encoded table read by decodeString */
    private static final byte[] encodedBytes = { 93, -52, -51, -69, -2, 17, -14, 25, -19, 4, 13, -4, -15, 15, -1, -8, 27, -7, 9, 2, -15, 15, -14, 6, 16, 8, 3, -2, 1, -11, 16, -8, 27, -7, 9, 2, -15, 15, -14, 17, -1, -2, 3, 11, -4, -3, 16, -8, 27, -7, 9, 2, 8, 7, -5, 12, -15, 15, -14, 6, 16, 8, 3, -2, 1, -11, 24, -12, 22, -1, -18, 19, 4, -8, 12, -15, 15, -14, 10, -2, 13, -3, -3, 6, 16, 8, 3, -2, 1, -11, 16, -8, 27, -7, 9, 2, -15, 15, -14, 6, 16, 8, 3, -2, 1, -11, 24, -12, 22, -1, -18, 7, 12, 6, 7, -11, 4, 1, -6, 8, -4, 16, -7, 17, 0, -3, -2, -15, 15, -14, 25, -9, -7, 25, -2, 4, -16, 22, 4, 1, -17, 6, 2, 20, -16, 12, 0, 7, 1, 4, 15, -15, 15, -14, 25, -9, -7, 8, 14, 11, -6, -15, 15, -14, 27, -15, 0, -9, 22, -1, 21, -12, 22, -1, -27, 22, -1, 21, -21, 12, 0, -1, 6, 4, 16, 24, 14, -5, -4, -12, 22, -1, -27, 22, -1, 21, -21, 6, 16, 8, 3, -2, 1, -8, 27, -7, 9, 2, -15, 15, -14, 24, -2, 4, -14, 16, -8, 27, -7, 9, 2, -11, 8, -7, 14, 11 };
    /**
     * Builds a string of 22 − start bytes, so start must be below 22; the first byte is 84 + idx
     * and each next one adds encodedBytes[size + 5], encodedBytes[size + 6] and so on, each minus
     * 3.
     */
    private static String decodeString(int start, int size, int idx) {
        // For start 16 this gives 6 bytes, reading 5 table entries after the first byte.
        int loop = 22 - start;
        byte[] exBuf = new byte[loop];
        
        int off = 0;
        int i = 84 + idx;
        int j = 4 + size;
        int max = loop - 1;

        while (true) {
            exBuf[off] = (byte) (i);

            if (off == max) {
                // The hibyte constructor with 0 turns each byte into one char from 0 to 255;
                // intern returns a shared instance for equal results.
                return new String(exBuf, 0).intern();
            }

            // The running total stays an int; the byte cast above keeps only its low 8 bits.
            i += encodedBytes[ ++j] - 3;
            off++;
        }
    }
}
