package app.pririra.support;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/** Logs the outcome of a feedback request; feedback is sent once and not retried here. */
public class NfcFeedbackConnectionListener implements SingleUrlConnection.OnHttpConnectionListener {
    public final LauncherNfcFeedbackHandler handler;

    public NfcFeedbackConnectionListener(LauncherNfcFeedbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConnectionResult(ResponseModelData data, String url) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + data.getResultCode());
    }

    @Override
    public void onConnectionFail(String url, int httpStatus, String errorMessage) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode("") + httpStatus);
    }

    @Override
    public void onCanceled() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
