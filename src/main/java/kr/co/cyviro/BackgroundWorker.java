/*
 * Runs deferred background jobs whose input data carries an "action" string, and routes each
 * action to InsightService work. doWork reads the input, picks a branch by comparing the action
 * case-insensitively, and in every branch uses the shared CyviRoCore._cyviroService when it is
 * set, otherwise a freshly constructed InsightService. The boot and alarm branch shares a
 * "sendLock" flag in private SharedPreferences so that only one job at a time runs the retention
 * send and alarm install. Every outcome, including a caught exception, reports success.
 */
package kr.co.cyviro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kr.co.cyviro.insight.CyviRoCore;
import kr.co.cyviro.insight.service.InsightService;

/**
 * Each run handles one action from its input data and keeps no state between runs apart from the
 * persisted lock flag.
 */
public class BackgroundWorker extends Worker {

    public BackgroundWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            Log.i("[cyviro]", "BackgroundWorker start !!");

            Log.i("[cyviro]", "do work !!");

            if (getInputData() != null) {
                Data inputData = getInputData();
                if (inputData != null) {
                    // If the "action" key is absent this is null, and the first equalsIgnoreCase
                    // call throws; the catch at the end logs it and the job still reports success.
                    String action = inputData.getString("action");

                    Log.i("[cyviro]", "cyviro job !!");
                    Log.i("[cyviro]", "action : " + action);

                    // Repackages the referrer data as an Intent, because handleInstallReferrer
                    // takes an Intent rather than WorkManager Data.
                    if (action.equalsIgnoreCase("com.android.vending.INSTALL_REFERRER")) {
                        String referrerString = inputData.getString("referrer");

                        if (CyviRoCore.FLAG_OF_PRINT_LOG)
                            Log.i("DEBUG_CYVIRO", "[CyviroJobService.referrerString." + referrerString);

                        Intent intent = new Intent(getApplicationContext(), InsightService.class);
                        intent.setAction(action);
                        intent.putExtra("referrer", inputData.getString("referrer"));
                        intent.putExtra("action", "com.android.vending.INSTALL_REFERRER");
                        intent.putExtra("fromWhere", "facebook");
                        // A missing "tapTime" entry becomes 0 here rather than failing.
                        intent.putExtra("tapTime", inputData.getLong("tapTime", 0));

                        // The shared service instance is preferred when it exists; otherwise a new
                        // InsightService is given the application context before use, so the call
                        // does not depend on that instance having been created.
                        if (CyviRoCore._cyviroService != null) {
                            if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                Log.i("DEBUG_CYVIRO", "CyviRoCore_cyviroService is not null.");

                            CyviRoCore._cyviroService.setContextFrom(getApplicationContext(), "CyviroJob");
                            CyviRoCore._cyviroService.handleInstallReferrer(intent);
                        } else {
                            if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                Log.i("DEBUG_CYVIRO", "CyviRoCore_cyviroService is null.");

                            InsightService insightService = new InsightService();
                            insightService.setContextFrom(getApplicationContext(), "CyviroJob");
                            insightService.handleInstallReferrer(intent);
                        }
                    } else if (action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED") || action.equalsIgnoreCase("cyviro.intent.action.ACTIVATE_ALARM")){
                        // The lock lives in persisted preferences, so a set flag is seen by any
                        // later job, not just by threads that are running now.
                        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("sendRetentionLockFlagForCyviro", Context.MODE_PRIVATE);
                        if (sharedPreferences != null) {
                            boolean sendLock;
                            // Reading and setting the flag inside one block on the class object
                            // makes check-then-set a single step for threads in this process. For
                            // example, if a boot job and an alarm job start together, the first
                            // reads false and sets true, and the second then reads true and skips
                            // to the else branch.
                            synchronized (BackgroundWorker.class) {
                                sendLock = sharedPreferences.getBoolean("sendLock", false);
                                if (!sendLock)
                                    sharedPreferences.edit().putBoolean("sendLock", true).apply();
                            }

                            if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                Log.i("DEBUG_CYVIRO", "[CyviroJobService.sendLock Boolean." + sendLock);

                            // Only the job that found the flag false carries on; sendLock here
                            // holds the value read before this job set it.
                            if (!sendLock) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();

                                editor.putBoolean("sendLock", true);
                                editor.apply();

                                if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                    Log.i("DEBUG_CYVIRO", "[CyviroJobService.sendLock Boolean updated. ( true ) " + Thread.currentThread().getId());

                                // The finally block below clears the flag even if either call
                                // throws, so a failed run does not leave later boot or alarm jobs
                                // skipped.
                                try {
                                if (CyviRoCore._cyviroService != null) {
                                    if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                        Log.i("DEBUG_CYVIRO", "CyviRoCore_cyviroService is not null.");

                                    Log.i("[cyviro]", "action : " + action);
                                    Log.i("[cyviro]", "start time : " + System.currentTimeMillis());

                                    // The retention send runs before the alarm install, in both
                                    // branches.
                                    CyviRoCore._cyviroService.sendRetentionWithContext(getApplicationContext());
                                    CyviRoCore._cyviroService.installAlarmManager(getApplicationContext());
                                } else {
                                    if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                        Log.i("DEBUG_CYVIRO", "CyviRoCore_cyviroService is null.");

                                    Log.i("[cyviro]", "action : " + action);
                                    Log.i("[cyviro]", "start time : " + System.currentTimeMillis());

                                    InsightService insightService = new InsightService();
                                    insightService.sendRetentionWithContext(getApplicationContext());
                                    insightService.installAlarmManager(getApplicationContext());
                                }
                                } finally {
                                // Reuses the same editor to release the lock once both calls have
                                // returned or thrown.
                                editor.putBoolean("sendLock", false);
                                editor.apply();
                                }

                                if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                    Log.i("DEBUG_CYVIRO", "[CyviroJobService.sendLock Boolean updated. ( false ) " + Thread.currentThread().getId());
                            } else {
                                if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                    Log.i("DEBUG_CYVIRO", "[CyviroJobService.sendLock is alread true. this job will be skip. ");
                            }
                        } else {
                            if (CyviRoCore.FLAG_OF_PRINT_LOG)
                                Log.i("DEBUG_CYVIRO", "[CyviroJobService.SharedPreferences is null for sendRetention.");
                        }
                    } else if (action.equalsIgnoreCase("SEND_ALARM")) {
                        if (CyviRoCore._cyviroService != null) {
                            CyviRoCore._cyviroService.onSendAlarm();
                        } else {
                            InsightService insightService = new InsightService();
                            insightService.onSendAlarm();
                        }
                    } else if (action.equalsIgnoreCase("UPDATE_DOCUMENT")) {
                        if (CyviRoCore._cyviroService != null) {
                            CyviRoCore._cyviroService.updateDocument();
                        } else {
                            InsightService insightService = new InsightService();
                            insightService.updateDocument();
                        }
                        if (CyviRoCore.FLAG_OF_PRINT_LOG)
                            Log.i("DEBUG_CYVIRO", "InsightService.updateDocument() called by JobDispatcher. ");
                    } else {
                        if (CyviRoCore.FLAG_OF_PRINT_LOG)
                            Log.i("DEBUG_CYVIRO", "[CyviroJobService It is not defined request.");
                    }
                }
            }
        } catch (Exception ex) {
            Log.i("[cyviro]", "on start job get exception !!");
            ex.printStackTrace();
        }

        // Exceptions are swallowed above, so WorkManager never sees a failure and never retries
        // this work.
        return Result.success();
    }
}
