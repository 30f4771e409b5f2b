package com.obnevan.main.Web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posting to Kakao Story: builds a storylink://posting URI (the post text, the app's id, version
 * and name, and the link's info as JSON) and hands it to the Kakao Story app.
 */
public class StoryLink {
    private static final String POSTING_URI = "storylink://posting";
    private final Context context;

    private StoryLink(Context context) {
        this.context = context;
    }

    public static StoryLink getLink(Context context) {
        return new StoryLink(context);
    }

    /** True when an installed app takes storylink:// URIs. */
    public boolean isAvailableIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse(POSTING_URI));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public void openKakaoLink(Activity activity, String post, String appId, String appVer, String appName,
                              String encoding, Map<String, Object> urlInfoAndroid) {
        try {
            JSONObject info = new JSONObject();
            for (Map.Entry<String, Object> e : urlInfoAndroid.entrySet()) {
                Object v = e.getValue();
                if (v instanceof String[]) {
                    JSONArray arr = new JSONArray();
                    for (String s : (String[]) v) {
                        arr.put(s);
                    }
                    v = arr;
                }
                info.put(e.getKey(), v);
            }
            String uri = POSTING_URI + "?post=" + enc(post, encoding) + "&appid=" + enc(appId, encoding)
                    + "&appver=" + enc(appVer, encoding) + "&apiver=1.0&appname=" + enc(appName, encoding)
                    + "&urlinfo=" + enc(info.toString(), encoding);
            activity.startActivity(new Intent(Intent.ACTION_SEND, Uri.parse(uri)));
        } catch (Exception e) {
            com.obnevan.common.lib.Log.e("StoryLink", e.getMessage());
        }
    }

    private static String enc(String s, String encoding) throws UnsupportedEncodingException {
        return s == null ? "" : URLEncoder.encode(s, encoding);
    }
}
