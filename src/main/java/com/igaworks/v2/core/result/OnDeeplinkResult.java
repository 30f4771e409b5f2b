package com.igaworks.v2.core.result;

import android.content.Context;

/**
 * OnDeeplinkResult is a result object holding a deeplink.
 * Through this result object, user can handle the deeplink.
 *
 * <pre class="prettyprint">
 * <strong>@Override
 * public void onDeeplink(AdBrixRm.OnDeeplinkResult result) {
 *     // Handle the deeplink.
 *     result.openDeeplink();
 * }</strong>
 * </pre>
 */
public class OnDeeplinkResult extends ResultWithDeeplink {

    /**
     * The deeplink is not checked here. A null or empty value only matters when it is parsed or
     * opened.
     */
    public OnDeeplinkResult(Context context, String deeplink) {
        this.context = context;
        this.deeplink = deeplink;
    }
}
