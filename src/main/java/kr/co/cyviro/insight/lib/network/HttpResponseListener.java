package kr.co.cyviro.insight.lib.network;

import org.json.JSONException;
import org.json.JSONObject;

/** Outcome of an HttpRequestTask, called on its worker thread. */
public interface HttpResponseListener {
    void onSuccess(JSONObject response) throws JSONException;

    void onFailure(int errorCode, String message);

    void onTimeout(int socketTimeout);
}
