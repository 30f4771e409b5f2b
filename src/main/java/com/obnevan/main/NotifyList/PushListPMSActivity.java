/*
 * Shows a notification list screen whose two top tabs swap a receive fragment and a request
 * fragment in one container. onCreate draws the window edge to edge and pads the content view from
 * the insets, wires the close and setting buttons, and installs a back handler. The back handler
 * reads the shared preference key "closeFuncName": when it is set, the named JavaScript function
 * runs in the request fragment's current web page and the key is cleared; otherwise the screen
 * closes and flags a main reload. onResume closes the screen when the main activity's key is gone,
 * and otherwise may jump the receive pager to a fixed page.
 */
package com.obnevan.main.NotifyList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DeviceAlrimGuideBottomSheetDialog;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.preference.HmallPreference;

public class PushListPMSActivity extends FragmentActivity{
	
	public TabLayout tabLayout;
	public Context hostContext = null;
	/**
	 * Static reference to the most recently created activity, assigned at the start of onCreate.
	 */
	public static PushListPMSActivity instance;
	public PushListReceive receiveFragment;
	public PushListRequest requestFragment;
	/**
	 * Returns the given instance's hostContext, which stays null until onCreate assigns it.
	 */
	public static Context getHostContext(PushListPMSActivity instance){
		return instance.hostContext;
	}
	
	@Override
	public void onActivityResult(int requestCode, int returnCode, Intent intent) {
		super.onActivityResult(requestCode, returnCode, intent);
		// Only an OK result for request code 1 that carries a url extra is handled: the same
		// intent becomes this screen's result and the screen closes, so the url is passed on to
		// whoever started it.
		if(returnCode == RESULT_OK){
			if( requestCode == 1 ) {
				String url = intent.getStringExtra(StaticParameter.urlKey);
				if( url != null ) {
					android.util.Log.i("DUER......",url);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		}
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With decor fitting turned off, content draws under the system bars, so the insets
		// listener below has to restore the padding.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		instance = this;
		MainActivity.activityNames.add(getClass().getSimpleName());
		setContentView(R.layout.activity_push_list_pms);
		
		try {
			CommonUtil.setStatusBarStyle(getWindow(),1234);
			View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
			ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
				@Override
				public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
					view.setBackground(new ColorDrawable(Color.WHITE));
					Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
					Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
					Insets systemBars2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
					// Bottom padding takes the larger of the keyboard and system bar insets so
					// content clears whichever is taller, e.g. ime 800 and navigation 48 gives
					// 800.
					int biggerBottomInset = Math.max(ime.bottom, systemBars2.bottom);
					view.setPadding(0, systemBars.top, 0, biggerBottomInset);
					return insets;
				}
			});
		}catch (Exception e){
			// A styling failure is only logged, and the screen still builds.
			Log.e("GHTEST",e.getMessage());
		}
		
		receiveFragment = new PushListReceive();
		requestFragment = new PushListRequest();
		
		// Set before any click can happen, so the button listeners below get a non-null context
		// from getHostContext.
		hostContext = this;
		
		findViewById(R.id.btn_push_list_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// The reload flag is written through the preference after finish is requested.
				HmallPreference.getInstance(PushListPMSActivity.getHostContext(PushListPMSActivity.this)).setMainReload(true);
				
				
			}
		});
		
		findViewById(R.id.btn_push_list_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sIntent = new Intent(PushListPMSActivity.getHostContext(PushListPMSActivity.this), SettingAct.class);
				sIntent.putExtra("loginID",DBManger.getInstance(PushListPMSActivity.this.getApplicationContext()).getSqlProperty().getValue(StaticParameter.propertyIdKey));
				startActivity(sIntent);
			}
		});
		
		
		// The tab listener is registered only after the tabs are added, so this initial add is
		// what supplies tab 0's content.
		getSupportFragmentManager().beginTransaction().add(R.id.push_list_container, receiveFragment).commit();
				
		tabLayout = (TabLayout) findViewById(R.id.push_list_tab_layout);
		// Add tabs to TabLayout
		tabLayout.addTab(tabLayout.newTab().setText("받은 알림"));
		tabLayout.addTab(tabLayout.newTab().setText("신청한 알림"));

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) { }

			/* 탭변경 버튼선택시 */
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				Fragment fragment = null;
				// Position 0 shows the receive fragment; any other position shows the request
				// fragment.
				switch (tab.getPosition()) {	    
				case 0: fragment =	receiveFragment;	break;
				default: fragment =	requestFragment;	break;
				}

				getSupportFragmentManager().beginTransaction().replace(R.id.push_list_container, fragment).commit();
			
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) { }
		});
		
		//뒤로가기 누를 시
		OnBackPressedCallback backPressedCallBack1 =  new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				SharedPreferences pref = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
				// "empty" is the default that means no page has registered a close function.
				String closeFuncName = pref.getString("closeFuncName", "empty");
				if(!closeFuncName.equals("empty")) {
					// The cast expects the request fragment's current page to be a
					// PushWebviewFragment whose webView is loaded.
					PushWebviewFragment fragment = (PushWebviewFragment) requestFragment.adapter.getItem(requestFragment.currentPosition);
					fragment.webView.loadUrl("javascript:"+closeFuncName+"()");
					Log.d("GHTEST_LAYER_TEST", "loadUrl: javascript:"+closeFuncName+"()");
					SharedPreferences.Editor editor = pref.edit();
					// Clearing the key means the next back press closes the screen unless the page
					// registers a function again.
					editor.putString("closeFuncName","empty");
					editor.commit();
				}else{
					finish();
					HmallPreference.getInstance(PushListPMSActivity.getHostContext(PushListPMSActivity.this)).setMainReload(true);
				}
				
			}			 
		};
		
		// Registered with this activity as owner, so the callback is removed with its lifecycle.
		getOnBackPressedDispatcher().addCallback(this, backPressedCallBack1);
		
		
	}
	
	@Override
	public void onDestroy() {
		// The activity's key is removed from the shared set before the superclass teardown runs.
		CommonUtil.removeFromSet(StaticParameter.pushListPmsActivityKey);
		super.onDestroy();
		if (MainApplication.isAppForeground()){
			Log.d("[LifeCycle] PushListPMSActivity is background finish");
			this.finishAndRemoveTask();
		}	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// When the main screen is gone this one is already closing, so the extra handling is
		// skipped.
		if (checkDestroyedMain(true)) return;
		
		if( getIntent() !=null ) {
			if( getIntent().getExtras() !=null ) {
				// A true movePushNoticeView extra makes the receive pager jump to page index 7.
				if( getIntent().getExtras().getBoolean("movePushNoticeView") ) {
					android.util.Log.d("", "8668   getIntent().getExtras().getBoolean("+getIntent().getExtras().getBoolean("movePushNoticeView")+") ");
					receiveFragment.selectPage(7);
				}
			}
		}
	}
	
	
	
	/**
	 * MainActivity가 종료된 상태면 화면을 닫고 true
	 */
	public boolean checkDestroyedMain(boolean alwaysFinishAndRemoveTask) {
		// A missing main key means the main activity was destroyed; the flag picks
		// finishAndRemoveTask over finishAffinity, and onResume passes true.
		if (CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey) == false) {
			Log.d("[LifeCycle] MainActivity is destroyed. finish WebActivity");
			if (alwaysFinishAndRemoveTask) {
				finishAndRemoveTask();
			} else {
				finishAffinity();
			}
			return true;
		}
		return false;
	}

	public void showDeviceAlrimGuideDialog()
	{
		Log.d("UX-11707 PushListRequest showDeviceAlrimGuideDialog()");

		FragmentManager fm = getSupportFragmentManager();
		// Any dialog already under this tag is dismissed first, so only one guide dialog shows at
		// a time.
		Fragment dialogFragment = fm.findFragmentByTag("deviceAlrimDialog");
		if (dialogFragment != null && dialogFragment instanceof DialogFragment) {
			Log.d("UX-11707 기존 기기 알림 설정 안내 다이얼로그 닫기");
			((DialogFragment)dialogFragment).dismiss();
		}

		DialogFragment df = new DeviceAlrimGuideBottomSheetDialog();
		df.show(fm, "deviceAlrimDialog");
	}
	
}
