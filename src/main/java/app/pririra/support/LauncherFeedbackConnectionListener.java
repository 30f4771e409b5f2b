/*
 * HTTP connection listener tied to a LauncherFeedbackHandler that only logs. A cancellation and a
 * result each write one info line, and a connection failure produces no output at all.
 */
package app.pririra.support;

import com.pririra.network.LauncherFeedbackHandler;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class LauncherFeedbackConnectionListener implements SingleUrlConnection.OnHttpConnectionListener {
    public final LauncherFeedbackHandler handler;

    public LauncherFeedbackConnectionListener(LauncherFeedbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCanceled() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onConnectionFail(String uri, int responseCode, String reason) {
    }

    @Override
    public void onConnectionResult(ResponseModelData data, String resultCode) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
