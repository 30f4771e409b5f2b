package com.pririra.service.visualars.webview;

import android.content.Context;

/** A request from the web view's page to its client: session, view size and status text. */
public class WVData {
    private final Context context;
    private final String url;
    private final boolean fromPage;
    private String sessionId;
    private int errorCode;
    private int percent = 100;
    private boolean enabled;
    private String statusText;

    public WVData(Context context, String url, boolean fromPage) {
        this.context = context;
        this.url = url;
        this.fromPage = fromPage;
    }

    public Context getContext() { return context; }
    public String getUrl() { return url; }
    public boolean isFromPage() { return fromPage; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String v) { sessionId = v; }
    /** For a view adjustment this carries the screen orientation. */
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int v) { errorCode = v; }
    public int getPercent() { return percent; }
    public void setPercent(int v) { percent = v; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean v) { enabled = v; }
    public String getStatusText() { return statusText; }
    public void setStatusText(String v) { statusText = v; }
}
