/*
 * Parses a JSON array of service entries into four parallel string arrays, one slot per array
 * element, holding the service key, server URL, API URL and client version. init stores the
 * context, parses the text and calls parseServiceList. Each lookup maps a LauncherServiceType to a
 * decoded key through serviceKey, finds its slot with indexOfService, which falls back to a
 * default entry, and reads the matching array. Until a first successful init the arrays are null
 * and every lookup returns null.
 */
package com.pririra.launcher.data;

import android.content.Context;

import app.pririra.support.LauncherApiDataHolder;
import app.pririra.support.StringDecoder;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class LauncherApiData {

    /**
     * Within this class it is only tested for null by the parsing helpers, acting as a did-init
     * flag.
     */
    private Context context = null;

    private JSONArray jsonArray = null;

    /**
     * All four arrays share one length, and slot i comes from JSON element i. A key missing from
     * an element leaves null only in that array. An element that is not an object leaves null in
     * all four at that slot.
     */
    private String[] serviceKeys = null;
    private String[] serverUrls = null;
    private String[] apiUrls = null;
    private String[] clientVersions = null;

    private static final String clientKey = StringDecoder.decode("");
    private static final String hostKey = StringDecoder.decode("");
    private static final String jsonKey = StringDecoder.decode("");
    private static final String methodKey = StringDecoder.decode("");
    private static final String indexKey = StringDecoder.decode("");

    /**
     * No null guard on serviceKeys, so it is only reached through indexOfService after that check.
     * Returns -1 when no entry carries the default key.
     */
    private int indexOfDefaultService() {
        return Arrays.asList(serviceKeys).indexOf(StringDecoder.decode(""));
    }

    /**
     * Example: with three entries, the default key at position 2 and the requested key absent,
     * this returns 2. It returns -1 only when neither key is present. Null slots do not break the
     * search, because indexOf calls equals on the search key.
     */
    private int indexOfService(LauncherServiceType serviceType) {
        if (serviceKeys == null || serviceKeys.length == 0) {
            return -1;
        }

        int index = Arrays.asList(serviceKeys).indexOf(serviceKey(serviceType));

        if (index < 0) {
            index = indexOfDefaultService();
        }

        return index;
    }

    /**
     * Nine types have their own decoded names. Every other value, including SVCAGREE and a null
     * type, takes the final branch, since each test is a reference comparison.
     */
    private String serviceKey(LauncherServiceType serviceType) {
        String serviceName;

        if (serviceType == LauncherServiceType.ACK) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.REGISTRATION) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.SERVICE) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.DELETE) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.DELETE_ONLY) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.ACK_ONLY) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.VALID) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.FEEDBACK) {
            serviceName = StringDecoder.decode("");
        } else if (serviceType == LauncherServiceType.PAY_KEY) {
            serviceName = StringDecoder.decode("");
        } else {
            serviceName = StringDecoder.decode("");
        }

        return serviceName;
    }

    /**
     * Returns null when the key is absent or when getString throws; the exception is logged and
     * parsing goes on.
     */
    private String getJsonString(JSONObject json, String key) {
        if (json == null || context == null) {
            return null;
        }
        if (!json.has(key)) {
            return null;
        }

        String value = null;
        try {
            value = json.getString(key);
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        return value;
    }

    /**
     * Allocates fresh arrays sized to the JSON array. An empty array yields zero-length arrays,
     * which every public lookup treats like no data. A failure in one element is logged and the
     * loop moves on to the next element.
     */
    private void parseServiceList() {
        if (jsonArray == null || context == null) {
            return;
        }

        int jsonSize = jsonArray.length();

        serviceKeys = new String[jsonSize];
        serverUrls = new String[jsonSize];
        apiUrls = new String[jsonSize];
        clientVersions = new String[jsonSize];

        for (int i = 0; i < jsonSize; i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                serviceKeys[i] = getJsonString(jsonObject, StringDecoder.decode(""));
                serverUrls[i] = getJsonString(jsonObject, StringDecoder.decode(""));
                apiUrls[i] = getJsonString(jsonObject, StringDecoder.decode(""));
                clientVersions[i] = getJsonString(jsonObject, StringDecoder.decode(""));
            } catch (Exception e) {
                PririRaLog.logException(e);
            }
        }
    }

    public static LauncherApiData getInstance() {
        return LauncherApiDataHolder.getApiData();
    }

    /**
     * Resolution runs in three steps. If no slot is found, PAY_KEY still gets a decoded fallback
     * and every other type gets null. If a slot is found but its API URL is empty, the switch
     * picks a per-type literal: ACK and ACK_ONLY share one, and DELETE and DELETE_ONLY share one.
     * Types the switch does not list return "". Because indexOfService may land on the default
     * entry, the URL can belong to that entry rather than the requested service.
     */
    public String getCallQuestAPIUrl(LauncherServiceType serviceType) {
        if (serviceKeys == null || serviceKeys.length == 0) {
            return null;
        }

        int index = indexOfService(serviceType);

        if (index < 0) {
            if (serviceType.equals(LauncherServiceType.PAY_KEY)) {
                return StringDecoder.decode("");
            }

            return null;
        }

        String url = apiUrls[index];

        if (StringUtil.isEmpty(url)) {
            String defaultUrl;

            switch (serviceType) {
                case REGISTRATION:
                    defaultUrl = "";
                    break;
                case ACK_ONLY:
                case ACK:
                    defaultUrl = "";
                    break;
                case DELETE:
                case DELETE_ONLY:
                    defaultUrl = "";
                    break;
                case FEEDBACK:
                    defaultUrl = "";
                    break;
                case SVCAGREE:
                    defaultUrl = "";
                    break;
                case PAY_KEY:
                    return StringDecoder.decode("");
                default:
                    return "";
            }

            return StringDecoder.decode(defaultUrl);
        }

        return url;
    }

    /**
     * Uses the same default-entry fallback, so a service without its own entry gets the default
     * entry's server URL. It may be null if that element lacked the key.
     */
    public String getCallQuestServerUrl(LauncherServiceType serviceType) {
        if (serviceKeys == null || serviceKeys.length == 0) {
            return null;
        }

        int index = indexOfService(serviceType);

        if (index < 0) {
            return null;
        }

        return serverUrls[index];
    }

    /**
     * Indexes by raw position without going through serviceKey. The caller must pass a value from
     * 0 to length minus 1, or array access throws.
     */
    public String getDefaultDomainUrl(int serviceIndex) {
        if (serviceKeys == null || serviceKeys.length == 0) {
            return null;
        }

        if (serverUrls == null) {
            return null;
        }

        return serverUrls[serviceIndex];
    }

    /**
     * Resolves the slot the same way as the URL lookups, so the version may come from the default
     * entry.
     */
    public String getSupportClientVersion(LauncherServiceType serviceType) {
        if (serviceKeys == null || serviceKeys.length == 0) {
            return null;
        }

        int index = indexOfService(serviceType);

        if (index < 0) {
            return null;
        }

        if (clientVersions == null) {
            return null;
        }

        return clientVersions[index];
    }

    /**
     * A null argument leaves all state unchanged. The context is stored before parsing. If the
     * JSON fails to parse, jsonArray is reset, but arrays filled by an earlier successful init
     * stay in place and keep answering lookups.
     */
    public void init(Context context, String jsonData) {
        if (jsonData == null || context == null) {
            return;
        }

        this.context = context;

        try {
            jsonArray = new JSONArray(jsonData);
            parseServiceList();
        } catch (Exception e) {
            jsonArray = null;
        }
    }
}
