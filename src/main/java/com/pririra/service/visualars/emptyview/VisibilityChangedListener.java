package com.pririra.service.visualars.emptyview;

import android.app.Notification;

/** Told when the service's invisible overlay view changes visibility, with the notification to post. */
public interface VisibilityChangedListener {
    void onVisibilityChanged(int visibility, Notification.Builder builder);
}
