package kr.co.cyviro.insight.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import kr.co.cyviro.insight.lib.config.BSConfig;
import kr.co.cyviro.insight.lib.network.HttpRequestTask;
import kr.co.cyviro.insight.lib.network.HttpResponseListener;
import kr.co.cyviro.insight.lib.util.ErrorReporter;
import kr.co.cyviro.insight.lib.util.PayloadEncoder;

/**
 * The insight documents: the current one gathers the session, the campaign and the tracker's events; createNewDocument
 * queues it and starts the next; sendDocuments posts the queue to the insight server.
 */
public class DocumentManager {
    private final Context context;
    private final BSSession session;
    private final SharedPreferences prefs;

    private DocumentManager(Context context, BSSession session) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.session = session;
        this.prefs = this.context.getSharedPreferences("cyviro_documents", Context.MODE_PRIVATE);
    }

    public static DocumentManager getInstance(Context context, BSSession session) {
        return new DocumentManager(context, session);
    }

    /** Every change goes to the stored document at once, so all instances see one document. */
    private JSONObject current() {
        try {
            return new JSONObject(prefs.getString("current", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void putCampaignParams(Map<String, String> params) {
        synchronized (DocumentManager.class) {
            try {
                prefs.edit().putString("current", current().put("campaign", new JSONObject(params)).toString()).apply();
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        }
    }

    /** A tracker event (page transaction, web-view page) of the current document. */
    public void putEvent(JSONObject event) {
        synchronized (DocumentManager.class) {
            JSONObject current = current();
            JSONArray events = current.optJSONArray("events");
            try {
                current.put("events", (events == null ? new JSONArray() : events).put(event));
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
            prefs.edit().putString("current", current.toString()).apply();
        }
    }

    public void updateDocument() {
        synchronized (DocumentManager.class) {
            try {
                prefs.edit().putString("current", current().put("session", session.getCurrentSession())
                        .put("updated", System.currentTimeMillis()).toString()).apply();
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        }
    }

    /** Writes the stored document through (each change is stored as it is made). */
    public void saveDocument() {
        synchronized (DocumentManager.class) {
            prefs.edit().putString("current", current().toString()).commit();
        }
    }

    public void createNewDocument() {
        synchronized (DocumentManager.class) {
            updateDocument();
            JSONArray queue = queue();
            queue.put(current());
            prefs.edit().putString("queue", queue.toString()).putString("current", "{}").apply();
        }
    }

    public void sendDocuments() {
        JSONArray queue;
        synchronized (DocumentManager.class) {
            queue = queue();
            prefs.edit().remove("queue").apply();
        }
        if (queue.length() == 0) {
            return;
        }
        BSConfig config = BSConfig.getInstance(context);
        JSONObject body = new JSONObject();
        try {
            body.put("type", "documents");
            body.put("ak", config.getAk());
            body.put("uuid", config.getUuid());
            body.put("documents", queue);
            new HttpRequestTask(config.getRequestUrl(), config.getRequestPath(), PayloadEncoder.encode(body.toString()),
                    HttpRequestTask.HttpMethod.POST, new HttpResponseListener() {
                @Override
                public void onSuccess(JSONObject response) {
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    requeue(queue);
                    ErrorReporter.reportMessage(message);
                }

                @Override
                public void onTimeout(int socketTimeout) {
                    requeue(queue);
                }
            }).execute();
        } catch (JSONException | java.io.IOException e) {
            requeue(queue);
            ErrorReporter.reportWithContext(e, context);
        }
    }

    private void requeue(JSONArray unsent) {
        synchronized (DocumentManager.class) {
            JSONArray queue = queue();
            for (int i = 0; i < queue.length(); i++) {
                unsent.put(queue.opt(i));
            }
            prefs.edit().putString("queue", unsent.toString()).apply();
        }
    }

    private JSONArray queue() {
        try {
            return new JSONArray(prefs.getString("queue", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
