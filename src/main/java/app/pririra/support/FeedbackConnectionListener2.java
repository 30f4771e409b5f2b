/*
 * Receives the outcome of a feedback HTTP request made through SingleUrlConnection and only logs
 * it at info level, with separate messages for a result, a failure and a cancellation. The stored
 * LauncherFeedbackHandler and the callback arguments, such as the response data and the failure
 * code, are not read.
 */
package app.pririra.support;

import com.pririra.network.LauncherFeedbackHandler;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class FeedbackConnectionListener2 implements SingleUrlConnection.OnHttpConnectionListener {
    public final LauncherFeedbackHandler handler;

    public FeedbackConnectionListener2(LauncherFeedbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConnectionResult(ResponseModelData responseModelData, String str) {
        PririRaLog.info(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    @Override
    public void onConnectionFail(String str, int i, String str2) {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onCanceled() {
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
