/*
 * Drives the right-side drawer fragment: it creates the fragment, turns its clicks into screen
 * launches, and loads the user's data into it. Most launches open WebActivity, non-transparent,
 * with URL_MAIN_ADDRESS plus a path and request code 1. Loading starts in bringUserInfo. It asks
 * the host for visited item codes, reads the push count and requests user info; a successful user
 * info reply then triggers the jjim list request. The host returns visited codes through
 * setVistiedItemsCodes. Every result reaches the fragment through dataSetHander, so asFragCreate
 * must run before any load, because the network callbacks also call frag directly.
 */
package com.obnevan.main;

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
import com.obnevan.common.CommonUtil;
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
import com.obnevan.main.NotifyList.PushListPMSActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.main.setting.SettingAct;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 우측 드로워메뉴의 컨트롤 역할
 * */
public class RightDrawerCtl extends CommonControl {

	public RightDrawerFrg frag = null;
	private OnRightDrawerCloseListener mOnRightDrawerCloseListener;
	/**
	 * Message `what` codes for dataSetHander; each one picks the fragment setter that receives
	 * `msg.obj`.
	 */
	private static int TYPE_USER_INFO  = 0;
	private static int TYPE_JJIM_LIST  = 1;
	private static int TYPE_WATCHED_LIST  = 2;
	private static int TYPE_PUSH_COUNT = 3;
	private String TAG = "DUER";
	/**
	 * A Handler built with no Looper binds to the Looper of the thread that constructs this
	 * controller, so the fragment setters run on that thread.
	 */
	private Handler dataSetHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A message that arrives before asFragCreate, or one with a null payload, is dropped
			// without any effect.
			if(frag != null){
				if(msg.obj != null){
					if(msg.what == TYPE_USER_INFO){
						frag.setInfoData((RightDrawerUserInfoVo)msg.obj);
						// The jjim list is requested only after user info has been applied, so a
						// failed user info request leaves the jjim list unloaded.
						getJjimList();
					}else if(msg.what == TYPE_JJIM_LIST){
						// The payload is the ArrayList built from the response array in
						// getJjimList.
						frag.setJjimListData((ArrayList)msg.obj);
					}else if(msg.what == TYPE_WATCHED_LIST){
						frag.setWatchedListData((ArrayList)msg.obj);
					}else if(msg.what == TYPE_PUSH_COUNT){
						// Unboxes the int count that getPushCount posts.
						frag.setPushCount((Integer)msg.obj);
					}
				}
			}
		}
	};
	
	
	/**
	 * The listener must be non-null before any click or item callback, because those paths call it
	 * without a null check.
	 */
	public RightDrawerCtl(Context pCon,
			OnRightDrawerCloseListener onRightDrawerCloseListener) {
		super(pCon);
		this.mOnRightDrawerCloseListener = onRightDrawerCloseListener;
	}

	/**
	 * frag is assigned before pOnCreate so the handler and network callbacks can reach it; calling
	 * this again replaces the fragment they update.
	 */
	public PFragment asFragCreate() {
		frag = RightDrawerFrg.with(callbackToFrag);
		return pOnCreate(frag);
	}
	
	private RightDrawerFrg.CallbackToCnt callbackToFrag = new RightDrawerFrg.CallbackToCnt() {

		@Override
		public void onClick(View v, Activity pAct) {
			// Stores the activity passed in the click into the inherited pActivity, which the
			// launches below and loginActivityOpen use.
			pActivity = pAct;
			// The drawer closes on every click, including ids that match no case.
			mOnRightDrawerCloseListener.onRightDrawerCloseListener();
			Log.i(TAG, "" + v.getId());
			switch (v.getId()) {
			case R.id.mrTOhome:
				mOnRightDrawerCloseListener.setToHome();
				break;
			
			case R.id.homeBtn:
				mOnRightDrawerCloseListener.setToHome();
				break;
			// Opens the family zone page, then overrides the transition so the new screen slides
			// in from the right.
			case R.id.userLevel:
				Intent intent = new Intent(pActivity,WebActivity.class);
				intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_FAMILY_ZONE);
				intent.putExtra(StaticParameter.URL, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_FAMILY_ZONE);
				pActivity.startActivityForResult(intent,1);
				pActivity.overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
				break;
			case R.id.tvLogin:
				// Together with the close call at the top of onClick, the listener receives two
				// close calls for this id.
				mOnRightDrawerCloseListener.onRightDrawerCloseListener();
				Intent i = new Intent(pCon, WebActivity.class);
				i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS
						+ StaticParameter.URL_LOG_IN);
				i.putExtra(StaticParameter.URL,
						StaticParameter.URL_MAIN_ADDRESS
								+ StaticParameter.URL_LOG_IN);
				pActivity.startActivityForResult(i, 1);
				pActivity.overridePendingTransition(R.anim.pull_in_right,
						R.anim.push_out_left);
				break;

			case R.id.userSetting:
				// Settings and the alarm list build their Intent from pCon and keep the default
				// transition.
				intent = new Intent(pCon, SettingAct.class);
				pActivity.startActivityForResult(intent,1);
				break;
			case R.id.userAlarm:
				intent = new Intent(pCon, PushListPMSActivity.class);
				pActivity.startActivityForResult(intent,1);
				break;
			case R.id.rrCoupon:
					Log.d(TAG," COUNPPON");
					intent = new Intent(pActivity, WebActivity.class);
					intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
					Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS
							+ StaticParameter.URL_COUPON);
					intent.putExtra(StaticParameter.URL,
							StaticParameter.URL_MAIN_ADDRESS
									+ StaticParameter.URL_COUPON);
					pActivity.startActivityForResult(intent,1);
					pActivity.overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
					break;
			case R.id.rrPoint:
				Log.d(TAG," rrPoint");
				intent = new Intent(pActivity, WebActivity.class);
				intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS
						+ StaticParameter.URL_H_POINT);
				intent.putExtra(StaticParameter.URL,
						StaticParameter.URL_MAIN_ADDRESS
								+ StaticParameter.URL_H_POINT);
				pActivity.startActivityForResult(intent,1);
				pActivity.overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
				break;
			case R.id.rrPersimmon:
				Log.d(TAG," rrPersimmon");
				intent = new Intent(pActivity, WebActivity.class);
				intent.putExtra(StaticParameter.IS_TRANCEPARENT, false);
				Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS
						+ StaticParameter.URL_PERSIMMON);
				intent.putExtra(StaticParameter.URL,
						StaticParameter.URL_MAIN_ADDRESS
								+ StaticParameter.URL_PERSIMMON);
				pActivity.startActivityForResult(intent,1);
				pActivity.overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
				break;

			case R.id.mypageBtn:
				Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MY_PAGE);
				// These pages open through CommonUtil's helper with the clicked activity, not
				// through the Intent pattern used above.
				CommonUtil.with().gotoWebAct(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MY_PAGE);
				break;
			case R.id.orderBtn:
				Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ORDER_COMPLETE);
				CommonUtil.with().gotoWebAct(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ORDER_COMPLETE);
				break;
			case R.id.onebyoneBtn:
				Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MAIN_ONE_AND_ONE);
				CommonUtil.with().gotoWebAct(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_MAIN_ONE_AND_ONE);
				break;
				
			case R.id.zzim_listBtn:
				Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ZZIMLIST);
				CommonUtil.with().gotoWebAct(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_ZZIMLIST);
				break;
			
			case R.id.recent_productBtn:
				Log.d(TAG,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_RECENTLIST);
				CommonUtil.with().gotoWebAct(pAct,StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_RECENTLIST);
				break;
			}
			
			
		}

		@Override
		public void onItemCallback(String url, Activity pActivity) {
			mOnRightDrawerCloseListener.onRightDrawerCloseListener();
			Intent i = new Intent(pCon, WebActivity.class);
			i.putExtra(StaticParameter.IS_TRANCEPARENT, false);
			i.putExtra(StaticParameter.URL,
					StaticParameter.URL_MAIN_ADDRESS
							+ url);
			pActivity.startActivityForResult(i, 1);
			pActivity.overridePendingTransition(R.anim.pull_in_right,
					R.anim.push_out_left);
		}

		@Override
		public void onRightDrawerCloseListener() {
			// Unlike onClick, this path tolerates a null listener.
			if(mOnRightDrawerCloseListener!=null) {
				mOnRightDrawerCloseListener.onRightDrawerCloseListener();
			}
		}
		
	};

	/**
	 * Implemented by the host: close the drawer, switch to home, and fetch visited item codes,
	 * which are sent back through setVistiedItemsCodes.
	 */
	public interface OnRightDrawerCloseListener {
		public void onRightDrawerCloseListener();

		public void setToHome();

		public void requestVisitedItems();

	}
	
	/**
	 * Starts the three loads in order: visited codes through the host, the push count, then user
	 * info, which is requested only when a stored login exists.
	 */
	public void bringUserInfo(){
		Log.d(TAG,"bringuserInfo");
		if(mOnRightDrawerCloseListener!=null){
			mOnRightDrawerCloseListener.requestVisitedItems();
		}
		
		getPushCount();

		String userInfo_id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
		String userInfo_custNo  = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
		String paramString = "";
		// Both the stored id and the customer number must be non-empty; otherwise the fragment is
		// shown as logged out and no request is made.
		if(!StringUtil.isEmpty(userInfo_id) && !StringUtil.isEmpty(userInfo_custNo)){
			Log.d(TAG,"bringUserInfo() 1111 userInfo_id:"+userInfo_id);
			JSONObject param = new JSONObject();
			try {
				// Builds the query as "?<CUST_NO>=<custNo>&<ID>=<id>" with URL-encoded values.
				paramString = "?"+StaticParameter.CUST_NO  +"="+android.net.Uri.encode(userInfo_custNo) + "&"+ StaticParameter.ID +"=" + android.net.Uri.encode(userInfo_id)  ;
				param.put(StaticParameter.CUST_NO, userInfo_custNo);//key, value
				param.put(StaticParameter.ID, userInfo_id);//key, value

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
			Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_USER_INFO); 
			
			new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_USER_INFO + paramString, new SmartNetWork.SmartNetWorkListener() {
				
				@Override
				public void onResponse(int Tag, JSONObject response) {
					String txt = response.toString();
					Log.i(TAG, txt);
					Gson gs = new Gson();
					// Gson maps the response fields by name. setLogging(true) runs at once, while
					// setInfoData runs later when the handler processes the queued message.
					RightDrawerUserInfoVo vo  = gs.fromJson(txt, RightDrawerUserInfoVo.class);
					if(vo != null){
						Message msg = Message.obtain();
						msg.obj = vo;
						msg.what = TYPE_USER_INFO;
						dataSetHander.sendMessageDelayed(msg, 0);
						frag.setLogging(true);
					}
				}
				
				@Override
				public void onErrorResponse(int Tag, VolleyError error) { 
					// Any network error shows the drawer as logged out.
					frag.setLogging(false);
				}
			});	
			
		}else{
			Log.d(TAG,"bringUserInfo() 2222 userInfo_id:"+userInfo_id);
			frag.setLogging(false);
		}
		
		
		
	}
	
	private void getPushCount(){
		// This Handler binds to the caller's Looper, and the worker thread only posts back to it,
		// so selectNewMsgCnt runs on the calling thread, not on the worker.
		Handler handler = new Handler();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// the count is read back on the handler's thread
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						// With no pms instance, no count message is sent and the fragment keeps
						// its previous count.
						if(InitActivity.pms!=null) {
							int cnt = InitActivity.pms.selectNewMsgCnt();
							Message msg = Message.obtain();
							msg.obj = cnt;
							msg.what = TYPE_PUSH_COUNT;
							dataSetHander.sendMessageDelayed(msg, 0);
						}
						
					}
				});
			}
		}).start();
		
		
		
	}
	
	
	/**
	 * Only the id is checked here; the customer number was already checked by bringUserInfo, whose
	 * success path is the one that calls this method.
	 */
	private void getJjimList(){ 
		String userInfo_id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
		String userInfo_custNo  = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
		String paramString = "";
		if(userInfo_id==null || userInfo_id.equals("")){
			return;
		}
		JSONObject param = new JSONObject();
		try {
			paramString = "?"+StaticParameter.CUST_NO  +"="+android.net.Uri.encode(userInfo_custNo) + "&"+ StaticParameter.ID +"=" + android.net.Uri.encode(userInfo_id)  ;
			param.put(StaticParameter.CUST_NO, userInfo_custNo);//key, value
			param.put(StaticParameter.ID, userInfo_id);//key, value

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_ZZIMLIST); 
		
		new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_ZZIMLIST + paramString, new SmartNetWork.SmartNetWorkListener() {
			
			@Override
			public void onResponse(int Tag, JSONObject response) {
				String txt = response.toString();
				Log.i(TAG, txt);
				Gson gs = new Gson();
				RightDrawerJjimListVo vo  = gs.fromJson(txt, RightDrawerJjimListVo.class);
				Message msg = Message.obtain();
				// A missing list sends nothing, so the fragment keeps its previous list; an empty
				// array sends an empty list.
				if(vo.ggim_list!=null) {
					// Copies the response array into a new ArrayList, which is what the handler's
					// cast expects.
					msg.obj = new ArrayList<>( Arrays.asList(vo.ggim_list));
					msg.what = TYPE_JJIM_LIST;
					dataSetHander.sendMessageDelayed(msg, 0);
				}
			}
			
			@Override
			public void onErrorResponse(int Tag, VolleyError error) { 
			}
		});	
		
		
		
	}
 
	
	/**
	 * Returns without a request for a null or empty code string, leaving the watched list as it
	 * was.
	 */
	private void getWatchedList(String cds){

		if(cds==null || cds.equals("")){
			return;
		}
		JSONObject param = new JSONObject();
		String paramString = "";
		try {
			// cds is appended exactly as given, unlike the encoded values in the other requests,
			// so any escaping must already be present in it.
			paramString = "?"+StaticParameter.ITEM_CD  +"="+cds;
			param.put(StaticParameter.ITEM_CD, cds);//key, value

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		Log.d(TAG, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_RECNETLIST); 
		
		new SmartNetWork().commonGetData(pCon, StaticParameter.URL_MAIN_ADDRESS + StaticParameter.URL_GET_RECNETLIST + paramString, new SmartNetWork.SmartNetWorkListener() {
			
			@Override
			public void onResponse(int Tag, JSONObject response) {
				String txt = response.toString();
				Log.i(TAG, "----최근본상품 리스트----->"+txt);
				Gson gs = new Gson();
				RightDrawerRecentListVo vo  = gs.fromJson(txt, RightDrawerRecentListVo.class);
				Message msg = Message.obtain();
				// Same rule as the jjim list: a null recent_list sends no message, while an empty
				// array clears the displayed list.
				if(vo.recent_list!=null) {
					msg.obj = new ArrayList<>( Arrays.asList(vo.recent_list));
					msg.what = TYPE_WATCHED_LIST;
					dataSetHander.sendMessageDelayed(msg, 0);
				}
			}
			
			@Override
			public void onErrorResponse(int Tag, VolleyError error) { 
			}
		});	
	}
	
	/**
	 * Entry point for the host to deliver the codes it fetched after requestVisitedItems.
	 */
	public void setVistiedItemsCodes(String codes){
		getWatchedList(codes);
	}
	
	private boolean currentClassMain(){
		// Compares exact runtime classes, so a subclass of MainActivity returns false.
		if(pCon.getClass() == MainActivity.class){
			return true;
		}
		return false;
	}
	
	private void loginActivityOpen(){		
		Intent intent = new Intent(pCon, LoginActivity.class);
		// Uses pActivity, which is set only when onClick runs, so it is null until the first
		// click.
		pActivity.startActivity(intent);
	}
}
