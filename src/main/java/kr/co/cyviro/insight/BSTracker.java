package kr.co.cyviro.insight;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import kr.co.cyviro.insight.lib.config.BSConfig;
import kr.co.cyviro.insight.lib.manager.BSSession;
import kr.co.cyviro.insight.lib.manager.DocumentManager;
import kr.co.cyviro.insight.lib.manager.PreferenceHelper;
import kr.co.cyviro.insight.lib.network.HttpRequestTask;
import kr.co.cyviro.insight.lib.network.HttpResponseListener;
import kr.co.cyviro.insight.lib.util.ErrorReporter;
import kr.co.cyviro.insight.lib.util.PayloadEncoder;
import kr.co.cyviro.insight.lib.util.TrackerUtils;

/** Sends the insight documents and the campaign postback of an install referrer. */
public class BSTracker {
    private static final BSTracker INSTANCE = new BSTracker();
    /** iat_ field -> the referrer keys it is taken from, in order. */
    private static final String[][] CAMPAIGN_FIELDS = {
            {"iat_source", "mat_source", "utm_source", "_wts"},
            {"iat_medium", "mat_medium", "utm_medium", "_wtm"},
            {"iat_kwd", "mat_kwd", "utm_term", "_wtw"},
            {"iat_campaign", "mat_campaign", "utm_campaign", "_wtc"},
            {"iat_affiliate", "mat_affiliate", "_wtaffid"},
            {"iat_affiliate_sub", "mat_affiliate_sub"}};

    public static BSTracker getInstance() {
        return INSTANCE;
    }

    /** The app's context: BaseProvider's, else the running InsightService's; null before either. */
    public static Context context() {
        Context context = BaseProvider.getAppContext();
        if (context == null && CyviRoCore._cyviroService != null) {
            context = CyviRoCore._cyviroService.getApplicationContext();
        }
        return context;
    }

    /** Keeps the referrer's campaign (iat_*) and, when it has one, posts it as a postback. */
    public void checkPostback(String referrer) {
        Context context = context();
        if (context == null || referrer == null) {
            return;
        }
        Map<String, String> params = TrackerUtils.parseQuery(referrer);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        JSONObject body = new JSONObject();
        try {
            for (String[] field : CAMPAIGN_FIELDS) {
                for (int i = 1; i < field.length; i++) {
                    if (params.containsKey(field[i])) {
                        prefs.putString(field[0], params.get(field[i]));
                        body.put(field[0], params.get(field[i]));
                        break;
                    }
                }
            }
            BSConfig config = BSConfig.getInstance(context);
            config.put("irCompleteTime", System.currentTimeMillis());
            if (body.length() == 0) {
                return;
            }
            body.put("type", "postback");
            body.put("ak", config.getAk());
            body.put("uuid", config.getUuid());
            body.put("referrer", referrer);
            new HttpRequestTask(config.getRequestUrl(), config.getRequestPath(), PayloadEncoder.encode(body.toString()),
                    HttpRequestTask.HttpMethod.POST, new HttpResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    ErrorReporter.reportMessage(message);
                }

                @Override
                public void onTimeout(int socketTimeout) {
                }
            }).execute();
        } catch (JSONException | java.io.IOException e) {
            ErrorReporter.reportWithContext(e, context);
        }
    }

    /** Closes the current document; immediately sends the queue now, else the next send alarm does. */
    public void sendTransaction(boolean immediately) {
        Context context = context();
        if (context == null) {
            return;
        }
        DocumentManager documents = DocumentManager.getInstance(context, BSSession.getInstance(context, BSConfig.getInstance(context)));
        documents.createNewDocument();
        if (immediately) {
            documents.sendDocuments();
        }
    }
}
