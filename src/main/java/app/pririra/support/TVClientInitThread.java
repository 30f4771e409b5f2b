/*
 * On its own thread, marks the TVClientManager as running if the device reports as rooted, then
 * sends message 1000 to the manager's handler whether or not the flag was set.
 */
package app.pririra.support;

import com.pririra.service.visualars.textview.TVClientManager;
import com.pririra.util.DeviceUtil;

public class TVClientInitThread extends Thread {
    public final TVClientManager manager;

    private TVClientInitThread(TVClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (DeviceUtil.isDeviceRooted()) {
            TVClientManager.setRunning(this.manager, true);
        }
        TVClientManager.getHandler(this.manager).sendEmptyMessage(1000);
    }
}
