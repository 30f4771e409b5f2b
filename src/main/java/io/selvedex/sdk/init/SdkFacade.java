/*
 * Declares the command set that a state object such as UninitializedSdkFacade implements, so each
 * implementation answers the same calls in its own way. Results come back through handler objects
 * rather than return values: a Completion with a Result for most data calls, callbacks from
 * SdkStateMachine.Callbacks for init, restart and user-data deletion, and the AdBrixRm callback
 * types for the profile, subscription and attribution calls.
 */
package io.selvedex.sdk.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.igaworks.v2.core.AdBrixRm;

import io.selvedex.sdk.data.SdkEvent;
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
import io.selvedex.sdk.init.SdkStateMachine.Callbacks.InitCallback;
import io.selvedex.sdk.init.SdkStateMachine.Callbacks.RestartCallback;
import io.selvedex.sdk.init.SdkStateMachine.Callbacks.ResultCallback;
import io.selvedex.sdk.queue.EventQueue;

import java.util.List;

import org.json.JSONObject;

import unnamed.Identifier;

public interface SdkFacade {

    /**
     * Returns a boxed Boolean, so null is a legal answer; the uninitialized implementation returns
     * null for every event.
     */
    Boolean isEnabled(SdkConfigEvent event);

    void reset();

    void release();

    void stop();

    void shutdown();

    /**
     * The handler receives the outcome wrapped in Result, which may be an error instead of a
     * Response.
     */
    void requestConfig(Completion<Result<Response>> handler);

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    /**
     * Initializes the ABXContext with appKey and secretKey
     */
    void initialize(Context context, String appKey, String secretKey, InitCallback callback);

    void checkInstallReferrer();

    void getUserId(Completion<Result<String>> handler);

    void flushAllEvents(Completion<Result<Empty>> handler);

    void handleIntent(Intent intent);

    void getRemoteResponse(String requestUrl, Completion<Result<Response>> handler);

    /**
     * Completion is raw here and the id parameters carry the Identifier annotation; the parameter
     * order differs from fetchActionHistoryFromServer, which takes the completion last.
     */
    void deleteAllActionHistory(Completion completion, @Identifier ActionHistoryIdType idType, @Identifier String id);

    void fetchActionHistoryFromServer(ActionHistoryIdType idType, List userIds, @Identifier String callerPackage, Completion completion);

    void getAllActionHistory(List<String> userIds, Completion<Result<List<ActionHistory>>> handler);

    void getActionHistory(int startIndex, int count, List<String> userIds, Completion<Result<List<ActionHistory>>> handler);

    void fetchInAppMessage(boolean forceSync, Completion<Result<Empty>> handler);

    void getAllInAppMessage(Completion<Result<List<DfnInAppMessage>>> handler);

    void openInAppMessage(String messageId, Completion<Result<Empty>> handler);

    void deleteActionHistory(@Identifier String callerPackage, String testParam, long testParam1, Completion<Result<Empty>> handler);

    void clearLocalState();

    /**
     * deleteUserData and restartSDK report through SdkStateMachine callbacks that take a status
     * and a message, not through a Completion.
     */
    void deleteUserData(String currentUserId, ResultCallback resultCallback);

    void restartSDK(String componentName, boolean suspend, RestartCallback callback);

    void setUserId(String userId);

    /**
     * The three on...Event methods are inbound notifications; an implementation may ignore them,
     * as the uninitialized one does for component and config events.
     */
    void onSdkEvent(SdkEvent inboundEvent);

    void onComponentEvent(ComponentEvent inboundEvent);

    void onConfigChanged(SdkConfigEvent inboundEvent);

    void getSelfServeInAppMessages(AdBrixRm.GetSelfServeInAppMessagesCallback callback);

    /**
     * The subscription, attribution and CI-profile calls take the EventQueue explicitly instead of
     * reading it from a context.
     */
    void getSubscriptionStatus(AdBrixRm.GetSubscriptionStatusCallback handler, EventQueue eventQueue);

    void clearSyncedActionHistory(Completion<Result<Empty>> handler);

    void setSubscriptionStatus(SubscriptionStatus status, AdBrixRm.SetSubscriptionStatusCallback statusCallback, EventQueue eventQueue);

    void getAttributionData(String attributionWindowType, AdBrixRm.GetAttributionDataCallback callback, EventQueue eventQueue);

    void setCiProfile(String key, String value, AdBrixRm.SetCiProfileCallback callback, EventQueue eventQueue);

    void addCustomProfile(String key, String type, List<JSONObject> data);

}
