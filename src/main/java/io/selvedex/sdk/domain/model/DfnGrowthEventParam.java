/*
 * Holds the campaign, revision, step and cycle-time values of a growth scenario, read by fromJSON
 * and written by getJson. The two use different key shapes: fromJSON reads "abx_gf_*" keys nested
 * under "growth_scenario", while getJson writes flat "abx:gf:*" keys, so getJson output cannot be
 * fed back to fromJSON.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.json.AbxJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class DfnGrowthEventParam implements IDataModel {
    public final String campaignId;
    public final int campaignRevisionNo;
    public final String stepId;
    public final String cycleTime;

    @Override
    public AbxJsonObject getJson() throws JSONException {
        AbxJsonObject json = new AbxJsonObject();
        json.put("abx:gf:campaign_id", campaignId);
        json.put("abx:gf:cycle_time", cycleTime);
        json.put("abx:gf:step_id", stepId);
        if (campaignRevisionNo != -1 /* NULL indicator of Integer */) {
            json.put("abx:gf:campaign_revision_no", campaignRevisionNo);
        }
        return json;
    }

    public DfnGrowthEventParam(String campaignId, int campaignRevisionNo, String stepId, String cycleTime) {
        this.campaignId = campaignId;
        this.campaignRevisionNo = campaignRevisionNo;
        this.stepId = stepId;
        this.cycleTime = cycleTime;
    }

    public static DfnGrowthEventParam fromJSON(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr).getJSONObject("growth_scenario");
            String campaignId = json.optString("abx_gf_campaign_id");
            // A missing or non-numeric revision becomes -1, which getJson then omits; a missing
            // step or cycle time becomes null, while a missing campaign id stays "".
            int campaignRevisionNo = json.optInt("abx_gf_campaign_revision_no", -1);
            String campaignStepId = json.optString("abx_gf_step_id").equals("") ? null : json.optString("abx_gf_step_id");
            String cycleTime = json.optString("abx_gf_cycle_time").equals("") ? null : json.optString("abx_gf_cycle_time");
            return new DfnGrowthEventParam(campaignId, campaignRevisionNo, campaignStepId, cycleTime);
        } catch (Exception e) {
            // Invalid JSON or a missing "growth_scenario" object yields null instead of an
            // exception.
            return null;
        }
    }

    @Override
    public String toString() {
        try {
            return getJson().toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
