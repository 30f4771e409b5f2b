/*
 * On its own thread, marks the WVClientManager as running if the device reports as rooted, and
 * starts the shared MultiExecutor when an instance exists. It then sends message 1000 to the
 * manager's handler in every case.
 */
package app.pririra.support;

import com.pririra.service.visualars.webview.WVClientManager;
import com.pririra.util.DeviceUtil;
import com.pririra.util.MultiExecutor;

public class WVClientInitThread extends Thread {
    public final WVClientManager manager;

    private WVClientInitThread(WVClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (DeviceUtil.isDeviceRooted()) {
            WVClientManager.setRunning(this.manager, true);
        }
        MultiExecutor multiExecutor = MultiExecutor.getInstance();
        if (multiExecutor != null) {
            multiExecutor.start();
        }
        // This message is sent last, so the executor has already been started by the time the
        // handler receives it.
        WVClientManager.getHandler(this.manager).sendEmptyMessage(1000);
    }
}
