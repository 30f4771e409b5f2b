/*
 * Handles push broadcasts: for the PMS action it reads a link from the message data, reports the
 * message as read, and opens a screen that shows the link. The screen depends on a phone-model
 * flag kept in the local property DB, or forced to "Y" when StaticParameter.ROWPHONE is set. "N"
 * opens WebActivity, starting MainActivity first if it is not already running; any other non-empty
 * value opens OnlyWebActivity. A null or empty flag asks the server for one through modelChecker,
 * stores the answer and routes again. A failed or empty answer falls back to the WebActivity
 * route.
 */
package com.obnevan.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.volley.VolleyError;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.onlyWeb.OnlyWebActivity;
import com.obnevan.system.utils.StringUtil;
import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.api.request.ReadMsg;
import com.drataro.sdk.bean.PushMsg;
import com.drataro.sdk.common.util.DateUtil;
import com.drataro.sdk.common.util.PMSUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotiReceiver extends BroadcastReceiver
{
	private static final String TAG = "star PushNotiReceiver()";
	/**
	 * Context of the current broadcast, kept so selectWhichActivity and the network callbacks can
	 * start activities and reach the DB after onReceive has handed off.
	 */
	private Context pCon; 
	/**
	 * Link passed as the URL extra to whichever web screen is opened; set on every PMS broadcast
	 * before routing begins.
	 */
	private String appLink;
	/**
	 * Filled from the server's "ret_val"; if that key is missing it keeps its earlier value, which
	 * is empty on first use and so leads to the error route.
	 */
	private String modelCheckResult = "";
	
	@Override
	public void onReceive(final Context context, Intent intent) 
	{
		Log.d(TAG, "onReceive()");

		pCon = context;
		
		String action = intent.getAction();
		
		Log.d(TAG, "action:" + action);
		
		// Broadcasts with any other action are ignored, so no read report is sent and no screen is
		// opened.
		if ("com.obnevan.action.ACTION_PMS".equals(action)) 
		{
		    Log.d(TAG, "get Receive PMS!!");
		      
		    PushMsg pushMsg = new PushMsg(intent.getExtras());

			// Bad JSON, null data or a missing "l" key all end in the catch, which leaves an empty
			// link rather than aborting the broadcast.
			try
            {
				appLink = new JSONObject(pushMsg.data).getString("l");
			}
            catch (Exception e) {
				appLink = "";
			}

            Log.i(TAG, "PushMsg appLink:" + appLink);


		    JSONObject read = new JSONObject();
		    try
		    {
				read.put("msgId", pushMsg.msgId);
				read.put("workday", DateUtil.getNowDate());
			}
		    catch (JSONException e)
		    {
				e.printStackTrace();
			}
		    
		    JSONArray jsAr = new JSONArray();
		    // The read report sent to the server is this one-element array built by the push SDK
		    // from the message id.
		    jsAr.put(PMSUtil.getReadParam(pushMsg.msgId));
		    
		    // selectWhichActivity runs as soon as request() returns, so opening the screen does
		    // not depend on the read report's result code.
		    Log.d(TAG, "ReadMsg Start");

			//확인응답 보내기
            new ReadMsg(context).request(jsAr, new APIManager.APICallback()
            {
				@Override
				public void response(String code, JSONObject json) 
				{
					Log.d(TAG, "ReadMsg End");
					Log.i(TAG, "ReadMsg arg0:" + code);

					if (json != null && json.toString() != null) 
					{
						Log.i(TAG, "arg1:" + json.toString());
					}

					// An empty result code is only logged; nothing is retried.
					if (StringUtil.isEmpty(code))
					{
						Log.d(TAG, "DeviceCert 오류입니다.\nErr Code:isEmpty");

					}
                    else if("000".equals(code))
					{
                        MainActivity mainActivity = (MainActivity)MainActivity.mContext;
                        if(mainActivity != null)
                        {

                        }
                    }
				}
			});

			//클릭시 열리는 액티비티 설정
		    selectWhichActivity();
			
		}	        
	}

	/**
	 * Called from onReceive and again from the model-check callback after a result is stored; the
	 * second pass finds a non-empty flag and takes one of the first two branches, unless ROWPHONE
	 * overrides the DB.
	 */
	private void selectWhichActivity(){

		String phoneModelChecked;

		// When ROWPHONE is set the DB is not read, so the OnlyWebActivity branch is always taken.
		if(!StaticParameter.ROWPHONE) {
			phoneModelChecked = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_PHONE_MODEL_CHECKED);
		}else{
			phoneModelChecked = "Y";
			Log.d(TAG , "무조건 저사양으로 설정.");
		}

		Log.d(TAG , " PushNotiReceiver() selectWhichActivity phoneModel: " + phoneModelChecked);
		//고사양 기기일 경우
		if(phoneModelChecked !=null && phoneModelChecked.equals("N")) {
			Log.d(TAG , " PushNotiReceiver() selectWhichActivity Move 고사양 !! mIntent: ");
			Intent mIntent;
			// MainActivity is started only when this check says it is not running, so an existing
			// instance is not launched twice under the web screen.
			boolean flag = CommonUtil.with().isMainActivity(pCon,"com.obnevan.main.MainActivity");
			Log.d(TAG , "com.obnevan.main.MainActivity flag00: "+flag);
			//MainActivity가 실행되고 있지 않다면 MainActivity를 실행
			if(!flag){
				Log.d(TAG , "com.obnevan.main.MainActivity flag01: "+flag);
				mIntent = new Intent(pCon, MainActivity.class);
				mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pCon.startActivity(mIntent);
			}

			Intent i = new Intent(pCon, WebActivity.class);
			i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
			i.putExtra(StaticParameter.URL, appLink);
			// A BroadcastReceiver's context is not an Activity, so NEW_TASK is needed for
			// startActivity to be allowed here.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pCon.startActivity(i);
		}else if(phoneModelChecked !=null && !phoneModelChecked.equals("")){
			Log.d(TAG , " PushNotiReceiver() selectWhichActivity Move 저사양!! mIntent: ");
			Intent mIntent = new Intent(pCon, OnlyWebActivity.class);
			mIntent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
			mIntent.putExtra(StaticParameter.URL, appLink);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pCon.startActivity(mIntent);
		}else{
			Log.d(TAG , " PushNotiReceiver() selectWhichActivity phoneModelChecked Null!!");
			// Routing continues asynchronously in the network callbacks.
			modelChecker();
		}
	}
	
	private void modelChecker(){
		// Spaces are stripped from the model name; for example a model "Pixel 7" gives
		// "?rmrk=Pixel7".
		String paramString = "?rmrk="+android.os.Build.MODEL;
		paramString  = paramString.replace(" ", "");
		Log.d(TAG , "PushNotiReceiver() modelChecker() paramString ~~~~~~~~~~~~~~~~" + paramString);
	       
		Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MODEL_CHECKER);
		new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MODEL_CHECKER + paramString, 
							new SmartNetWork.SmartNetWorkListener() {
								
								@Override
								public void onResponse(int requestCode, JSONObject resultJSON) {
									String jsonString = resultJSON.toString();
									Log.d(TAG , jsonString);
									
									try {
										modelCheckResult = resultJSON.getString("ret_val");
									} catch (JSONException e) {
										e.printStackTrace();
									} finally{
										// Runs even when getString threw, so a missing "ret_val"
										// falls into the error route instead of stopping silently.
										if (StringUtil.isEmpty(modelCheckResult)) {
											onErrorResponse(requestCode, null);
										} else {
											// Storing the answer means later pushes read the flag
											// from the DB and skip this request.
											DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_PHONE_MODEL_CHECKED, modelCheckResult);
											selectWhichActivity();
										}
							        }
								}
								
								// Network failures and empty answers both land here and take the
								// same WebActivity route as the "N" flag.
								@Override
								public void onErrorResponse(int requestCode, VolleyError error) {
									// Error> 고사양 화면으로 이동
									Log.d(TAG , " PushNotiReceiver() modelChecker() onErrorResponse() Move 고사양 !! mIntent: ");
									Intent mIntent;
									boolean flag = CommonUtil.with().isMainActivity(pCon, "com.obnevan.main.MainActivity");
									Log.d(TAG , "com.obnevan.main.MainActivity flag00: "+flag);
									//MainActivity가 실행되고 있지 않다면 MainActivity를 실행
									if(!flag){
										Log.d(TAG , "com.obnevan.main.MainActivity flag01: "+flag);
										mIntent = new Intent(pCon, MainActivity.class);
										mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										pCon.startActivity(mIntent);
									}
									Intent i = new Intent(pCon, WebActivity.class);
									i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
									i.putExtra(StaticParameter.URL, appLink);
									i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									pCon.startActivity(i);
								}
							}				
         );
	}
	
}
