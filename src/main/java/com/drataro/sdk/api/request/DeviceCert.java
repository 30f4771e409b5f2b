/*
 * Registers the device with the server through deviceCert.m and then applies the settings the
 * server sends back. request runs in an AsyncTask background thread. It waits for a push token,
 * clears the local database when the customer differs from the last logged-in one, and sends the
 * app key, device, version and customer data built by getParam. On code "000" it marks
 * certification complete, and requiredResultProc stores keys and log flags, reconciles message,
 * notification and marketing flags, updates the badge, replays queued reads and clicks, adjusts
 * the MQTT service and may start log collection.
 */
package com.drataro.sdk.api.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.drataro.sdk.api.APIManager;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DateUtil;
import com.drataro.sdk.common.util.PMSUtil;
import com.drataro.sdk.common.util.PhoneState;
import com.drataro.sdk.common.util.Prefs;
import com.drataro.sdk.common.util.StringUtil;
import com.drataro.sdk.push.mqtt.MQTTService;
import com.drataro.sdk.push.mqtt.RestartReceiver;
import com.drataro.sdk.view.Badge;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCert extends BaseRequest {
	public DeviceCert(Context context) {
		super(context);
	}

	public JSONObject getParam(JSONObject userData) {
		JSONObject param = null;
		try {
			param = new JSONObject();
			param.put("appKey", PMSUtil.getApplicationKey(mContext));
			param.put("uuid", PhoneState.getGlobalDeviceToken(mContext));
			param.put("pushToken", PMSUtil.getGCMToken(mContext));
			param.put("custId", PMSUtil.getCustId(mContext));
			// 앱 버전
			param.put("appVer", PhoneState.getAppVersion(mContext));
			// 안드로이드는 A로 고정
			param.put("os", "A");
			// 안드로이드 버전
			param.put("osVer", PhoneState.getOsVersion());
			// 모델명 보내기
			param.put("device", PhoneState.getDeviceName());
			// 마케팅 동의버전
			param.put("mktVer", "Y");
			// 세션카운트 1로 설정함
			param.put("sessCnt", "1");
			if(userData != null) {
				param.put("userData", userData);
			}
		} catch (JSONException e) {
			CLog.e(e.getMessage());
		}
		return param;
	}

	/**
	 * Returns at once, and the work and the network call start from the AsyncTask. apiCallback is
	 * reached only through publishProgress. If anything before the call throws, the task ends with
	 * false and apiCallback is never called.
	 */
	public void request(final JSONObject userData, final APIManager.APICallback apiCallback) {
		new AsyncTask<String, Object, Boolean>() {
			@Override
			protected Boolean doInBackground(String... params) {
				try {
					String custId = PMSUtil.getCustId(mContext);
					int checkCnt = 0;
					// Polls for a usable push token; an empty value or the "noToken" marker counts
					// as missing. checkCnt rises before each sleep, so the loop ends after at most
					// 15 tries of 2000 ms, about 30 seconds, even when a sleep is interrupted.
					while(checkCnt<15 && (StringUtil.isEmpty(PMSUtil.getGCMToken(mContext)) || "noToken".equals(PMSUtil.getGCMToken(mContext)))) {
						try {
							CLog.i("deviceCert:pushToken is null, sleep(2000)");
							checkCnt++;
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							CLog.e(e.getMessage());
						}
					}
					// Only an empty token leads to storing "noToken" under registration_id. The
					// request below is sent either way.
					if(StringUtil.isEmpty(PMSUtil.getGCMToken(mContext))) {
						CLog.i("DeviceCert:no push token");
						mPrefs.putString("registration_id", "noToken");
					}
					// A customer different from the last logged-in one clears the local message
					// database before certifying. A null custId throws here, and the outer catch
					// then ends the task without calling the server.
					if (custId.equals(mPrefs.getString("logined_cust_id"))) {
					} else {
						CLog.i("DeviceCert:new user");
						mDB.deleteAll();
					}
					CLog.i("DeviceCert:validate ok");
					apiManager.call("deviceCert.m", getParam(userData), new APIManager.APICallback() {
								@Override
								public void response(String code, JSONObject json) {
									if ("000".equals(code)) {
										PMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
										requiredResultProc(json);
									}
									// publishProgress hands code and body to onProgressUpdate,
									// which AsyncTask runs on the main thread. This means
									// apiCallback sees every result code, not just "000".
									publishProgress(code, json);
								}
							});
					return true;
				} catch (Exception e) {
					CLog.e(e.getMessage());
				}
				return false;
			}

			@Override
			protected void onProgressUpdate(Object... values) {
				if (apiCallback != null) {
					apiCallback.response((String)values[0], (JSONObject)values[1]);
				}
			}
		}.execute();
	}

	/**
	 * Each json.getString throws on a missing key, and the outer catch then returns false. Every
	 * step after the first missing field is skipped, so the badge, queued reads, clicks, MQTT and
	 * log collection all depend on the earlier keys being present.
	 */
	@SuppressLint("DefaultLocale")
	private boolean requiredResultProc(JSONObject json) {
		try {
			String mflag, nflag, mkflag;
			// 키값 저장
			PMSUtil.setAppUserId(mContext, json.getString("appUserId"));
			PMSUtil.setEncKey(mContext, json.getString("encKey"));
			mPrefs.putString("api_log_flag", json.getString("collectApiLogFlag"));
			mPrefs.putString("private_log_flag", json.getString("collectPrivateLogFlag"));
			// custId
			String custId = PMSUtil.getCustId(mContext);
			if (!StringUtil.isEmpty(custId)) {
				mPrefs.putString("logined_cust_id", PMSUtil.getCustId(mContext));
			}
			// 메시지 수신,알림 수신,마케팅 수신 설정값을 받는다.
			mflag = json.getString("msgFlag");
			nflag = json.getString("notiFlag");
			mkflag = json.getString("mktFlag");
			// Server flag values only fill settings that are empty locally, so a value already
			// stored locally wins. Example: local msg_flag is "N" and the server sends "Y";
			// msg_flag stays "N", the comparison below finds a difference, and SetConfig sends
			// "N".
			if (StringUtil.isEmpty(mPrefs.getString("msg_flag"))) {
				mPrefs.putString("msg_flag", mflag);
			}
			if (StringUtil.isEmpty(mPrefs.getString("noti_flag"))) {
				mPrefs.putString("noti_flag", nflag);
			}
			if (StringUtil.isEmpty(mPrefs.getString("mkt_flag"))) {
				mPrefs.putString("mkt_flag", mkflag);
			}
			// If local flags differ from the server's, SetConfig is sent with the local values.
			// On success the server takes the local ones.
			if(!mPrefs.getString("msg_flag").equals(mflag)
					|| !mPrefs.getString("noti_flag").equals(nflag)
					|| !mPrefs.getString("mkt_flag").equals(mkflag)) {
				new SetConfig(mContext).request(mPrefs.getString("msg_flag"), mPrefs.getString("noti_flag"), mPrefs.getString("mkt_flag"), null);
			}
			// 뱃지 처리.
			Badge.getInstance(mContext).updateBadge(json.getString("newMsgCnt"));

			// 읽음 로컬 리스트를 읽음처리 한다.
			final JSONArray readArray = PMSUtil.arrayFromPrefs(mContext, "read_list");
			// read_list holds reads queued in preferences. It is emptied only when the server
			// answers "000".
			if (readArray.length()>0) {
				new ReadMsg(mContext).request(readArray, new APIManager.APICallback() {
					@Override
					public void response(String code, JSONObject json) {
						if ("000".equals(code)) {
							new Prefs(mContext).putString("read_list", "");
						}
						// On code "104", every entry that is not already a JSONObject is rebuilt
						// in place by PMSUtil.getReadParam, because ReadMsg reads a "msgId" from
						// each object entry. The batch is then sent once more. This second attempt
						// is not retried, and the list is cleared only if it returns "000".
						if ("104".equals(code)) {
							for (int i=0; i<readArray.length();i++) {
								try {
									if (!(readArray.get(i) instanceof JSONObject)) {
										readArray.put(i, PMSUtil.getReadParam(readArray.getString(i)));
									}
								} catch (JSONException e) {
									CLog.e(e.getMessage());
								}
							}
							new ReadMsg(mContext).request(readArray, new APIManager.APICallback() {
								@Override
								public void response(String code, JSONObject json) {
									if ("000".equals(code)) {
										new Prefs(mContext).putString("read_list", "");
									}
								}
							});
						}
					}
				});
			} else {
				CLog.i("readArray is null");
			}

			// 클릭 로컬 리스트를 클릭처리 한다.
			JSONArray clickArray = PMSUtil.arrayFromPrefs(mContext, "click_list");
			// Queued clicks are sent in one batch, and click_list is emptied only on "000". Any
			// other code leaves the list in place.
			if (clickArray.length()>0) {
				new ClickMsg(mContext).request(clickArray, new APIManager.APICallback() {
					@Override
					public void response(String code, JSONObject json) {
						if ("000".equals(code)) {
							new Prefs(mContext).putString("click_list", "");
						}
					}
				});
			} else {
				CLog.i("clickArray is null");
			}
			// mqtt
			if ("Y".equals(PMSUtil.getMQTTFlag(mContext))) {
				String flag = json.getString("privateFlag");
				mPrefs.putString("private_flag", flag);
				if ("Y".equals(flag)) { // private Y
					String protocol = json.getString("privateProtocol");
					// protocol, TCP or SSL
					String protocolTemp = "";
					try {
						URI uri = new URI(PMSUtil.getMQTTServerUrl(mContext));
						// Builds the expected URI scheme from the one-letter protocol: "T" gives
						// "tcp" and "S" gives "ssl". Any other letter leaves the scheme empty, so
						// it never matches and the service is stopped.
						if (protocol.equals("T")) {
							protocolTemp = protocol.toLowerCase() + "cp";
						} else if (protocol.equals("S")) {
							protocolTemp = protocol.toLowerCase() + "sl";
						}
						// When the configured server URL already uses the expected scheme, the
						// running service is left alone. Otherwise the service is stopped before
						// the broadcast below.
						if (uri.getScheme().equals(protocolTemp)) {
							mPrefs.putString("private_protocol", protocol);
						} else {
							mPrefs.putString("private_protocol", protocol);
							mContext.stopService(new Intent(mContext, MQTTService.class));
						}
					} catch (NullPointerException ne) {
						mPrefs.putString("private_protocol", protocol);
					}
					// RestartReceiver is broadcast in every private "Y" case, whether or not the
					// service was stopped.
					mContext.sendBroadcast(new Intent(mContext, RestartReceiver.class));
				} else { // private N
					mContext.stopService(new Intent(mContext, MQTTService.class));
				}
			}
			
			// Log collection is considered unless both the API log flag and the private log flag
			// are "N".
			if (!("N".equals(mPrefs.getString("api_log_flag")) && "N".equals(mPrefs.getString("private_log_flag")))) { // 로그 컬렉션 체크
				setCollectLog();
			}
		} catch (Exception e) {
			CLog.e(e.getMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Starts at most one CollectLog per day, tracked by pref_oneday_log. pref_yesterday holds the
	 * date passed to CollectLog.
	 */
	private void setCollectLog() {
		String beforeDate = mPrefs.getString("pref_yesterday");
		String today = DateUtil.getNowDateMo();
		boolean beforeDateRslt = false;
		
		try {
			// Any exception from the date comparison is swallowed, leaving beforeDateRslt false,
			// so the daily flag is kept as it was.
			beforeDateRslt = DateUtil.isDateAfter(beforeDate, today);
		} catch (Exception e) {}
		if (beforeDateRslt)
			mPrefs.putBoolean("pref_oneday_log", false);
		
		if (!mPrefs.getBoolean("pref_oneday_log")) {
			// On the first run no date is stored, so today's date from DateUtil.getNowDateMo is
			// saved and used.
			if (beforeDate.equals("")) { // 맨 처음
				beforeDate = DateUtil.getNowDateMo();
				mPrefs.putString("pref_yesterday", beforeDate);
			}
			new CollectLog(mContext).request(beforeDate, null);
		}
	}
}
