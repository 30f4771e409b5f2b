/*
 * Cancels the vibration of the TapPayStandAloneActivity reached through the owning
 * TapPayKeyListener. If that activity has a WebView, it then loads a URL built around the
 * activity's merchant name.
 */
package app.pririra.support;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

public class TapPayCancelTask2 implements Runnable {
    public final TapPayKeyListener owner;

    public TapPayCancelTask2(TapPayKeyListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The vibrator is cancelled before the WebView check, so it stops even when no WebView
        // exists.
        TapPayStandAloneActivity.getVibrator(owner.activity).cancel();

        if (TapPayStandAloneActivity.getWebView(owner.activity) == null) return;
        TapPayStandAloneActivity.getWebView(owner.activity).loadUrl(
                StringDecoder.decode("") + TapPayStandAloneActivity.getMerchantName(owner.activity) + StringDecoder.decode("")
        );
    }
}
