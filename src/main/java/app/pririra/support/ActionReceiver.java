/*
 * Broadcast receiver that turns an incoming intent into a call on the action handler of the
 * WVLayout given at construction. An intent whose action matches and that carries the string extra
 * runs the primary or the secondary action, depending on the extra's value.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.visualars.webview.WVLayout;

public class ActionReceiver extends BroadcastReceiver {
    public final WVLayout layout;
    public final String actionName = StringDecoder.decode("");
    public final String extraName = StringDecoder.decode("");
    public final String actionAltName = StringDecoder.decode("");
    public final String extraValueName = StringDecoder.decode("");

    public ActionReceiver(WVLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            String extra_val = intent.getStringExtra(StringDecoder.decode(""));
            if (extra_val != null) {
                // Nothing runs when the layout has no action handler. An extra whose value matches
                // neither decoded string is also ignored.
                if (WVLayout.getActionHandler(layout) != null) {
                    if (extra_val.equals(StringDecoder.decode(""))) {
                        WVLayout.getActionHandler(layout).handlePrimaryAction();
                    } else if (extra_val.equals(StringDecoder.decode(""))){
                        WVLayout.getActionHandler(layout).handleSecondaryAction();
                    }
                }
            }
        }

    }

}
