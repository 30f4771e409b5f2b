/*
 * Retries read reports that ReadMsg failed to send, using one alarm about ten seconds out. A start
 * broadcast, from a failed ReadMsg or from DeviceCert, arms the alarm while the stored resend
 * count is under MAX_READMSG_RESEND_COUNT. When the alarm fires with the RESEND action, the count
 * is raised and ReadMsg.requestResend sends the whole stored batch; its failure path broadcasts
 * start again. The batch in prefs is the shared state, and when it is empty every action only logs
 * completion, which ends the chain.
 */
package com.tms.sdk.api.request;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.tms.sdk.api.APIManager.APICallback;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.TMSUtil;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadMsgResendScheduler extends BroadcastReceiver {

	public static final long DEFAULT_SCHEDULE_TIME = 10000L;
	public static final String PREF_READMSG_RESEND_COUNT = "PREF_READMSG_RESEND_COUNT";
	/**
	 * With a failing server, each RESEND raises the count from 1 up to 5. After the fifth failure
	 * the start branch sees 5, stops scheduling and resets the count to 0, so one chain makes at
	 * most five resend attempts.
	 */
	public static final int MAX_READMSG_RESEND_COUNT = 5;

	// Sent by
	// 1. ReadMsg, failed case
	// 2. DeviceCert
	public static final String ACTION_RESEND_START_FROM_READMSG = "ACTION_RESEND_START_FROM_READMSG";
	public static final String ACTION_RESEND_START_FROM_DEVICECERT = "ACTION_RESEND_START_FROM_DEVICECERT";

	// Sent by AlarmManager
	public static final String ACTION_RESEND_RESEND = "ACTION_RESEND_RESEND";

	/**
	 * Request code shared by getPendingIntent and checkRunningAlready so both address the same
	 * PendingIntent.
	 */
	private static final int SCHEDULE_ALARM_UNIQUE_ID = 901231;

	private AlarmManager alarmManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		if ( intent == null ) {
			return;
		}

		if ( TextUtils.isEmpty(intent.getAction()) ) {
			return;
		}

		String action = intent.getAction();
		CLog.i("[onReceive] action=" + action);

		JSONArray reads = TMSUtil.getReadMsgBatchListToPrefs(context);
		if (reads != null && reads.length() > 0) {
			final Prefs prefs = new Prefs(context);
			int resendCount = prefs.getInt(PREF_READMSG_RESEND_COUNT, 0);

			if (ACTION_RESEND_START_FROM_READMSG.equals(action)
					|| ACTION_RESEND_START_FROM_DEVICECERT.equals(action)) {
				// 최대 재전송 횟수 미만일 때만 재전송 예약

				CLog.i("[ReadMsgResend] resendCount=" + resendCount);
				if (resendCount < MAX_READMSG_RESEND_COUNT) {
					// AlarmManager 세팅하여 알람이 울리면 재전송 시도
					alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					// An alarm already pending is cancelled before scheduling, so the retry moves
					// to ten seconds from this broadcast.
					if (checkRunningAlready(context)) {
						CLog.i("[ReadMsgResend] already Scheduled");
						alarmManager.cancel(getPendingIntent(context));
					}

					scheduleAlarmForResend(context, alarmManager);
				} else {
					CLog.i("[ReadMsgResend] resend failed " + reads.toString());
					// Giving up keeps the batch in prefs; only the count is reset, so a later
					// start broadcast begins a fresh round of five.
					prefs.putInt(PREF_READMSG_RESEND_COUNT, 0);
				}
			} else if (ACTION_RESEND_RESEND.equals(action)) {
				// 횟수 저장

				resendCount++;
				// The count is saved before the call, so an attempt counts toward the limit even
				// if no success follows.
				prefs.putInt(PREF_READMSG_RESEND_COUNT, resendCount);

				// Resend로직 재전송
				ReadMsg readMsg = new ReadMsg(context);
				readMsg.requestResend(reads, new APICallback() {
					@Override
					public void response(String code, JSONObject json) {
						CLog.i("[ReadMsgResend] code : " + code + " json : " + json.toString());
						if ("000".equals(code)) {
							// 성공시 횟수 초기화
							prefs.putInt(PREF_READMSG_RESEND_COUNT, 0);
						}
						// 성공/실패 처리는 ReadMsg.requestResend에서 DB 업데이트/배치이벤트 전송 처리
					}
				});
			}
		} else {
			CLog.i("[ReadMsgResend] completed");
		}

	}


	private void scheduleAlarmForResend(Context context, AlarmManager alarmManager) {
		// Example: a current time of 1,000,000 ms sets the alarm for 1,010,000 ms; RTC_WAKEUP uses
		// wall-clock time and wakes the device.
		long scheduleTimeMilliSec = Calendar.getInstance().getTimeInMillis() + DEFAULT_SCHEDULE_TIME;
		CLog.d("AlarmManager Scheduled, next alarm at " + DateUtil.getMillisecondsToDate(scheduleTimeMilliSec));

		int osVersion = Build.VERSION.SDK_INT;
		CLog.i("Device os version: " + osVersion);

		try {
			// Uses the most exact call the OS level offers: setExactAndAllowWhileIdle from
			// Marshmallow, setExact from KitKat, and set before that.
			if (osVersion >= Build.VERSION_CODES.M) {
				// This will affect even when phone is in Doze mode (Marshmallow+)

				if(osVersion >= Build.VERSION_CODES.M) {
					CLog.d("Alarm schedule using setExactAndAllowWhileIdle.");
					try {
						alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduleTimeMilliSec, getPendingIntent(context));
					} catch (Exception e) {
						CLog.e(e.getMessage());
					}
				}
			} else {
				if(osVersion >= Build.VERSION_CODES.KITKAT) {
					CLog.d("Alarm schedule using setExact.");
					try {
						alarmManager.setExact(AlarmManager.RTC_WAKEUP, scheduleTimeMilliSec, getPendingIntent(context));
					} catch (Exception e) {
						CLog.e(e.getMessage());
					}
				} else {
					CLog.d("Alarm schedule using set.");
					alarmManager.set(AlarmManager.RTC_WAKEUP, scheduleTimeMilliSec, getPendingIntent(context));
				}
			}
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}

	}

	private PendingIntent getPendingIntent( Context context ) {
		Intent in = new Intent(context, ReadMsgResendScheduler.class);
		in.setAction(ReadMsgResendScheduler.ACTION_RESEND_RESEND);
		int apiAtLeaseMajor = TMSUtil.getTargetSdkVersion(context);
		// Apps targeting API 31 or later must state mutability on a PendingIntent, so
		// FLAG_IMMUTABLE is added there.
		if( apiAtLeaseMajor >= 31 ) {
			return PendingIntent.getBroadcast(context, SCHEDULE_ALARM_UNIQUE_ID, in,
					PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
		} else {
			return PendingIntent.getBroadcast(context, SCHEDULE_ALARM_UNIQUE_ID, in,
					PendingIntent.FLAG_UPDATE_CURRENT);
		}
	}

	private boolean checkRunningAlready( Context context ) {
		// The intent must match getPendingIntent's in component, action and request code;
		// FLAG_NO_CREATE then returns null, instead of creating one, when no such PendingIntent
		// exists.
		Intent in = new Intent(context, ReadMsgResendScheduler.class);
		in.setAction(ReadMsgResendScheduler.ACTION_RESEND_RESEND);
		int apiAtLeaseMajor = TMSUtil.getTargetSdkVersion(context);
		PendingIntent pendingIntent;
		if( apiAtLeaseMajor >= 31 ) {
			pendingIntent = PendingIntent.getBroadcast(context, SCHEDULE_ALARM_UNIQUE_ID, in,
					PendingIntent.FLAG_NO_CREATE| PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(context, SCHEDULE_ALARM_UNIQUE_ID, in,
					PendingIntent.FLAG_NO_CREATE);
		}
		return ( pendingIntent != null );
	}

}
