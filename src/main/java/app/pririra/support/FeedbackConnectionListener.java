/*
 * HTTP connection listener whose three callbacks (result, failure and cancel) each write one info
 * log entry built only from decoded constants. None of the callback arguments reach the log. The
 * constructor takes a LauncherFeedbackHandler and keeps it in a final field.
 */
package app.pririra.support;

import com.pririra.network.LauncherFeedbackHandler;
import com.pririra.network.SingleUrlConnection.OnHttpConnectionListener;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class FeedbackConnectionListener implements OnHttpConnectionListener {
	public final LauncherFeedbackHandler feedbackHandler;

	@Override
	public void onConnectionResult(ResponseModelData responseData, String url) {
		PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	@Override
	public void onConnectionFail(String url, int httpStatus, String errorMessage) {
		PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	@Override
	public void onCanceled() {
		PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	public FeedbackConnectionListener(LauncherFeedbackHandler launcherFeedbackHandler) {
		this.feedbackHandler = launcherFeedbackHandler;
	}
}
