package com.pririra.network.dto;

import com.pririra.service.callquest.CallQuestServiceData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to a launcher request. */
public class ResponseModelData {

    private String resultCode;
    private String resultMessage;
    private String clientID;
    private String mngNumber;
    private String digest;
    private final List<CallQuestServiceData> serviceList = new ArrayList<>();

    /** Reads an answer; null when the text is not a JSON object. */
    public static ResponseModelData parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            ResponseModelData m = new ResponseModelData();
            m.resultCode = o.optString("resultCode", null);
            m.resultMessage = o.optString("resultMessage", null);
            m.clientID = o.optString("clientId", null);
            m.mngNumber = o.optString("mngNumber", null);
            m.digest = o.optString("digest", null);
            JSONArray list = o.optJSONArray("serviceList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject s = list.getJSONObject(i);
                CallQuestServiceData d = new CallQuestServiceData();
                d.setName(s.optString("name"));
                d.setKey(s.optString("key"));
                d.setTitle(s.optString("title"));
                d.setDescription(s.optString("description"));
                d.setLocationUri(s.optString("uri"));
                d.setMessage(s.optString("message"));
                d.setDelay(s.optInt("delay"));
                m.serviceList.add(d);
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getClientID() {
        return clientID;
    }

    public String getMngNumber() {
        return mngNumber;
    }

    public String getDigest() {
        return digest;
    }

    public List<CallQuestServiceData> getServiceList() {
        return serviceList;
    }

    public List<CallQuestServiceData> getServiceDataList() {
        return serviceList;
    }
}
