package com.obnevan.tracker;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obnevan.common.lib.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends the app's analytics hits (screens, events, e-commerce steps) as Firebase Analytics
 * events: each hit map becomes the event's parameters.
 */
public class GoogleAnalyticsBuilder {

    public static final String SCREEN_EVENT = "screen_view";
    public static final String HIT_EVENT = "ga_event";
    public static final String ECOMMERCE_EVENT = "ga_ecommerce";

    /** The app instance id, one array under the names its callers use. */
    public static String[] appInstanceId = new String[1];
    public static String[] appInstanceIds = appInstanceId;
    public static String[] ga4_cid = appInstanceId;

    public static FirebaseAnalytics firebaseAnalytics;
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static class GAHitKey {
        public static final String ACTION = "action";
        public static final String BREADCRUMB = "breadcrumb";
        public static final String CATEGORY = "category";
        public static final String CampaignUrl = "campaignurl";
        public static final String EVENT_ACTION = "action";
        public static final String EVENT_CATEGORY = "category";
        public static final String EVENT_LABEL = "label";
        public static final String EventAction = "action";
        public static final String EventCategory = "category";
        public static final String EventLabel = "label";
        public static final String HIT_NAME = "hitname";
        public static final String LABEL = "label";
        public static final String LOCATION = "location";
        public static final String PROMOTION_LOCATION = "promotionlocation";
        public static final String PROMOTION_NAME = "promotionname";
        public static final String PROMOTION_PERIOD = "promotionperiod";
        public static final String PROMOTION_TYPE = "promotiontype";
        public static final String REFERRER_URL = "referrerurl";
        public static final String SCREEN_CATEGORY = "screencategory";
        public static final String SCREEN_NAME = "screenname";
        public static final String SOURCE = "source";
        public static final String Title = "title";
        public static final String action = "action";
        public static final String actionKey = "action";
        public static final String c = "c";
        public static final String category = "category";
        public static final String categoryKey = "category";
        public static final String d = "d";
        public static final String e = "e";
        public static final String f = "f";
        public static final String hitTypeKey = "hittype";
        public static final String label = "label";
        public static final String labelKey = "label";
        public static final String pathKey = "path";
        public static final String screenName = "screenname";
        public static final String screenUrl = "screenurl";
    }

    public static class GACustomKey {
        public static final String ADVERTISING_ID = "advertisingid";
        public static final String CHANNEL = "channel";
        public static final String CLIENT_ID = "clientid";
        public static final String COMMON_DIMENSION = "commondimension";
        public static final String CONTENT = "content";
        public static final String CONTENT_GROUP = "contentgroup";
        public static final String CURRENT_DEPTH_01 = "currentdepth01";
        public static final String CURRENT_DEPTH_02 = "currentdepth02";
        public static final String CURRENT_DEPTH_03 = "currentdepth03";
        public static final String CURRENT_DEPTH_04 = "currentdepth04";
        public static final String CUSTOM_VALUE = "customvalue";
        public static final String Dimension1 = "dimension1";
        public static final String Dimension11 = "dimension11";
        public static final String Dimension12 = "dimension12";
        public static final String Dimension16 = "dimension16";
        public static final String Dimension31 = "dimension31";
        public static final String Dimension32 = "dimension32";
        public static final String Dimension33 = "dimension33";
        public static final String Dimension34 = "dimension34";
        public static final String E = "e";
        public static final String F = "f";
        public static final String G = "g";
        public static final String GAID = "gaid";
        public static final String H = "h";
        public static final String LOGIN_STATUS = "loginstatus";
        public static final String LOGIN_YN = "loginyn";
        public static final String MENU_DEPTH1 = "menudepth1";
        public static final String MENU_DEPTH2 = "menudepth2";
        public static final String MENU_DEPTH3 = "menudepth3";
        public static final String MENU_DEPTH4 = "menudepth4";
        public static final String PAGE = "page";
        public static final String PAGE_DEPTH_1 = "pagedepth1";
        public static final String PAGE_DEPTH_2 = "pagedepth2";
        public static final String PAGE_DEPTH_3 = "pagedepth3";
        public static final String PAGE_DEPTH_4 = "pagedepth4";
        public static final String PAGE_PATH = "pagepath";
        public static final String PAGE_TYPE = "pagetype";
        public static final String PLATFORM_TYPE = "platformtype";
        public static final String SCREEN = "screen";
        public static final String SCREEN_DEPTH1 = "screendepth1";
        public static final String SCREEN_DEPTH2 = "screendepth2";
        public static final String SCREEN_DEPTH3 = "screendepth3";
        public static final String SCREEN_DEPTH4 = "screendepth4";
        public static final String SCREEN_PATH = "screenpath";
        public static final String SECTION = "section";
        public static final String SECTION_PATH = "sectionpath";
        public static final String a = "a";
        public static final String actionKey = "action";
        public static final String appType = "apptype";
        public static final String breadcrumbKey = "breadcrumb";
        public static final String categoryKey = "category";
        public static final String clientId = "clientid";
        public static final String clientIdKey = "clientid";
        public static final String contentTypeKey = "contenttype";
        public static final String depthPathKey = "depthpath";
        public static final String fullPathKey = "fullpath";
        public static final String gaId = "gaid";
        public static final String gaidKey = "gaid";
        public static final String k = "k";
        public static final String l = "l";
        public static final String loginKey = "login";
        public static final String loginStatus = "loginstatus";
        public static final String loginStatusKey = "loginstatus";
        public static final String loginYn = "loginyn";
        public static final String p = "p";
        public static final String pageDepth1 = "pagedepth1";
        public static final String pageDepth2 = "pagedepth2";
        public static final String pageDepth3 = "pagedepth3";
        public static final String pageKey = "page";
        public static final String platform = "platform";
        public static final String platformKey = "platform";
        public static final String sectionKey = "section";
        public static final String sectionName = "sectionname";
    }

    public static class GAEcommerceStepKey {
        public static final String PROMOTION_CLICK = "promotion_click";
    }

    private final Context context;

    public GoogleAnalyticsBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(context);
    }

    /** The client id sent with hits: the Firebase app instance id once it is known, else "". */
    public String getClientId() {
        if (appInstanceId[0] == null) {
            analytics().getAppInstanceId().addOnSuccessListener(id -> appInstanceId[0] = id);
        }
        return appInstanceId[0] == null ? "" : appInstanceId[0];
    }

    public String getCid() { return getClientId(); }
    public String getCustomValue() { return getClientId(); }
    public String getCommonDimensionValue() { return getClientId(); }

    private static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null) bundle.putString(e.getKey(), e.getValue());
            }
        }
        return bundle;
    }

    private void log(String name, Map<String, String> params) {
        Log.d("GA", name + " " + params);
        analytics().logEvent(name, toBundle(params));
    }

    public void sendScreen(Map<String, String> params) { log(SCREEN_EVENT, params); }
    public void sendScreenData(Map<String, String> params) { sendScreen(params); }
    public void GADataSend_Screen(Map<String, String> params) { sendScreen(params); }
    public void sendHit(Map<String, String> params) { sendScreen(params); }

    public void sendEvent(Map<String, String> params) { log(HIT_EVENT, params); }
    public void sendEventData(Map<String, String> params) { sendEvent(params); }
    public void send(Map<String, String> params) { sendEvent(params); }
    public void sendData(Map<String, String> params) { sendEvent(params); }
    public void sendClickEvent(Map<String, String> params) { sendEvent(params); }
    public void sendSelectEvent(Map<String, String> params) { sendEvent(params); }

    /** One e-commerce step: its name, its values, each product's values under "product.KEY.", and extra values. */
    public void sendEcommerce(String step, Map<String, String> values, Map<String, Map<String, String>> products, Map<String, String> extra) {
        Map<String, String> all = new HashMap<>();
        all.put("step", step);
        if (values != null) all.putAll(values);
        if (products != null) {
            for (Map.Entry<String, Map<String, String>> p : products.entrySet()) {
                if (p.getValue() == null) continue;
                for (Map.Entry<String, String> v : p.getValue().entrySet()) {
                    all.put("product." + p.getKey() + "." + v.getKey(), v.getValue());
                }
            }
        }
        if (extra != null) all.putAll(extra);
        log(ECOMMERCE_EVENT, all);
    }

    public void sendEcommerceData(String step, Map<String, String> values, Map<String, Map<String, String>> products, Map<String, String> extra) {
        sendEcommerce(step, values, products, extra);
    }

    /** The bridge that web pages call with a hit as a JSON object; a screen name makes it a screen hit. */
    public static class WebAppInterface {
        private final GoogleAnalyticsBuilder builder;

        public WebAppInterface(Context context) {
            builder = new GoogleAnalyticsBuilder(context);
        }

        public void GA_DATA(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                Map<String, String> map = new HashMap<>();
                for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                    String k = it.next();
                    map.put(k, obj.optString(k));
                }
                if (map.containsKey(GAHitKey.screenName)) builder.sendScreen(map);
                else builder.sendEvent(map);
            } catch (Exception e) {
                Log.e("GA", "GA_DATA: not a JSON object: " + json);
            }
        }
    }
}
