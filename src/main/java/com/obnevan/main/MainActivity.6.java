package com.obnevan.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BottomBarViewModel;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallURL;
import com.obnevan.common.ShakeUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.data.HmallFirebaseRemoteConfig;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.vo.BottomGnbVO;
import com.obnevan.common.network.vo.DispIconVO;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.preference.HmallPreference;
import java.util.List;

/**
 * Hosts the main tab pager and the bottom bar. It receives tab load-finished callbacks from the
 * main tab fragments and action events from WebFrg.
 */
public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {
    public ShakeUtil shakeUtil;
    public BottomBarViewModel bottomBarViewModel;
    public BackPressCloseHandler backPressCloseHandler;
    public TabLayout tabLayout;
    public TabLayout mainTabLayout;
    public ImageView headerImageView;
    public boolean drawerOpened;
    public ViewPagerNonPaging viewPager;
    public TextView badgeTextView;
    public Context context;
    public ImageView cartIcon;
    public RecentShoppingLayout recentShoppingLayout;
    public CommonController commonController = null;
    public DynamicTabVo dynamicTabVo = null;
    public mainTabViewPagerAdapter tabPagerAdapter = null;
    public MainActControl mainActControl = null;
    public View contentView = null;
    public String currentUrl = "";
    public int selectedTabIndex = -1;
    public boolean dragging = false;
    public int errorCount = 0;
    public String currentTabName = "";
    public int scrollState = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isBackPressEnabled = true; // UX-14372

    @Override
    public void onTabLoadFinished(String callbackFun) {
        Log.d(TAG + "tabLoad", "현재 로드 페이지 : " + viewPager.getCurrentItem() + "  // " + callbackFun + "  //  " + dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNmCd);
        Log.d("UX-14372__maintab url ----LoadFinish 좌,우탭 시작------------------------------------");
        // Only the fragment on screen triggers loadingTab. Load-finished callbacks from preloaded
        // neighbour tabs fail this match and skip the JavaScript call.
        if (callbackFun.equals(dynamicTabVo.template_list[viewPager.getCurrentItem()].dispTrtyNmCd)) {
            // currentTabName keeps loadingTab from being called again when the same tab finishes
            // loading a second time.
            if (!currentTabName.equals(callbackFun)) {
                Log.d(TAG + "tabSelect_" + callbackFun);
                String url = "javascript:loadingTab('" + callbackFun + "')";
                ((maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem())).setLoadUrl(url);
            }
            currentTabName = callbackFun;
        }
        // UX-14372
        isBackPressEnabled = HmallFirebaseRemoteConfig.getInstance().isLoadBothSidesMainTab();
        Log.d("UX-14372_ RemoteConifg LoadBothSidesMainTab : " + isBackPressEnabled);
        if (isBackPressEnabled) {
            // 현재 탭의 좌,우 탭을 미리 로드함 (양 끝에서는 반대편 끝 탭으로 순환)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    {
                        // The page is read when the runnable runs, not when the callback arrived,
                        // so a swipe in between preloads the neighbours of the new page.
                        int nowPage = getViewPager(MainActivity.this).getCurrentItem();
                        int pre, next;
                        pre = nowPage - 1;
                        next = nowPage + 1;

                        // Wraps around at both ends: on 5 tabs, page 0 preloads tabs 4 and 1, and
                        // page 4 preloads tabs 3 and 0. With only 1 tab, both neighbours are the
                        // current tab, and with 2 tabs the same other tab is loaded twice.
                        if (pre < 0) {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(tabPagerAdapter.getCount() - 1);
                            frg.loadFirstPage();
                        } else {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(pre);
                            frg.loadFirstPage();
                        }
                        if (next >= tabPagerAdapter.getCount()) {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(0);
                            frg.loadFirstPage();
                        } else {
                            maintab_webview_fragment frg = (maintab_webview_fragment) tabPagerAdapter.getItem(next);
                            frg.loadFirstPage();
                        }
                    }
                }
            }, 1);
        }
    }

    /**
     * UX-12600 하단바 구성
     */
    public void initHmallDispIcon2(DispIconVO hmallDispIcon) {
        // Rebuilds the bottom bar from scratch on every call. Existing tabs and tab-selected
        // listeners are removed first, so repeated calls do not stack them.
        Log.d("GHTEST_ICON", "initHmallDispIcon received callback ! ========");
        tabLayout = (TabLayout) findViewById(R.id.p1);

        List<BottomGnbVO> listTabMenu = hmallDispIcon.getTabbarList();
        String appIcon = hmallDispIcon.getAppIcon();
        SharedPreferences prefs = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Log.d("UX-12651 initHmallDispIcon appIcon : " + appIcon);
        // A missing app icon is stored as "0" rather than null. commit() writes synchronously
        // before the bar is built.
        editor.putString("appIcon", appIcon == null ? "0" : appIcon);
        editor.commit();
        // A null or empty server list falls back to the list from commonController.
        if (listTabMenu == null || listTabMenu.isEmpty()) {
            listTabMenu = commonController.loadBottomGnbList();
        }

        Resources r = getResources();
        boolean isFold = false;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            Log.d("GHTEST_ICON", "device size: " + width);
            // 화면 폭이 850px 미만이면 접힌 상태로 간주
            if (width < 850) {
                isFold = true;
                Log.d("GHTEST_ICON", "isFold(접힘)");
            } else {
                isFold = false;
                Log.d("GHTEST_ICON", "isFold(펼침)");
            }
        } catch (Exception e) {
            isFold = false;
            Log.d("GHTEST_ICON", "device size: catch");
        }
        tabLayout.removeAllTabs();
        for (int tab = 0; tab < listTabMenu.size(); tab++) {
            TabLayout.Tab tabItem = tabLayout.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.G4, null);
            tabItem.setCustomView(customView);

            TextView tabText = customView.findViewById(R.id.ym);
            ImageView tabIcon = customView.findViewById(R.id.Y9);
            if (isFold) {
                tabText.setTextSize(7.9F);
            }

            String dispNm = listTabMenu.get(tab).getDispNm();
            String gnbListDispUrl = listTabMenu.get(tab).getDispUrl();
            String gnbListIconURL = HmallURL.getImageBaseUrl() + "/" + listTabMenu.get(tab).getDispImflNm();
            Log.d(TAG, "UX-12600 initHmallDispIcon() gnbListDispUrl: " + gnbListDispUrl);
            Log.d("GHTEST_ICON", "dispNm: " + dispNm);

            // 메뉴명이 없는 탭은 추가하지 않음
            if (dispNm == null) {
                continue;
            }

            switch (dispNm) {
                case "마이페이지":
                    tabItem.setTag("마이페이지");
                    tabText.setText("마이페이지");
                    tabIcon.setImageResource(R.drawable.y6);
                    break;
                case "배너":
                    tabItem.setTag("배너");
                    tabText.setText("배너");
                    tabText.setVisibility(View.GONE);
                    tabItem.view.setTag(R.id.g, listTabMenu.get(tab).getMemo()); // UX-12961 G4 GA_memo
                    Log.d("UX-12961 init 배너 중앙버튼_GAMemo : " + listTabMenu.get(tab).getMemo());
                    int size = 0;
                    if (isFold) {
                        size = 46;
                    } else {
                        size = 51;
                    }
                    ViewGroup.LayoutParams viewLayoutParamsGnb = tabIcon
                            .getLayoutParams();
                    // dp to px, truncated: 51dp at density 2.625 gives 133.875, which becomes
                    // 133px.
                    viewLayoutParamsGnb.width = (int) (size * r.getDisplayMetrics().density);
                    viewLayoutParamsGnb.height = (int) (size * r.getDisplayMetrics().density);
                    tabIcon.setLayoutParams(viewLayoutParamsGnb);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tabIcon.getLayoutParams();
                    // Doubled once per tab only, because each tab inflates a fresh G4 view. A
                    // reused view would double its margin again on every rebuild.
                    lp.bottomMargin *= 2;
                    tabIcon.setLayoutParams(lp);
                    Glide.with(tabIcon)
                            .load(gnbListIconURL)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "load failed");
                                    Handler mHand = new Handler(Looper.getMainLooper());
                                    // The fallback is posted to the main looper because Glide may
                                    // report the failure off the UI thread. Returning false lets
                                    // Glide still pass the failure on to the target.
                                    mHand.post(() -> Glide.with(tabIcon)
                                            .load(R.drawable.K5)
                                            .into(tabIcon));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "ready");
                                    return false;
                                }
                            })
                            .into(tabIcon);
                    break;
                case "홈":
                    tabItem.setTag("홈");
                    tabText.setText("홈");
                    tabText.setTextColor(getColor(R.color.Zk));
                    tabIcon.setImageResource(R.drawable.k6);
                    break;
                case "페이지":
                case "숏폼":
                    if (dispNm.equals("숏폼")) {
                        tabItem.setTag("숏폼");
                        tabText.setText("숏폼");
                        tabItem.view.setTag(R.id.g, listTabMenu.get(tab).getMemo()); // UX-12961 G4 GA_memo
                        Log.d("UX-12961 init 숏폼 중앙버튼_GAMemo : " + listTabMenu.get(tab).getMemo());
                    } else {
                        tabItem.setTag("페이지");
                        tabText.setText("페이지");
                        tabItem.setContentDescription(gnbListDispUrl);
                        tabItem.view.setTag(R.id.g, listTabMenu.get(tab).getMemo()); // UX-12961 G4 GA_memo
                        Log.d("UX-12961 init 페이지 중앙버튼_GAMemo : " + listTabMenu.get(tab).getMemo());
                        Log.d(TAG, "UX-12600 initHmallDispIcon() case PAGE gnbListDispUrl: " + gnbListDispUrl);
                    }
                    tabText.setVisibility(View.GONE);
                    int size2 = 0;
                    if (isFold) {
                        size2 = 46;
                    } else {
                        size2 = 51;
                    }
                    ViewGroup.LayoutParams viewLayoutParamsGnb2 = tabIcon
                            .getLayoutParams();
                    viewLayoutParamsGnb2.width = (int) (size2 * r.getDisplayMetrics().density);
                    viewLayoutParamsGnb2.height = (int) (size2 * r.getDisplayMetrics().density);
                    tabIcon.setLayoutParams(viewLayoutParamsGnb2);
                    ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) tabIcon.getLayoutParams();
                    lp2.bottomMargin *= 2;
                    tabIcon.setLayoutParams(lp2);

                    // If the activity is ending, no icon load is started, but the tab is still
                    // added below.
                    if (isDestroyed() || isFinishing()) {
                        Log.d("GHTEST_ICON", "UX-12383 isDestroyed");
                        break;
                    } else {
                        Log.d("GHTEST_ICON", "UX-12383 not isDestroyed");
                        Glide.with(tabIcon)
                                .load(gnbListIconURL)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        Log.d("GHTEST_ICON", "UX-12383 load failed");
                                        // Checked again because the failure can arrive after the
                                        // activity has ended, and Glide refuses to start a load
                                        // for a destroyed activity.
                                        if (!isDestroyed() && !isFinishing()) {
                                            Log.d("GHTEST_ICON", "UX-12383 not isDestroyed");
                                            Handler mHand = new Handler(Looper.getMainLooper());
                                            mHand.post(() -> Glide.with(tabIcon)
                                                    .asGif()
                                                    .load(R.raw.g)
                                                    .into(tabIcon));
                                        } else {
                                            Log.d("GHTEST_ICON", "UX-12383 isDestroyed");
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        Log.d("GHTEST_ICON", "ready");
                                        return false;
                                    }
                                })
                                .into(tabIcon);
                        // Both branches of the if end in break. Without it this case would fall
                        // through into "카테고리" and overwrite the tag and icon.
                        break;
                    }

                case "카테고리":
                    tabItem.setTag("카테고리");
                    tabText.setText("카테고리");
                    tabIcon.setImageResource(R.drawable.T5);
                    break;
                case "최근본쇼핑":
                    // Keeps this tab's ImageView so the recent-shopping image can be applied
                    // later. The refresh flag is set before the image request.
                    cartIcon = tabIcon;
                    tabItem.setTag("최근본쇼핑");
                    tabText.setText("최근본쇼핑");
                    tabIcon.setImageResource(R.drawable.D6);
                    HmallPreference.getInstance(this).setRefreshRecentlyViewedProducts(true);
                    mainActControl.requestRecentShopImg();
                    break;
                default:
                    // Unnamed entries are tagged with their URL, and the default branch of the
                    // listener opens it in WebActivity.
                    tabItem.setTag(gnbListDispUrl);
                    tabText.setText(dispNm);
                    tabIcon.setImageResource(R.drawable.I5);
                    Glide.with(tabIcon).load(gnbListIconURL)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "load failed");
                                    Handler mHand = new Handler(Looper.getMainLooper());
                                    mHand.post(() -> Glide.with(tabIcon)
                                            .load(R.drawable.K5)
                                            .into(tabIcon));
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.d("GHTEST_ICON", "ready");
                                    return false;
                                }
                            })
                            .into(tabIcon);
                    break;
            }
            tabLayout.addTab(tabItem);
        }

        tabLayout.clearOnTabSelectedListeners();
        // 호버 및 제네릭 모션 이벤트는 모두 소비함
        tabLayout.setClickable(true);
        tabLayout.setFocusable(true);
        // Returning true consumes every hover event, so TabLayout's own hover handling never runs.
        tabLayout.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Generic motion events (mouse, trackpad, rotary) are consumed the same way.
        tabLayout.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab item) {
                Log.d("GHTEST_ICON", item.getTag());
                String tabName = (String) item.getTag();
                // "미지정" is used only when the tab has no view. Tabs that never received a memo (홈,
                // 카테고리, 마이페이지, 최근본쇼핑) still pass null.
                String tabMemo = "미지정";
                if (item.view != null) {
                    tabMemo = (String) item.view.getTag(R.id.g);
                }
                Log.d("UX-12961 탭클릭 중앙버튼_GAMemo : " + tabMemo);
                switch (tabName) {
                    case "홈":
                        Log.d("GHTEST_ICON", "홈 터치");
                        ImageView home = (ImageView) item.view.findViewById(R.id.Y9);
                        clearTabCache(MainActivity.this);
                        break;
                    case "최근본쇼핑":
                        setupBottomBar(MainActivity.this);
                        Log.d("GHTEST_ICON", "최근본쇼핑 터치");
                        break;
                    case "카테고리":
                        Log.d("GHTEST_ICON", "카테고리 터치");
                        refreshMainTabs(MainActivity.this);
                        break;
                    case "마이페이지":
                        Log.d("GHTEST_ICON", "마이페이지 터치");
                        loadMainPage(MainActivity.this);
                        break;
                    case "배너":
                        Log.d("GHTEST_ICON", "혜택 터치");
                        selectTabBySeq(MainActivity.this, tabMemo);
                        break;
                    case "숏폼":
                        Log.d("GHTEST_ICON", "숏폼 터치");
                        openShortForm(MainActivity.this, tabMemo);
                        break;
                    case "페이지":
                        Log.d("GHTEST_ICON", "페이지 터치");
                        // This reads the "com.obnevan" preferences file, not "hmall_pref". A
                        // value of 0 means no previewDay parameter is added.
                        int previewDayChecked = getContext2(MainActivity.this).getSharedPreferences("com.obnevan", getContext2(MainActivity.this).MODE_PRIVATE).getInt("previewDay", 0);
                        // Only "페이지" tabs have the content description set, holding their display
                        // URL.
                        String gnbListDispUrl = item.getContentDescription().toString();
                        if (previewDayChecked != 0) {
                            // Picks the separator from the existing query: "list?a=1" with day 3
                            // gives "list?a=1&previewDay=3", and "list" gives "list?previewDay=3".
                            gnbListDispUrl = (gnbListDispUrl.contains("?")) ? gnbListDispUrl + "&previewDay=" + previewDayChecked :
                                    gnbListDispUrl + "?previewDay=" + previewDayChecked;
                        }
                        Log.d(TAG, "UX-12600 UX-12939 initHmallDispIcon() case PAGE gnbListDispUrl toString : " + gnbListDispUrl);
                        moveToTab(MainActivity.this, gnbListDispUrl, tabMemo);
                        break;
                    default:
                        Log.d("GHTEST_ICON", tabName + " 터치");
                        try {
                            // A WebActivity that is still registered is finished and unregistered
                            // first, so only one remains open.
                            if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey)) {
                                if (WebActivity.pWebActivity != null) {
                                    try {
                                        CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                                        WebActivity.pWebActivity.finish();
                                    } catch (Exception e) {
                                        Log.e(e.getMessage());
                                    }
                                }
                            }

                            // Any failure while opening the page is logged and the tap is
                            // otherwise ignored.
                            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                            intent.putExtra(StaticParameter.isTranceparentKey, false);
                            intent.putExtra(StaticParameter.urlKey,item.getTag().toString());
                            startActivity(intent);
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab item) {
                Log.d("GHTEST_ICON", "unSelected: " + item.getTag());
            }

            @Override
            public void onTabReselected(TabLayout.Tab item) {
                Log.d("GHTEST_ICON", "reSelected: " + item.getTag());
                // Tapping the selected tab again repeats its action. TabLayout would otherwise
                // only call onTabReselected for it.
                onTabSelected(item);
            }
        });

        try {
            if (tabLayout.getVisibility() != View.GONE) {
                // getHeight() is 0 if the bar has not been laid out yet. A hidden (GONE) bar
                // leaves the badge value untouched.
                bottomBarViewModel.setSecondBadgeCount(tabLayout.getHeight());
            }
        } catch (Exception e) {
            Log.d("GHTEST_FLOATING", "하단바에 맞춘 플로팅버튼 초기값 지정 실패");
        }
    }

    /**
     * ShakeUtil을 생성하고, 쉐이크 감지 시 onShakeDetected를 호출하도록 콜백을 등록함
     */
    public final void initShakeUtil() {
        // Replaces any earlier instance. Shake detection calls onShakeDetected on this activity.
        shakeUtil = new ShakeUtil();
        shakeUtil.startListening(this, this::onShakeDetected);
    }

}
