/*
 * Handles the outcome of a launcher HTTP request. On success it builds a CallQuestService for the
 * payload's service id and lets the network interface process the response. It posts the result,
 * then either starts the service with the first returned service data or finishes it. On failure
 * or cancel it posts a decoded result and files call-quest reports through FeedbackUtil. Each
 * report passes the interface's context and payload.
 */
package app.pririra.support;

import com.pririra.network.LauncherNetworkInterface;
import com.pririra.network.SingleUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.service.callquest.CallQuestService;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;

public class LauncherConnectionListener implements SingleUrlConnection.OnHttpConnectionListener {

    public final LauncherNetworkInterface networkInterface;

    public LauncherConnectionListener(LauncherNetworkInterface network) {
        this.networkInterface = network;
    }

    @Override
    public void onConnectionResult(ResponseModelData responseData, String aUrl) {
        String retProcess = "";
        PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            // Any exception from here to the end of the try block, including one from this
            // constructor, is caught below and reported with its message appended.
            CallQuestService service = new CallQuestService(LauncherNetworkInterface.getContext(networkInterface), LauncherNetworkInterface.getPayloadData(networkInterface).getServiceId());
            retProcess = LauncherNetworkInterface.onServiceResponse(networkInterface, service, responseData, aUrl);
            // The processed result is posted before the service is started, so the caller gets it
            // whatever the start outcome.
            LauncherNetworkInterface.postResult(networkInterface, retProcess);

            if (LauncherNetworkInterface.getContext(networkInterface) != null && LauncherNetworkInterface.getPayloadData(networkInterface) != null) {
                service.setPayloadData(LauncherNetworkInterface.getPayloadData(networkInterface));
                service.setStartTime(System.currentTimeMillis());
                if (service.isReady()) {
                    // Only the first entry of the response's service data list is started; an
                    // empty list throws, and the catch turns that into a report.
                    service.startService(responseData.getServiceDataList().get(0), false);
                } else {
                    PririRaLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    // A service that is not ready is finished instead of started.
                    service.finishService();
                }
            } else {
                FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), StringDecoder.decode(""), LauncherNetworkInterface.getPayloadData(networkInterface));
            }

            // When context or payload is null, this block sends a report and returns; the else
            // branch above has already sent one, so that case produces two reports.
            if (LauncherNetworkInterface.getContext(networkInterface) == null || LauncherNetworkInterface.getPayloadData(networkInterface) == null) {
                FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), StringDecoder.decode(""), LauncherNetworkInterface.getPayloadData(networkInterface));
                return;
            }
        } catch (Exception e) {
            FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), LauncherNetworkInterface.getPayloadData(networkInterface));
        }
    }

    @Override
    public void onConnectionFail(String result, int status, String errorPostfix) {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));

        // A matching decoded postfix reports the raw result. Otherwise a status above 400 and a
        // non-empty result each send their own report. For example, a 500 with a body sends two
        // reports, while a status of exactly 400 is skipped by the status check.
        if (StringDecoder.decode("").equals(errorPostfix)) {
            FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), result, LauncherNetworkInterface.getPayloadData(networkInterface));
        } else {
            if (status > 400) {
                FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), StringDecoder.decode("") + status, LauncherNetworkInterface.getPayloadData(networkInterface));
            }
            if (!result.isEmpty()) {
                FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), result, LauncherNetworkInterface.getPayloadData(networkInterface));
            }
        }
    }

    @Override
    public void onCanceled() {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Cancellation posts a decoded result and files exactly one report.
        LauncherNetworkInterface.postResult(networkInterface, StringDecoder.decode(""));
        FeedbackUtil.sendCallQuestReport(LauncherNetworkInterface.getContext(networkInterface), StringDecoder.decode(""), StringDecoder.decode(""), LauncherNetworkInterface.getPayloadData(networkInterface));
    }

}
