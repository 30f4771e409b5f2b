/*
 * Describes one in-app message campaign and builds lists of them from a server JSON response.
 * fromJSON walks the "data"."in_app_messages" array, parses triggers, colors and the start time
 * itself, and hands already parsed objects to the second constructor. The first constructor
 * instead takes the extra attributes and growth scenario as raw JSON text and parses them. Both
 * constructors replace a "null" color with the defaults below.
 */
package io.selvedex.sdk.domain.model;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.helper.DateParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Identifier;

public class DfnInAppMessage {
    /**
     * Used in place of a missing background or overlay color by both constructors and by fromJSON.
     */
    private final static String DefaultBgColor = "#FFFFFF";
    private final static String DefaultOverlayColor = "#EEEEEEEE";
    private final static String BlackColor = "#000000";
    private final static String WhiteColor = "#FFFFFF";

    @Identifier
    public final String campaignId;
    @Identifier
    public final String type;
    @Identifier
    public final String position;
    @Identifier
    public final String identifierType;
    @Identifier
    public final String html;
    @Identifier
    public final String bgColor;
    @Identifier
    public final String overlayColor;
    /**
     * Fixed to the class constants; no constructor changes them.
     */
    public final String blackColor = BlackColor;
    public final String whiteColor = WhiteColor;
    public final long startDateTime;
    public final long endDateTime;
    @Identifier
    public final JSONObject extAttr;
    @Identifier
    public final DfnGrowthEventParam growthEventParam;
    public final List<DfnIAMTrigger> triggers;

    public DfnInAppMessage(@Identifier String campaignId,
                           @Identifier String type,
                           @Identifier String position,
                           String identifierType,
                           String html,
                           String bgColor,
                           String overlayColor,
                           long startDateTime,
                           long endDateTime,
                           String extAttrStr,
                           String growthEventParamStr,
                           List<DfnIAMTrigger> triggers) {
        this.campaignId = campaignId;
        this.type = type;
        this.position = position;
        this.identifierType = identifierType;
        this.html = html;
        // Only the text "null" is replaced here; unlike the other constructor, a Java null color
        // stays null.
        this.bgColor = "null".equals(bgColor) ? DefaultBgColor : bgColor;
        this.overlayColor = "null".equals(overlayColor) ? DefaultOverlayColor: overlayColor;
        JSONObject extAttr = null;
        DfnGrowthEventParam growthEventParam = null;
        try {
            // A null extAttrStr leaves extAttr null rather than empty, while invalid JSON gives an
            // empty object. Because extAttr is parsed first, its failure also skips the growth
            // scenario, which then stays null.
            if (extAttrStr != null) {
                extAttr = new JSONObject(extAttrStr);
            }
            if (growthEventParamStr != null) {
                // DfnGrowthEventParam.fromJSON catches its own errors and returns null, so it
                // never reaches the catch below.
                growthEventParam = DfnGrowthEventParam.fromJSON(growthEventParamStr);
            }
        } catch (Exception e) {
            extAttr = new JSONObject();
        }
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.extAttr = extAttr;
        this.growthEventParam = growthEventParam;
        this.triggers = triggers;
    }

    public DfnInAppMessage(@Identifier String campaignId,
                           @Identifier String type,
                           @Identifier String position,
                           String identifierType,
                           String html,
                           @Identifier String bgColor,
                           @Identifier String overlayColor,
                           long startDateTime,
                           long endDateTime,
                           @Identifier JSONObject extAttr,
                           @Identifier DfnGrowthEventParam growthEventParam,
                           List<DfnIAMTrigger> triggers) {
        this.campaignId = campaignId;
        this.type = type;
        this.position = position;
        this.identifierType = identifierType;
        this.html = html;
        // Both a Java null and the text "null" fall back to the defaults; fromJSON passes null
        // when a message has no bg_style object.
        this.bgColor = (bgColor == null || bgColor.equals("null")) ? DefaultBgColor : bgColor;
        this.overlayColor = (overlayColor == null || overlayColor.equals("null")) ? DefaultOverlayColor : overlayColor;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.extAttr = extAttr;
        this.growthEventParam = growthEventParam;
        this.triggers = triggers;
    }

    /**
     * Parses each message in array order into a new list. Any exception, such as a missing "data"
     * object or a trigger that is not an object, is logged and stops parsing, so the list holds
     * only the messages completed before it; on total failure it is empty, never null.
     */
    public static List<DfnInAppMessage> fromJSON(String jsonStr) {
        final List<DfnInAppMessage> messages = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(jsonStr).getJSONObject("data");
            JSONArray iamJsonArr = json.getJSONArray("in_app_messages");
            for (int i = 0; i < iamJsonArr.length(); ++i) {
                DfnInAppMessage iam;
                JSONObject obj = iamJsonArr.getJSONObject(i);
                JSONObject contents = obj.optJSONObject("contents");
                JSONObject bgStyle = contents == null ? null : contents.optJSONObject("bg_style");
                JSONObject growthEventJsonObj = obj.optJSONObject("ext_config");
                JSONArray triggersJson = obj.optJSONArray("triggers");
                List<DfnIAMTrigger> triggers = new ArrayList<>();
                // A missing triggers array gives an empty list, and a trigger without priority
                // gets 0.
                for (int j = 0; triggersJson != null && j < triggersJson.length(); ++j) {
                    JSONObject trigger = triggersJson.getJSONObject(j);
                    triggers.add(new DfnIAMTrigger(trigger.optString("type"),
                            trigger.optString("evt"),
                            trigger.optInt("priority")));
                }
                String campaignId = obj.optString("campaign_id");
                String type = obj.optString("type");
                String position = obj.optString("position");
                String identifierType = obj.optString("identifier_type");
                String html = obj.optString("html");
                // With bg_style present but no bg_color, the default is filled in here; a JSON
                // null bg_color comes back from optString as the text "null", which the
                // constructor then replaces.
                String bgColor = (bgStyle == null) ? null : bgStyle.optString("bg_color", DefaultBgColor);
                String overlayColor = (bgStyle == null) ? null : bgStyle.optString("overlay_color", DefaultOverlayColor);
                String startDateTimeStr = obj.optString("start_datetime");
                long startDateTime;
                // Start times are read as UTC, first with milliseconds and then without.
                // SimpleDateFormat.parse ignores text after the matched part, so a trailing zone
                // suffix does not make it fail. A missing or unparsable start_datetime gives 0
                // after a warning.
                DateFormat inputDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                inputDateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
                DateFormat inputDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                inputDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = null;
                try {
                    date = inputDateFormat1.parse(startDateTimeStr);
                } catch (ParseException e) {
                    try {
                        date = inputDateFormat2.parse(startDateTimeStr);
                    } catch (ParseException e2) {
                        AbxLog.w("getStartDateTimeLong: parse Error", true);
                    }
                }
                startDateTime = (date != null) ? date.getTime() : 0;
                iam = new DfnInAppMessage(campaignId,
                        type,
                        position,
                        identifierType,
                        html,
                        bgColor,
                        overlayColor,
                        startDateTime,
                        DateParser.parseDateTime(obj.optString("end_datetime")),
                        obj.optJSONObject("ext_attr"),
                        growthEventJsonObj == null ? null : DfnGrowthEventParam.fromJSON(growthEventJsonObj.toString()),
                        triggers);
                messages.add(iam);
            }
        } catch (Exception e) {
            AbxLog.e(e, true);
        }
        return messages;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getCampaignId() {
        return campaignId;
    }

    @Identifier
    public String getHtml() {
        return html;
    }

    @Identifier
    public String getIdentifierType() {
        return identifierType;
    }

    public String getOverlayColor() {
        return overlayColor;
    }

    @Identifier
    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // The whole html is included, so the result can be long.
        return "{campaignId='" + campaignId +
                "', type='" + type +
                "', position='" + position +
                "', identifierType='" + identifierType +
                "', html='" + html +
                "', bgColor='" + bgColor +
                "', overlayColor='" + overlayColor +
                "', blackColor='" + blackColor +
                "', whiteColor='" + whiteColor +
                "', startDateTime=" + startDateTime +
                ", endDateTime=" + endDateTime +
                ", extAttr=" + extAttr +
                ", growthEventParam=" + growthEventParam +
                ", triggers=" + triggers +
                '}';
    }
}
