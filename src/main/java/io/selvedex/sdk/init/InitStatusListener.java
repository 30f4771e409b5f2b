/*
 * Turns a start-up result into the caller's init callback: onResult forwards to reportInitResult,
 * which reads the event queue and state machine through the owner's controller, cast to
 * SdkContext.
 */
package io.selvedex.sdk.init;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.core.SdkContext;
import io.selvedex.sdk.event.StatusCallback;
import io.selvedex.sdk.helper.DateParser;
import io.selvedex.sdk.queue.EventQueue;
import io.selvedex.sdk.status.ServerStatusChecker;

public final class InitStatusListener implements StatusCallback<String> {

    public final StatusCallback callback;
    public final UninitializedSdkFacade owner;

    public InitStatusListener(UninitializedSdkFacade owner, StatusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final void reportInitResult(Status status, String result) {
        AbxLog.d(status.toString() + ": " + result, true);
        SdkContext context = (SdkContext) owner.controller;
        EventQueue eventQueue = context.eventQueue;
        // The incoming status is only logged; what the callback gets depends solely on
        // checkDisabled, which receives a no-op action once the state machine has started and
        // otherwise a server status check built from the owner's config.
        boolean sdkDisabled = ((SdkStateMachine) context.stateMachine).isStarted()
                ? DateParser.checkDisabled(eventQueue, () -> {})
                : DateParser.checkDisabled(eventQueue, (new ServerStatusChecker(owner.config))::check);

        if (sdkDisabled) {
            callback.onResult(Status.FAILURE, "Selvedex Disabled");
        } else {
            callback.onResult(Status.SUCCESS, "초기화 완료");
        }
    }

    @Override
    public final void onResult(Status resultCode, String result) {
        reportInitResult(resultCode, result);
    }
}
