/*
 * Implements the SDK facade for the state before initialization finishes: initialize is the one
 * command that does real work, validating the keys, queuing them, and starting the component
 * initializer and runner through the controller, which every cast here requires to be an
 * SdkContext. Most other commands are refused, either by throwing UnsupportedCommandException or
 * by handing a fixed error or empty result to the supplied callback, and many do both in that
 * order. checkInstallReferrer relies on initialize having stored the Android context first, and a
 * few notification and cleanup calls are silent no-ops.
 */
package io.selvedex.sdk.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.igaworks.v2.core.AdBrixRm;
import com.igaworks.v2.core.result.GetAttributionDataResult;
import com.igaworks.v2.core.result.GetSubscriptionStatusResult;
import com.igaworks.v2.core.result.SetCiProfileResult;
import com.igaworks.v2.core.result.SetSubscriptionStatusResult;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.config.SdkConfig;
import io.selvedex.sdk.core.ComponentHost;
import io.selvedex.sdk.core.InstallReferrerClient2;
import io.selvedex.sdk.core.SdkContext;
import io.selvedex.sdk.data.SdkEvent;
import io.selvedex.sdk.data.SdkEventType;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistory;
import io.selvedex.sdk.domain.model.ActionHistoryIdType;
import io.selvedex.sdk.domain.model.DfnInAppMessage;
import io.selvedex.sdk.domain.model.Empty;
import io.selvedex.sdk.domain.model.Response;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.domain.model.SubscriptionStatus;
import io.selvedex.sdk.event.ComponentEvent;
import io.selvedex.sdk.event.SdkConfigEvent;
import io.selvedex.sdk.event.StatusCallback;
import io.selvedex.sdk.exception.UnsupportedCommandException;
import io.selvedex.sdk.init.SdkStateMachine.Callbacks.InitCallback;
import io.selvedex.sdk.init.SdkStateMachine.Callbacks.RestartCallback;
import io.selvedex.sdk.init.SdkStateMachine.Callbacks.ResultCallback;
import io.selvedex.sdk.provider.ComponentInitializer;
import io.selvedex.sdk.provider.ComponentRunner;
import io.selvedex.sdk.queue.EventQueue;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.Identifier;

public final class UninitializedSdkFacade implements SdkFacade {

    /**
     * Shared host holding the context, event queue, state machine and component objects; it is
     * read through an SdkContext cast wherever it is used, including by InitStatusListener.
     */
    public final ComponentHost controller;
    /**
     * Not read in this class; InitStatusListener builds its server status check from it.
     */
    public final SdkConfig config;

    public UninitializedSdkFacade(ComponentHost controller, SdkConfig config) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public Boolean isEnabled(SdkConfigEvent event) {
        // Returns null rather than true or false, so a caller that unboxes the result gets a
        // NullPointerException.
        return null;
    }

    /**
     * Commands without a callback parameter, such as this one, refuse by throwing
     * UnsupportedCommandException.
     */
    @Override
    public void stop() {
        throw new UnsupportedCommandException();
    }

    @Override
    public void shutdown() {
        throw new UnsupportedCommandException();
    }

    @Override
    public void requestConfig(Completion<Result<Response>> handler) {
        throw new UnsupportedCommandException();
    }

    @Override
    public void onActivityCreated(Activity activity) {
        throw new UnsupportedCommandException();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        throw new UnsupportedCommandException();
    }

    /**
     * Empty, so reset may be called before initialization without effect.
     */
    @Override
    public void reset() {

    }

    @Override
    public void release() {
        throw new UnsupportedCommandException();
    }

    @Override
    public void initialize(Context context, String appKey, String secretKey, InitCallback callback) {
        AbxLog.d("Trying to initialize Selvedex Remastered SDK", true);
        AbxLog.d("SDK Version :: 2.5.0.7", true);
        // A null controller fails fast with FAILURE before anything touches it; every later step
        // dereferences it.
        if(controller == null) {
            callback.onResult(StatusCallback.Status.FAILURE, "InitializngABXContext.initialize is called before startcontroller");
            return;
        }
        ((SdkContext) controller).context = context;
        // Both keys must be exactly 22 characters: a null or empty key, or one of 21 or 23
        // characters, logs an error and reports FAILURE with the same shared message, so the
        // callback cannot tell which key failed.
        if (CommonUtils.isNullOrEmpty(appKey) || appKey.length() != 22) {
            AbxLog.e("AppKey가 길이 22의 문자열이 아닙니다.", true);
            callback.onResult(StatusCallback.Status.FAILURE, "Error occurred while processing appKey / secretKey.");
        } else if (CommonUtils.isNullOrEmpty(secretKey) || secretKey.length() != 22) {
            AbxLog.e("SecretKey가 길이 22의 문자열이 아닙니다.", true);
            callback.onResult(StatusCallback.Status.FAILURE, "Error occurred while processing appKey / secretKey.");
        } else {
            AbxLog.d("Both AppKey and SecretKey are valid", true);
            // Valid keys go into the shared event queue as two SdkEvents tagged Initializing, app
            // key first, before the components are started below.
            EventQueue eventQueue = ((SdkContext) controller).eventQueue;
            eventQueue.enqueue(new SdkEvent(SdkEventType.STRING_APPKEY, appKey, 5, "Initializing", false));
            eventQueue.enqueue(new SdkEvent(SdkEventType.STRING_SECRETKEY, secretKey, 5, "Initializing", false));
        }
        // The listener carries this facade and the caller's callback into runner.start, so the
        // runner's result reaches the caller through it.
        InitResultListener listener = new InitResultListener(this, callback);
        // Steps run in this order: initializer, then runner prepare, then start; an exception from
        // any of them skips the remaining steps, is logged, and becomes a FAILURE on the callback
        // instead of propagating.
        try {
            ComponentInitializer initializer = ((SdkContext) this.controller).componentInitializer;
            ComponentRunner runner = ((SdkContext) controller).componentRunner;
            initializer.initialize();
            AbxLog.d("프로바이더 초기화에 성공했습니다.-" + ComponentInitializer.class.getName(), true);
            runner.prepare();
            runner.start(listener);
        } catch (Exception exception) {
            AbxLog.e("컴포넌트를 만들지 못했습니다.", exception, true);
            callback.onResult(StatusCallback.Status.FAILURE, "Error occurred while initializing components.");
        }
    }

    /**
     * Unlike most refused commands, this one only reports an error through the handler and returns
     * normally; a null handler makes it a silent no-op.
     */
    @Override
    public void getUserId(Completion<Result<String>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "getUserId")));
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        throw new UnsupportedCommandException();
    }

    @Override
    public void getRemoteResponse(String requestUrl, Completion<Result<Response>> handler) {
        throw new UnsupportedCommandException();
    }

    /**
     * Creates a fresh InstallReferrerClient2 from the context stored by initialize and requests
     * the referrer only when the client says one is needed.
     */
    @Override
    public void checkInstallReferrer() {
        var context = ((SdkContext) controller).context;
        var installReferrerClient = new InstallReferrerClient2(context, controller);
        if (installReferrerClient.isReferrerNeeded()) {
            // The flag is cleared before the request is issued, not after the reply arrives.
            installReferrerClient.setReferrerNeeded(false);
            installReferrerClient.requestReferrer(new InstallReferrerClient2.InstallReferrerListener() {
                @Override
                public void onReferrerReceived(HashMap<String, Object> referrerValues, InstallReferrerClient2 client) {
                    AbxLog.d("getInstallReferrer success: " + referrerValues.toString(), true);
                    // On success the underlying client is disconnected and dropped before the
                    // state machine is told, so the connection is released even if that
                    // notification fails.
                    client.referrerClient.disconnect();
                    client.referrerClient = null;
                    ((SdkStateMachine) ((SdkContext) controller).stateMachine).notifyReferrerReceived();
                }
            });
        }
    }

    /**
     * Refusal pattern shared by the handler-taking commands below: a non-null handler first gets
     * an Error naming the InitializingABXContext state and the command, then the call throws
     * UnsupportedCommandException anyway, so callers must handle both.
     */
    @Override
    public void flushAllEvents(Completion<Result<Empty>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "flushAllEvents")));
        }
        throw new UnsupportedCommandException();
    }


    @Override
    public void deleteAllActionHistory(Completion completion, @Identifier ActionHistoryIdType idType, @Identifier String id) {
        if (CommonUtils.notNull(completion)) {
            completion.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "deleteAllActionHistory")));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void fetchActionHistoryFromServer(ActionHistoryIdType keyType, List externalId, @Identifier String callerPackage, Completion completion) {
        if (CommonUtils.notNull(completion)) {
            completion.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "fetchActionHistoryFromServer")));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void getAllActionHistory(List<String> events, Completion<Result<List<ActionHistory>>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "getAllActionHistory")));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void getActionHistory(int startIndex, int count, List<String> events, Completion<Result<List<ActionHistory>>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "getActionHistory")));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void fetchInAppMessage(boolean forceSync, Completion<Result<Empty>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "fetchInAppMessage")));
        }
        throw new UnsupportedCommandException();

    }

    @Override
    public void getAllInAppMessage(Completion<Result<List<DfnInAppMessage>>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "getAllInAppMessage")));
        }
        throw new UnsupportedCommandException();
    }

    /**
     * The AdBrixRm callbacks get a placeholder result before the throw: an empty list here, and
     * fixed code pairs in the subscription, attribution and CI-profile methods.
     */
    @Override
    public void getSelfServeInAppMessages(AdBrixRm.GetSelfServeInAppMessagesCallback callback) {
        if (CommonUtils.notNull(callback)) {
            callback.onCallback(new ArrayList<>());
        }
        throw new UnsupportedCommandException();
    }

    /**
     * The values -1 and -255 are passed into the result as they stand; the same pair is used by
     * setSubscriptionStatus and setCiProfile.
     */
    @Override
    public void getSubscriptionStatus(AdBrixRm.GetSubscriptionStatusCallback handler, EventQueue eventQueue) {
        if (CommonUtils.notNull(handler)) {
            handler.onCallback(new GetSubscriptionStatusResult(-1, -255));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void setSubscriptionStatus(SubscriptionStatus status, AdBrixRm.SetSubscriptionStatusCallback statusCallback, EventQueue eventQueue) {
        if (CommonUtils.notNull(statusCallback)) {
            statusCallback.onCallback(new SetSubscriptionStatusResult(-1, -255));
        }
        throw new UnsupportedCommandException();
    }

    /**
     * The error text names clearSyncedActionHistoryInLocalDB rather than this method's own name.
     */
    @Override
    public void clearSyncedActionHistory(Completion<Result<Empty>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "clearSyncedActionHistoryInLocalDB")));
        }
        throw new UnsupportedCommandException();
    }

    /**
     * Inbound SDK events throw, while the component and config notifications below are silently
     * ignored.
     */
    @Override
    public void onSdkEvent(SdkEvent inboundEvent) {
        throw new UnsupportedCommandException();
    }

    @Override
    public void onComponentEvent(ComponentEvent inboundEvent) {
    }

    @Override
    public void onConfigChanged(SdkConfigEvent inboundEvent) {
    }

    @Override
    public void setUserId(String userId) {
        throw new UnsupportedCommandException();
    }

    @Override
    public void getAttributionData(String attributionWindowType, AdBrixRm.GetAttributionDataCallback callback, EventQueue eventQueue) {
        if (CommonUtils.notNull(callback)) {
            // Uses the library's UNKNOWN_ERROR code rather than -255 as the second value.
            callback.onCallback(new GetAttributionDataResult(-1, GetAttributionDataResult.Result.UNKNOWN_ERROR.getCode()));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void openInAppMessage(String messageId, Completion<Result<Empty>> handler) {
        if (CommonUtils.notNull(handler)) {
            handler.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "openInAppMessage")));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void deleteActionHistory(@Identifier String externalId, String deviceId, long deviceTimestamp, Completion<Result<Empty>> completion) {
        if (CommonUtils.notNull(completion)) {
            completion.handle(io.selvedex.sdk.domain.model.Error.of(String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "deleteActionHistory")));
        }
        throw new UnsupportedCommandException();
    }

    /**
     * No null check here: the callback is called directly with FAILURE and the method returns
     * without throwing, the same as restartSDK.
     */
    @Override
    public void deleteUserData(String currentUserId, ResultCallback resultCallback) {
        resultCallback.onResult(StatusCallback.Status.FAILURE, String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "deleteUserData"));
    }

    /**
     * Empty, like reset and addCustomProfile, so these calls have no effect in this state.
     */
    @Override
    public void clearLocalState() {

    }

    @Override
    public void setCiProfile(String key, String value, AdBrixRm.SetCiProfileCallback callback, EventQueue eventQueue) {
        if (CommonUtils.notNull(callback)) {
            callback.onCallback(new SetCiProfileResult(-1, -255));
        }
        throw new UnsupportedCommandException();
    }

    @Override
    public void addCustomProfile(String key, String type, List<JSONObject> data) {

    }

    /**
     * Reports FAILURE through the callback; a null callback throws NullPointerException rather
     * than the unsupported-command exception.
     */
    @Override
    public void restartSDK(String componentName, boolean suspend, RestartCallback callback) {
        callback.onResult(StatusCallback.Status.FAILURE, String.format("현재상태 : %s 에서는 %s 명령을 수행할 수 없습니다. 호출은 무시됩니다.", "InitializingABXContext", "restartSDK"));
    }
}
