package com.drataro.sdk.common.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.PMS;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static accessors over Prefs. Several settings come from manifest meta-data unless a matching
 * "_check" pref is "Y", in which case the stored value is used.
 */
public class PMSUtil implements IPMSConsts {

    /**
     * MQTT 사용 여부 설정
     *
     * @param context
     * @param isMQTT
     */
    public static void setMQTTFlag(Context context, boolean isMQTT) {
    	
        Prefs prefs = new Prefs(context);
        prefs.putString("mqtt_flag", isMQTT ? "Y" : "N");
    }

    /**
     * MQTT 사용 여부 설정값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getMQTTFlag(Context context) {
        String flag = "";

        try {
        	Prefs prefs = new Prefs(context);
        	
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            // Manifest meta-data wins. The stored pref is read only when the meta-data value is
            // null or empty. Any exception, including a missing meta-data bundle, yields "N".
            flag = (String) ai.metaData.get("PMS_MQTT_FLAG");
        	
        	if (flag == null || flag.equals("")) 
        		flag = prefs.getString("mqtt_flag");
        } catch (Exception e) {
        	CLog.e(e.getMessage());
        	flag = "N";
        }
        
        return flag;
    }

    
    /**
     * Private Log 전송 플레그값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getPrivateFlag(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("private_flag");
    }

    /**
     * Private Log 설정값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getPrivateLogFlag(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("private_log_flag");
    }
    
    /**
     * MQTT Server Url를 설정
     *
     * @param context
     * @param uri
     */
    public static void setMQTTServerUrl(Context context, String... uri) {
        
        Prefs prefs = new Prefs(context);
        // uri needs at least two elements: index 0 is the SSL URL and index 1 is the TCP URL.
        // Fewer than two throws ArrayIndexOutOfBoundsException.
        prefs.putString("pref_mqtt_server_ssl_url", uri[0]);
        prefs.putString("pref_mqtt_server_tcp_url", uri[1]);
    }

    /**
     * MQTT Server Url를 가져오기
     *
     * @param context
     * @return
     */
    public static String getMQTTServerUrl(Context context) {
        
    	String url = "";

        try {
        	Prefs prefs = new Prefs(context);

        	String protocol = getPrivateProtocol(context);
        	
        	// When pref_mqtt_server_check is "Y", the stored URLs are used; otherwise the manifest
        	// meta-data is used. A protocol of "S" selects SSL and anything else selects TCP.
        	if ("Y".equals(prefs.getString("pref_mqtt_server_check"))) {
        		if ("S".equals(protocol))
        			url = prefs.getString("pref_mqtt_server_ssl_url");
        		else
        			url = prefs.getString("pref_mqtt_server_tcp_url");
        	} else {
        		if ("S".equals(protocol)) {
        			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
        					context.getPackageName(),
        					PackageManager.GET_META_DATA);
                    url = (String) ai.metaData.get("PMS_MQTT_SERVER_URL_SSL");
	        	} else {
	        		ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
							context.getPackageName(),
							PackageManager.GET_META_DATA);
                    url = (String) ai.metaData.get("PMS_MQTT_SERVER_URL_TCP");
	        	}
        	}
        	
        	// The result is never null: missing values and failures both give "".
        	if (url == null || url.equals("")) 
        		url = "";
           } catch (Exception e) {
			CLog.e(e.getMessage());
			url = "";
        }
        
        return url;
    }

    /**
     * SingKey를 가져오기
     *
     * @param context
     * @return
     */
    public static String getSingKey(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("ssl_sign_key");
    }

    /**
     * SignPass를 가져오기
     *
     * @param context
     * @return
     */
    public static String getSignPass(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("ssl_sign_pass");
    }

    /**
     * Private Log Protocol 사용값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getPrivateProtocol(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("private_protocol");
    }

    /**
     * MQTT KeepAlive 설정값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getMQTTServerKeepAlive(Context context) {
        String keepAlive = "";

        try {
        	
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 for a missing key, so a missing entry gives "0". The "400"
            // value comes only from the exception path.
            keepAlive = String.valueOf(ai.metaData.getInt("PMS_MQTT_SERVER_KEEPALIVE"));
        	
        	if (keepAlive == null || keepAlive.equals("")) 
        		keepAlive = "400";
        } catch (Exception e) {
        	CLog.e(e.getMessage());
        	keepAlive = "400";
        }
        
        return keepAlive;
    }
    
    /**
     * ApplicatinKey 를 설정
     *
     * @param context
     * @param key
     */
    public static void setApplicationKey(Context context, String key) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_app_key", key);
    }
    
    /**
     * ApplicatinKey 를 가져오기
     *
     * @param context
     * @return
     */
    public static String getApplicationKey(Context context) {
        String key = "";
    	try {
        	Prefs prefs = new Prefs(context);
        	// The stored key is used only when pref_app_key_check is "Y". Otherwise the key comes
        	// from meta-data and is null if that entry is absent.
        	if ("Y".equals(prefs.getString("pref_app_key_check"))) {
        		key = prefs.getString("pref_app_key");
        	} else {
	        	ApplicationInfo ai = context.getPackageManager()
	                    .getApplicationInfo(context.getPackageName(),
	                            PackageManager.GET_META_DATA);
	
	            key = (String) ai.metaData.get("PMS_APP_KEY");
        	}
        } catch (PackageManager.NameNotFoundException e) {
            CLog.e(e.getMessage());
        }

        return key;
    }
    
    /**
     * BigNotiContextMsg 컨텐츠 메시지 값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getBigNotiContextMsg(Context context) {
        String msg = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the meta-data entry is absent.
            msg = (String) ai.metaData.get("PMS_NOTI_CONTENT");
        } catch (PackageManager.NameNotFoundException e) {
            CLog.e(e.getMessage());
        }
        return msg;
    }
    
    /**
     * ServerUrl을 가져오기
     *
     * @param context
     * @return
     */
    public static String getServerUrl(Context context) {
    	String url = "";
        try {
        	Prefs prefs = new Prefs(context);
        	
            // A "Y" check flag selects the stored URL over the manifest value. Null, empty or any
            // failure falls back to the obnevan.server setting's msg-api.
            if ("Y".equals(prefs.getString("pref_api_server_check"))) {
        		url = prefs.getString("pref_server_url");
        	} else {
	            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
	            url = (String) ai.metaData.get("PMS_API_SERVER_URL");
        	}
            
            if (url == null || url.equals(""))
                url = System.getProperty("obnevan.server", "http://127.0.0.1:18765") + "/msg-api/";

        } catch (Exception e) {
            CLog.e(e.getMessage());
            url = System.getProperty("obnevan.server", "http://127.0.0.1:18765") + "/msg-api/";
        }

        return url;
    }
    
    /**
     * icon file id 값을 가져오기
     *
     * @param context
     * @return
     */
    public static int getIconId(Context context) 
    {
        int iconId = 0;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            // A missing entry unboxes null and throws; that is caught, so the result is 0. A
            // non-Integer value also ends in 0.
            iconId = (Integer) ai.metaData.get("PMS_SET_ICON");
        } catch (Exception e) {
            CLog.e(e.getMessage());
        }
        
        return iconId;
    }
    
    
    /**
     * ServerUrl을 설정
     *
     * @param context
     * @param url
     */
    public static void setServerUrl(Context context, String url) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_server_url", url);
    }
    
    /**
     * GCM Project을 설정
     *
     * @param context
     * @param projectid
     */
    public static void setGCMProjectId(Context context, String projectid) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("gcm_project_id", projectid);
    }

    /**
     * GCM Project을 가져오기
     *
     * @param context
     * @return
     */
    public static String getGCMProjectId(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("gcm_project_id");
    }
    
    /**
     * Gcm token 값을 설정
     *
     * @param context
     * @param token
     */
    public static void setGCMToken(Context context, String token) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("registration_id", token);
    }

    /**
     * Gcm token 값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getGCMToken(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("registration_id");
    }

    /**
     * InApp key 값을 설정
     *
     * @param context
     * @param key
     */
    public static void setEncKey(Context context, String key) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_enc_key", key);
    }

    /**
     * InApp key 값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getEncKey(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("pref_enc_key");
    }

    /**
     * Appuser Id 값을 설정
     *
     * @param context
     * @param value
     */
    public static void setAppUserId(Context context, String value) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_app_user_id", value);
    }

    /**
     * Appuser Id 값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getAppUserId(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("pref_app_user_id");
    }
    
    /**
     * User Id 값을 설정
     *
     * @param context
     * @param custId
     */
    public static void setCustId(Context context, String custId) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("cust_id", custId);
    }

    /**
     * User Id 값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getCustId(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("cust_id");
    }
    
    
    /**
     * 팝업이 나타나는지에 대한 여부를 설정
     *
     * @param context
     * @param state
     */
    public static void setPopupActivity(Context context, Boolean state) {
        
        Prefs prefs = new Prefs(context);
        prefs.putBoolean("ispopup_activity", state);        
    }

    /**
     * 팝업이 나타나는지에 대한 여부를 가져오기
     *
     * @param context
     * @return
     */
    public static Boolean getPopupActivity(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getBoolean("ispopup_activity");
    }
    
    /**
     * isNotiPopup 값을 설정
     *
     * @param context
     * @param isNotiPopup
     */
    public static void setNotiOrPopup(Context context, Boolean isNotiPopup) {
        
        Prefs prefs = new Prefs(context);
        prefs.putBoolean("notiorpopup_setting", isNotiPopup);        
    }

    /**
     * isNotiPopup 값을 가져오기
     *
     * @param context
     * @return
     */
    public static Boolean getNotiOrPopup(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getBoolean("notiorpopup_setting");
    }
    
    /**
     * 고객 노티 설정 값을 설정
     *
     * @param context
     * @param isCustNoti
     */
    public static void setIsCustNoti(Context context, Boolean isCustNoti) {
        
        Prefs prefs = new Prefs(context);
        prefs.putBoolean("is_cust_noti", isCustNoti);
    }

    /**
     * 고객 노티 설정 값을 가져오기
     *
     * @param context
     * @return
     */
    public static Boolean getIsCustNoti(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getBoolean("is_cust_noti");
    }
    
    /**
     * 일반 노티용 icon resource id를 설정
     *
     * @param context
     * @param resid
     */
    public static void setNotiResId(Context context, int resid) {
        
        Prefs prefs = new Prefs(context);
        prefs.putInt("noti_res_id", resid);
    }

    /**
     * 일반 노티용 icon resource id를 가져오기
     *
     * @param context
     * @return
     */
    public static int getNotiResId(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getInt("noti_res_id");
    }
    
    /**
     * 노티 title resource id를 설정
     *
     * @param context
     * @param resid
     */
    public static void setNotiTitleResId(Context context, int resid) {
        
        Prefs prefs = new Prefs(context);
        prefs.putInt("noti_title_res_id", resid);
    }

    /**
     * 노티 title resource id를 가져오기
     *
     * @param context
     * @return
     */
    public static int getNotiTitleResId(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getInt("noti_title_res_id");
    }
    
    /**
     * 노티 메시지 resource id를 설정
     *
     * @param context
     * @param resid
     */
    public static void setNotiContentResId(Context context, int resid) {
        
        Prefs prefs = new Prefs(context);
        prefs.putInt("noti_content_res_id", resid);
    }

    /**
     * 노티 메시지 resource id를 가져오기
     *
     * @param context
     * @return
     */
    public static int getNotiContenResId(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getInt("noti_content_res_id");
    }

    /**
     * 광고수신 첫번째 시간을 설정
     *
     * @param context
     * @param firstTime
     */
    public static void setFirstTime(Context context, String firstTime) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_first_time", firstTime);
    }

    /**
     * 광고수신 첫번째 시간을 가져오기
     *
     * @param context
     * @return
     */
    public static String getFirstTime(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("pref_first_time");
    }
	
    /**
     * 광고수신 두번째 시간을 설정
     *
     * @param context
     * @param secondTime
     */
    public static void setSecondTime(Context context, String secondTime) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_second_time", secondTime);
    }

    /**
     * 광고수신 두번째 시간을 가져오기
     *
     * @param context
     * @return
     */
    public static String getSecondTime(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("pref_second_time");
    }
    
    /**
     * 광고 허용여부시간 값을 설정
     *
     * @param context
     * @param isTime
     */
    public static void setAllowedTime(Context context, Boolean isTime) {
        
        Prefs prefs = new Prefs(context);
        prefs.putBoolean("allowed_flag", isTime);        
    }

    /**
     * 광고 허용여부시간 값을 가져오기
     *
     * @param context
     * @return
     */
    public static Boolean getAllowedTime(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getBoolean("allowed_flag");
    }

    
    /**
     * 단말인증 Status 값을 설정
     *
     * @param context
     * @param status
     */
    public static void setDeviceCertStatus(Context context, String status) {
        
        Prefs prefs = new Prefs(context);
        prefs.putString("pref_devicecert_status", status);
    }
    
    /**
     * 단말인증 Status값을 가져오기
     *
     * @param context
     * @return
     */
    public static String getDeviceCertStatus(Context context) {
        
        Prefs prefs = new Prefs(context);
        return prefs.getString("pref_devicecert_status");
    }
    
    /**
     * Html 링크값을 가져오기
     *
     * @param html
     * @return
     */
    @SuppressLint("UseSparseArrays")
	public static Map<Integer, String> getLinkFromHtml(String html) {
    	Map<Integer, String> linkStr = new HashMap<Integer, String>();
    	
        // Group 1 captures an optional opening quote and \1 requires the same closing quote. Group
        // 2 is the URL, which stops at a quote, '>' or whitespace.
        Pattern p = Pattern.compile("<a\\s*href\\s*=\\s*([\"']*)([^\"'>\\s]+)\\1(.*?)>(.*?)</a>");
        Matcher m = p.matcher(html);
        
        // Keys start at 1 and follow document order. HTML with no links gives an empty map.
        int inx = 1;
        while (m.find()) {
        	linkStr.put(inx, m.group(2));
        	inx++;
        }
        
        return linkStr;
    }
    
    /**
     * html링크 값을 강제 대체
     *
     * @param html
     */
    public static String replaceLink(String html) {
    	StringBuffer s = new StringBuffer();
    	
    	Pattern p = Pattern.compile("<a\\s*href\\s*=\\s*([\"']*)([^\"'>\\s]+)\\1(.*?)>(.*?)</a>");
        Matcher m = p.matcher(html);
        
        int inx = 1;
        while (m.find()) {
        	m.appendReplacement(s, Matcher.quoteReplacement(m.group(0).replace(m.group(2), "click://"+inx)));
        	inx++;
        }

    	m.appendTail(s);
    	
    	return s.toString();
    }
    
    /**
    * 최상위 Activity의 packageName과 className을 가져오기
    *
    * @param c
    * @return
     */
    public static String[] findTopActivity(Context c)
    {
    	String[] top = new String[2];
    	
        ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        // At most one task is requested. If none is returned, both entries stay null.
        List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(1);
        Iterator<ActivityManager.RunningTaskInfo> iterator = info.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningTaskInfo runningTaskInfo = iterator.next();
            top[0] = runningTaskInfo.topActivity.getPackageName();
            top[1] = runningTaskInfo.topActivity.getClassName();
        }
        return top;
    }

    /**
    * 마지막에 실행된 앱과 packageName이 같은지 비교
    *
    * @param c
    * @return
     */
    public static boolean isRunnedApp(Context c) {
    	return c.getPackageName().equals(findTopActivity(c)[0]);
    }

    /**
    * 화면이 켜져있는지에 대한 여부
    *
    * @param c
    * @return
     */
    public static boolean isScreenOn(Context c) {
    	boolean isScreenOn = false;
    	
        try {
            PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
            isScreenOn = pm.isScreenOn();
        } catch (Exception e) {
        	// ignore
        } finally {
            // PMS.clear() runs on every call, whether or not the PowerManager lookup succeeded.
            PMS.clear();
        }
        
        return isScreenOn;
    }
    
    /**
     * 수신확인 파라미터 생성
     *
     * @param msgId
     * @return
     */
    public static JSONObject getReadParam(String msgId) {

    	JSONObject param = new JSONObject();
    	try {
        	param.put("msgId", msgId);
        	// workday is the current Seoul time in yyyyMMddkkmmss. The whole object is null if
        	// building it fails.
        	param.put("workday", DateUtil.getNowDate());
    	} catch (Exception e) {
    	    CLog.e(e.getMessage());
    	    param = null;
    	}
    	
        return param;
    }
    
    /**
     * SharedPreferences에 List값 추가 
     *
     * @param key
     * @param data
     */
	public static void arrayToPrefs(Context c, String key, Object data)
	{
		Prefs prefs = new Prefs(c);
		String array_string = prefs.getString(key);
		
		try {
			JSONArray array = null;
			
			// An empty stored value starts a new array. Otherwise the stored JSON is parsed and
			// data is appended at the end.
			if ("".equals(array_string)) {
				array = new JSONArray();
			} else {
				array = new JSONArray(array_string);
			}
			array.put(data);
			
			// The array is written back only when parsing and appending succeed. A stored value
			// that isn't valid JSON leaves the pref unchanged and drops data.
			prefs.putString(key, array.toString());
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
	}
	
    /**
     * array값을 조회
     *
     * @param key
     * @return
     */
	public static JSONArray arrayFromPrefs(Context c, String key) {
		Prefs prefs = new Prefs(c);
		String array_string = prefs.getString(key);
		
		JSONArray array = new JSONArray();
		try {
			// An empty or unparseable stored value throws here, so the empty array created above
			// is returned instead.
			array = new JSONArray(array_string);
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
		
		return array;
	}

}
