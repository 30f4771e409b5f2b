package com.pririra.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.pririra.support.ServiceStarter;

/** Background work for a push that the SDK's own receivers got: starts the service it names. */
public class FCCIntentService extends JobIntentService {

    private static final int JOB_ID = 3100;

    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, FCCIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        new Handler(Looper.getMainLooper()).post(new ServiceStarter(this, getApplicationContext(), intent));
    }
}
