/*
 * Call-state callback for API 31 and later that passes every state change, unchanged, to the
 * listener's onTapPayResult.
 */
package app.pririra.support;

import android.telephony.TelephonyCallback;

import androidx.annotation.RequiresApi;

@RequiresApi(api= android.os.Build.VERSION_CODES.S)
public class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    private final ActivityResultListener listener;

    public CallStateCallback(ActivityResultListener l) {
        listener = l;
    }
    @Override
    public void onCallStateChanged(int state) {
        listener.onTapPayResult(state);
    }
}
