package com.nordatra.mls;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class WebFragment extends Fragment {

  public final static int PERMISSIONS_REQUEST_CODE = 1231;

  public View rootView;
  public WebView webView;
  public LibraryManager libraryManager = new LibraryManager();

  public final static String URL_KEY = "url";
  public final String sdkVersion = "16";

  public String url;
  public String userAgent;

  public String token;

  public WebFragment() {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    webView = view.findViewById(R.id.Xp);
    if (null == getActivity()) {
      return;
    }

    loadInitialUrl();
  }

  private void initWebView() {
    final CookieManager cookieManger = CookieManager.getInstance();
    cookieManger.setAcceptCookie(true);

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);

    cookieManger.setAcceptThirdPartyCookies(webView, true);

    if (!TextUtils.isEmpty(userAgent)) {
      appendUserAgent(userAgent);
    }

    webView.resumeTimers();
    settings.setDatabaseEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setAllowFileAccess(false);
    settings.setDomStorageEnabled(true);
    settings.setAllowContentAccess(true);

    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setSupportMultipleWindows(true);

    // Set web view client
    webView.setWebViewClient(new WebViewClientExt());

    // Set chrome client
    webView.setWebChromeClient(new WebChromeClientExt());
  }

  @SuppressLint("MissingPermission")
  private void loadInitialUrl() {
    if (null == getActivity() || getActivity().isFinishing()) return;

    initWebView();

    getLibraryManager().onCreate(getActivity());

    final Intent intent = getActivity().getIntent();
    final Bundle bundle = intent.getExtras();
    final Uri uri = intent.getData();
    if (null != uri) {
      final String params = uri.getQueryParameter("params");
      if (null == params) {
        return;
      }
      try {
        url = URLDecoder.decode(params, "utf-8");
        if (url.contains("?")) {
          url += "&device=android&token=" + (isOwnPage(url) ? token : "") + "&sdk_ver=" + sdkVersion;
        } else {
          url += "?device=android&token=" + (isOwnPage(url) ? token : "") + "&sdk_ver=" + sdkVersion;
        }
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            // The view may already be destroyed when the delayed load runs
            if (null != webView) {
              webView.loadUrl(url);
            }
          }
        }, 2000);
      } catch (UnsupportedEncodingException e) {
        Log.e("", e.getMessage());
      }
    } else if (null != bundle) {
      url = bundle.getString(URL_KEY, "");
      if (url.contains("?")) {
        url += "&device=android&token=" + (isOwnPage(url) ? token : "") + "&sdk_ver=" + sdkVersion;
      } else {
        url += "?device=android&token=" + (isOwnPage(url) ? token : "") + "&sdk_ver=" + sdkVersion;
      }
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (null != webView) {
            webView.loadUrl(url);
          }
        }
      }, 2000);

    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    getLibraryManager().onDestroy();
    try {
      if (null != webView) {
        webView.loadUrl("about:blank");
        webView.destroy();
        webView = null;
      }
    } catch (Exception e) {
      Log.e("", e.getMessage());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    getLibraryManager().onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    getLibraryManager().onResume();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_web, null);
    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (null == getActivity() || getActivity().isFinishing()) return;
    getLibraryManager().onActivityResult(getActivity(), webView, requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (null == getActivity()) return;

    getLibraryManager().onRequestPermissionsResult(getActivity(), webView, requestCode, permissions, grantResults);

    if (PERMISSIONS_REQUEST_CODE == requestCode) {
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          if (null != getActivity()) {
            getActivity().finish();
          }
          return;
        }
      }

      loadInitialUrl();
    }
  }

  public class WebViewClientExt extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {

      if (null != getActivity() && !getActivity().isFinishing()) {
        if (getLibraryManager().handleUrl(getActivity(), webView, url)) {
          return true;
        }
      }
      return super.shouldOverrideUrlLoading(view, url);
    }
  }

  public class WebChromeClientExt extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
      if (null == getActivity() || getActivity().isFinishing()) {
        return true;
      }
      try {
        AlertDialog dialog = new AlertDialog.Builder(view.getContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                  }
                }).create();

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      } catch (Exception e) {
        Log.e("", e.getMessage());
      }
      return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
      if (null == getActivity() || getActivity().isFinishing()) {
        return true;
      }
      try {
        AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setMessage(message)
            .setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                  }
                })
            .setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                  }
                }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      } catch (Exception e) {
        Log.e("", e.getMessage());
      }

      return true;
    }

  }

  public void appendUserAgent(String userAgent) {
    if (null != webView) {
      this.userAgent = "";
      webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + userAgent);
    } else {
      this.userAgent = userAgent;
    }
  }

  public LibraryManager getLibraryManager() {
    if (libraryManager == null) {
      libraryManager = new LibraryManager();
    }
    return libraryManager;
  }

  public WebView getWebView() {
    return webView;
  }

  public void goBack() {
    webView.loadUrl("javascript:android_back()");
  }

  public void resumeTimers() {
    if (null != webView) {
      webView.resumeTimers();
    }
  }

  /** The token goes only to the app's own pages: those on the host of the app's server setting. */
  private static boolean isOwnPage(String page) {
    return StaticParameter.serviceHost.equalsIgnoreCase(Uri.parse(page).getHost());
  }

  public void setToken(String token) {
    this.token = token;
    if (!TextUtils.isEmpty(token)) {

      try {
        this.token = URLEncoder.encode(token, "utf8");
      } catch (UnsupportedEncodingException e) {
        Log.e("", e.getMessage());
      }
      if (null != webView && !TextUtils.isEmpty(webView.getUrl()) && isOwnPage(webView.getUrl())) {
        webView.loadUrl("javascript:set_token('" + this.token + "');");
      }
    }
  }
}
