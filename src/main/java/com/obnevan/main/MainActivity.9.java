package com.obnevan.main;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import com.nordatra.mls.WebFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.FileHelper;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.main.media.EditImageActivity;
import com.obnevan.system.utils.StringUtil;
import java.io.File;
import java.util.ArrayList;

public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {
    public boolean drawerOpened;
    public DynamicTabVo dynamicTabVo = null;

    public AppBarLayout appBarLayout = null;
    public BottomBarViewModel bottomBarViewModel;


    public TabLayout tabLayout;
    public LinearLayout tabBarLayout;

    public ViewPagerNonPaging viewPager;

    public BackPressCloseHandler backPressCloseHandler;
    public String pendingUrl;

    public CommonController commonController = null;
    public CommonUtil commonUtil = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public MainActControl mainActControl = null;

    public int initStep = 0;
    public int currentTabIndex = 0;
    public String savedText = "";
    public String extraText = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashDialog splashDialog = null;

    public static int MSG_TAB_MOVE = 5;
    public static int MSG_RELOAD_TABS = 1;
    public static int ARG_COLLAPSED = 62;

    public TextView titleText;
    public View headerView;
    public ImageView logoImage, headerImage;
    public ViewPager2 logoPager;
    public FrameLayout contentFrame;

    public RelativeLayout bottomLayerLayout;
    @Override
    public void initToolbar() {
        super.initToolbar();

        appBarLayout = findViewById(R.id.x8);
        titleText = findViewById(R.id.ql);
        headerView = findViewById(R.id.ml);
        logoImage = findViewById(R.id.ll);
        logoPager = findViewById(R.id.fj);
        contentFrame = findViewById(R.id.ol);
        bottomLayerLayout = findViewById(R.id.Xh);
        // Closes a running WebActivity before opening search, so two web screens do not stack.
        titleText.setOnClickListener(view -> {
            CommonUtil commonUtil = CommonUtil.getInstance();
            if (commonUtil.isActivityRunning(getApplicationContext(), "com.obnevan.main.Web.WebActivity")){
                Activity pWebActivity = WebActivity.pWebActivity;
                if(pWebActivity != null)
                    pWebActivity.finish();
            }
            MainActivity.searchInWebActivity(MainActivity.this, StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath );
        });
    }



    @Override
    public boolean isTabbarShow() {
        boolean rs = false;
        // Reports the tab bar as shown only when this layout is VISIBLE. INVISIBLE and GONE both
        // count as hidden.
        TabLayout tablayout = (TabLayout) findViewById(R.id.p1);
        if(tablayout.getVisibility() == View.VISIBLE) {
            rs = true;
        }
        return rs;
    }



    @Override
    public boolean isToolbarFold() {
        return drawerOpened;
    }

    @Override
    public void javascriptCallFromApp(String functionName) {
        if (functionName != null) {
            // Posted to the main looper because WebView calls must run on the main thread.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(() -> executeJavascriptOnCurrentTab(functionName));
        }
    }

    @Override
    public void mainTabGoHome() {
        Log.d("GHTEST_GOHOME", "event received. mainTabGoHome !");
        Log.d("UX-11117 mainTabGoHome ");

        dismissSeeAllDialog();

        // Finishes the web activity, then relaunches this activity with its own intent and the
        // splash key set to "N".
        WebActivity.pWebActivity.finish(); // 웹뷰 액티비티 종료

        Intent intent = getIntent();
        intent.putExtra( StaticParameter.isSplashKey, "N" );
        startActivity(intent); // 메인액티비티 새로고침

        // The push list screen is closed only if its key is still registered. The key is removed
        // first, and any failure during finish is logged.
        if ( CommonUtil.containsPushKey(StaticParameter.pushListPmsActivityKey)) {
            try{
                Log.d("UX-12933 remove ACTIVITY_PUSHLISTPMS_CLASS Activity ");
                CommonUtil.removeFromSet(StaticParameter.pushListPmsActivityKey);
                PushListPMSActivity.instance.finish();
            }catch(Exception e){
                Log.e(e.getMessage());
            }
        }
    }

    @Override
    public void mainTabGoHomeAndMoveTab() {
        dismissSeeAllDialog();
        Log.d("GHTEST_GOHOME", "event received. mainTabGoHome !");
        Log.d("UX-13839 mainTabGoHomeAndMoveTab ");
        // The target tab is looked up by its TabNm value. Selection is posted so it runs after the
        // current event completes.
        int tabNewHomeIndex = mainActControl.findTabIndex("TabNm", StaticParameter.newHomeKey, dynamicTabVo);
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> selectTab(tabNewHomeIndex));
    }

    @Override
    public void moveOverlaySetting(){
        // Opens the overlay permission screen only while the permission is missing.
        if (!Settings.canDrawOverlays(this)){
            Intent intent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION , Uri.parse("package:" + getApplicationContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void navShowYn(String navShowYn) {
        // 탭 영역 표시 여부에 따라 레이아웃 변경
        if(navShowYn.equalsIgnoreCase( "Y"  )) {
            tabBarLayout.setVisibility(View.VISIBLE);
            initTabSelection();
            changeBehaviorLayoutParams( appBarLayout, new AppBarLayout.Behavior(), 0);
            changeBehaviorLayoutParams( viewPager, new AppBarLayout.ScrollingViewBehavior(), 0);
        } else if(navShowYn.equalsIgnoreCase( "N"  )) {
            tabBarLayout.setVisibility(View.GONE );
            resetTabPosition();
            changeBehaviorLayoutParams( appBarLayout, null, 0);
            changeBehaviorLayoutParams( viewPager, null, appBarLayout.getHeight());
        }
    }



    public WebFragment webFragment;
    /**
     * 첨부 이미지 결과 처리
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult( requestCode, resultCode, intent );

        Log.d("GHTEST", "[APP LOGIN] onActivityResult~" );

        Log.d(TAG, "requestCode: " + requestCode + ", resultCode: " + resultCode +", data: "+ intent);
        Log.i("test!!!!", "======= MainActivity onActivityResult() ======== : " );
        // Forwards the result to webFragment first. A failure there is logged and does not stop
        // the handling below.
        try {
            if( webFragment != null )
                webFragment.onActivityResult(requestCode, resultCode, intent);
        }catch(Exception e){
            Log.e( e.getMessage());
        }

        // Runs for every result, before any request-code check, so it still happens on cancel and
        // on the early returns below.
        applyTabSequence();


        // Request 9808 fills the current tab's file-chooser callback. It is read from the fragment
        // at currentTabIndex, so the tab must not have changed since the chooser opened.
        if ( requestCode == 9808
                && resultCode == Activity.RESULT_OK  ) {

            Uri[] results = null;

            // Check that the response is a good one
            if (intent == null || (intent.getClipData() == null && intent.getData() == null)) {
                // If there is not data, then we may have taken a photo
                if( ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mCameraPhotoPath != null ) {
                    results = new Uri[] { Uri.parse(  ((maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mCameraPhotoPath ) };
                }
            }else {
                // A multi-select result arrives as clip data and takes precedence over getData().
                if (intent.getClipData() != null && intent.getClipData().getItemCount() > 0) {
                    int numSelectedFiles = intent.getClipData().getItemCount();
                    results = new Uri[numSelectedFiles];
                    for (int i = 0; i < numSelectedFiles; i++) {
                        results[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                } else if (intent.getData() != null) {
                    results = new Uri[]{intent.getData()};
                }
            }

            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback.onReceiveValue( results );
            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback = null;


        } else if ( requestCode == 9808
                && resultCode != Activity.RESULT_OK ) {
            // 카메라나 갤러리에서 이미지를 가져오는중 종료가 되거나 cancel 눌렀을 경우
            // 상태값 null 로 초기화
            if( ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback != null ) {
                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback.onReceiveValue(null);
            }

            if( ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mUploadMessage != null ) {
                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mUploadMessage.onReceiveValue(null);
            }

            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mFilePathCallback = null;
            ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).videoChromeClient.mUploadMessage = null;

            super.onActivityResult( requestCode, resultCode, intent );

        }else if( requestCode != 9808
                && resultCode == Activity.RESULT_OK ) {
            Log.d(TAG, "onActivityResult() RESULT_OK");

            if (intent != null) {
                String key = intent.getStringExtra( "key");
                Message msg = messageHandler.obtainMessage();

                if (key != null) {
                    switch (key) {
                        case "pagemv":
                            try {
                                // A missing or non-numeric tabSeq throws NumberFormatException. It
                                // is logged and no tab move is sent.
                                int tabSeq = Integer.parseInt( intent.getStringExtra( "tabSeq"));
                                msg.arg1 = tabSeq; // 이동할 Tab Index
                                msg.what = MSG_TAB_MOVE; // 탭이동하기
                                messageHandler.sendMessage(msg);
                            }catch (NumberFormatException nfe){
                                Log.e( nfe.getMessage());
                            }
                            break;
                        case "logo":
                            messageHandler.sendEmptyMessage(MSG_RELOAD_TABS); // 전체 탭 새로고침
                            //update Cart Count
                            Log.d( "#basket#", "메인로고클릭 장바구니갱신요청 : " );
                            refreshCartCountView();

                            break;
                        case "login":
                            try {
                                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).initWebview();
                                ( (maintab_webview_fragment ) tabPagerAdapter.getItem(currentTabIndex) ).reloadWebview();

                                //update Cart Count
                                Log.d( "#basket#", "로그인후메인호출 장바구니갱신요청 : " );
                                refreshCartCountView();

                            } catch (Exception e) {
                                Log.e( e.getMessage());
                            }
                            break;
                    }
                } else {
                    if (!StringUtil.isEmpty(intent.getStringExtra(StaticParameter.urlKey))) {
                        Log.d("UX-14433 onActivityResult, WebActivity intent");
                        Intent i = new Intent( this, WebActivity.class);
                        i.putExtra(StaticParameter.isTranceparentKey, false);
                        i.putExtra(StaticParameter.urlKey,intent.getStringExtra(StaticParameter.urlKey));
                        // Started with request code 1, so its result is handled by the requestCode
                        // == 1 branch below.
                        startActivityForResult(i,1);
                    }
                }

                // Independent of the key switch above. Any result carrying the home key finishes
                // this activity with RESULT_OK, the home flag set and an empty URL.
                if (intent.getStringExtra( StaticParameter.toHomeKey) != null) {
                    Log.d(TAG, "닫아라");

                    Intent i = getIntent();
                    i.putExtra(StaticParameter.toHomeKey,  StaticParameter.yesValue);
                    i.putExtra(StaticParameter.urlKey, "");
                    setResult(RESULT_OK, i);
                    finish();
                }
            }

            // A logout result finishes this activity but does not return. A URL in the same intent
            // is still loaded into the current tab.
            if( requestCode == 1 ){
                final String logoutStr = intent.getStringExtra(StaticParameter.logoutKey);
                //로그아웃
                if ((logoutStr != null) && logoutStr.equals( StaticParameter.yesValue)) {
                    Intent i = new Intent();
                    i.putExtra( StaticParameter.logoutKey, StaticParameter.yesValue);
                    setResult(RESULT_OK, i);
                    finish();
                }

                final String urlStr = intent.getStringExtra(StaticParameter.urlKey);
                if ( urlStr != null ) {
                    Log.i( "DUER.....WebView Activity...", urlStr );
                    if( tabPagerAdapter.getItem(currentTabIndex) != null ) {
                        ( (maintab_webview_fragment) tabPagerAdapter.getItem(currentTabIndex)).setLoadUrl(urlStr);
                    }
                }
            } else if (requestCode == 9806) { // 행피톡에서 갤러리호출
                SharedPreferences shared = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
                String uUID = shared.getString("HT_UUID", "");
                String from = shared.getString("FROM", "");
                // An empty stored UUID means the picked image is handled locally. Otherwise it is
                // uploaded with the stored UUID and FROM values.
                if (uUID.equals("")) {
                    onGalleryActivityResult(intent);
                } else {
                    requestHappyTalkImageUpload(intent, uUID, from);
                }
            } else if (requestCode == 9805) {
                //카메라
                String captureFile = WebFrg.sCaptureImagePath;
                if (captureFile == null) {

                    // 지원하지 않는 경로인 경우 이미지를 불러오지 않고 알림창 띄우고 return
                    if(intent == null || (intent.getData() != null && intent.getData().toString().startsWith("/storage/"))) {
                        ToastManager.getInstance().show(getApplicationContext(), "선택하신 앱에서 사진/동영상 첨부를 지원하지 않습니다. 기본 '카메라'앱을 이용하여 첨부해 주세요. ");
                        return;
                    }
                    // Works on a clone so the received result intent keeps its original target
                    // class.
                    Intent intent2 = (Intent) intent.clone();

                    intent2.setClass(this, EditImageActivity.class);
                    Uri uri = intent2.getData();
                    // With no Uri, the image comes from the "data" extra bitmap. It is written to
                    // a fixed name, so each capture overwrites the previous one.
                    if (uri == null) {
                        Bitmap bitmap = (Bitmap) intent2.getExtras().getParcelable("data");
                        // save in a file
                        File imgFile = FileHelper.getInstance().saveBitmapAsJpeg(EditImageActivity.imageDir, ".edit0.jpg",
                                bitmap);
                        captureFile = imgFile.getPath();
                    } else {
                        captureFile = getRealPathFromURI(uri);
                    }
                    startEditImageActivity(captureFile);
                } else {
                    startEditImageActivity(captureFile);
                }
            } else if (requestCode == 9809) { // 갤러리
                // 지원하지 않는 경로인 경우 이미지를 불러오지 않고 알림창 띄우고 return
                if (intent == null || intent.getData().toString().startsWith("file://")) {
                    ToastManager.getInstance().show(getApplicationContext(), "선택하신 앱에서 사진/동영상 첨부를 지원하지 않습니다. 기본 '갤러리'앱을 이용하여 첨부해 주세요. ");
                    return;
                }
                // Handle Image
                String imageUrl = getRealPathFromURI(intent.getData());
                ArrayList<String> photoList = new ArrayList<String>();
                photoList.add(imageUrl);

                // Sends one photo and an empty video list.
                requestImageOrVideoUpload(new ArrayList<String>(), photoList);
            }
        } else if (resultCode != RESULT_OK) {
            return;
        }

        // Runs on a worker thread so the DB read and the wait stay off the main thread. When no
        // cart count is stored yet, it waits 3000 ms before refreshing.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String word = DBManger.getInstance( MainActivity.this ).getSqlProperty().getPropertyValue(StaticParameter.propertyCartCountKey);
                        Log.i( "DUER", "word == " + word);
                        if ( word == null || word.equals("")) {
                            Thread.sleep(3000);
                        }
                        CommonUtil.getInstance().refreshCartCount(getApplicationContext());
                    } catch (InterruptedException e) {
                        Log.e( e.getMessage());
                    }
                }
            }).start();
        }catch (Exception e){
            Log.e( e.getMessage());
        }

    }

    @Override
    public void onCartClick(View view) {
        // Closes WebActivity only while its key is registered and an instance exists, before the
        // shared cart handling runs.
        if ( CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)
                && WebActivity.pWebActivity != null ) {
            try{
                CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                WebActivity.pWebActivity.finish();
            }catch(Exception e){
                Log.e(e.getMessage());
            }
        }

        super.onCartClick(view);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 화면 회전값이 이전과 같으면 activity 재시작
        Display dsp;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dsp = this.getDisplay();
            } else {
                dsp = getWindowManager().getDefaultDisplay();
            }
        }catch (Exception ex){
            dsp = null;
            Log.d( "GHTEST_CONFIGURATION", "error: " + ex.getMessage());

        }
        // If the display cannot be read, step stays 0 and is compared and stored like a real
        // rotation.
        int step = 0;
        if (dsp != null) {
            step = dsp.getRotation();
        }

        // Restarts only when the rotation matches the last recorded one. initStep starts at 0, so
        // a change at rotation 0 restarts at once. If initStep is 0 and the device turns to 1,
        // there is no restart and initStep becomes 1. A later change (not a turn) while still at 1
        // restarts.
        if (initStep == step) {
            restartActivity();
        }

        initStep = step;

    }

}
