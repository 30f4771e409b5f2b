/*
 * Runs a notification settings screen: it builds the settings fragment, takes that fragment's
 * clicks and its init call through callbackToFrag, sends each change through the push SDK's
 * request classes and redraws the fragment's switches from the replies. The alarm and marketing
 * flags go through SetConfig, and mute is kept only in shared preferences and the PMS ring and
 * vibe modes. The per-kind flags go through SetMsgKind and are mirrored in currentNotiSet.
 * checkInit has to run before the toggles are used, because it caches the marketing flag in
 * preferences and fills currentNotiSet through dataSetHander, and the click handlers read both.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.system.utils.StringUtil;
import com.drataro.sdk.PMS;
import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.api.request.GetFlag;
import com.drataro.sdk.api.request.SetConfig;
import com.drataro.sdk.api.request.SetMsgKind;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 알림 설정 프래그먼트(NotificationSettingFrg)와 액티비티 사이의 매개체 역할을 하는 컨트롤 클래스
 */

public class NotificationSettingCtl extends CommonControl {
	/**
	 * Push SDK singleton. It is fetched again on each click and on a successful GetFlag reply, not
	 * in the constructor.
	 */
	private PMS pms;
	
	/**< 프래그먼트에서 설정 시 보여지기 위한 현재의 설정값 */
	private HashMap<String, Boolean> currentNotiSet = new HashMap<String, Boolean>();
	
	/**
	 * Set in asFragCreate. Every callback and the handler draw through it, so asFragCreate must
	 * run before any fragment event arrives.
	 */
	private NotificationSettingFrg mFragmet= null;

	private String TAG = "DUER.............>";
	private String loginID;

	/**
	 * Keeps the activity callback, used to close the screen when the per-kind flags can't be read,
	 * and the login ID, which is passed on to the fragment.
	 */
	protected NotificationSettingCtl(Context context, String loginID, ICallbackToAct iCallbackTohome) {
		super(context);
		mICallbackToAct = iCallbackTohome;
		this.loginID = loginID;
	}

	/**
	 * Builds the fragment with callbackToFrag so its clicks and init call come back into this
	 * controller, then passes it to the base class setup and returns that result.
	 */
	protected PFragment asFragCreate() {
		mFragmet = NotificationSettingFrg.with(callbackToFrag, loginID);
		pActivity = mFragmet.getActivity();
		return pOnCreate(mFragmet);
	}

	//control에서 프래그에 콜백을 등록하여 프래그로부터의 통신을 받는다
	private NotificationSettingFrg.ICallbackEvent callbackToFrag = new NotificationSettingFrg.ICallbackEvent() {


		// Dispatches on the clicked view ID. The alarm, marketing and mute rows act through
		// SetConfig, a web page or local preferences. Each of the six per-kind rows inverts its
		// value in currentNotiSet and sends the new value with SetMsgKind. It redraws and stores
		// the value only when the reply code is "000"; otherwise it reports through networkFailed.
		@Override
		public void onClick(View v, Activity pActivity) {
			// Same preferences file checkInit uses. It holds the cached PMSmktFlag and the mute
			// flag.
			SharedPreferences pref = pCon.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
			pms = PMS.getInstance(pCon);
			
			switch(v.getId()) {
			case R.id.llBack:
				pActivity.finish();
				break;
			case R.id.llAlarmReceive:
				//알림수신 설정
				String flag ="Y";	
				// Flips the SDK's current alarm flag: "Y" becomes "N", and any other value, null
				// included, becomes "Y". The switch image and the lower options change at once,
				// before any reply.
				if("Y".equals(pms.getNotiFlag())){
					flag = "N";
					mFragmet.setEnableBlowNoti(false);
					mFragmet.setImage(R.id.ivAlarmReceive, R.drawable.switch_off_left);
				}
				else 	{
					flag = "Y";
					mFragmet.setEnableBlowNoti(true);
					mFragmet.setImage(R.id.ivAlarmReceive, R.drawable.switch_on_right);
				}
				// The new value is passed as both of the first two SetConfig arguments, with no
				// callback, so no result is checked here.
				new SetConfig(pCon).request(flag, flag, null, null);

			
				break;
			case R.id.llMarketing:
				//마케팅 설정
				String custID = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
				pms.getMktFlag();
				
				// An empty stored ID means not logged in, and only then is marketing toggled on
				// this screen. Logged-in users are sent to the member info web page instead.
				if(StringUtil.isEmpty(custID)){
					pref.edit();
					// Reads the marketing flag that checkInit cached. When absent it counts as
					// "N", so the first click requests "Y".
					final String mktFlag1 = pref.getString("PMSmktFlag", "N");
					String mktFlagValue=null;
					if("Y".equals(mktFlag1))
						mktFlagValue = "N";
					else
						mktFlagValue = "Y";
					// Effectively final copy so the callback can read the requested value.
					final String mktFlagValue1 = mktFlagValue;
					// Keeps the SDK's current message and alarm flags and changes only the
					// marketing flag.
					new SetConfig(pCon).request(pms.getMsgFlag(), pms.getNotiFlag(), mktFlagValue, new APIManager.APICallback() {

						@Override
						public void response(String code, JSONObject json) {

							// Only code "000" counts as success. The preference is written only
							// after the server accepts, so a failure leaves the cached flag and
							// the switch as they were.
							if (!StringUtil.isEmpty(code) && "000".equals(code)) {
								SharedPreferences.Editor prefEditor = pref.edit();
								prefEditor.putString("PMSmktFlag", mktFlagValue1);
								prefEditor.commit();
								Date d = new Date();
								d.toString();
								new SimpleDateFormat("yyyy.MM.dd일");

								// Turning marketing off also disables and hides the lower options.
								// PushToast then repeats that hide or show and shows the dated
								// toast.
								if(!"Y".equals(mktFlagValue1)) {
									mFragmet.setImage(R.id.ivMarketing, R.drawable.switch_off_left);
									Log.d("DUER", "####### Y니까 N으로 세팅 ");

									mFragmet.setEnableBlowNoti(false);
									mFragmet.setVisibleLayout(R.id.ll_bottom, false);
									PushToast("N", "마케팅알림");
								}else{
									mFragmet.setImage(R.id.ivMarketing, R.drawable.switch_on_right);
									Log.d("DUER", "####### N니까 Y으로 세팅 ");
									mFragmet.setEnableBlowNoti(true);
									mFragmet.setVisibleLayout(R.id.ll_bottom, true);
									PushToast("Y", "마케팅알림");
								}
							} else {
								Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code + "].", Toast.LENGTH_SHORT).show();
							}
						}
					});
				} else {
					// Opens the member info page non-transparent, with request code 1, on the
					// fragment's activity.
					Intent i = new Intent(pCon, WebActivity.class);
					i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
					Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CHANGE_MEMBER_INFO );
					i.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_CHANGE_MEMBER_INFO  );
					pActivity.startActivityForResult(i, 1);
				}
				
				break;
			case R.id.llMute :
				//무음 설정
				boolean muteOn = !pref.getBoolean(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_MUTE, false);
				Log.d(TAG, "StaticParameter.PROPERTY_GET_NOTIFICATION_ON_MUTE : " + muteOn );
				pms.setRingMode(!muteOn);
				pms.setVibeMode(!muteOn);

				
				
				// commit writes synchronously, so the next checkInit reads the new value.
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_MUTE, muteOn);
				editor.commit();
				if(muteOn) {
					mFragmet.setImage(R.id.ivMute, R.drawable.switch_on_right);
				} else {
					mFragmet.setImage(R.id.ivMute, R.drawable.switch_off_left);
				}
				break;
			case R.id.llBenefit :
				// Inverts the benefit value loaded by setJsonToUI and sends it as "Y" or "N" with
				// the benefit kind key. The remaining rows below follow the same pattern, each
				// with its own kind key and image.
				boolean benefitflag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT);
				String notiFlag = benefitflag? "Y":"N";
				// Captured as final for the callback. The map and the image change only once the
				// server replies "000", so a failed request leaves the next click asking for the
				// same value again.
				final boolean on = benefitflag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on) {
								mFragmet.setImage(R.id.ivBenefit, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivBenefit, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT, on);
						}
					}
				});
				break;
			case R.id.llEvent :
				boolean eventFlag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT);
				notiFlag = eventFlag? "Y":"N";
				final boolean on1 = eventFlag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on1) {
								mFragmet.setImage(R.id.ivEvent, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivEvent, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT, on1);
						}
					}
				});
				break;
			case R.id.llTv :
				boolean tvFlag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV);
				notiFlag = tvFlag? "Y":"N";
				final boolean on2 = tvFlag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on2) {
								mFragmet.setImage(R.id.ivTv, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivTv, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV, on2);
						}
					}
				});
				break;
			case R.id.llDepartment :
				boolean deptFlag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT);
				notiFlag = deptFlag? "Y":"N";
				final boolean on3 = deptFlag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on3) {
								mFragmet.setImage(R.id.ivDepartment, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivDepartment, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT, on3);
						}
					}
				});
				break;
			case R.id.llSuitable :
				boolean suitFlag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE);
				notiFlag = suitFlag? "Y":"N";
				final boolean on4 = suitFlag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on4) {
								mFragmet.setImage(R.id.ivSuitable, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivSuitable, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE, on4);
						}
					}
				});
				break;
			case R.id.llOrderHelp :
				boolean orderHelpFlag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP);
				notiFlag = orderHelpFlag? "Y":"N";
				final boolean on5 = orderHelpFlag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on5) {
								mFragmet.setImage(R.id.ivOrderHelp, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivOrderHelp, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP, on5);
						}
					}
				});
				break;
			case R.id.llQandA :
				boolean qaFlag = !currentNotiSet.get(StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA);
				notiFlag = qaFlag? "Y":"N";
				final boolean on6 = qaFlag;
				new SetMsgKind(pCon).request(notiFlag, StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA, new APIManager.APICallback() {
					
					@Override
					public void response(String code, JSONObject json) {
						if(code==null || !"000".equals(code)) {
							mFragmet.networkFailed(code);
						} else {
							if(on6) {
								mFragmet.setImage(R.id.ivQandA, R.drawable.switch_on_right);
							} else {
								mFragmet.setImage(R.id.ivQandA, R.drawable.switch_off_left);
							}
							currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA, on6);
						}
					}
				});
				break;
			}
		}

		// Prepares the screen in three independent steps whose replies may arrive in any order:
		// GetFlag for the alarm and marketing flags, the local mute preference, and SetMsgKind
		// with null arguments to fetch the per-kind flags.
		@Override
		public void checkInit() {
			Log.d(TAG, "세팅페이지 초기화");
			SharedPreferences pref = pCon.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
			String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
			// Not logged in shows marketing as a switch; logged in shows it as ON/OFF text, since
			// those users change it on the web page.
			if (StringUtil.isEmpty(id)) {
				mFragmet.setViewDisplay(R.id.tvMaketing, View.GONE);
				mFragmet.setViewDisplay(R.id.ivMarketing, View.VISIBLE);
			}else{
				mFragmet.setViewDisplay(R.id.tvMaketing, View.VISIBLE);
				mFragmet.setViewDisplay(R.id.ivMarketing, View.GONE);
			}
			new GetFlag(pCon).request(new APIManager.APICallback() {

				@Override
				public void response(String code, JSONObject json) {
					
					if (!StringUtil.isEmpty(code) && "000".equals(code)) {
						Log.d(TAG, "PMS DeviceCert 성공");
						pms = PMS.getInstance(pCon);
						SharedPreferences.Editor prefEditor = pref.edit();
						
						// Caches the server's marketing flag for the marketing click handler to
						// read and invert.
						prefEditor.putString("PMSmktFlag", pms.getMktFlag());
						prefEditor.commit();
						
						Log.d(TAG, "PMS DeviceCert 성공 NotiFlag = " +pms.getNotiFlag());
						Log.d(TAG, "PMS DeviceCert 성공 mktFlag = " +pms.getMktFlag());
						if("Y".equals(pms.getNotiFlag())){
							mFragmet.setImage(R.id.ivAlarmReceive, R.drawable.switch_on_right);
							
						}else{
							mFragmet.setImage(R.id.ivAlarmReceive, R.drawable.switch_off_left);
						}
						
						
						// Both branches show or hide and enable or disable the lower options the
						// same way; only the marketing widget differs, an image switch or text.
						if (StringUtil.isEmpty(id)) {
							//비로그인/스위치
							if("Y".equals(pms.getMktFlag())){
								mFragmet.setImage(R.id.ivMarketing, R.drawable.switch_on_right);
								mFragmet.setVisibleLayout(R.id.ll_bottom, true);
								mFragmet.setEnableBlowNoti(true);
								Log.d("DUER", "비로그인/스위치온 : ");
							}else{
								mFragmet.setImage(R.id.ivMarketing, R.drawable.switch_off_left);
								mFragmet.setVisibleLayout(R.id.ll_bottom, false);
								mFragmet.setEnableBlowNoti(false);
								Log.d("DUER", "비로그인/스위치오프 : ");
							}
							
						} else {
							//로그인/텍스트
							if("Y".equals(pms.getMktFlag())){
								mFragmet.setText(R.id.tvMaketing, "ON");
								mFragmet.setVisibleLayout(R.id.ll_bottom, true);
								mFragmet.setEnableBlowNoti(true);
								Log.d("DUER", "로그인/텍스트온 : ");
							}else{
								mFragmet.setText(R.id.tvMaketing, "OFF");
								mFragmet.setVisibleLayout(R.id.ll_bottom, false);
								mFragmet.setEnableBlowNoti(false);
								Log.d("DUER", "로그인/텍스트오프 : ");
							}
						}
					} else if (code != null) {
						// A non-success code is shown to the user. A null code is only logged, and
						// the alarm and marketing widgets keep their layout defaults.
						Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].", Toast.LENGTH_SHORT).show();						
					} else {
						Log.d(TAG, "PMS getFlag 실패, arg0: null");
						
					}
				}
			});
			boolean flag = pref.getBoolean(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_MUTE, false);
			Log.d(TAG, "StaticParameter.PROPERTY_GET_NOTIFICATION_ON_MUTE : " + flag );
			if(flag) {
				mFragmet.setImage(R.id.ivMute, R.drawable.switch_on_right);
			} else {
				mFragmet.setImage(R.id.ivMute, R.drawable.switch_off_left);
			}
			// Called with null flag and kind, and the reply is expected to carry a "data" array of
			// per-kind objects.
			new SetMsgKind(pCon).request(null, null, new APIManager.APICallback() {
				
				@Override
				public void response(String code, JSONObject json) {
					Log.d(TAG, "SetMsgKind End");
					if(json!=null) {
						Log.i(TAG, "SetMsgKind arg1 " + json.toString());
						try {
							JSONArray ja = json.getJSONArray("data");
							Log.i(TAG, ja.toString());
							// The array is handed to dataSetHander so setJsonToUI runs on that
							// handler's looper thread. A delay of 0 means as soon as the queue
							// reaches it.
							Message msg = Message.obtain();
							msg.obj = ja;
							dataSetHander.sendMessageDelayed(msg, 0);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].", Toast.LENGTH_SHORT).show();
						}
					} else {
						// With no reply body the per-kind rows can't be shown, so the activity is
						// asked to finish when a callback was given.
						Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].", Toast.LENGTH_SHORT).show();
						Log.i(TAG, "arg1==null || arg1.toString()==null");
						if(mICallbackToAct!=null)
							mICallbackToAct.finishAct();
					}
				}
			});
		}
		
	};
	//마케팅 알림 설정
	private void PushToast(String flag , String type) {
		// Builds a consent or refusal toast that includes today's date in the pattern below. Any
		// flag other than "Y" counts as refusal and also hides the lower options.
		Date d = new Date();
		d.toString();
		SimpleDateFormat transFormat = new SimpleDateFormat("yyyy.MM.dd일");
		String toastMsg = null;
		if(flag.equals("Y")){
			toastMsg = "(현대Hmall) 고객님의 "+transFormat.format(d)+" "+type+" 수신 동의가 처리되었습니다.";
			mFragmet.setVisibleLayout(R.id.ll_bottom, true);
		}else{
			toastMsg = "(현대Hmall) 고객님의 "+transFormat.format(d)+" "+type+" 수신 거부가 처리되었습니다.";
			mFragmet.setVisibleLayout(R.id.ll_bottom, false);
		}
		
		Toast.makeText(pCon, toastMsg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Uses only the first key of each object, so each array element must hold one kind key mapped
	 * to its flag. A key that matches a known kind makes its row visible, sets its switch and
	 * records the value in currentNotiSet. Unknown keys change nothing, and their rows stay as
	 * they were. For example, an object holding the event key with "Y" shows llEvent, draws its
	 * switch on and stores true.
	 */
	private void setJsonToUI(JSONObject ja) {
		Iterator<String> keys = ja.keys();
		String key;
		key = keys.next();
		Log.i("DUER", key);
		try {
			if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT)) {
				mFragmet.setVisible(R.id.llBenefit);
				// Any value other than "Y" is drawn and stored as off.
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT))){
					mFragmet.setImage(R.id.ivBenefit, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT, true);
				} else {
					mFragmet.setImage(R.id.ivBenefit, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_PURCHASE_BENEFIT, false);
				}
			} else if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT)) {
				mFragmet.setVisible(R.id.llEvent);
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT))){
					mFragmet.setImage(R.id.ivEvent, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT, true);
				} else {
					mFragmet.setImage(R.id.ivEvent, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_EVENT, false);
				}
			} else if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV)) {
				mFragmet.setVisible(R.id.llTv);
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV))){
					mFragmet.setImage(R.id.ivTv, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV, true);
				} else {
					mFragmet.setImage(R.id.ivTv, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_ON_TV, false);
				}
			} else if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT)) {
				mFragmet.setVisible(R.id.llDepartment);
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT))){
					mFragmet.setImage(R.id.ivDepartment, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT, true);
				} else {
					mFragmet.setImage(R.id.ivDepartment, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_DEPARTMENT, false);
				}
			} else if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE)) {
				mFragmet.setVisible(R.id.llSuitable);
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE))){
					mFragmet.setImage(R.id.ivSuitable, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE, true);
				} else {
					mFragmet.setImage(R.id.ivSuitable, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_SUITABLE, false);
				}
			} else if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP)) {
				mFragmet.setVisible(R.id.llOrderHelp);
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP))){
					mFragmet.setImage(R.id.ivOrderHelp, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP, true);
				} else {
					mFragmet.setImage(R.id.ivOrderHelp, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_ORDER_HELP, false);
				}
			} else if(key.equals(StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA)) {
				mFragmet.setVisible(R.id.llQandA);
				if("Y".equals(ja.getString(StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA))){
					mFragmet.setImage(R.id.ivQandA, R.drawable.switch_on_right);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA, true);
				} else {
					mFragmet.setImage(R.id.ivQandA, R.drawable.switch_off_left);
					currentNotiSet.put(StaticParameter.PROPERTY_GET_NOTIFICATION_1AND1_QA, false);
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Built without a looper argument, so it posts to the looper of the thread that constructs
	 * this controller.
	 */
	private Handler dataSetHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Skips the update when the fragment was never created. Each element is parsed on its
			// own, so a bad element is logged and the rest still load.
			if(mFragmet!=null) {
				if(msg.obj!=null) {
					JSONArray ja = (JSONArray) msg.obj;

					for( int i = 0 ;  i < ja.length(); i++) {
						try {
							JSONObject oneObj = ja.getJSONObject(i);
							
							setJsonToUI(oneObj);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
	};
	
	/**
	 * Set in the constructor and may be null. checkInit checks it before asking the activity to
	 * finish.
	 */
	private ICallbackToAct mICallbackToAct = null;
	/**
	 * Lets the controller close its host activity.
	 */
	protected interface ICallbackToAct {
		void finishAct();
	}
}
