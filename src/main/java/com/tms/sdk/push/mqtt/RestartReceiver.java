package com.tms.sdk.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.common.util.TMSUtil;

/** Starts the private push service again when the MQTT flag is on. */
public class RestartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("Y".equals(TMSUtil.getMQTTFlag(context))) {
            context.startService(new Intent(context, MQTTService.class).setAction("MQTT.START"));
        }
    }
}
