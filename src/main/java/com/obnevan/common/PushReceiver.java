/*
 * Handles incoming push broadcasts in one of three ways. Registration intents save the token and
 * go to the superclass, launcher messages are only logged, and other messages either go to the
 * superclass or produce a local notification. For a local notification, onReceive stores the
 * context and intent in fields and builds the notification. It then calls selectWhichActivity,
 * which picks the target activity from a stored phone-model flag, or calls modelChecker to fetch
 * that flag from the server first. The network callbacks read the same fields later, so onReceive
 * must set them before the selection runs.
 */
package com.obnevan.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.android.volley.VolleyError;
import com.pririra.launcher.LauncherLinker;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.main.MainActivity;
import com.obnevan.main.onlyWeb.OnlyWebActivity;
import com.drataro.sdk.common.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends com.drataro.sdk.push.PushReceiver {
	public NotificationManager nm;
	public Notification notification ;
	public String TAG = "star PushReceiver()";
	/**
	 * Held as a field so the anonymous listener can assign it; it keeps its value on this instance
	 * between checks.
	 */
	private String modelCheckResult = "";
	/**
	 * Set on every broadcast and read later by selectWhichActivity and by the asynchronous network
	 * callbacks.
	 */
	public Context pCon;
	public Intent mIntent;
	/**
	 * push message receive
	 * @param context context
	 * @param intent intent
	 */
	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		
		// Created on every broadcast only to test whether the intent belongs to the launcher
		// linker.
		LauncherLinker launcherLinker = new LauncherLinker(context, null);
		
		 pCon = context;
		 mIntent = intent;
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
			/**
			 *  1-1 구글 registration ID를 받았을 경우
			 *  pushToken = registration_id 값을 저장해 둔다.
			 */
			Log.d(TAG, "if (intent.getAction().equals(ACTION_REGISTRATION)) { intent:" + intent.toString());
			
			// The token is stored under "pushToken" in the private "com.obnevan" preferences;
			// commit writes it synchronously.
			SharedPreferences sh_Pref = context.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
			try {
				SharedPreferences.Editor toEdit = sh_Pref.edit();
				toEdit.putString("pushToken", intent.getStringExtra("registration_id").toString());
				toEdit.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			super.onReceive(context, intent);
		} else if (launcherLinker.isCloudMessageForFCC(intent)) {
			/**
			 *  1-2 LauncherLinker 메시지는 로그만 남긴다.
			 */
			Log.d(TAG, "if(launcherLinker.isCloudMessageForFCC(intent)){ intent:" + intent.toString());

		} else {
			
			Log.d(TAG, "그외");
			// A non-empty "i" extra sends the message to the superclass; a missing or empty one
			// gets the local notification built below.
			if (!StringUtil.isEmpty(intent.getStringExtra("i"))) {
				Log.d(TAG, "그외 il.isEmpty(intent.getStringExtra(PushMsg.KEY_MSG_ID)) == false intent: " + intent.toString());
				super.onReceive(context, intent);
			} else {
				Log.d(TAG, "그외 타푸쉬 널로옴 here intent: " + intent.toString() );
				nm  = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				 // Only the icon, ticker and time are set here; the text and tap target are added
				 // by selectWhichActivity or one of its callbacks.
				 notification = new Notification(R.drawable.icon,"Nomal Notification", System.currentTimeMillis());
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification.defaults= Notification.DEFAULT_SOUND| Notification.DEFAULT_VIBRATE;
				notification.number=13;
				selectWhichActivity();//value가 Y,N or null값이 있다.

			}
		}
	}
	/*
	 * 고사양 or 저사양 판별하고, Browser/MainMenu로 Noti.의 Intent를 세팅해준다.
	 */
	private void selectWhichActivity() {
		String phoneModel = null;
		// When ROWPHONE is set, the stored flag is ignored and "Y" forces the OnlyWebActivity
		// branch.
		if (!StaticParameter.ROWPHONE) {
			phoneModel = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_PHONE_MODEL_CHECKED);
		}else { 
			phoneModel="Y";
			Log.d(TAG, "무조건 저사양으로 설정.");
		}
		
		Log.d(TAG, " PushReceiver() selectWhichActivity phoneModel: " + phoneModel);
		
		// Worked cases: "N" opens MainActivity, "Y" or any other non-empty value opens
		// OnlyWebActivity, and null or "" triggers a server check.
		if (phoneModel != null && phoneModel.equals("N")) {
			Log.d(TAG, " PushReceiver() selectWhichActivity Move 고사양 !! mIntent: " + mIntent.toString());

			Intent intent = new Intent(pCon, MainActivity.class);
			intent.putExtra("HT_RoomName", mIntent.getStringExtra("room"));
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
			// extras, so a tap always carries the latest room.
			PendingIntent pendingIntent = PendingIntent.getActivity(
										pCon.getApplicationContext(),
										0,
										intent,
										PendingIntent.FLAG_UPDATE_CURRENT);
			
			notification.setLatestEventInfo(pCon.getApplicationContext(),
					"Hmall - 1:1 채팅상담",
					"상담원 답변이 등록되었습니다. 지금 답변을 확인하세요.",
					pendingIntent);

			// The fixed id 1234 means each new chat notification replaces the previous one instead
			// of stacking.
			nm.notify(1234, notification);
			
		}else if (phoneModel != null && !phoneModel.equals("")) { //null도 빈 문자열도 아닌 값.
			Log.d(TAG, " PushReceiver() selectWhichActivity Move 저사양!! mIntent: " + mIntent.toString());
			Intent intent = new Intent(pCon, OnlyWebActivity.class);
			intent.putExtra("HT_RoomName", mIntent.getStringExtra("room"));
			PendingIntent pendingIntent = PendingIntent.getActivity(
										pCon.getApplicationContext(),
										0,
										intent,
										PendingIntent.FLAG_UPDATE_CURRENT);
			
			notification.setLatestEventInfo(pCon.getApplicationContext(),
					"Hmall - 1:1 채팅상담",
					"상담원 답변이 등록되었습니다. 지금 답변을 확인하세요.",
					pendingIntent);

			nm.notify(1234, notification);
	
		}else { //null 또는 빈 값일 경우 고사양/저사양 다시 판별한다.
			Log.d(TAG, " PushReceiver() selectWhichActivity phoneModelChecked Null!!");
			
				// The check is asynchronous, so the notification appears later from a callback,
				// not before this method returns.
				modelChecker();
			
		}
	}
	/*
	 * 고사양/저사양 모델 판별  
	 */
	private void modelChecker() {
		
		// Spaces are removed from the whole query, so a model "SM X100" becomes "?rmrk=SMX100".
		String modelQuery = "?rmrk="+Build.MODEL;
		
		modelQuery = modelQuery.replace(" ", ""); //모델명의 공백 제거
		
		Log.d(TAG, "PushReceiver() modelChecker() paramString ~~~~~~~~~~~~~~~~"+modelQuery);
		Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MODEL_CHECKER);
		
		SmartNetWork network = new SmartNetWork();
		network.commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MODEL_CHECKER + modelQuery,
						new SmartNetWork.SmartNetWorkListener() {
			@Override
			public void onResponse(int Tag, JSONObject response) {
				String txt = response.toString();
				Log.d(TAG, txt);
				try {
					// If ret_val is missing, getString throws, but the finally block still decides
					// the outcome from modelCheckResult.
					modelCheckResult = response.getString("ret_val");
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// 판별 결과를 저장하고 다시 분기한다.
					if (StringUtil.isEmpty(modelCheckResult)) {
						// An empty result takes the same path as a network error, with a null
						// error, and shows the MainActivity notification.
						onErrorResponse(Tag, null);
					} else {
						DBManger mDbm = DBManger.withDB(pCon);
				    	// Saving the result lets later pushes skip the network call. Because the
				    	// value is non-empty, the re-run takes one of the first two branches and
				    	// does not query again.
				    	mDbm.withSQLProperty().setProperty(StaticParameter.PROPERTY_PHONE_MODEL_CHECKED, modelCheckResult);
				    	selectWhichActivity();
					}
				}
			}
			@Override
			public void onErrorResponse(int Tag, VolleyError error) {
				
				// Reached on network failure or an empty result; the notification opens
				// MainActivity by default.
				Log.d(TAG, " PushReceiver() modelChecker() onErrorResponse() Move 고사양 !! mIntent: " + mIntent.toString());
				//고사양이라 가정하고 푸쉬띄위기.
				Intent intent = new Intent(pCon, MainActivity.class);
				intent.putExtra("HT_RoomName", mIntent.getStringExtra("room"));
				PendingIntent pendingIntent	= PendingIntent.getActivity(
												pCon.getApplicationContext(),
												0,
												intent,
												PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(pCon.getApplicationContext(), "Hmall - 1:1 채팅상담", "상담원 답변이 등록되었습니다. 지금 답변을 확인하세요.",pendingIntent);
				nm.notify(1234, notification);

			}
			
			});
	}			
}
