/*
 * Shows a short toast for each of two decoded broadcast actions, each with its own decoded
 * message, and ignores every other action. Exceptions, including one caused by a null action, are
 * caught and logged instead of being thrown from onReceive. The VLFileUploadTask owner is stored
 * but not used here.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pririra.util.PririRaLog;

public class ToastBroadcastReceiver extends BroadcastReceiver {
    public final VLFileUploadTask owner;

    public ToastBroadcastReceiver(VLFileUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getAction().equals(StringDecoder.decode(""))) {
                Toast.makeText(
                        context,
                        StringDecoder.decode(""),
                        Toast.LENGTH_SHORT
                ).show();
            } else if (intent.getAction().equals(StringDecoder.decode(""))) {
                Toast.makeText(
                        context,
                        StringDecoder.decode(""),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }
}
