package com.igaworks.v2.core.result;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;

/**
 * Parent result object that has deeplink to extend.
 */
public class ResultWithDeeplink extends Result {

    /**
     * Return the deeplink.
     */
    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Parse the deeplink to URI.
     *
     * @return Url parsed by Deeplink,  Null if not exists any.
     */
    public Uri getDeeplinkUri() {
        if (CommonUtils.isNullOrEmpty(deeplink)) {
            return null;
        }

        // Parse failures are logged and return null, the same as an empty deeplink.
        try {
            return Uri.parse(deeplink);
        } catch (Exception e) {
            AbxLog.e(e, false);
        }

        return null;
    }

    /**
     * Open the deeplink with a view intent.
     */
    public void openDeeplink() {
        // An empty or unparsable deeplink only logs and returns, without starting an activity.
        if (CommonUtils.isNullOrEmpty(deeplink)) {
            AbxLog.d("deeplink is empty", false);
            return;
        }

        Uri uri;
        try {
            uri = Uri.parse(deeplink);
        } catch (Exception e) {
            AbxLog.d("deeplink parsing error", false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when context is not an Activity, for example an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AbxLog.d("no activity found for deeplink", false);
        }
    }

    /**
     * Return decoded deeplink string, or original string if not exists.
     */
    public String getDecodedDeeplink() {
        // Falls back to the raw string, so an empty deeplink is returned unchanged.
        Uri uri = getDecodedDeeplinkUri();
        if (CommonUtils.isNull(uri)) {
            return deeplink;
        } else {
            return uri.toString();
        }
    }

    /**
     * Decode the deeplink to URI and return it.
     *
     * @return Url parsed by Deeplink, Null if not exists any.
     */
    public Uri getDecodedDeeplinkUri() {
        if (CommonUtils.isNullOrEmpty(deeplink)) {
            return null;
        }

        try {
            return Uri.parse(Uri.decode(deeplink));
        } catch (Exception e) {
            AbxLog.e(e, false);
        }

        return null;
    }

    public Context context;
    public String deeplink;

    @Override
    public String toString() {
        return "Result{" +
                "deeplink='" + deeplink + '\'' +
                '}';
    }
}
