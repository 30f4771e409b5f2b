/*
 * Promotes WVService to a foreground service whenever the reported visibility is 0, using
 * notification id 3000 and a notification built from the given builder. Other visibility values do
 * nothing.
 */
package app.pririra.support;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.service.visualars.webview.WVService;

public class WVServiceForegroundListener implements VisibilityChangedListener {
    public final WVService service;

    public WVServiceForegroundListener(WVService service) {
        this.service = service;
    }

    @Override
    public void onVisibilityChanged(int visibility, Notification.Builder builder) {
        if (visibility == 0) {
            // Foreground Service를 시작
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                service.startForeground(
                        3000,
                        builder.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                );
            } else {
                service.startForeground(3000, builder.build());
            }
        }
    }
}
