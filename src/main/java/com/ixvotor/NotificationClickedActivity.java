package com.ixvotor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

import unnamed.IntentExtras;

/**
 * Opened by a clicked IxvoTor notification: reports the click, hands the notification to the
 * app's click listener, else opens its url or the app's launcher.
 */
public class NotificationClickedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Notification notification = IntentExtras.getNotification(getIntent());
        if (notification != null) {
            b.reportEvent(this, "notification_clicked", new JSONObject(notification.toHashMap()));
            if (c.n != null) {
                c.n.onNotification(notification);
            } else if (notification.url != null) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notification.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (launch != null) {
                        startActivity(launch);
                    }
                }
            } else {
                Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launch != null) {
                    startActivity(launch);
                }
            }
        }
        finish();
    }
}
