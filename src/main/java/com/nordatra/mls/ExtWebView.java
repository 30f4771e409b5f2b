package com.nordatra.mls;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtWebView extends WebView {

  public ExtWebView(final Context context) {
    super(context);
  }

  public ExtWebView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public ExtWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public ExtWebView(
      final Context context,
      final AttributeSet attrs,
      final int defStyleAttr,
      final int defStyleRes
  ) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public ExtWebView(
      final Context context,
      final AttributeSet attrs,
      final int defStyleAttr,
      final boolean privateBrowsing
  ) {
    super(context, attrs, defStyleAttr, privateBrowsing);
  }
}
