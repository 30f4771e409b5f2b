/*
 * Builds the notification settings screen inside the drawer activity's content area. initBtn loads
 * the stored master flag and the popup and mute preferences into their toggles before attaching
 * listeners, so opening the screen sends no request and writes nothing. It then greys out the
 * sub-settings to match the master toggle. After that, each user change is handled by the listener
 * of the toggle it came from. A master change re-enables or disables the sub-settings, sends "Y"
 * or "N" through SetConfig and shows a dated toast. Category changes send SetMsgKind with codes
 * "00" to "03" and toast on error codes.
 */
package com.obnevan.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.obnevan.R;
import com.obnevan.common.BackPressCloseHandler;
import com.obnevan.common.BaseDrawerActivity;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;
import com.drataro.sdk.PMS;
import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.api.request.SetConfig;
import com.drataro.sdk.api.request.SetMsgKind;
import com.rey.material.widget.Switch;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Push notification settings screen. The master and category toggles go to the PMS SDK; the popup
 * and mute toggles are stored in the "com.obnevan" shared preferences.
 */
public class NotificationSettingActivity extends BaseDrawerActivity implements View.OnClickListener, Switch.OnCheckedChangeListener {
	private String TAG = "PushDetailSettingActivity";
	
	private ToggleButton notiBtn;
	private ToggleButton popupBtn;
	private ToggleButton muteBtn;
	private ToggleButton cctrBtn00;
	private ToggleButton cctrBtn01;
	private ToggleButton cctrBtn02;
	private ToggleButton cctrBtn03;

	private TextView popupTxt;
	private TextView muteTxt;
	private TextView cctrTxt00;
	private TextView cctrTxt01;
	private TextView cctrTxt02;
	private TextView cctrTxt03;
	
	private Boolean isCctr00;
	private Boolean isCctr01;
	private Boolean isCctr02;
	private Boolean isCctr03;
	
	private BackPressCloseHandler backPressCloseHandler;
	/**
	 * Assigned in initBtn before any listener is attached, so every listener's request and toast
	 * has a context.
	 */
	Context mContext = null;

	/**
	 * While true, the next notiBtn change shows no confirmation toast and clears the flag. initBtn
	 * leaves it false, since no programmatic notiBtn change is made.
	 */
	private boolean settingInit;
	
	/**
	 * Fetched in initBtn and read once there to show the stored master flag.
	 */
	PMS pms;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent();
	}

    /**
     * The layout is inflated before initBtn because every findViewById there depends on these
     * views existing.
     */
    private void inflateContent(){
        RelativeLayout mainContentContainer = (RelativeLayout) findViewById(R.id.content);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_notification_setting, mainContentContainer, true);
		initBtn();
    }

    @Override
    public void initToolbar_Main() {
		initInfalteToolbar("toolbar_productdetail");
        isNavigationBackButton = false;
        initToolbar(false);
        setDisplayTitleText(false);
        mLocationIcon = (MaterialMenuView) findViewById(R.id.locationIcon);
        mLocationIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ARROW icon; tapping it just finishes the screen.
        mLocationIcon.setState(MaterialMenuDrawable.IconState.ARROW);
        TextView titleTv = (TextView) findViewById(R.id.titleArea);
        titleTv.setText("알림 설정");
    }

	// 설정 화면의 버튼/텍스트를 찾아 리스너를 등록한다.
	private void initBtn() {
		mContext = this;
		backPressCloseHandler = new BackPressCloseHandler(this);

		notiBtn =  (ToggleButton) findViewById(R.id.btn_noti);
		// The stored master value is shown before the listener is set, so opening sends nothing.
		pms = PMS.getInstance(this);
		// Checked only when the stored flag equals "Y"; any other value, including null, shows the
		// toggle off.
		notiBtn.setChecked("Y".equals(pms.getNotiFlag()));
		notiBtn.setOnCheckedChangeListener(notiClickListener);
		SharedPreferences pref = getSharedPreferences("com.obnevan", MODE_PRIVATE);
		popupBtn =  (ToggleButton) findViewById(R.id.btn_popup);
		// A missing "setPopupNoti" key reads as false, so popup starts off.
		popupBtn.setChecked(pref.getBoolean("setPopupNoti", false));
		popupBtn.setOnCheckedChangeListener(popupClickListener);
		muteBtn =  (ToggleButton) findViewById(R.id.btn_mute);
		// Mute is stored inverted as "setRingMode": a missing key reads true, so the mute toggle
		// starts off.
		muteBtn.setChecked(!pref.getBoolean("setRingMode", true));
		muteBtn.setOnCheckedChangeListener(muteClickListener);
		
		popupTxt = (TextView)findViewById(R.id.txt_popup);
		muteTxt = (TextView)findViewById(R.id.txt_mute);
		
		cctrBtn00 = (ToggleButton) findViewById(R.id.btn_cctr_00);
		// All four category toggles share one listener, which tells them apart by view id.
		cctrBtn00.setOnCheckedChangeListener(cctrCheckedChangeListener);
		cctrBtn01 = (ToggleButton) findViewById(R.id.btn_cctr_01);
		cctrBtn01.setOnCheckedChangeListener(cctrCheckedChangeListener);
		cctrBtn02 = (ToggleButton) findViewById(R.id.btn_cctr_02);
		cctrBtn02.setOnCheckedChangeListener(cctrCheckedChangeListener);
		cctrBtn03 = (ToggleButton) findViewById(R.id.btn_cctr_03);
		cctrBtn03.setOnCheckedChangeListener(cctrCheckedChangeListener);
		
		cctrTxt00 = (TextView)findViewById(R.id.txt_cctr_00);
		cctrTxt01 = (TextView)findViewById(R.id.txt_cctr_01);
		cctrTxt02 = (TextView)findViewById(R.id.txt_cctr_02);
		cctrTxt03 = (TextView)findViewById(R.id.txt_cctr_03);		
		

		// Called after all views are found because it touches every sub-toggle and label; the
		// master listener was attached after setChecked, so it did not run to do this.
		setSubSettingsEnabled(notiBtn.isChecked());
		// No programmatic notiBtn change follows, so every user change shows the toast.
		settingInit = false;
	}

	/**
	 * Enables or disables the six sub-toggles and applies one of two color state lists to the six
	 * labels that go with them.
	 */
	private void setSubSettingsEnabled(boolean isChecked) {
		popupBtn.setEnabled(isChecked);
		muteBtn.setEnabled(isChecked);
		cctrBtn00.setEnabled(isChecked);
		cctrBtn01.setEnabled(isChecked);
		cctrBtn02.setEnabled(isChecked);
		cctrBtn03.setEnabled(isChecked);
		
		ColorStateList txtCol;
		if(isChecked)
			txtCol = getResources().getColorStateList(R.color.setting_item_text);
		else
			txtCol = getResources().getColorStateList(R.color.setting_item_text_disable);
		
		cctrTxt00.setTextColor(txtCol);
		cctrTxt01.setTextColor(txtCol);
		cctrTxt02.setTextColor(txtCol);
		cctrTxt03.setTextColor(txtCol);
		popupTxt.setTextColor(txtCol);
		muteTxt.setTextColor(txtCol);
	}
	
    @Override
    public void onCheckedChanged(Switch view, boolean isChecked) {
        Log.e("TTT", "" + view);
        view.getId();
    }

	private CompoundButton.OnCheckedChangeListener notiClickListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Runs on every master change, so the sub-settings always follow the master toggle.
			setSubSettingsEnabled(isChecked);
			
			// 사용할때 -> true "Y" , false"N"
			String isUse = "";
			// isUse is "Y" when checked, else "N", and goes into both of SetConfig's first two
			// arguments with the last two null.
			if (isChecked)
				isUse = "Y";
			else
				isUse = "N";

			// 사용여부에 따라서 "전체설정 사용여부"를 셋팅한다.
			new SetConfig(mContext).request(isUse, isUse, null, null); 

			Log.i(TAG, "settingInit"+settingInit);
			// The toast shows only while settingInit is false; a true flag suppresses a single
			// toast and is then cleared.
			if(!settingInit){
				Date d = new Date();
				d.toString();
				// Formats today as year.month.day followed by a literal non-ASCII character, which
				// SimpleDateFormat copies through as-is.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd일");
				String toastMsg="";
				if(isUse.equals("Y")){
					toastMsg = "(현대Hmall) 고객님의 "+sdf.format(d)+" APP PUSH알림 수신 동의가 처리되었습니다.";
				}
				else{
					toastMsg = "(현대Hmall) 고객님의 "+sdf.format(d)+" APP PUSH알림 수신 거부가 처리되었습니다.";
				}
				Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
			}
			else{
				settingInit = false;
			}
		}
	};
	
	private CompoundButton.OnCheckedChangeListener popupClickListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			//팝업 알림 사용 여부를 그대로 저장한다.
			SharedPreferences pref = getSharedPreferences("com.obnevan", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("setPopupNoti", isChecked);
			// commit() writes synchronously, so the value is stored before the listener returns.
			editor.commit();
		}
	};
	
	private CompoundButton.OnCheckedChangeListener muteClickListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			//MuteRB값을 shared할때는 tf값을 변경하여 판단한다(UI).
			SharedPreferences pref = getSharedPreferences("com.obnevan", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// Mute on stores false for both ring and vibrate, and mute off stores true for both;
			// initBtn reads back only "setRingMode".
			editor.putBoolean("setRingMode", !isChecked);
			editor.putBoolean("setVibeMode", !isChecked);
			editor.commit();
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated, so this screen has no options items.
		return true;
	}

	private CompoundButton.OnCheckedChangeListener cctrCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			String isUse = "";
			if (isChecked)
				isUse = "Y";
			else
				isUse = "N";

			Log.d(TAG, "SetMsgKind Start");
			// The cases differ only in the category code sent, "00" to "03", which matches the
			// button's position.
			switch (buttonView.getId()) {
				case R.id.btn_cctr_00:
					new SetMsgKind(mContext).request(isUse, "00", new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							// An empty code and any code other than "000" show the same retry
							// toast; "000" counts as success and shows nothing.
							if (StringUtil.isEmpty(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							} else if (!"000".equals(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							}
						}
					});
				break;
				case R.id.btn_cctr_01:
					new SetMsgKind(mContext).request(isUse, "01", new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if (StringUtil.isEmpty(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							} else if (!"000".equals(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							}
						}
					});
					break;
				case R.id.btn_cctr_02:
					new SetMsgKind(mContext).request(isUse, "02", new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if (StringUtil.isEmpty(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							} else if (!"000".equals(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							}
						}
					});
					break;
				case R.id.btn_cctr_03:
					new SetMsgKind(mContext).request(isUse, "03", new APIManager.APICallback() {
						@Override
						public void response(String code, JSONObject json) {
							if (StringUtil.isEmpty(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							} else if (!"000".equals(code)) {
								Toast.makeText(mContext, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#" + code + "].", Toast.LENGTH_SHORT).show();
							}
						}
					});
					break;
			}
                    Log.d(TAG, "SetMsgKind End");                
		}
	};	
	



	@Override
	public void onClick(View v) {
		v.getId();
	}
}
