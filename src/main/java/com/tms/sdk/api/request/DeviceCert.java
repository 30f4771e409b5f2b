/*
 * Registers the device with deviceCert.m and applies the returned configuration. request may first
 * clear the launcher badge and wipes the local database when the customer id differs from the last
 * one stored, then sends the fields from getParam. On result 000 it marks the certificate
 * complete, and requiredResultProc stores the user id, key, license, halt and notification flags,
 * resends queued read and click reports, reconciles MQTTService with the private-channel settings
 * and may start log collection through setCollectLog.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.PhoneState;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.mqtt.MQTTService;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCert extends BaseRequest {
	public DeviceCert(Context context) {
		super(context);
	}

    public JSONObject getParam() {
		try {
            JSONObject params = new JSONObject();
            params.put("appKey", TMSUtil.getApplicationKey(mContext));

            String uuid = TMSUtil.getUUID(mContext);
            String androidId = PhoneState.generateUUID(mContext);
            // Without a stored uuid, the id from PhoneState.generateUUID is saved and used, so on
            // this call uuid and androidId carry the same value.
            if(TextUtils.isEmpty(uuid)) {
                CLog.i("this user has not uuid, so it create uuid by androidId");
                TMSUtil.setUUID(mContext, androidId);
                uuid = androidId;
            } else {
                CLog.i("this user has uuid (" + uuid + ")");
            }
            params.put("uuid", uuid);
            params.put("androidId", androidId);

            params.put("pushToken", TMSUtil.getGCMToken(mContext));
            params.put("appVer", PhoneState.getAppVersion(mContext));
            params.put("custId", TMSUtil.getCustId(mContext));
            params.put("sdkVer", "3.3.71");
            params.put("os", "A");	// operating system : "A" (Android)
            params.put("osVer", PhoneState.getOsVersion());
            params.put("device", PhoneState.getDeviceName());
            params.put("sessCnt", "1");
            params.put("naCode", PhoneState.getCountry(mContext));
            params.put("langCode", PhoneState.getLanguage(mContext));
            return params;
        } catch(JSONException e) {
            e.printStackTrace();
			return null;
		}
	}	
	
	public void request(final APIManager.APICallback callback) {
        if(TMSUtil.isLauncherBadgeEnabled(mContext)) { //badge
            if(TMSUtil.isLauncherBadgeAutoClearEnabled(mContext)) { // auto clear
                TMS.getInstance(mContext).clearLauncherBadgeValue(false);
            }
        }

        String Cust_new = TMSUtil.getCustId(mContext);
        String Cust_old = DataKeyUtil.getDBKey(mContext, "logined_cust_id");

        // A customer id differing from logined_cust_id, saved after the last successful
        // certificate, causes mDB.deleteAll before registering.
        if(!Cust_new.equals(Cust_old)){
            CLog.i("DeviceCert:new user");
            this.mDB.deleteAll();
        }

		try {
			JSONObject params = getParam();
            
			mApiManager.call("deviceCert.m", params, new APIManager.APICallback() {
				@Override
				public void response(String resultCode, JSONObject obj) {
					// Status and stored settings are updated before the caller's callback runs, so
					// the callback sees the new values.
					if ("000".equals(resultCode)) {
                        TMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
						requiredResultProc(obj);
					}
					if(callback != null) {
					    callback.response(resultCode, obj);
                    }
				}
			});
		} catch(Exception e) {
            CLog.i(e.toString());
		}
	}

    public interface Callback {
        public void response(APIResult apiResult);
    }
    /**
     * Wraps the result code and body in an APIResult with the message from parseResponseMsg; a
     * null callback only logs a warning.
     */
    public void request(final Callback callback) {
        request(new APIManager.APICallback() {
            @Override
            public void response(final String resultCode, final JSONObject obj) {
                if(callback == null) {
                    CLog.w("callback is null");
                    return;
                }
                callback.response(new APIResult(resultCode, parseResponseMsg(obj), obj));
            }
        });
    }

	private boolean requiredResultProc(JSONObject resultJson) {
		try {
			
			// appUserId, encKey, collectApiLogFlag and collectPrivateLogFlag are read with
			// getString, so if any is absent a JSONException reaches the outer catch, skipping
			// every later step and returning false.
			TMSUtil.setAppUserId(mContext, resultJson.getString("appUserId"));
			TMSUtil.setEncKey(mContext, resultJson.getString("encKey"));

			// License E or P, like sdkHalt Y below, stops MQTTService.
			if(resultJson.has("license")) {
				TMSUtil.setLicenseFlag(mContext, resultJson.getString("license"));
				if ("E".equals(TMSUtil.getLicenseFlag(mContext))|| "P".equals(TMSUtil.getLicenseFlag(mContext))) {
					Intent intent1 = new Intent(mContext, MQTTService.class);
					mContext.stopService(intent1);
				}
			}

			//Config to Flag
			if(resultJson.has("sdkHalt")) {
				TMSUtil.setSDKLockFlag(mContext, resultJson.getString("sdkHalt"));
				if("Y".equals(TMSUtil.getSDKLockFlag(mContext))){
					Intent intent1 = new Intent(mContext, MQTTService.class);
					mContext.stopService(intent1);
				}
			}

            DataKeyUtil.setDBKey(mContext, "api_log_flag",            resultJson.getString("collectApiLogFlag"));
            DataKeyUtil.setDBKey(mContext, "private_log_flag",        resultJson.getString("collectPrivateLogFlag"));


            // An empty customer id leaves the previously saved logined_cust_id in place.
            if (!StringUtil.isEmpty(TMSUtil.getCustId(mContext))) DataKeyUtil.setDBKey(mContext, "logined_cust_id", TMSUtil.getCustId(mContext));
            if (resultJson.has("notiFlag")) {
                String notiFlag = resultJson.getString("notiFlag");
                DataKeyUtil.setDBKey(mContext, "noti_flag", notiFlag);
            }
            if(resultJson.has("mktFlag")){
                String mktFlag = resultJson.getString("mktFlag");
                DataKeyUtil.setDBKey(mContext, "mkt_flag", mktFlag);
            }
            if(resultJson.has("nightFlag")){
                String nightFlag = resultJson.getString("nightFlag");
                DataKeyUtil.setDBKey(mContext, "night_flag", nightFlag);
            }

				JSONArray readMsgBatchList = TMSUtil.getReadMsgBatchListToPrefs(mContext);
				
				// A non-empty read batch list is handed to ReadMsgResendScheduler by broadcast.
				if (readMsgBatchList != null && readMsgBatchList.length() > 0) {
					Intent i = new Intent(mContext, ReadMsgResendScheduler.class);
					i.setAction("ACTION_RESEND_START_FROM_DEVICECERT");
					mContext.sendBroadcast(i);
				} 

				JSONArray clickList = TMSUtil.getReadMsgBatchListToPrefs(mContext, "click_list");
				
				// Queued clicks are resent through ClickMsg, and click_list is emptied only when
				// that call returns 000.
				if (clickList.length() > 0) { 
					ClickMsg api = new ClickMsg(mContext);
					api.request(clickList, new APIManager.APICallback() {
						@Override
						public void response(String resultCode, JSONObject resultJson) {
							if ("000".equals(resultCode)) {
								mPrefs.putString("click_list", "");
							}
						}
					});
				} else {
                    CLog.i("clickArray is null");
				}


            if ("Y".equals(TMSUtil.getMQTTFlag(mContext))) {
                String privateFlag = resultJson.getString("privateFlag");
                DataKeyUtil.setDBKey(mContext, "private_flag", privateFlag);
                // privateProtocol T maps to scheme tcp and S to ssl; the protocol is stored in
                // every branch, and MQTTService is stopped when the MQTT server URL's scheme
                // differs, e.g. S against a tcp URL.
                if ("Y".equals(privateFlag)) {
                    String getPprotocol = resultJson.getString("privateProtocol");
                    String tempStr = "";
                    try {
                        URI uri = new URI(TMSUtil.getMQTTServerUrl(this.mContext));
                        if ("T".equals(getPprotocol)) {
                            tempStr = getPprotocol.toLowerCase() + "cp";
                        } else if ("S".equals(getPprotocol)) {
                            tempStr = getPprotocol.toLowerCase() + "sl";
                        }
                        if (tempStr.equals(uri.getScheme())) {
                            DataKeyUtil.setDBKey(mContext, "private_protocol", getPprotocol);
                        } else {
                            DataKeyUtil.setDBKey(mContext, "private_protocol", getPprotocol);
                            mContext.stopService(new Intent(mContext, MQTTService.class));
                        }
                    } catch (NullPointerException e) {
                        DataKeyUtil.setDBKey(mContext, "private_protocol", getPprotocol);
                    }
                } else {
                    // privateFlag other than Y stops MQTTService, ignoring any failure.
                    try {
                        mContext.stopService(new Intent(mContext, MQTTService.class));
                    } catch (Exception e) {

                    }
                }
            }

            // Collection is skipped only when both flags are N; with api_log_flag Y and
            // private_log_flag N, setCollectLog still runs.
            boolean CollectFlagFalse = "N".equals(DataKeyUtil.getDBKey(this.mContext, "api_log_flag")) && "N".equals(DataKeyUtil.getDBKey(this.mContext, "private_log_flag"));
            if (!CollectFlagFalse) setCollectLog();

            return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
    private void setCollectLog(){
        boolean isoldDateCheck =false;
        boolean ISONEDAY_INITED = true;
        String yesterdayCheck = DataKeyUtil.getDBKey(mContext, "yesterday");
        String todayCheck = DateUtil.getNowDateMo();
        // Any exception from the date check leaves isoldDateCheck false; when isDateAfter returns
        // true, oneday_log is reset to N.
        try {isoldDateCheck = DateUtil.isDateAfter(yesterdayCheck, todayCheck);} catch (Exception e) {}

        if (isoldDateCheck)
            DataKeyUtil.setDBKey(this.mContext, "oneday_log", "N");

        ISONEDAY_INITED = "N".equals(DataKeyUtil.getDBKey(this.mContext, "oneday_log"));

        // CollectLog runs whenever oneday_log is anything but N, including unset; an empty stored
        // yesterday is first set to today.
        if (!ISONEDAY_INITED) {
            if (yesterdayCheck.equals("")) {
                yesterdayCheck = DateUtil.getNowDateMo();
                DataKeyUtil.setDBKey(this.mContext, "yesterday", yesterdayCheck);
            }

            CollectLog api = new CollectLog(this.mContext);
            api.request(yesterdayCheck, null); //null callback
        }
    }
}
