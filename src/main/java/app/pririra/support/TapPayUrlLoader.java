/*
 * A Runnable that loads a fixed URL into the web view of the activity held by the given
 * TapPayPublicKeyCallback and then logs; it returns without loading when that web view is null.
 */
package app.pririra.support;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

public class TapPayUrlLoader implements Runnable {
    public final TapPayPublicKeyCallback holder;

    public TapPayUrlLoader(TapPayPublicKeyCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (TapPayActivity.getWebView(holder.activity) == null) return;
        TapPayActivity.getWebView(holder.activity).loadUrl(StringDecoder.decode(""));
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
