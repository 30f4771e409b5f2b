/*
 * Controls a web-only screen by creating an OnlyWebFrg for a given URL and reacting to the login
 * events it reports through callbackToFrag. Reported credentials are saved to, or cleared from,
 * the local property store. A reported customer number is saved, a tracking event is measured, and
 * a worker thread registers the device or user with the PMS SDK and may then request earlier
 * messages. bringUserInfo reads the stored id and customer number, fetches user info over the
 * network and stores the returned name and grade. asFragCreate must run before getUrl, because
 * getUrl dereferences the fragment it creates.
 */
package com.obnevan.main.onlyWeb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.SmartNetWork;
import com.obnevan.main.DynamicVo.RightDrawerUserInfoVo;
import com.mobileapptracker.MATEvent;
import com.mobileapptracker.MobileAppTracker;
import com.drataro.sdk.PMS;
import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.api.request.DeviceCert;
import com.drataro.sdk.api.request.LoginPms;
import com.drataro.sdk.api.request.NewMsg;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.common.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pCon and pActivity are inherited from CommonControl; pCon supplies the context for every
 * database, preference, network and SDK call here.
 */
public class OnlyWebCtl extends CommonControl {
	 /**
	  * Stays null until asFragCreate runs; setUrlOnWebView checks for null, getUrl does not.
	  */
	 protected OnlyWebFrg mFragmet = null;
	 /**
	  * Used only to build the fragment; later navigation through setUrlOnWebView does not update
	  * this field.
	  */
	 private   String     url      = null;
	 /**
	  * Assigned on the worker thread started by initPMS, so it is not set until that thread has
	  * run.
	  */
	 private   PMS        pms      = null;
	 private String TAG = "Web Only Controller #############>>>>>>>";
	
    /**
     * 생성자
     * @param context
     */
    protected OnlyWebCtl(Context context, String url, ICallbackToAct activityInterface) {
        // The constructor only stores its arguments; the fragment is built later by asFragCreate.
        super(context);
        this.url = url;
        this.mICallbackToAct = activityInterface;
        
    }

    /* --------------------------------------------------------------------------------------------------------------------
     * PUBLIC INTERFACE
     * -------------------------------------------------------------------------------------------------------------------*/
    /**
     * 실질적인 초기화 - 초기 컨트롤러 CALL
     */
    protected PFragment asFragCreate() {
    	 // callbackToFrag is a field initializer, so it is already set when this runs after
    	 // construction and the fragment gets a non-null callback.
    	 mFragmet = OnlyWebFrg.with(callbackToFrag, url);
    	 // Android returns null from getActivity until a fragment is attached, so pActivity may be
    	 // null right after the fragment is created.
    	 pActivity = mFragmet.getActivity();
        return pOnCreate(mFragmet);
    }
    
    protected String getUrl() {
    	// Returns the fragment's current URL, not the url field, and throws NullPointerException
    	// if asFragCreate has not run.
    	return mFragmet.getUrl();
    }

    /* --------------------------------------------------------------------------------------------------------------------
     * CALLBACK TO FRAG
     * -------------------------------------------------------------------------------------------------------------------*/
    protected OnlyWebFrg.ICallbackEvent callbackToFrag = new OnlyWebFrg.ICallbackEvent() {
        @Override
        public void getData() {
        	
        }
        
		@Override
		public void setLogin(String id, String pw) {
			SharedPreferences pref = pCon.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
			// A non-empty id saves the id and password; a null or empty id counts as logout and
			// blanks id, password, name and grade, so bringUserInfo then returns early.
			if (id != null && !id.equals("")) {
				Log.d(TAG, "===== setLogin() not null id: " + id);
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_ID, id);
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_PW, pw);
			} else {
				Log.d(TAG, "===== setLogin() null id: " + id);
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_ID, "");
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_PW, "");
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_NAME, "");
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_GRADE, "");
			}
		}

		@Override
		public void setPMS(String cust_no, String sex_gbcd, String bymd_dt, String id) {
			// Does nothing for a null or empty cust_no, so earlier stored values and SDK state
			// stay as they were.
			if (cust_no != null && !cust_no.equals("")) {
				MobileAppTracker mobileAppTracker = MobileAppTracker.getInstance();
				MATEvent event = new MATEvent("Login");
				mobileAppTracker.measureEvent(event);
				DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_CUST_NO, cust_no);
				// The id, not cust_no, is passed as the first argument, which initPMS treats as
				// the customer number for the SDK.
				initPMS(id, sex_gbcd, bymd_dt);
			}
		}
    };
    private void initPMS(final String Id, final String sex, final String birthday) {
        // The SDK setup and requests start on a new thread, so the caller returns at once.
        Thread my_thread = new Thread(new Runnable() {
            @SuppressWarnings("deprecation")
			public void run() {
                pms = PMS.getInstance(pCon);
                String custNo = Id; //Custno 도 보냄 NULL일때는 안함 
                boolean isLogined_id = false;
                String sex_gbcd = sex;
                String bymd_dt = birthday;
                // Both SDK requests send birthday and gender; if put fails, the trace is printed
                // and the request goes out with whatever was added.
                JSONObject userData = new JSONObject();
                
                try {
                    userData.put("birthday", bymd_dt);
                    userData.put("gender", sex_gbcd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An empty id leads to anonymous device certification; otherwise LoginPms runs
                // with the id, and only that path can go on to the message request.
                if(StringUtil.isEmpty(custNo)){
                	Log.d(TAG, "DeviceCert Start");
                    new DeviceCert(pCon).request(userData, new APIManager.APICallback() {
                        @Override
                        public void response(String code, JSONObject json) {
                        	Log.d(TAG, "DeviceCert End");
                        	Log.d(TAG,"MainActivity Login After custNo Empty DeviceCert");
                        	
                            // An empty code and any code other than "000" show the same toast;
                            // "000" counts as success and shows nothing.
                            if(com.obnevan.system.utils.StringUtil.isEmpty(code)){
                                Toast.makeText(pCon , "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].",Toast.LENGTH_SHORT).show();
                            }else {
                                if(!"000".equals(code)){
                                    Toast.makeText(pCon , "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } else {
                	Log.d(TAG, "LoginPms Start");
                	Log.d(TAG, "isLoginned_id custId:"+ pms.getCustId()+", custNo:"+custNo);

                    // True when the SDK already holds this id as its customer id, meaning the same
                    // user is logging in again.
                    if (pms.getCustId().equals(custNo) || com.obnevan.system.utils.StringUtil.isEmpty(custNo)) {
                        isLogined_id = true;
                    }
                    // Copied into a final local so the anonymous callback below can read it.
                    final boolean loginedIdCopy = isLogined_id;
                    new LoginPms(pCon).request(custNo, userData, new APIManager.APICallback() {
                        @Override
                        public void response(String code, JSONObject json) {
                        	Log.d(TAG,"LoginPms End");
                        	Log.d(TAG,"MainActivity Login After custNo!=loginid LoginPms");
                        	
                            if(com.obnevan.system.utils.StringUtil.isEmpty(code)){
                            	Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].",Toast.LENGTH_SHORT).show();
                            }else {
                                if(!"000".equals(code)){
                                	Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].",Toast.LENGTH_SHORT).show();
                                } else {
                                    
                                    Log.d(TAG,"LoginPms Success");
                                }
                            }
                            final SharedPreferences pref = pCon.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
                            // Earlier messages are requested when the isMsgPrevRead flag is unset
                            // or a different user is logging in. Example: the same id with the
                            // flag true skips the request, while a new id always makes it.
                            if (!pref.getBoolean("isMsgPrevRead", false) || !loginedIdCopy) {
                                Log.d(TAG,"isLoginned_id:"+ loginedIdCopy+"PrevVersionMsg:"+pref.getBoolean("PrevVersionMsg", false));
                                Log.d(TAG,"NewMsg TYPE_PREV Start");
                                Log.d(TAG+"NewMsg TYPE_PREV Start req = -1 only");
                                // Nested inside the LoginPms callback, so this request goes out
                                // only after the login response has arrived.
                                new NewMsg(pCon).request("P","-1","-1","1", "30", new APIManager.APICallback() {
                                    @Override
                                    public void response(String code, JSONObject json) {
                                    	Log.d(TAG,"NewMsg TYPE_PREV End");
                                    	
                                        if(com.obnevan.system.utils.StringUtil.isEmpty(code)){
                                        	Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].",Toast.LENGTH_SHORT).show();
                                        }else {
                                            if(!"000".equals(code)){
                                            	Toast.makeText(pCon, "네트워크에 일시적 문제가 있습니다. 다시 시도하여 주시기 바랍니다.[error#"+code+"].",Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        // The SDK's max_user_msg_id is normalised, so an empty
                                        // value or "0" both become "0"; here it is only logged.
                                        String req = new Prefs(pCon).getString("max_user_msg_id");
                                        if(com.obnevan.system.utils.StringUtil.isEmpty(req) || "0".equals(req)) {
                                        	Log.d(TAG+"req is Empty");
                                        	req = "0";
                                        }
                                        Log.d(TAG+"NewMsg TYPE_PREV End req = "+ req );
                                        	Log.i(TAG,"NewMsg TYPE_PREV arg0:"+ code);
                                        if(json!=null) {
                                        	if(json.toString()!=null) {
                                        		Log.i(TAG,"NewMsg TYPE_PREV arg1:"+json.toString());
                                        	}
                                        }
                                        // commit writes the flag synchronously before the callback
                                        // returns.
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putBoolean("PrevVersionMsg", false);
                                        editor.commit();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
        my_thread.start();
    }
	/**
	 * Refreshes the cart count, then, if a user id is stored, fetches the user's info and saves
	 * the returned name and grade locally.
	 */
	public void bringUserInfo() {
		Log.d(TAG,"bringuserInfo");
		String params = "";
		
		String cust_no = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
		// Runs before the id check, so the cart count is refreshed even when no user is stored.
		CommonUtil.with().refreshCartCount(pCon);
		final String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
		// With no stored id there is no user to query, so no request is sent.
		if( id == null || id.equals("") ) { return; }
		
		JSONObject param = new JSONObject();
		
		try {
			// Uri.encode escapes the values, so an id such as "a b&c" is sent as "a%20b%26c" and
			// cannot break the query string.
			params = "?" +  StaticParameter.CUST_NO + "=" + android.net.Uri.encode(cust_no) + "&" + StaticParameter.ID + "=" + android.net.Uri.encode(id) ;
			param.put(StaticParameter.CUST_NO, cust_no);
			param.put(StaticParameter.ID, id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		new SmartNetWork().commonGetData( pCon
				   					    , StaticParameter.URL_GET_USER_INFO + params
				   					    , new SmartNetWork.SmartNetWorkListener() {
														@Override
														public void onResponse(int tag , JSONObject response) {
															// The whole JSON response is mapped onto
															// RightDrawerUserInfoVo by Gson, so only fields
															// matching that class are used.
															String txt = response.toString();
															Log.i("DUER--------->bringUserInfobringUserInfobringUserInfobringUserInfobringUserInfo",txt);
															Gson gs = new Gson();
															RightDrawerUserInfoVo vo = gs.fromJson(txt, RightDrawerUserInfoVo.class);
															if ( vo != null ) {
																Message msg = Message.obtain();
																msg.obj = vo;
																// Name and grade are stored only when Gson yields an
																// object; bringUserInfo has no other effect on them.
																DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_NAME, vo.user_nm);
																DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_GRADE, vo.user_grade);
															}
														}
														
														@Override
														public void onErrorResponse(int tag , VolleyError error) {}
													  }
											);
		
	}


	public void setUrlOnWebView(String url) {
		// Before asFragCreate the fragment is null and the URL is silently dropped.
		if(mFragmet != null) {
			mFragmet.setUrlOnWebView(url);
		}
	}
    
    /* --------------------------------------------------------------------------------------------------------------------
     * ACTIVITY CALLBACK INTERFACE 
     * -------------------------------------------------------------------------------------------------------------------*/
    protected interface ICallbackToAct {
    	public void getVistiedItemsCodes(String codes);
    	public void setCartCount(String count);
    }
    

    /* --------------------------------------------------------------------------------------------------------------------
     * INTERFACE 
     * -------------------------------------------------------------------------------------------------------------------*/
    private ICallbackToAct    mICallbackToAct = null; 

}
