package com.pririra.network.dto;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.network.LauncherNetworkHandler;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.PririRaLog;

import org.json.JSONObject;

/** The request that asks the service server whether a push's service is still valid for this device. */
public class DataBuildValidDataJsonData {

    public static String build(LauncherNetworkHandler.ContentType contentType, LauncherLocalData localData,
                               CallQuestPayloadData payloadData, boolean isTablet, boolean isDualSim,
                               boolean isEmulator, boolean isRooted, boolean isAirplaneMode, boolean isLowMemory,
                               boolean canUseFullScreenIntent, String appVersion) {
        if (contentType != LauncherNetworkHandler.ContentType.JSON || localData == null || payloadData == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("serviceId", payloadData.getServiceId());
            json.put("launcherId", localData.getLauncherID());
            json.put("clientId", localData.getClientID());
            json.put("tablet", isTablet);
            json.put("dualSim", isDualSim);
            json.put("emulator", isEmulator);
            json.put("rooted", isRooted);
            json.put("airplaneMode", isAirplaneMode);
            json.put("lowMemory", isLowMemory);
            json.put("fullScreenIntent", canUseFullScreenIntent);
            json.put("appVersion", appVersion);
            return json.toString();
        } catch (Exception e) {
            PririRaLog.logException(e);
            return null;
        }
    }
}
