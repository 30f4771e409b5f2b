/*
 * Bridges TV client callbacks to the TVClientManager. An alert is wrapped in a Message with what
 * 2000 and the text as obj and sent to the manager's handler, so it is processed on that handler's
 * thread. Finishing the service and disabling the view both log and then stop the manager in the
 * same way.
 */
package app.pririra.support;

import android.os.Message;

import com.pririra.service.visualars.textview.TVClientManager;
import com.pririra.service.visualars.textview.TVListener;
import com.pririra.util.PririRaLog;

public class TVMessageListener implements TVListener {
    public final TVClientManager clientManager;

    public TVMessageListener(TVClientManager clientManager) {
        this.clientManager = clientManager;
    }

    @Override
    public void onAlertMessage(String message) {
        Message msg = new Message();
        msg.what = 2000;
        msg.obj = message;
        TVClientManager.getHandler(clientManager).sendMessage(msg);
    }

    @Override
    public void onFinishService() {
        String startString = StringDecoder.decode("");
        String endString = StringDecoder.decode("");
        PririRaLog.info(startString, endString);
        TVClientManager.stopFromManager(clientManager);
    }

    @Override
    public void onDisableView() {
        String startString = StringDecoder.decode("");
        String endString = StringDecoder.decode("");
        PririRaLog.info(startString, endString);
        TVClientManager.stopFromManager(clientManager);
    }
}
