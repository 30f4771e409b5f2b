/*
 * Builds the settings screen inside the drawer layout's content area and sends each button press
 * through one click switch, to other screens, dialogs or local actions. Login state,
 * developer-mode state and the server domain live in static fields of StaticParameter, so changes
 * made here are seen elsewhere in the app. The domain is also kept in private preferences under
 * "default_url". Developer mode has two steps: ten presses of the version button within three
 * seconds open a PIN dialog, and a correct PIN shows the hidden developer-mode container.
 */
package com.obnevan.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.github.glomadrian.codeinputlib.CodeInput;
import com.obnevan.R;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.login.LoginActivity;
import com.obnevan.main.MainActivity;
import com.obnevan.notification.NotificationSettingActivity;
import com.rey.material.app.ThemeManager;

import java.io.File;

import me.drakeet.materialdialog.MaterialDialog;

public class SettingActivity extends BaseDrawerActivity implements OnClickListener {

	LinearLayout mDevelopModeContainer;
	TextView debugTf;

	Button mlogoutBtn;
	Button mlogin_infoBtn;
	Button mnotificationSettingBtn;
	Button mRemove_cacheBtn;
	Button mVersion_infoBtn;
	Button mSendMessageBtn;
	Button mPlayStoreReviewBtn;
	Button mBtn_callBtn;
	Button mUrlStateBarBtn;
	Button mDomainTransBtn;
	Button mAppInitBtn;
	Button mDevelopModeNonBtn;

	boolean newestVersion = true;
	/**
	 * Presses of the version button counted in the current three-second window; reset to 0 when
	 * the window ends or the dialog is triggered.
	 */
	private int touchCount = 0;
	/**
	 * Becomes true on the first timer tick; while true, further presses only add to the count and
	 * start no new timer.
	 */
	private boolean touchCountActive = false;
	boolean isRequireUpdate = false;
	
	
	/**
	 * Domain codes picked by the three radio buttons in the domain dialog, in radio order: index 0
	 * for radio1, 1 for radio2, 2 for radio3.
	 */
	private String[] serverModels = {"m", "mstg", "mdev"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme manager is set up before the layout is inflated.
		ThemeManager.init(this, 1, 0, null);

		inflateContent();		
	}
	
	/**
	 * Order matters: initBtn must bind mlogoutBtn before init_Setting sets its visibility, and
	 * initDevelopDialog binds debugTf, which the PIN dialog writes to.
	 */
	private void inflateContent(){
		RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);
		LayoutInflater inflater = (LayoutInflater)getSystemService (Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate(R.layout.activity_setting_old, mainContentContainer, true);
		
		initBtn();
		init_Setting();
		initDevelopDialog();
				
	}
	
	public void initToolbar_Main(){
		isNavigationBackButton = false;
		initInfalteToolbar("toolbar_productdetail");
		initToolbar(false);
		setDisplayTitleText(false);
		mLocationIcon = (MaterialMenuView)findViewById(R.id.locationIcon);
        // The toolbar shows an X icon that closes this screen instead of going back through
        // navigation.
        mLocationIcon.setState(MaterialMenuDrawable.IconState.X);
        mLocationIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	SettingActivity.this.finish();
            }
        });
        		
        TextView titleTf = (TextView) findViewById(R.id.titleArea);
        titleTf.setText("설정");
        
	}
	
	/**
	 * Restores the stored domain into StaticParameter, with an empty string if none was saved, so
	 * the domain dialog opens with it as the default.
	 */
	private void init_Setting(){
		mDevelopModeContainer = (LinearLayout) findViewById(R.id.developModeContainer);
		developModeContainerVisible();	
		
		StaticParameter.IS_DOMAIN_TYPE = getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("default_url", "");
	
		//로그인 여부에 따른 처리
		if(StaticParameter.ISLOGIN){
			mlogoutBtn.setVisibility(View.VISIBLE);			
		}else{
			mlogoutBtn.setVisibility(View.GONE);
		}
	}

	private void initDevelopDialog(){
		debugTf = (TextView) findViewById(R.id.debugTf);
	}
	
	private void initBtn(){
		//로그아웃 버튼
		mlogoutBtn = (Button) findViewById(R.id.logout_btn);
		mlogoutBtn.setOnClickListener(this);
		
		//로그인/회원정보 버튼
		mlogin_infoBtn = (Button) findViewById(R.id.login_info);
		mlogin_infoBtn.setOnClickListener(this);

		//알림설정 버튼
		mnotificationSettingBtn = (Button) findViewById(R.id.notificationSetting);
		mnotificationSettingBtn.setOnClickListener(this);

		//caheBtn
		mRemove_cacheBtn = (Button) findViewById(R.id.remove_cache);
		mRemove_cacheBtn.setOnClickListener(this);

		//버젼 정보
		mVersion_infoBtn = (Button) findViewById(R.id.version_info);
		mVersion_infoBtn.setOnClickListener(this);

		mSendMessageBtn = (Button) findViewById(R.id.sendMessage);
		mSendMessageBtn.setOnClickListener(this);

		mPlayStoreReviewBtn = (Button) findViewById(R.id.playStoreReview);
		mPlayStoreReviewBtn.setOnClickListener(this);

		mBtn_callBtn = (Button) findViewById(R.id.btn_call);
		mBtn_callBtn.setOnClickListener(this);

		mUrlStateBarBtn = (Button) findViewById(R.id.urlStateBar);
		mUrlStateBarBtn.setOnClickListener(this);

		mDomainTransBtn = (Button) findViewById(R.id.domainTrans);
		mDomainTransBtn.setOnClickListener(this);

		mAppInitBtn = (Button) findViewById(R.id.appInit);
		mAppInitBtn.setOnClickListener(this);
		
		mDevelopModeNonBtn = (Button) findViewById(R.id.developModeNonBtn);
		mDevelopModeNonBtn.setOnClickListener(this);

	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	public void onClick(View v){
		int id = v.getId();
		switch(id){
			case R.id.login_info:
				Toast.makeText(getApplicationContext(), "login_info", Toast.LENGTH_SHORT).show();
	
				Intent i = new Intent(SettingActivity.this, LoginActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
				break;
				
			case R.id.logout_btn:
				// Only the static flag is cleared; this screen closes and MainActivity is started.
				StaticParameter.ISLOGIN = false;
				
				Toast.makeText(getApplicationContext(), "logout", Toast.LENGTH_SHORT).show();
				
				Intent ii = new Intent(SettingActivity.this, MainActivity.class);
				startActivity(ii);
				finish();
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
				break;
				
			case R.id.notificationSetting:
				Toast.makeText(getApplicationContext(), "notificationSetting", Toast.LENGTH_SHORT).show();
	
				Intent j = new Intent(SettingActivity.this, NotificationSettingActivity.class);
				startActivity(j);
				overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
				break;
				
			case R.id.remove_cache:
				// The dialog only opens here; the toast below appears at once, before the user
				// confirms or cancels.
				showRemoveCacheDialog();
				Toast.makeText(getApplicationContext(), "remove_cache", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.version_info:
				//업데이트 필수 버젼일 경우
				if(isRequireUpdate){
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=com.obnevan"));
					startActivity(intent);
					finish();
				}
				
				onUpdateFn();				
				break;
				
			case R.id.sendMessage:
				Toast.makeText(getApplicationContext(), "sendMessage", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.playStoreReview:
				Toast.makeText(getApplicationContext(), "playStoreReview", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.btn_call:
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1600-0000")));
				Toast.makeText(getApplicationContext(), "btn_call", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.urlStateBar:
				Toast.makeText(getApplicationContext(), "urlStateBar", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.domainTrans:
				showDomainTransDialog();
				Toast.makeText(getApplicationContext(), "domainTrans", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.appInit:
				Toast.makeText(getApplicationContext(), "appInit", Toast.LENGTH_SHORT).show();
				break;
				
			case R.id.developModeNonBtn:
				Toast.makeText(getApplicationContext(), "developModeNonBtn", Toast.LENGTH_SHORT).show();
				unDevelopMode();				
				break;
		}
		
	}
	/**
	 * Clears the flag and hides the developer container again through the same visibility method
	 * used at startup.
	 */
	private void unDevelopMode() {
		StaticParameter.ISDEVELOP_MODE = false;
		developModeContainerVisible();
	}

	/**
	 * The press-counting gesture runs only while newestVersion is true.
	 */
	private void onUpdateFn(){
		if(newestVersion){
			checkTimer();
		}
	}
	
	// 3초 안에 10번 누르면 개발자 모드 PIN 입력창을 띄운다
	private void checkTimer(){
		// Example: ten presses within three seconds reach touchCount 10; the next 10 ms tick
		// resets it and calls developeMode. Six presses followed by a pause run to onFinish, which
		// resets the count to 0.
		if(!StaticParameter.ISDEVELOP_MODE){
			touchCount++;
			Toast.makeText(getApplication(), "개발자 모드_"+touchCount, Toast.LENGTH_SHORT).show();
			if(!touchCountActive){
				// Runs for 3000 ms and ticks every 10 ms, so the count is checked about every 10
				// ms, not only when a press happens.
				new CountDownTimer(3000,10){
					@Override
					public void onTick(long millisUntilFinished) {
						touchCountActive = true;
						if(touchCount >=10){
							touchCount=0;
							developeMode();
						}
					}
					@Override
					public void onFinish() {
						touchCountActive = false;
						touchCount = 0;				
					}	
				}.start();
			}
		}else{
			Toast.makeText(getApplication(), "개발자 모드 상태입니다.", Toast.LENGTH_SHORT).show();
		}
	}

	private void developeMode(){
		if(!StaticParameter.ISDEVELOP_MODE){
			showPinCodeDialog();
		}		
		// The flag is set right after the dialog opens, so later presses only show the
		// already-in-developer-mode toast; the dialog's cancel button sets it back to false.
		StaticParameter.ISDEVELOP_MODE = true;
	}
	private void developModeContainerVisible(){
		if(StaticParameter.ISDEVELOP_MODE){
			mDevelopModeContainer.setVisibility(View.VISIBLE);
		}else{
			mDevelopModeContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Kept as a field so the OK listener can find the CodeInput inside the inflated dialog view.
	 */
	View pinCodeView;
	public void showPinCodeDialog() {
        pinCodeView = LayoutInflater.from(this).inflate(R.layout.item_pincode, null);
		final MaterialDialog mPinCodeDialog = new MaterialDialog(this);
		mPinCodeDialog.setView(pinCodeView)
        .setPositiveButton("OK", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	String pass = "";
                    	
                        CodeInput pinCode = (CodeInput)pinCodeView.findViewById(R.id.pinCode);
                        // Joins the entered characters, one per box, into a single string to
                        // compare with the expected PIN.
                        for(int i=0;i<pinCode.getCode().length;i++){
                            pass += pinCode.getCode()[i];                        
                        }
                        if(pass.equals("2143")){
                            mPinCodeDialog.dismiss();
                            StaticParameter.ISDEVELOP_MODE = true;
                            debugTf.setText("디버그모드 상태임");
                            developModeContainerVisible();
                        }
                        else {
							// On a wrong PIN the input shakes and the dialog stays open for
							// another try.
							Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
							pinCode.startAnimation(shake);
						}
                        
                    }
                })
        .setNegativeButton("CANCLE", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	 mPinCodeDialog.dismiss();
                    	 StaticParameter.ISDEVELOP_MODE = false;
                    	 debugTf.setText("디버그모드 상태 해제");
                    }
                })
        .setCanceledOnTouchOutside(false).show();
    }
	
	public void showDomainTransDialog() {
        View doaminContainer = LayoutInflater.from(this).inflate(R.layout.item_domain, null);
        
		RadioGroup rGroup = (RadioGroup)doaminContainer.findViewById(R.id.domainRadiogroup);
		rGroup.setFocusable(false);
		// A selection is held until OK, which applies it to the in-memory domain and writes it
		// to preferences.
		final String[] selectedDomain = {StaticParameter.IS_DOMAIN_TYPE};
		rGroup.setOnCheckedChangeListener(new OnCheckedChangeListener(){			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch(checkedId){
					case R.id.radio1://실서버
						selectedDomain[0] = serverModels[0];
						break;
						
					case R.id.radio2://테스트 서버
						selectedDomain[0] = serverModels[1];
						break;
						
					case R.id.radio3://개발서버
						selectedDomain[0] = serverModels[2];
						break;
				}				
			}
			
			
		});
        
		final MaterialDialog mDomainDialog = new MaterialDialog(this);
		mDomainDialog.setTitle("도메인 전환")
	        .setView(doaminContainer)
	        .setPositiveButton("OK", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// Updates the in-memory domain first, then saves it under the same file
                    	// and key that init_Setting reads.
                    	StaticParameter.IS_DOMAIN_TYPE = selectedDomain[0];
                    	SharedPreferences pref = SettingActivity.this.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);

                    	SharedPreferences.Editor editor = pref.edit();
                        editor.putString("default_url", StaticParameter.IS_DOMAIN_TYPE);
                        // commit writes synchronously, so the value is stored before the dialog
                        // closes.
                        editor.commit();
                        
                        mDomainDialog.dismiss();
                    }
                })
           .setNegativeButton("CANCLE", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// Cancel leaves the static field and preferences unchanged, and any radio
                    	// selection is dropped.
                    	mDomainDialog.dismiss();
                    }
				})
            .setCanceledOnTouchOutside(true).show();
        
	}
		
	public void showRemoveCacheDialog() {
		final MaterialDialog mRemoveCache = new MaterialDialog(this);
		if (mRemoveCache != null) {
			mRemoveCache.setMessage("캐쉬를 삭제하시겠습니까?")
			.setPositiveButton("OK", new OnClickListener() {
						@Override
						public void onClick(View v) {
							clearApplicationCache(null);
							mRemoveCache.dismiss();
						}
					})
			.setNegativeButton("CANCLE", new OnClickListener() {
						@Override
						public void onClick(View v) {
							mRemoveCache.dismiss();
						}
					})
			.setCanceledOnTouchOutside(false).show();
		}
	}

	/**
	 * 세션쿠키를 삭제하고 캐시 디렉터리의 파일을 재귀적으로 삭제한다.
	 * 
	 * @param dir 삭제할 디렉터리, null 이면 앱 캐시 디렉터리
	 */
	private void clearApplicationCache(File dir) {
		// Each call, recursive ones included, clears session cookies before touching files.
		Log.d(logTag, "======= SettingActivity clearApplicationCache() ====== ");

		// 세션쿠키 삭제를 위해 webkit 클래스 사용
		CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// --------- 세션쿠키 삭제해야함. ------------
		cookieManager.removeSessionCookie();
		// ------------------------------------------
		cookieSyncManager.sync();

		if (dir == null)
			dir = this.getCacheDir();
		if (dir == null)
			return;

		// If listFiles returns null, the loop throws a NullPointerException, which the catch below
		// prints.
		File[] children = dir.listFiles();
		try {
			for (int i = 0; i < children.length; i++) {
				if (children[i].isDirectory()) {
					// Subdirectories are emptied recursively, but the directories themselves are
					// not deleted.
					clearApplicationCache(children[i]);
				} else {
					children[i].delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
