package com.nordatra.mls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class LibraryManager {

  public final String scheme = "airmls://";
  public boolean resumed = false;

  public String getParams(final Activity activity) {
    if (null == activity) return "";

    final Intent intent = activity.getIntent();
    if (null == intent) return "";

    final Uri uri = intent.getData();
    if (null == uri) return "";

    try {
      final String path = URLDecoder.decode(uri.toString(), "utf8");
      final int index = path.indexOf("?params=");
      if (index < 0) return "";
      final String moreParams = path.substring(index + 8);
      if (!TextUtils.isEmpty(moreParams)) return moreParams;
    } catch (Exception e) {
      Log.e("", e.getMessage());
    }
    return "";
  }

  public void onActivityResult(
      Activity activity, WebView webView, int requestCode, int resultCode, Intent data) {
  }

  public void onCreate(Activity activity) {
  }

  public void onDestroy() {
  }

  public void onPause() {
    resumed = false;
  }

  public void onRequestPermissionsResult(
      Activity activity, WebView webView, int requestCode, String[] permissions, int[] grantResults) {
  }

  public void onResume() {
    resumed = true;
  }

  public boolean handleUrl(final Activity activity, WebView webView, final String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }

    if (url.startsWith("intent://open") && url.contains("mrs_url")) {
      return true;
    }

    if (url.startsWith(scheme)) {
      if (url.startsWith(scheme + "web_load")) {
        final Uri uri = Uri.parse(url);
        if (null == uri) return true;

        try {
          final String loadUrl = uri.getQueryParameter("url");
          if (!TextUtils.isEmpty(loadUrl)) {
            EventBus.getDefault().post(new MessageEvent(loadUrl));
          }
        } catch (Exception e) {
          Log.e("", e.getMessage());
        }
        final String closeCurrent = uri.getQueryParameter("close");
        if ("Y".equalsIgnoreCase(closeCurrent) && null != activity) {
          activity.finish();
        }
        return true;
      }
      if (url.startsWith(scheme + "close") && null != activity) {
        activity.finish();
      }
      return true;
    }
    return false;
  }
}
