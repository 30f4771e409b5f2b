package com.igaworks.v2.core.result;

import android.content.Context;

/**
 * OnLocalPushClickResult is a result object holding the deeplink of a local push.
 * Through this result object, user can handle the deeplink.
 *
 * <pre class="prettyprint">
 * <strong>@Override
 * public void onLocalPushClick(OnLocalPushClickResult result) {
 *     // Handle the deeplink.
 *     result.openDeeplink();
 * }</strong>
 * </pre>
 */
public class OnLocalPushClickResult extends ResultWithDeeplink {

    /**
     * Stores the context that openDeeplink uses to start the activity. The deeplink may be null or
     * empty.
     */
    public OnLocalPushClickResult(Context context, String deeplink) {
        this.context = context;
        this.deeplink = deeplink;
    }
}
