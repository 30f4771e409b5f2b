package com.drataro.sdk.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.common.util.PMSUtil;

/** Starts the private push service again when the MQTT flag is on. */
public class RestartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (IPMSConsts.FLAG_Y.equals(PMSUtil.getMQTTFlag(context))) {
            context.startService(new Intent(context, MQTTService.class).setAction(IPMSConsts.ACTION_START));
        }
    }
}
