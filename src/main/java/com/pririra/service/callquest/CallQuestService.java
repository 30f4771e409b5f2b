package com.pririra.service.callquest;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pririra.service.callquest.infopush.IPPService;
import com.pririra.service.callquest.infopush.IPPServiceListener;
import com.pririra.util.PririRaLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A call-linked service session: the services the server sent for one push, shown one after the
 * other by the info-push service while the session lasts.
 */
public class CallQuestService {

    private final Context context;
    private final String target;
    private final List<CallQuestServiceData> services = new ArrayList<>();
    private CallQuestPayloadData payloadData;
    private IPPServiceListener serviceListener;
    private long startTime;
    private boolean finished;

    public CallQuestService(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void clearServices() {
        services.clear();
    }

    public void startServices(List<CallQuestServiceData> list) {
        services.addAll(list);
        if (!services.isEmpty()) {
            startService(services.get(0), false);
        }
    }

    public List<CallQuestServiceData> getServices() {
        return services;
    }

    public void setServiceListener(IPPServiceListener listener) {
        this.serviceListener = listener;
    }

    public void setPayloadData(CallQuestPayloadData payloadData) {
        this.payloadData = payloadData;
    }

    public CallQuestPayloadData getPayloadData() {
        return payloadData;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Ready when there is a context, a payload, and the session has not ended. */
    public boolean isReady() {
        return context != null && payloadData != null && !finished;
    }

    /** Shows a service through the info-push service (in the foreground from Android O). */
    public void startService(CallQuestServiceData data, boolean again) {
        PririRaLog.debug("CallQuestService", "start " + data.getName() + (again ? " again" : ""));
        Intent intent = new Intent(context, IPPService.class);
        intent.putExtra("service", data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void finishService() {
        finished = true;
        services.clear();
        if (serviceListener != null) {
            serviceListener.onStopService();
            serviceListener = null;
        }
    }
}
