/*
 * Acts only when the TapPayStandAloneActivity has a WebView, an NFC adapter and pending data. It
 * logs the pending data and whether NFC is enabled, then loads a URL that embeds both values
 * between decoded pieces.
 */
package app.pririra.support;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class TapPayUrlLoader3 implements Runnable {
    public final TapPayStandAloneActivity activity;

    public TapPayUrlLoader3(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (
                TapPayStandAloneActivity.getWebView(activity) != null &&
                        TapPayStandAloneActivity.getNfcAdapter(activity) != null &&
                        TapPayStandAloneActivity.getPendingData(activity) != null
        ) {
            PririRaLog.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + TapPayStandAloneActivity.getPendingData(activity)
            );
            PririRaLog.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled()
            );

            // The values are joined as text. For example, pending data abc with NFC switched on
            // places abc and then true into the URL. isEnabled is queried again here rather than
            // taken from the log call.
            TapPayStandAloneActivity.getWebView(activity).loadUrl(
                    StringDecoder.decode("") + TapPayStandAloneActivity.getPendingData(activity) +
                            StringDecoder.decode("") + TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled() +
                            StringDecoder.decode("")
            );

            // the decoded values below are discarded
            StringDecoder.decode("");
            StringDecoder.decode("");

            // Nothing in this block changes the URL that was already loaded above or any shown
            // state.
            if (TapPayStandAloneActivity.getNfcAdapter(activity) != null) {
                StringDecoder.decode("");
                if (TapPayStandAloneActivity.getNfcAdapter(activity).isEnabled()) {
                    StringDecoder.decode("");
                }
            }
        }
    }
}
