/*
 * A Runnable that stops any vibration on the tap-pay activity and then loads into its web view a
 * URL built from fixed text, the activity's extra value and the URL passed in.
 */
package app.pririra.support;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayUrlTask implements Runnable {
    public final TapPayActivity activity;
    public final String url;

    public TapPayUrlTask(TapPayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // Vibration is cancelled before the web view check, so it stops even when there is no web
        // view to load into.
        if (TapPayActivity.getVibrator(activity) != null) {
            TapPayActivity.getVibrator(activity).cancel();
        }
        if (TapPayActivity.getWebView(activity) == null) {
            return;
        }
        TapPayActivity.getWebView(activity).loadUrl(StringDecoder.decode("") + TapPayActivity.getExtraValue(activity) + StringDecoder.decode("") + url + StringDecoder.decode(""));
    }
}
