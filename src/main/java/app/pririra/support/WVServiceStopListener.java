/*
 * When asked to stop, logs the request, reinitializes the service's client manager if one exists,
 * and then stops the service itself.
 */
package app.pririra.support;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pririra.service.visualars.webview.WVService;
import com.pririra.service.visualars.webview.WVServiceListener;
import com.pririra.util.PririRaLog;

public class WVServiceStopListener implements WVServiceListener {
    public final WVService service;

    public WVServiceStopListener(WVService service) {
        this.service = service;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onStopService() {
        PririRaLog.debug(
                StringDecoder.decode(""), StringDecoder.decode("")
        );
        // initClient runs before stopSelf, so the manager is reset while the service is still
        // running.
        if (WVService.getClientManager(service) != null) WVService.getClientManager(service).initClient();
        service.stopSelf();
    }
}
