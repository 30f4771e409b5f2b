package com.obnevan.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.HmallWebviewLayerDialog;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.system.async.ImageUploadAsyncTask;
import com.obnevan.system.resource.HmallVariable;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends commonActivity implements
    maintab_webview_fragment.OnMainTabLayoutInterface,
    WebFrg.MainActionEventFromWebFrg {

  public static final int REQUEST_CODE_LOGIN = 9805;
  public static int ARG_COLLAPSED = 62;

  public boolean drawerOpened;
  public CommonController commonController = null;
  public FrameLayout frameLayout;

  public Context mCon;
  public DynamicTabVo dynamicTabVo = null;

  public BackPressCloseHandler backPressCloseHandler;

  public mainTabViewPagerAdapter tabPagerAdapter = null;
  public TabLayout tabLayout;
  public ViewPagerNonPaging viewPager;

  public MainActControl mainActControl = null;
  public CommonUtil commonUtil = null;
  public SplashDialog splashDialog = null;

  public ImageView ivTopLogo;

  public View v = null;

  public String currentUrl = "";
  public int currentTab_Index = 0;

  public static MainActivity instance;
  public Handler handler = new Handler(Looper.getMainLooper());
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public GoogleAnalyticsBuilder.WebAppInterface webAppInterface;

  @Override
  public void setDefaultTab() {

    try {
      Log.d("GHTEST_GOHOME", "setDefaultTab . main");
      new Handler(Looper.getMainLooper()).post(
          () -> sendHomeTabMessage());
    } catch (Exception e) {
      Log.e(e.getMessage());
    }
  }

  @Override
  public void setBottomLayerGone() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              ((LinearLayout) findViewById(com.obnevan.R.id.ae)).setVisibility(View.GONE);
            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
      }
    }).start();
  }

  @Override
  public void setBottomLayerVisible() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            try {
              ((LinearLayout) findViewById(com.obnevan.R.id.ae)).setVisibility(View.VISIBLE);
            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
      }
    }).start();
  }

  @Override
  public void setVisibleMainGnb(String visible) {
    if (visible == null) {
      Log.d("visible is null");
      return;
    }
    int visibleInt = visible.equals("Y") ? View.VISIBLE : View.GONE;
    new Handler(Looper.getMainLooper()).post(
        () -> setHeaderVisibility(visible, visibleInt));
  }

  @Override
  public void setTabbarUp() {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {

              LinearLayout ll_bottom = (LinearLayout) findViewById(com.obnevan.R.id.ae);
              TabLayout tabLayout = (TabLayout) findViewById(com.obnevan.R.id.p1);

              ObjectAnimator tabbarAni = ObjectAnimator.ofFloat(ll_bottom, "translationY",
                  tabLayout.getHeight(), 0);
              tabbarAni.setDuration(150L);
              final int height = tabLayout.getHeight();
              tabbarAni.addUpdateListener((valueAnimator) -> {

                // visible part of the tab bar, clamped to [0, height]
                float v = (float) valueAnimator.getAnimatedValue();
                int bottomOffset = (int) (height - Math.min(height, Math.max(0, v)));

                BottomBarViewModel model = getBottomBarViewModel(MainActivity.this);
                model.setBottomOffset(bottomOffset);
              });
              tabbarAni.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                  tabLayout.setVisibility(View.VISIBLE);
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(true);

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
              });
              tabbarAni.start();

            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
  }

  @Override
  public void setTabbarDown() {

    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {

              LinearLayout ll_bottom = (LinearLayout) findViewById(com.obnevan.R.id.ae);
              TabLayout tabLayout = (TabLayout) findViewById(com.obnevan.R.id.p1);

              ObjectAnimator tabbarAni = ObjectAnimator.ofFloat(
                  ll_bottom, "translationY", 0,
                  tabLayout.getHeight());
              tabbarAni.setDuration(150L);
              final int height = tabLayout.getHeight();
              tabbarAni.addUpdateListener(valueAnimator -> {

                // visible part of the tab bar, clamped to [0, height]
                float v = (float) valueAnimator.getAnimatedValue();
                int bottomOffset = (int) (height - Math.min(height, Math.max(0, v)));

                BottomBarViewModel model = getBottomBarViewModel(MainActivity.this);
                model.setBottomOffset(bottomOffset);
              });
              tabbarAni.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(true);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                  tabLayout.setVisibility(View.INVISIBLE);
                  maintab_webview_fragment wf = ((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(
                      MainActivity.this).getCurrentItem()));
                  wf.setTabbarFixed(false);

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
              });
              tabbarAni.start();

            } catch (Exception e) {
              Log.e(e.getMessage());
            }
          }
        });
  }

  @Override
  public void openWebviewDialog(final String url, final int width, final int height) {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            HmallWebviewLayerDialog hmallWebviewLayerDialog = new HmallWebviewLayerDialog(
                MainActivity.this,
                url,
                width,
                height,
                new HmallWebviewLayerDialog.OnDialogListener() {
                  @Override
                  public void closeAndMovePage(String url) {
                    Intent intent = new Intent(
                        MainActivity.this, WebActivity.class);
                    intent.putExtra(StaticParameter.isTranceparentKey,
                        false);
                    intent.putExtra(StaticParameter.urlKey, url);
                    startActivity(intent);
                  }

                  @Override
                  public void closeAndOpenNewWebviewDialog(@NonNull String url, int width, int height) {
                    openWebviewDialog(url, width, height);
                  }

                  @Override
                  public void closeWebviewDialog(@Nullable String callbackFunctionName) {
                    if (callbackFunctionName != null) {
                      try {
                        Log.d("GHTEST_",
                            "closeWebviewDialog funcName: " + callbackFunctionName);
                        new Handler(Looper.getMainLooper()).post(
                            () -> runJavascript(callbackFunctionName));
                      } catch (Exception e) {
                        Log.e(e.getMessage());
                      }
                    }
                  }

                  @Override
                  public void GADataSend_Event(
                      @NonNull Map<String, String> GAEventData) {
                    getAnalyticsBuilder(MainActivity.this)
                        .sendEvent(GAEventData);
                  }

                  @Override
                  public void GA_DATA(@Nullable String funcName) {

                    if (webAppInterface == null) {
                      webAppInterface = new GoogleAnalyticsBuilder.WebAppInterface(
                          MainActivity.instance);
                    }
                    if (!StringUtil.isEmpty(funcName)) {
                      webAppInterface.GA_DATA(funcName);
                    }
                  }

                  @Override
                  public void javascriptCallFromApp(@Nullable String funcName) {
                    if (funcName != null) {
                      new Handler(Looper.getMainLooper()).post(() -> runJavascriptFromApp(funcName));
                    }
                  }

                  @Override
                  public void getDeviceNotiPermission() {
                    Log.d(
                        "UX-11707 JavascriptInterface HmallWebviewLayerDialog getDeviceNotiPermission()");

                    int targetSdkVersion = 0;
                    try {
                      targetSdkVersion = getContext2(MainActivity.this).getPackageManager()
                          .getApplicationInfo(getContext2(MainActivity.this).getPackageName(),
                              0).targetSdkVersion;
                    } catch (PackageManager.NameNotFoundException e) {
                      Log.e(e.getMessage());
                    }

                    if ((targetSdkVersion >= 33)
                        && Build.VERSION.SDK_INT >= 33) {

                      boolean flagPOST_NOTIFICATIONS =
                          ContextCompat.checkSelfPermission(getApplicationContext(),
                              Manifest.permission.POST_NOTIFICATIONS)
                              == PackageManager.PERMISSION_GRANTED;
                      if (flagPOST_NOTIFICATIONS) { //ok
                        Log.d(
                            "UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOOO");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionYes());
                      } else { //no
                        Log.d(
                            "UX-11707 POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionNo());
                      }
                    } else {
                      Log.d(
                          "UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : "
                              + NotificationManagerCompat.from(
                              getContext2(MainActivity.this))
                              .areNotificationsEnabled()
                      );

                      if (NotificationManagerCompat.from(
                          getContext2(MainActivity.this))
                          .areNotificationsEnabled()) {

                        Log.d(
                            "UX-11707 AOS 33 under POST_NOTIFICATIONS PERMISSION_GRANTED OOOOOO");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionYesLegacy());
                      } else { //no

                        Log.d(
                            "UX-11707 AOS 33 under POST_NOTIFICATIONS PERMISSION_GRANTED XXXXXX");

                        new Handler(Looper.getMainLooper()).post(
                            () -> sendNotiPermissionNoLegacy());
                      }
                    }
                  }

                  public final void runJavascriptFromApp(String callbackFunctionName) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView.loadUrl(
                        "javascript:" + callbackFunctionName);
                  }

                  public final void sendNotiPermissionYes() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTab_Index)).mWebView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTab_Index)).mWebView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('Y')",
                              null);
                    }
                  }

                  public final void sendNotiPermissionNo() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTab_Index)).mWebView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTab_Index)).mWebView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('N')",
                              null);
                    }
                  }

                  public final void sendNotiPermissionYesLegacy() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTab_Index)).mWebView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTab_Index)).mWebView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('Y')",
                              null);
                    }
                  }

                  public final void sendNotiPermissionNoLegacy() {
                    if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                        currentTab_Index)).mWebView != null) {
                      ((maintab_webview_fragment) tabPagerAdapter.getItem(
                          currentTab_Index)).mWebView
                          .evaluateJavascript(
                              "getDeviceNotiPermissionCallback('N')",
                              null);
                    }
                  }

                  @Override
                  public void showDeviceNotiPermissionGuidePopup() {
                    Log.d(
                        "UX-11707 JavascriptInterface HmallWebviewLayerDialog showDeviceNotiPermissionGuidePopup()");
                    showDeviceAlrimGuideDialog();
                  }

                  public final void runJavascript(String callbackFunctionName) {
                    ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView.loadUrl(
                        "javascript:" + callbackFunctionName);
                  }
                });
            hmallWebviewLayerDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            hmallWebviewLayerDialog.getWindow().setDimAmount(0.5f);
            hmallWebviewLayerDialog.show();
          }
        });
  }

  public final void requestHappyTalkImageUpload(Intent intent, String uuid, String userId) {
    SharedPreferences pfs = getSharedPreferences("com.obnevan",
        MODE_PRIVATE);
    SharedPreferences.Editor ed = pfs.edit();
    ed.putString("HT_UUID", "");
    ed.putString("FROM", "");
    ed.commit();

    String productServerUrl = null;
    int idx = 0;
    ArrayList<String> imagePathList =
        (ArrayList<String>) intent.getSerializableExtra("image_path_list");

    if (imagePathList.size() <= 0) {
      ToastManager.getInstance()
          .show(getApplicationContext(), "선택 된 파일이 없습니다.");
      return;
    }

    if (userId.equals("BT")) {
      Log.d(TAG, "ImageUpload BT URL");
      productServerUrl =
          "https://broadeg.happytalk.io/user/api/payload2/format/json/";
    } else {
      Log.d(TAG, "ImageUpload HT URL");
      productServerUrl =
          "https://customer-hd.happytalk.io/user/api/payload_hd/format/json";
    }

    if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView != null) {
      ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView.loadUrl(
          "javascript:loadingOn()");
    }

    ImageUploadAsyncTask uploadThread = new ImageUploadAsyncTask(
        new ImageUploadAsyncTask.OnTaskListener() {
          String tempFilePath = imagePathList.get(0);

          @Override
          public void onDone(String strRet) {
            Log.d(TAG, "*** ImageUploadAsyncTask onDone() url: " + strRet);
            if (strRet != null && !strRet.isEmpty()) {
              try {
                JSONObject jobj = new JSONObject(strRet);
                if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                    currentTab_Index)).mWebView != null) {
                  Log.d(TAG,
                      "call javascript:sendMsg() => mCommonWebCtl.mFragmet.mWebView ");
                  final String param = "sendMsg({\n" + "                   'url': " + JSONObject.quote(jobj
                      .getString("contents")) + ",\n" + "                   'filename': " + JSONObject.quote(jobj
                      .getString(
                          "file_name")) + ",\n" + "                   'mediatype': " + JSONObject.quote(jobj
                      .getString(
                          "media_type")) + " \n" + "               });";
                  ((maintab_webview_fragment) tabPagerAdapter.getItem(
                      currentTab_Index)).mWebView.evaluateJavascript(
                      param, null);
                } else {
                  Log.d(TAG,
                      "call javascript:sendMsg() => mCommonWebCtl.mFragmet.mWebView null");
                }
              } catch (JSONException e) {
                Log.e(e.getMessage());
              }

            } else {
              ToastManager.getInstance()
                  .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
              dismissLoading(MainActivity.this);
            }
            File f = new File(tempFilePath);
            if (f.exists()) {
              f.delete();
            }
          }

          @Override
          public void onError() {
            dismissLoading(MainActivity.this);
          }
        });

    uploadThread.execute(productServerUrl, imagePathList.get(idx), uuid);

  }

  public final void requestImageOrVideoUpload(ArrayList<String> imageList,
      ArrayList<String> videoList) {
    String serverUrl = null;
    String path;

    String atflgbcd;
    String pgmYn = "";
    int maxSize; // MB

    if (imageList.size() > 0) {
      atflgbcd = "1";
      maxSize = 10;
      path = imageList.remove(0);

    } else if (videoList.size() > 0) {
      atflgbcd = "2";
      maxSize = 100;
      path = videoList.remove(0);

      if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView
          != null &&
          ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView
              .getUrl().indexOf(
              StaticParameter.programCommPath
          ) > -1
      ) {
        pgmYn = "Y";
        maxSize = 300;
      }
    } else {
      return;
    }

    if (TextUtils.isEmpty(path)) {
      ToastManager.getInstance()
          .show(getApplicationContext(), "파일의 경로를 찾을 수 없습니다.");
      return;
    }

    File f = new File(path);

    if (f.exists()) {
      Log.d("uploadFileSize:", f.length());

      if (f.length() > (1024 * 1024 * maxSize)) {
        ToastManager.getInstance()
            .show(getApplicationContext(), maxSize + "Mb 이하크기의 파일만 등록이 가능합니다.");
        return;
      }

      if (((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView != null) {
        ((maintab_webview_fragment) tabPagerAdapter.getItem(currentTab_Index)).mWebView
            .loadUrl("javascript:loadingOn()");
      }

      serverUrl = "api/hf/cu/v1/item-eval/resizeimg/insert?atflGbcd=" + atflgbcd;

      if ("Y".equals(pgmYn)) {
        serverUrl += "&pgmYn=Y";
      }

      serverUrl = HmallVariable.buildServerUrl(serverUrl);
      serverUrl = serverUrl.replace("//", "/");

      ImageUploadAsyncTask uploadThread = new ImageUploadAsyncTask(
          new ImageUploadAsyncTask.OnTaskListener() {
            String tempFilePath = path;

            @Override
            public void onDone(String strRet) {
              if (strRet != null && !strRet.isEmpty()) {
                if (((maintab_webview_fragment) tabPagerAdapter.getItem(
                    currentTab_Index)).mWebView != null) {
                  Log.d(TAG,
                      "call javascript:getItemImgUrl('" + strRet + "')=> mCommonWebCtl.mFragmet.mWebView ");
                  ((maintab_webview_fragment) tabPagerAdapter.getItem(
                      currentTab_Index)).mWebView.evaluateJavascript(
                      "getItemImgUrl(" + JSONObject.quote(strRet) + ", " + JSONObject.quote(atflgbcd) + ")",
                      null);
                } else {
                  Log.d(TAG,
                      "call javascript:getItemImgUrl('" + strRet + "')=> mCommonWebCtl.mFragmet.mWebView == null");
                }

              } else {
                ToastManager.getInstance()
                    .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
                dismissLoading(MainActivity.this);
              }

              if (atflgbcd == "1") {
                File f = new File(tempFilePath);
                if (f.exists()) {
                  f.delete();
                }
              }
              // continue with the files still left in the lists
              requestUpload(MainActivity.this, imageList, videoList);
            }

            @Override
            public void onError() {
              ToastManager.getInstance()
                  .show(getApplicationContext(), "파일 업로드에 실패했습니다.");
              dismissLoading(MainActivity.this);
            }
          });

      uploadThread.execute(serverUrl, path);
    } else {
      ToastManager.getInstance()
          .show(getApplicationContext(), "파일의 경로를 찾을 수 없습니다.");
    }
  }

}
