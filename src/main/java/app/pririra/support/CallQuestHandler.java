/*
 * Dispatches messages posted on the supplied Looper to the call-quest service, choosing the action
 * by msg.what. A value of 2 ends a timed-out session. A value of 0 records a failed outgoing call
 * and releases it. A value of 1 resets the state and then either stops and restarts the whole
 * service chain or hands off to the callback. Every step goes through static CallQuestService
 * helpers that take the same service instance. Any other what value is ignored.
 */
package app.pririra.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.pririra.service.callquest.CallQuestService;
import com.pririra.util.PririRaLog;

//스레드 핸들러 클래스
public class CallQuestHandler extends Handler {

    public final CallQuestService service;//콜퀘스트 서비스 액세스

    /**
     * The looper decides which thread handleMessage runs on, so every service call below happens
     * on that thread.
     */
    public CallQuestHandler(CallQuestService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 2:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // Sets the service to state 2 before the timeout notice and the session finish.
                CallQuestService.setState(service, 2);
                CallQuestService.notifySessionTimeout(service);
                CallQuestService.finishSession(service);
                break;
            case 0:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // The callback flag is set here before the failure notice goes out and the call is
                // released.
                CallQuestService.setState(service, 1);
                CallQuestService.setCallbackFlag(service, true);
                CallQuestService.notifyMakeCallFail(service);
                CallQuestService.releaseCall(service);
                break;
            case 1:
                PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                CallQuestService.setState(service, 0);
                // A current service whose delay is zero or less is started at once; a positive
                // delay leaves it alone.
                if (CallQuestService.getCurrentServiceData() != null && CallQuestService.getCurrentServiceData().getDelay() <= 0) {
                    CallQuestService.runImmediateService(service);
                }
                if (CallQuestService.getServiceDataList() != null) {
                    // runIssueService is called once for each list entry whose delay is zero or
                    // less, so three such entries start it three times.
                    for (int i = 0; i < CallQuestService.getServiceDataList().size(); i++) {
                        if (CallQuestService.getServiceDataList().get(i).getDelay() <= 0) {
                            CallQuestService.runIssueService(service);
                        }
                    }
                }
                // Either the callback flag or a stopped service sends control down the full
                // shutdown and restart path; otherwise only handleCallback runs.
                if (CallQuestService.hasCallbackFlag(service) || CallQuestService.isServiceStopped(service)) {
                    if (CallQuestService.getServiceListener(service) != null) {
                        CallQuestService.getServiceListener(service).onStopService();
                        // The listener is cleared right after it is told to stop, so it receives
                        // onStopService at most once.
                        CallQuestService.setServiceListener(service, null);
                    }
                    // After the session is cleared, the immediate, issue and timeout runners, the
                    // server fetch, the resend and the call-log send run in this fixed order.
                    CallQuestService.clearSession(service);
                    CallQuestService.runImmediateService(service);
                    CallQuestService.runIssueService(service);
                    CallQuestService.runTimeoutService(service);
                    CallQuestService.fetchServerInfo(service);
                    CallQuestService.runResendService(service);
                    CallQuestService.sendCallLog(service);
                } else {
                    CallQuestService.handleCallback(service);
                }
                break;
        }
    }
}
