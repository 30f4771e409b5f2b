package com.igaworks.v2.core.result;

import android.content.Context;

import com.igaworks.v2.core.AdBrixRm;

/**
 * OnRemotePushClickResult is a result object holding the clicked remote push model.
 * Its deeplink is the deeplink URL of the push model.
 *
 * <pre class="prettyprint">
 * <strong>@Override
 * public void onRemotePushClick(OnRemotePushClickResult result) {
 *     // Use the push model.
 *     AbxRemotePushModel model = result.getPushModel();
 *     // Handle the deeplink.
 *     result.openDeeplink();
 * }</strong>
 * </pre>
 */
public class OnRemotePushClickResult extends ResultWithDeeplink {

    public AdBrixRm.AbxRemotePushModel getPushModel() {
        return pushModel;
    }

    public AdBrixRm.AbxRemotePushModel pushModel;

    /**
     * model must be non-null: its deeplinkUrl is read here, and toString also dereferences
     * pushModel.
     */
    public OnRemotePushClickResult(Context context, AdBrixRm.AbxRemotePushModel model) {
        this.context = context;
        this.pushModel = model;
        // The deeplink is copied once. Reassigning model.deeplinkUrl later does not change what
        // openDeeplink uses.
        this.deeplink = model.deeplinkUrl;
    }

    @Override
    public String toString() {
        return "OnRemotePushClickResult{" +
                "pushModel=" + pushModel.toString() +
                '}';
    }
}
