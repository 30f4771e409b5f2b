/*
 * Takes incoming FCM data messages, hands them to the Pririra launcher, and routes clicked
 * notification URLs to the right screen. Each message first registers two listeners, a click
 * listener that passes the notification's URL to openUrl and a will-display listener that logs and
 * shows the notification. It then rebuilds the data map into an Intent for LauncherLinker, whose
 * results come back to recvLauncherResult. openUrl may send an analytics hit, then opens one of
 * InitActivity, MainActivity or WebActivity, depending on the URL's domain and on
 * CommonUtil.containsPushKey. Along the way it writes the URL or tab sequence to the "hmall_pref"
 * preferences.
 */
package com.obnevan.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.pririra.launcher.LauncherLinker;
import com.pririra.launcher.LauncherListener;
import com.ixvotor.Notification;
import com.ixvotor.c;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.MainActivity;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.splash.InitActivity;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.Map;

import unnamed.NotificationHelper;
import unnamed.NotificationListener;
import unnamed.NotificationWillDisplayListener;

/**
 * FCM service that handles IxvoTor notification clicks and Pririra messages.
 */
public class FCMFirebaseMessagingService extends FirebaseMessagingService implements LauncherListener {

	/**
	 * Runs for every incoming FCM data message. Both listeners below are passed in again on each
	 * call, before the payload is offered to the Pririra launcher.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		Log.d("[Ixvotor] FCMFirebaseMessagingService onMessageReceived ");

		// IxvoTor notification click handler
		c.o(new NotificationListener() {

			@Override
			public void onNotification(Notification event) {
				Log.d("[Ixvotor] onClicked ");
				Log.d("[Ixvotor] onClicked  notification url: " + event.e.toString());

				// The URL goes to openUrl through the static helper, with the outer service
				// instance passed explicitly.
				openUrlFromService(FCMFirebaseMessagingService.this, event.e);

			}

		});


		// IxvoTor handler called before a notification is displayed
		c.p(new NotificationWillDisplayListener() {
			@Override
			public void onWillDisplay(NotificationHelper event) {
				Log.d("IxvoTor", event.getNotification().toString());
				Log.d("[Ixvotor] onWillDisplay ");
				Log.d("[Ixvotor] event.getNotification().toString() : " + event.getNotification().toString());

				// This listener never suppresses anything: every event is logged and then shown.
				event.showNotification();

			}
		});


		// LauncherLinker works on an Intent, so the RemoteMessage data map is rebuilt into one
		// that carries the C2DM RECEIVE action.
		Intent intent = new Intent();
		intent.setAction("com.google.android.c2dm.intent.RECEIVE");

		Bundle extras = new Bundle();

		// Each data entry becomes a string extra under the same key; an empty data map yields an
		// intent with no extras.
		for (Map.Entry<String, String> entry : message.getData().entrySet()) {
			extras.putString(entry.getKey(), entry.getValue());
		}

		intent.putExtras(extras);

		// This service is the LauncherListener, so Pririra results arrive in recvLauncherResult.
		LauncherLinker linker = new LauncherLinker(getApplicationContext(), this);

		// Messages Pririra does not recognise are dropped here. The listeners above are set
		// regardless of this check.
		if (linker.isCloudMessageForFCC(intent)) {
			linker.runPririraService(intent);
		}



	}

	/**
	 * Lets the anonymous click listener call openUrl on an explicit service reference.
	 */
	public static void openUrlFromService(FCMFirebaseMessagingService service, String url) {
		service.openUrl(url);
	}

	public final void openUrl(String appLinkUrl) {

		Log.d("[Ixvotor] openURL link : " +  appLinkUrl);
		// Read once up front so the analytics step and all three launch branches below see the
		// same value.
		boolean isAppRunning = CommonUtil.containsPushKey(StaticParameter.mainActivityClassKey);



		try {

			// The analytics hit is sent only for a non-empty URL that contains "utm_source"; with
			// "…?utm_source=x" it records source "push" and the full URL as location.
			if (!"".equals(appLinkUrl)) {

				if(appLinkUrl.contains("utm_source")) {

					try {

						GoogleAnalyticsBuilder GA = new GoogleAnalyticsBuilder(getApplicationContext());
						Map<String, String> GACustoms = new HashMap<>();

						// LOGIN_YN becomes "Y" when StringUtil.isNotNull accepts the stored
						// encrypted customer number property, otherwise "N".
						if (StringUtil.isNotNull(DBManger.getInstance(getApplicationContext()).getSqlProperty().getProperty(StaticParameter.propertyEncCustNoKey))) {
							GACustoms.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN, "Y");
						} else {
							GACustoms.put(GoogleAnalyticsBuilder.GACustomKey.LOGIN_YN, "N");
						}

						// A failed client-id lookup is caught on its own, so the hit is still
						// sent, just without CLIENT_ID.
						try {
							GACustoms.put(GoogleAnalyticsBuilder.GACustomKey.CLIENT_ID, GA.getClientId());

						} catch (Exception e) {
							Log.e(e.getMessage());
						}


						GACustoms.put(GoogleAnalyticsBuilder.GAHitKey.SOURCE, "push");
						GACustoms.put(GoogleAnalyticsBuilder.GAHitKey.LOCATION, appLinkUrl);

						GA.send(GACustoms);


					} catch (Exception e) {
						Log.e("Error", e.getMessage());
						Log.e(e.getMessage());
					}
				}
			}

		} catch (Exception e) {
			Log.e(e.getMessage());
		}

		Log.d("[Ixvotor] CommonUtil.isIndexPath(appLinkUrl) : " +  CommonUtil.isMainDomainUrl(appLinkUrl));
		// Main-domain URLs are started directly with startActivity, while the other two branches
		// go through launchPendingIntent.
		if(CommonUtil.isMainDomainUrl(appLinkUrl)){

			Intent intent;

			if(!isAppRunning){
				intent = new Intent(getApplicationContext(), InitActivity.class);
				intent.putExtra(StaticParameter.isSplashKey, "N");
				// Example: a URL ending "?mainSeq=3" reaches InitActivity as initWebUrl ending
				// "?mainDispSeq=3".
				final String initUrl = appLinkUrl.replace("mainSeq=", "mainDispSeq=");
				intent.putExtra("initWebUrl", initUrl);
			}else{
				intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.putExtra(StaticParameter.isSplashKey, "N");
				intent.putExtra("key", "login");
				// REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
				// another copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				String  mainSeq = com.obnevan.common.CommonUtil.getMainSeqOrDispSeq(appLinkUrl);

				if(!StringUtil.isEmpty(mainSeq)){

					try{

						// The handled flag is reset before the preferences are written. A sequence
						// of "12" stores tabDispSeq 12 with tabDispSeqYn true, but a non-numeric
						// one throws before apply, so nothing is stored even though the flag is
						// already false.
						StaticParameter.pushTabHandled = false;

						SharedPreferences pref = getApplicationContext().getSharedPreferences("hmall_pref", MODE_PRIVATE);
						SharedPreferences.Editor editor  = pref.edit();

						editor.putBoolean("tabDispSeqYn", true);
						editor.putInt("tabDispSeq", Integer.parseInt(mainSeq));
						editor.apply();

					}catch(NumberFormatException e){
						Log.e(e.getMessage());
					}

				}
			}
			// A Service has no activity task of its own, so Android requires NEW_TASK to start an
			// activity from here.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}else if(!isAppRunning) {

			Log.d("[Ixvotor] start InitActivity appLinkUrl : " + appLinkUrl);

			Intent intent = new Intent(getApplicationContext(), InitActivity.class);
			intent.putExtra(StaticParameter.isSplashKey, "N");
			intent.putExtra("initWebUrl", appLinkUrl);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

			SharedPreferences pref = getApplicationContext().getSharedPreferences("hmall_pref", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("initWebUrl", appLinkUrl);
			// commit writes synchronously, so initWebUrl is saved before the pending intent is
			// sent.
			editor.commit();

			launchPendingIntent(intent);

		}else{

			Intent intent = new Intent(getApplicationContext(), WebActivity.class);
			intent.putExtra(StaticParameter.isTranceparentKey, false);
			intent.putExtra(StaticParameter.urlKey, appLinkUrl);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

			Log.d("[Ixvotor] start WebActivity appLinkUrl : " + appLinkUrl);

			SharedPreferences pref = getApplicationContext().getSharedPreferences("hmall_pref", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// The URL is saved under notiUrl, a different key from the one the not-running branch
			// uses.
			editor.putString("notiUrl", appLinkUrl);
			editor.commit();

			launchPendingIntent(intent);
		}
	}

	public final void launchPendingIntent(Intent intent){

		// Request code 0 with FLAG_CANCEL_CURRENT replaces any matching earlier PendingIntent, so
		// the new extras take effect; FLAG_IMMUTABLE keeps the intent from being altered by the
		// receiver.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		try {
			// Perform the operation associated with our pendingIntent
			pendingIntent.send();

		} catch (PendingIntent.CanceledException e) {
			// A cancelled intent is only logged, and no screen opens.
			Log.e(e.getMessage());
		}
	}


	@Override
	public void onMessageSent(String msgId) {
		Log.i("onMessageSent() " + msgId);
		super.onMessageSent(msgId);
	}

	@Override
	public void onNewToken(String regId) {
		// The token is only logged here; nothing in this method stores or sends it.
		super.onNewToken(regId);
		if(TextUtils.isEmpty(regId)){
			Log.i("onNewToken() token is null");
		}else{
			Log.i("onNewToken, registration ID = " + regId);
		}
	}

	@Override
	public void onSendError(String msgId, Exception exception) {
		Log.i("onSendError() " + msgId + ", " + exception.toString());
		super.onSendError(msgId, exception);
	}

	//----- Pririra result callback -----
	@Override
	public void recvLauncherResult(int resultCode, String resultValue) {
		// PRIRIRA RESULT
		Log.d("SHOPCO_pririra code: "+resultCode+" // "+resultValue);
	}
}
