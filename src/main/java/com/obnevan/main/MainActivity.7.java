package com.obnevan.main;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnevan.R;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.CheckNetworkState;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.commonActivity;
import com.obnevan.common.custom.ViewPagerNonPaging;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebFrg;
import com.obnevan.main.adapter.mainTabViewPagerAdapter;
import com.obnevan.main.fragment.maintab_webview_fragment;
import com.obnevan.main.mobilelive.util.MLConstant;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Main screen that builds the dynamic top tabs over a ViewPager and forwards app-bar and
 * bottom-layer changes to messageHandler as queued messages.
 */
public class MainActivity extends commonActivity implements maintab_webview_fragment.OnMainTabLayoutInterface, WebFrg.MainActionEventFromWebFrg {
	public static int MSG_APP_BAR_EXPAND = 6;
	public static int MSG_BOTTOM_LAYER_HIDE = 7;
	public static int ARG_COLLAPSE = 61;
	public static int ARG_COLLAPSED = 62;
	public static MainActivity instance;

	public CommonController commonController = null;
	public CheckNetworkState networkState;
	public BackPressCloseHandler backPressCloseHandler;

	public boolean drawerOpened;

	public DynamicTabVo dynamicTabVo = null;           // 동적 탭 정보
	public ViewPagerNonPaging viewPager;     // 탭 ViewPager
	public TabLayout tabLayout;                 // 탭 레이아웃
	public mainTabViewPagerAdapter tabPagerAdapter = null;

	public ImageView headerImage;

	public SplashDialog splashDialog = null;
	public SharedPreferences prefs = null;


	public String currentUrl = "";
	public String pendingUrl;

	public int currentTabIndex = 0;
	public int tabCount = 0;
	public String currentTabName = "";
	public GoogleAnalyticsBuilder analyticsBuilder;

	public boolean hasShownSplash = false;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());



	@Override
	public void setGnbExpandedAndHold(boolean setTrue_orCloseFalse) {
		setTabLayoutScrollEnabled(setTrue_orCloseFalse);

		Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 1");
		if (!setTrue_orCloseFalse) {
			Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 2");
			Message msgExpand = messageHandler.obtainMessage();
			msgExpand.what = MSG_APP_BAR_EXPAND;     // handler 에서 처리시
			if (!setTrue_orCloseFalse) {
				Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 3");
				msgExpand.arg1 = ARG_COLLAPSED;
			}
			messageHandler.sendMessage(msgExpand);

			Message msgHide = messageHandler.obtainMessage();
			msgHide.what = MSG_BOTTOM_LAYER_HIDE;     // handler 에서 처리시
			msgHide.arg1 = ARG_COLLAPSE;
			messageHandler.sendMessage(msgHide);

			// Every page the adapter returns must be a maintab_webview_fragment, or this cast
			// throws.
			maintab_webview_fragment currentFragment = (maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
			currentFragment.sendSwipeDisableMessage(false);

		} else {
			Log.d(TAG, "setMainTablayoutScrollExpandAndFix() 4");
			maintab_webview_fragment currentFragment = (maintab_webview_fragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
			currentFragment.sendSwipeDisableMessage(true);

			Message msgHide = messageHandler.obtainMessage();
			msgHide.what = MSG_BOTTOM_LAYER_HIDE;     // handler 에서 처리시
			msgHide.arg1 = ARG_COLLAPSED;
			messageHandler.sendMessage(msgHide);
		}
	}

	// GA custom parameter
	public Map<String, String> buildGaParams(Map<String, String> params) {
		String gaid = prefs.getString("gaid", "");
		if (!StringUtil.isEmpty(gaid)) {  // AAID
			params.put(GoogleAnalyticsBuilder.GACustomKey.gaidKey, gaid);
		}
		params.put(GoogleAnalyticsBuilder.GACustomKey.platformKey, "APP");
		if (StringUtil.isNotNull(DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey))) {
			params.put(GoogleAnalyticsBuilder.GACustomKey.loginKey, "Y");
		} else {
			params.put(GoogleAnalyticsBuilder.GACustomKey.loginKey, "N");
		}

		GoogleAnalyticsBuilder gaClientId = new GoogleAnalyticsBuilder(instance);
		// If the client id lookup throws, the error is logged and the map is returned without the
		// client id key.
		try {
			params.put(GoogleAnalyticsBuilder.GACustomKey.clientIdKey, gaClientId.getClientId());

		} catch (Exception e) {
			Log.e(e.getMessage());
		}

		return params;
	}
	/**
	 * Only "N" skips the splash, and then the dismiss listener never runs. Any other value, null
	 * included, shows the dialog.
	 */
	public final void initSplash(String popUpShowYn) {
		if ("N".equals(popUpShowYn)) {
			return;
		}
		splashDialog = new SplashDialog(this);
		splashDialog.setOnDismissListener((dialog) -> {
			String encCustNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
			String custNo = DBManger.getInstance(getApplication()).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);
			Log.d("UX-10915 [Ixvotor] showEtcDialog encCustNo : " + encCustNo + " )");
			Log.d("UX-10915 [Ixvotor] showEtcDialog custNo : " + custNo + ")");
			// A user counts as logged out when either customer number is empty, even if the other
			// one is stored.
			if (StringUtil.isEmpty(encCustNo) || StringUtil.isEmpty(custNo)) { /// 비회원(로그아웃)인경우
				Log.d("GHTEST_MAIN_POPUP", "showMainPopupBridge();");
				handleDialogDismiss(this);
			} else { // 로그인인 경우
				setDialogListener(this, getDialogListener(this));

			}
		});
		// The log prints seconds since MAINACTIVITY_START. For example, a 2500 ms gap logs 2.5.
		MLConstant.SPLASH_SHOW_TIME = System.currentTimeMillis();
		Log.d("SPLASH_TIME", "[LOGIN]"+ ( (MLConstant.SPLASH_SHOW_TIME - MLConstant.MAINACTIVITY_START )/1000.0) + " ::: MainActivity -> initSplash -> Show 앱시작부터 소요시간 ");

		splashDialog.show();
	}
	// 초기 실행 액션, PUSH 설정 이동, PUSH 목록 이동
	public void setInitAction() {

		String tag = commonActivity.TAG;
		String initAction = getIntent().getStringExtra("initAction");
		// The extra is removed after reading, so a later call with the same intent does nothing.
		getIntent().removeExtra("initAction");
		Log.d(tag, "@@@ setInitAction initAction : " + initAction);
		if (initAction == null) {
			return;
		}

		// Only "openSettings" and "openAlarm" act. Both open their screen 3000 ms later, and any
		// other value is ignored.
		if ("openSettings".equals(initAction)) {

			messageHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(MainActivity.this, SettingAct.class);
					MainActivity.this.startActivity(intent);
				}
			}, 3000L);

		} else if ("openAlarm".equals(initAction)) {

			messageHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(MainActivity.this, PushListPMSActivity.class);
					MainActivity.this.startActivity(intent);
				}
			}, 3000L);
		}
	}

	public final void initTabLayout() {
		Log.d("[tab] called initTabLayout");
		drawerOpened = false;

		// ViewPager 설정
		viewPager = (ViewPagerNonPaging) findViewById(R.id.ek);
		// The adapter must be attached before setupWithViewPager, because the tabs are created
		// from the adapter's pages.
		setupTabPager(viewPager);

		LinearLayout tabLayoutContainer = (LinearLayout) findViewById(R.id.Ec);
		tabLayoutContainer.setVisibility(View.VISIBLE);

		tabLayout = (TabLayout) findViewById(R.id.Dc);
		tabLayout.setupWithViewPager(viewPager);

		 // tabCount must not exceed the number of tabs or the length of template_list. Otherwise
		 // getTabAt returns null, or the array index throws.
		 for (int i = 0; i < tabCount; i++) {
			 ConstraintLayout view = (ConstraintLayout)getLayoutInflater().inflate(R.layout.C4, null);

			 TextView topBanner = (TextView) view.findViewById(R.id.Sj);
			 TextView textViewTab = (TextView) view.findViewById(R.id.Pj);
			 ImageView imgTab = (ImageView) view.findViewById(R.id.Rj);

			 textViewTab.setText(dynamicTabVo.template_list[i].dispTrtyNm);

			 view.measure(0, 0);

			 view.getMeasuredWidth();

			 // 탭 상단 문구 설정
			 try {
				 // Text made only of spaces counts as empty. Only then can empsYn "Y" show the Qj
				 // view.
				 if (dynamicTabVo.template_list[i].topDispTrtyNm != null && !"".equals(dynamicTabVo.template_list[i].topDispTrtyNm.replace(" ", ""))) {
					 topBanner.setText(dynamicTabVo.template_list[i].topDispTrtyNm);
				 } else {
					 if ("Y".equals(dynamicTabVo.template_list[i].empsYn)) {
						 view.findViewById(R.id.Qj).setVisibility(View.VISIBLE);
					 }
				 }

				 if (dynamicTabVo.template_list[i].topBgClrGbcd != null && !"".equals(dynamicTabVo.template_list[i].topBgClrGbcd)) {
					 // The color code is stored without '#'. For example, "FF0000" becomes
					 // "#FF0000". A bad code throws, and the catch below then skips this tab's
					 // image setup.
					 topBanner.setTextColor(Color.parseColor("#" + dynamicTabVo.template_list[i].topBgClrGbcd));
				 }

				 // Only names containing ".webp", in any case, replace the text with an image.
				 // This also sets the whole TabLayout to 57 dp, which is 171 px at density 3.0.
				 if (dynamicTabVo.template_list[i].dispImflNm != null && !"".equals(dynamicTabVo.template_list[i].dispImflNm.replace(" ", "")) && dynamicTabVo.template_list[i].dispImflNm.toLowerCase(Locale.ROOT).contains(".webp")) {
					 Log.d("UX-13839 tabData.template_list[i].dispImflNm : " + " " + dynamicTabVo.template_list[i].dispImflNm);
					 ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
					 layoutParams.height = (int) (57 * getResources().getDisplayMetrics().density);
					 tabLayout.setLayoutParams(layoutParams);

					 imgTab.setVisibility(View.VISIBLE);
					 topBanner.setVisibility(View.GONE);
					 textViewTab.setVisibility(View.GONE);

					 // 웹피 이미지 로드
					 loadWebpIntoImage(i, imgTab, dynamicTabVo.template_list[i].dispImflNm);

				 }
			 } catch (Exception e) {
				 Log.e(e.getMessage());
			 }

			final int index = i;
			// The view's tag holds the title TextView, and the TextView's tag holds the tab index.
			// The selection listeners below read both.
			view.setTag(textViewTab);
			textViewTab.setTag(i);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					try {

						// 현재 선택된 탭 index 를 가져옴.
						final int currentItem = getViewPager(MainActivity.this).getCurrentItem();
						// Analytics are sent only when switching tabs. The label is the target
						// tab, and the path fields name the tab being left.
						if (currentItem != index) {

							Map<String, String> commonParams = new HashMap<>();

							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.categoryKey, "메인");
							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.actionKey, "내비게이션_상단탭");
							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.labelKey, getTabData(MainActivity.this).template_list[index].dispTrtyNm);
							commonParams.put(GoogleAnalyticsBuilder.GAHitKey.pathKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);

							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.sectionKey, "메인");
							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.depthPathKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);
							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.fullPathKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);
							commonParams.put(GoogleAnalyticsBuilder.GACustomKey.breadcrumbKey, "메인>" + getTabData(MainActivity.this).template_list[currentItem].dispTrtyNm);

							commonParams = buildGaParams(commonParams);

							GoogleAnalyticsBuilder gaber = getAnalyticsBuilder(MainActivity.this);
							gaber.sendClickEvent(commonParams);

							if (getTabData(MainActivity.this).template_list[index].dispImflNm != null && !"".equals(getTabData(MainActivity.this).template_list[index].dispImflNm.replace(" ", "")) && getTabData(MainActivity.this).template_list[index].dispImflNm.toLowerCase(Locale.ROOT).contains(".webp")) {
								String dispImflNm =  getTabData(MainActivity.this).template_list[index].dispImflNm;
								loadTabIcon(MainActivity.this, index, imgTab, dispImflNm);
							}
						}
					} catch (Exception e) {
						Log.e(e.getMessage());
					}
					// This runs even if the analytics code throws, and it switches pages without
					// animation.
					getViewPager(MainActivity.this).setCurrentItem(index,false);
				}
			});

			// Only the tab selected at build time gets the q3 color and the Y3 left margin.
			if (viewPager != null && i == viewPager.getCurrentItem()) {
				Log.d("[tab] item : " + i + " == " + viewPager.getCurrentItem());
				setTextColorRes(textViewTab, R.color.q3);
				Log.d("UX-13839 initTabLayout viewPager.getCurrentItem() : " + viewPager.getCurrentItem());
				 ViewGroup.MarginLayoutParams theMZparams = (ViewGroup.MarginLayoutParams) textViewTab.getLayoutParams();
				 theMZparams.leftMargin = (int) getResources().getDimension(R.dimen.Y3);
			}

			TabLayout.Tab tab = tabLayout.getTabAt(i);
			tab.setCustomView(view);
		 }

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				// Every tab selection makes the bottom bar visible again.
				LinearLayout bottomNavi =getTabBarLayout(MainActivity.this);
				bottomNavi.setVisibility(View.VISIBLE);
				Log.d("[tab] called onTabSelected");

				TextView tabWidget = (TextView) tab.getCustomView().getTag();

				updateBadge(MainActivity.this, tabWidget, R.color.q3);

				try {
					Map<String, String> commonParams = new HashMap<>();


					commonParams.put(GoogleAnalyticsBuilder.GAHitKey.pathKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);

					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.sectionKey, "메인");
					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.depthPathKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);
					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.fullPathKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);
					commonParams.put(GoogleAnalyticsBuilder.GACustomKey.breadcrumbKey, "메인>" + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);

					commonParams = buildGaParams(commonParams);

					GoogleAnalyticsBuilder gaber = getAnalyticsBuilder(MainActivity.this);
					gaber.sendSelectEvent(commonParams);

					Log.d("[tab] called onTabSelected " + getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm);
					String tabNm = getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNm;
					String tabType = getTabData(MainActivity.this).template_list[tab.getPosition()].dispTrtyNmCd;

					// A tab counts only when both its name and its type code match, ignoring case.
					boolean isShowpTab = ("라이브".equalsIgnoreCase(tabNm) && "showp".equalsIgnoreCase(tabType)) ? true : false;
					boolean isVipTab = ("VIP".equalsIgnoreCase(tabNm) && "spexVip".equalsIgnoreCase(tabType)) ? true : false;

					if (isShowpTab) {
						Log.d("UX-14123 쇼라탭");

						// The check runs 500 ms after selection. The handler is bound to the
						// thread that calls the listener.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {

								String overlaySavedTime = DBManger.getInstance(getActivityContext(MainActivity.this)).getSqlProperty().getValue(StaticParameter.overlayPopUpTimeKey);
								Log.d( "UX-14123 overlaySavedTime : " + overlaySavedTime);

								//저장된 노출 시간이 없으면 노출
								if (overlaySavedTime == null || overlaySavedTime.equals("")) {
									showOverlayPermissionDialog(tabType);

								} else {
									try {
										long isSelected = (Long.valueOf(overlaySavedTime) + 604800000L); // 1주일
										if (System.currentTimeMillis() > isSelected) {
											// 1주일이 지났으면 다시 노출
											showOverlayPermissionDialog(tabType);

										} else {
											// 1주일이 지나지 않았으면 미노출
											Log.d( "UX-14123 isOverlayPermission 노출했음 일주일 후 노출 " );
										}

									} catch (Exception  e) {
										Log.d( "DUER", "시간체크 에러 : " + e.getMessage());
									}
								}

							}
						}, 500L);
					} else  if (isVipTab) {
						Log.d("UX-14434 VIP탭");

						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {

								// Same rule as the live tab, but with its own stored time, so each
								// tab counts its week separately.
								String overlaySavedTimeVIP = DBManger.getInstance(getActivityContext(MainActivity.this)).getSqlProperty().getValue(StaticParameter.overlayPopUpTimeVipKey);
								Log.d( "UX-14434 overlaySavedTimeVIP : " + overlaySavedTimeVIP );

								//저장된 노출 시간이 없으면 노출
								if (overlaySavedTimeVIP == null || overlaySavedTimeVIP.equals("")) {
									showOverlayPermissionDialog(tabType);

								} else {
									try {
										long isSelected = (Long.valueOf(overlaySavedTimeVIP) + 604800000L); // 1주일
										if (System.currentTimeMillis() > isSelected) {
											// 1주일이 지났으면 다시 노출
											showOverlayPermissionDialog(tabType);
										} else {
											// 1주일이 지나지 않았으면 미노출
											Log.d( "UX-14434 isOverlayPermission 노출했음 일주일 후 노출 " );
										}
									} catch (Exception  e) {
										Log.d( "DUER", "시간체크 에러 : " + e.getMessage());
									}
								}


							}
						}, 500L);
					}

				} catch (Exception e) {
					Log.e(e.getMessage());
				}

				try {
					maintab_webview_fragment mainTabItem = (maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(MainActivity.this).getCurrentItem());
					// Stops any fling on the current page and hides the keyboard tied to its
					// WebView.
					mainTabItem.stopFling();

					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(((maintab_webview_fragment) tabPagerAdapter.getItem(getViewPager(MainActivity.this).getCurrentItem())).webView.getWindowToken(), 0);

					String dispImflNm = getTabData(MainActivity.this).template_list[tab.getPosition()].dispImflNm;
					setHeaderImage(MainActivity.this, (ImageView) tab.getCustomView().findViewById(R.id.Rj));

					loadTabIcon(MainActivity.this, tab.getPosition(), getHeaderImage(MainActivity.this), dispImflNm);

				} catch (Exception e) {
					Log.e(e.getMessage());
				}
			}

			// The tag casts assume the custom view set in initTabLayout. The index passed on is
			// the tab being left.
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				Log.d("[tab] called onTabUnselected");
				TextView tabWidget = (TextView) tab.getCustomView().getTag();

				updateBadge(MainActivity.this, tabWidget, R.color.p3);

				int index = (Integer) tabWidget.getTag();
				navigateToTab(MainActivity.this, index);

				String dispImflNm = getTabData(MainActivity.this).template_list[index].dispImflNm;
				setHeaderImage(MainActivity.this, (ImageView) tab.getCustomView().findViewById(R.id.Rj));

				updateTabIcon(MainActivity.this, index, getHeaderImage(MainActivity.this), dispImflNm);

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.d("GHTEST_SWIPE", "prevSelected: " + getViewPager(MainActivity.this).getCurrentItem());
				Log.d("GHTEST_SWIPE", "onPageScrolled !!!" + position + " " + positionOffset);
				// position -> 현재 호출된한 탭 index , positionOffset
			}

			@Override
			public void onPageSelected(int position) {
				Log.d("GHTEST_SWIPE", "onPageSelected !!!" + position);
				Log.d("GHTEST_SWIPE", "currentSelected: " + getViewPager(MainActivity.this).getCurrentItem());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// 스크롤 상태에 대한 처리
				// ViewPager.SCROLL_STATE_IDLE: 스크롤하지 않는 상태. (드래그가 끝난 후의 상태를 포함)
				// ViewPager.SCROLL_STATE_DRAGGING: 스크롤하고 있는 상태. (스와이프를 하고 있을 때)
				// ViewPager.SCROLL_STATE_SETTLING: 스크롤 동작이 끝나고, 다음 페이지 위치로의 애니메이션이 진행되는 상태
				if (state == ViewPager.SCROLL_STATE_SETTLING) {
					setPageScrolling(MainActivity.this, true);
				}
				Log.d("GHTEST_SWIPE", "onPageScrollStateChanged state: " + state);
			}
		});

		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						Log.d("GHTEST_SWIPE", "ACTION DOWN");
						break;
					case MotionEvent.ACTION_UP:
						setPageScrolling(MainActivity.this, false);
						// Any pending runnable is removed before reposting, so one release
						// schedules exactly one run 500 ms later.
						getPageChangeHandler(MainActivity.this).removeCallbacks(getPageChangeRunnable(MainActivity.this));

						// 0.5초 후에 실행될 작업 등록
						getPageChangeHandler(MainActivity.this).postDelayed(getPageChangeRunnable(MainActivity.this), 500L);
						break;
				}
				// Returning false leaves the touch to the ViewPager, so swiping still works.
				return false;
			}
		});
	}

	// 툴바 스크롤 플래그 설정 (SCROLL | ENTER_ALWAYS | SNAP)
	public final void initTabSelection() {
		setToolbarScrollFlags(
				AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
						AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
						AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
		);
	}
	// 초기 탭 번호 설정
	public void setInitTabSeq() {
		String tag = commonActivity.TAG;
		String tabSeq = getIntent().getStringExtra("tabSeq");
		getIntent().removeExtra("tabSeq");
		Log.d(tag, "@@@ setInitTabSeq tabSeq : " + tabSeq);
		if (tabSeq == null) {
			return;
		}

		SharedPreferences hmPref = getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = hmPref.edit();
		int seq;
		try {
			seq = Integer.parseInt(tabSeq);
		} catch (Exception e) {
			seq = 0;
			Log.i(tag, "올바르지 않은 탭 번호입니다.");
		}
		editor.putInt("tabDispSeq", seq);
		editor.putBoolean("tabDispSeqYn", true);
		// commit writes synchronously, so the values are on disk before this method returns.
		editor.commit();
	}
}
