/*
 * Keeps a campaign id together with its extra attributes as unparsed JSON text.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Identifier;

public class SelfServeInAppMessage {
    @Identifier
    public final String campaignId;
    @Identifier
    public final String extAttrString;

    public SelfServeInAppMessage(@Identifier String campaignId, @Identifier String extAttrStr) {
        this.campaignId = campaignId;
        this.extAttrString = extAttrStr;
    }

    @Identifier
    public String getCampaignId() {
        return campaignId;
    }

    @Identifier
    public JSONObject getExtAttr() {
        // Parses extAttrString anew on each call, so changes to the returned object are not kept.
        // An empty object comes back when CommonUtils.isNullOrEmpty accepts the string, or when it
        // is not valid JSON, which is logged.
        JSONObject extAttr = new JSONObject();
        if (CommonUtils.isNullOrEmpty(extAttrString)) {
            return extAttr;
        }
        try {
            extAttr = new JSONObject(extAttrString);
        } catch (JSONException e) {
            AbxLog.w(e, true);
        }
        return extAttr;
    }

    @Override
    public String toString() {
        return "{campaignId='" + campaignId +
                "', extAttrString='" + extAttrString + "'}";
    }
}
