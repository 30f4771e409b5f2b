/*
 * Runs the right-side drawer of a web screen. It builds the drawer fragment, fills it with the
 * stored user's info, jjim list, recently viewed list and unread push count, and turns drawer
 * clicks into calls on the host listener. Network callbacks and a posted runnable do not touch the
 * fragment directly: they wrap each result in a Message for dataSetHander, whose what code picks
 * the fragment setter. asFragCreate must run before bringUserInfo, because bringUserInfo
 * dereferences frag. A successful user-info response is what triggers the jjim list request, while
 * the recent list loads only when the host calls setVistiedItemsCodes.
 */
package com.obnevan.main.Web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.common.view.RightDrawerFrg;
import com.obnevan.login.LoginActivity;
import com.obnevan.main.DynamicVo.RightDrawerJjimListVo;
import com.obnevan.main.DynamicVo.RightDrawerRecentListVo;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.obnevan.main.MainActivity;
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.splash.InitActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pCon and pActivity, used throughout, are inherited from CommonControl rather than declared here.
 */
public class WebRightDrawerCtl extends CommonControl {
	   
    //------------
	// 변수 설정
	//------------
	public RightDrawerFrg	frag 			= null; // 외부에서 call할 때 사용
	private String			TAG				= "star";
	/**
	 * The host callback. Only bringUserInfo and the close callback check it for null; onClick and
	 * onItemCallback call it directly, so it must be non-null before the drawer is clicked.
	 */
	private OnRightDrawerCloseListener mOnRightDrawerCloseListener;

	/**
	 * Message what codes for dataSetHander. Each value must stay distinct, since it alone decides
	 * which fragment setter casts and receives msg.obj.
	 */
	private static int TYPE_USER_INFO	= 0;
	private static int TYPE_JJIM_LIST	= 1;
	private static int TYPE_WATCHED_LIST	= 2;
	private static int TYPE_PUSH_COUNT	= 3;

	/**
	 * The host implements this interface. setURL always receives a full address, URL_MAIN_ADDRESS
	 * plus a path, and bringUserInfo calls requestVisitedItems before any fetch.
	 */
	public interface OnRightDrawerCloseListener {
		 public void onRightDrawerCloseListener();
		 public void requestVisitedItems();
		 public void setURL(String url);
	}
	
	
	public WebRightDrawerCtl(Context context, OnRightDrawerCloseListener mOnRightDrawerCloseListener) {
		super(context);
		this.mOnRightDrawerCloseListener = mOnRightDrawerCloseListener;
	}
	
	//-------------
	// 기본세팅
	//-------------
	public PFragment asFragCreate(){
		// This assignment is what later frag.setLogging and handler updates depend on.
		frag = RightDrawerFrg.with(callbackToFrag);
		return pOnCreate(frag);
	}
	
	/**
	 * Built without a Looper argument, so it is bound to the looper of the thread constructing the
	 * controller, and every fragment update runs there. Messages are dropped if frag is still null
	 * or obj is null.
	 */
	private Handler dataSetHander = new Handler() {
		@Override
	    public void handleMessage(android.os.Message msg) 
	    { 
	    	if(frag!=null && msg.obj!=null){
	    		if(msg.what == TYPE_USER_INFO){
	    			frag.setInfoData((RightDrawerUserInfoVo)msg.obj);
	    			// The jjim list is requested only after user info has been applied, so a
	    			// failed user-info call leaves the jjim list unloaded too.
	    			getJjimList();
		    	} else if(msg.what == TYPE_JJIM_LIST){
		    		// A raw cast: obj is the ArrayList that getJjimList copies out of the response
		    		// array.
		    		frag.setJjimListData((ArrayList)msg.obj);
		    	} else if(msg.what == TYPE_WATCHED_LIST){
		    		frag.setWatchedListData((ArrayList)msg.obj);
		    	} else if(msg.what == TYPE_PUSH_COUNT){
		    		frag.setPushCount((Integer)msg.obj);
		    	}
	    	}
	    } 
	};
		
	//-------------
	// 유저정보 가져오기
	//-------------
	public void bringUserInfo(){
		Log.d(TAG, "bringuserInfo");
		// These two requests run even when no id is stored, so a logged-out drawer still gets its
		// push count.
		if (mOnRightDrawerCloseListener != null) {
			mOnRightDrawerCloseListener.requestVisitedItems();
		}
		getPushCount();

		 String paramString = "";
		 String custNo = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
		 String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
		 // A null or empty stored id counts as logged out. The fragment gets setLogging(false) and
		 // no request is sent.
		 if(id != null && !id.equals("")){
			 JSONObject param = new JSONObject();
			 try {
				// URL-encoded values. With custNo 123 and id abc, the suffix
				// is "?" + CUST_NO + "=123&" + ID + "=abc".
				paramString = "?" +StaticParameter.CUST_NO+"="+android.net.Uri.encode(custNo) + "&" +
						StaticParameter.ID + "=" + android.net.Uri.encode(id);
				param.put(StaticParameter.CUST_NO, custNo);
				param.put(StaticParameter.ID, id);
			 } catch (JSONException e) {
				e.printStackTrace();
			 }
			 
			 // The logged-in state is set before the response arrives, so it does not depend on
			 // the request succeeding.
			 frag.setLogging(true);
			 Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_USER_INFO);
			 // Errors are ignored, so on failure the fragment keeps whatever it showed before.
			 new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_USER_INFO + paramString, new SmartNetWork.SmartNetWorkListener() {
				@Override
				public void onResponse(int Tag, JSONObject response) {
					String txt = response.toString();
					Log.i("DUER--------->", txt);

					Gson gs = new Gson();
					RightDrawerUserInfoVo vo = gs.fromJson(txt, RightDrawerUserInfoVo.class);
					
					if(vo!=null){
						Message msg = Message.obtain();
						msg.obj = vo;
						msg.what = TYPE_USER_INFO;
						// A zero delay still queues the message, which moves the fragment update
						// from the network callback onto the handler's looper.
						dataSetHander.sendMessageDelayed(msg, 0);
					}
				}
				@Override
				public void onErrorResponse(int Tag, VolleyError error) {}
			 });
			
		 }else{
			frag.setLogging(false);
		 }
	}
	//-------------
	// Push 카운트
	//-------------
	private void getPushCount(){
		// Bound to the calling thread's looper. Thread t only posts the runnable back, so
		// selectNewMsgCnt itself runs on the calling thread, not on t.
		final Handler handler = new Handler(); 	// DB 연결로 핸들러 사용
		final Thread t = new Thread(new Runnable() {								
			@Override
			public void run() {
				handler.post(new Runnable() {	
					@Override
					public void run() {
						// 여기에 SELECT 처리
						if(InitActivity.pms!=null){
							int newMsgCnt = InitActivity.pms.selectNewMsgCnt();
							Message msg = Message.obtain();
							// The int is autoboxed to Integer, which matches the (Integer) cast in
							// handleMessage.
							msg.obj = newMsgCnt;
							msg.what = TYPE_PUSH_COUNT;
								
							dataSetHander.sendMessageDelayed(msg, 0);
						}
					}
					
				});
			}
		});
		t.start();
	}
	
	//-------------
	// 찜 리스트
	//-------------
	private void getJjimList(){
		String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
		String custNo = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
		String paramString = "";
		 // The same logged-in check as bringUserInfo, repeated because the id is read again here.
		 if(id!=null && !id.equals("")){
			 JSONObject param = new JSONObject();
			 try {
				paramString = "?" +StaticParameter.CUST_NO+"="+android.net.Uri.encode(custNo) + "&" +
						StaticParameter.ID + "=" + android.net.Uri.encode(id);
				param.put(StaticParameter.CUST_NO, custNo);
				param.put(StaticParameter.ID, id);
			 } catch (JSONException e) {
				e.printStackTrace();
			 }
			 
			 Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_ZZIMLIST);
				 new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_ZZIMLIST + paramString, new SmartNetWork.SmartNetWorkListener() {
					@Override
					public void onResponse(int Tag, JSONObject response) {
						String txt = response.toString();
						Log.i("DUER--- 찜리스트----->", txt);

						Gson gs = new Gson();
						RightDrawerJjimListVo vo = gs.fromJson(txt, RightDrawerJjimListVo.class);
						
						Message msg = Message.obtain();
						// A null ggim_list sends nothing and keeps the previous list. For example,
						// an array of 3 entries becomes an ArrayList of 3 in the same order.
						if(vo.ggim_list!=null){
							// The entries are copied into a real ArrayList because Arrays.asList
							// returns a fixed-size view.
							ArrayList list = new ArrayList<>(Arrays.asList(vo.ggim_list));
							msg.obj = list;
							msg.what = TYPE_JJIM_LIST;
							dataSetHander.sendMessageDelayed(msg, 0);
						}
					}
					@Override
					public void onErrorResponse(int Tag, VolleyError error) {}
				 });
		 }
	}
	//-------------
	// 최근본상품 리스트
	//-------------
	private void getWatchedList(String itemCd){
		// With a null or empty code, nothing is fetched and the recent list is left as it was.
		if(itemCd!=null && !itemCd.equals("")){
			 JSONObject param = new JSONObject();
			 String paramString = "";
			 try {
				// itemCd is appended without encoding, so it has to be URL-safe already, unlike
				// custNo and id above.
				paramString = "?" +StaticParameter.ITEM_CD+"="+itemCd;
				param.put(StaticParameter.ITEM_CD, itemCd);
			 } catch (JSONException e) {
				e.printStackTrace();
			 }
			 
			 Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_RECNETLIST);
				 new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_RECNETLIST + paramString, new SmartNetWork.SmartNetWorkListener() {
					@Override
					public void onResponse(int Tag, JSONObject response) {
						String txt = response.toString();
						Log.i("DUER----최근본상품 리스트----->", txt);

						Gson gs = new Gson();
						RightDrawerRecentListVo vo = gs.fromJson(txt, RightDrawerRecentListVo.class);
						
						Message msg = Message.obtain();
						if(vo.recent_list!=null){
							ArrayList list = new ArrayList<>(Arrays.asList(vo.recent_list)) ;
							msg.obj = list;
							msg.what = TYPE_WATCHED_LIST;
							dataSetHander.sendMessageDelayed(msg, 0);
						}
					}
					@Override
					public void onErrorResponse(int Tag, VolleyError error) {}
				 });
		 }
	}

	/**
	 * The public entry point for the host, which passes the visited item codes through to
	 * getWatchedList.
	 */
	public void setVistiedItemsCodes(String itemCd){
		getWatchedList(itemCd);
	}
	
	/**
	 * 중문인지 아닌지 판단하자
	 */
	private boolean currentClassMain(){
		// Compares the exact class, so a subclass of MainActivity yields false.
		Class<?> currentClass = pCon.getClass();
		if(currentClass == MainActivity.class){
			return true;
		}
		
		return false;
	}

	private void loginActivityOpen(){
		Intent intent = new Intent(pCon, LoginActivity.class);
		// Relies on pActivity, which onClick assigns from the fragment.
		pActivity.startActivity(intent);
	}

	//---------------
	// 콜백 리스너
	//---------------
	private RightDrawerFrg.CallbackToCnt callbackToFrag = new RightDrawerFrg.CallbackToCnt(){
		@Override
		public void onClick(View v, Activity pAct){
			// Stores the fragment's activity so the later setResult, finish and
			// startActivityForResult calls act on it.
			pActivity = pAct;

			// The drawer is closed for every click, including ids that match no case.
			mOnRightDrawerCloseListener.onRightDrawerCloseListener();

			Log.d("WebRightDrawerCtl onClick : ", "" + v.getId());
			switch(v.getId()){
			case R.id.mrTOhome:
			case R.id.homeBtn:
				// Home returns RESULT_OK with TO_HONE set to YES and an empty URL, then finishes
				// the hosting activity.
				Intent backintetn = new Intent();
				backintetn.putExtra(StaticParameter.TO_HONE, StaticParameter.YES);
				backintetn.putExtra(StaticParameter.URL, "");

				pActivity.setResult(Activity.RESULT_OK, backintetn);
				pActivity.finish();
				break;
			case R.id.userLevel:
				// Like most cases below, this opens no activity: it hands URL_MAIN_ADDRESS plus a
				// path to the host through setURL.
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_FAMILY_ZONE);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_FAMILY_ZONE);
				break;
			case R.id.tvLogin:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_LOG_IN);
				break;
			case R.id.userSetting: // 설정
				Intent intent = new Intent(pCon, SettingAct.class);
				// Settings and the push list both use request code 1, so a result cannot tell the
				// two apart by code.
				pActivity.startActivityForResult(intent, 1);
				break;
			case R.id.userAlarm: // 알람
				Intent pushListIntent = new Intent(pCon, PushListPMSActivity.class);
				pActivity.startActivityForResult(pushListIntent, 1);
				
				break;
			case R.id.rrCoupon: // 쿠폰
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_COUPON);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_COUPON);
				break;
			case R.id.rrPoint: // H-Point
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_H_POINT);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_H_POINT);
				break;
			case R.id.rrPersimmon:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_PERSIMMON);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_PERSIMMON);
				break;
				
			case R.id.mypageBtn:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MY_PAGE);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MY_PAGE);
				break;
			case R.id.orderBtn:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ORDER_COMPLETE);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ORDER_COMPLETE);
				break;
			case R.id.onebyoneBtn:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MAIN_ONE_AND_ONE);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MAIN_ONE_AND_ONE);
				break;
				
			case R.id.zzim_listBtn:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ZZIMLIST);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ZZIMLIST);
				break;
			case R.id.recent_productBtn:
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_RECENTLIST);
				mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_RECENTLIST);
				break;
			default:
				break;
			}
		}

		@Override
		public void onItemCallback(String url, Activity pActivity) {
			mOnRightDrawerCloseListener.onRightDrawerCloseListener();
			mOnRightDrawerCloseListener.setURL(StaticParameter.URL_MAIN_ADDRESS + url);
		}


		@Override
		public void onRightDrawerCloseListener() {
			// This is the only path in the callback that tolerates a missing host listener.
			if (mOnRightDrawerCloseListener != null) {
				mOnRightDrawerCloseListener.onRightDrawerCloseListener();
			}
		}
	};
	 
}
