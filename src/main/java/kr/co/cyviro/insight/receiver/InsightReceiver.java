package kr.co.cyviro.insight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kr.co.cyviro.BackgroundWorker;
import kr.co.cyviro.insight.service.InsightService;

/**
 * Hands the install referrer, boot and the SDK's alarms to InsightService; where the system does not
 * let a background app start a service, the work goes through BackgroundWorker instead.
 */
public class InsightReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Intent service = new Intent(intent).setClass(context, InsightService.class);
        try {
            context.startService(service);
        } catch (IllegalStateException notAllowed) {
            Log.i("[cyviro]", "service start not allowed, running as work: " + intent.getAction());
            Data data = new Data.Builder().putString("action", intent.getAction())
                    .putString("referrer", intent.getStringExtra("referrer"))
                    .putLong("tapTime", intent.getLongExtra("tapTime", 0)).build();
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(BackgroundWorker.class).setInputData(data).build());
        }
    }
}
