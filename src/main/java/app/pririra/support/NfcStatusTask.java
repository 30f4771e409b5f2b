/*
 * Reports the device's NFC status to a TapPayActivity's web view and then sends an NFC feedback
 * request. It checks for an NFC adapter, whether NFC is enabled, and the payload mode. It then
 * loads a JavaScript URL carrying the text and two boolean flags. The feedback's last field joins
 * a JS key and an error code.
 */
package app.pririra.support;

import android.nfc.NfcAdapter;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.StringUtil;

public class NfcStatusTask implements Runnable {

    public final TapPayActivity activity;
    public final String text;

    public NfcStatusTask(TapPayActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Returns before doing anything if the web view, context, payload or text is missing, so
        // no feedback is sent in that case.
        if (TapPayActivity.getWebView(activity) == null || TapPayActivity.contextOf(activity) == null || TapPayActivity.getPayload(activity) == null || text == null) {
            return;
        }
        String jsKey = StringDecoder.decode("");
        String errCode = StringDecoder.decode("");
        // Both flags start false and stay false when the device has no adapter.
        boolean hasNFC = false;//NFC지원 여부
        boolean isNFCEnable = false;//NFC설정여부
        //NFC어댑터 확인
        NfcAdapter NFCAdapter = NfcAdapter.getDefaultAdapter(TapPayActivity.contextOf(activity));
        if (NFCAdapter != null) {
            hasNFC = true;
            jsKey = StringDecoder.decode("");
            if (NFCAdapter.isEnabled()) {//NFC설정 확인
                isNFCEnable = true;
                // An empty mode, or one equal to a decoded value ignoring case, sets isNFCEnable
                // back to false even though NFC is on, and selects its own error code.
                if (StringUtil.isEmpty(TapPayActivity.getPayload(activity).getMode()) || StringDecoder.decode("").equalsIgnoreCase(TapPayActivity.getPayload(activity).getMode())) {
                    errCode = StringDecoder.decode("");
                    isNFCEnable = false;
                } else {
                    errCode = StringDecoder.decode("");
                }
            }
        }
        // The two flags are appended through string concatenation as the text true or false.
        TapPayActivity.getWebView(activity).loadUrl(StringDecoder.decode("") + text + StringDecoder.decode("") + hasNFC + StringDecoder.decode("") + isNFCEnable + StringDecoder.decode(""));
        LauncherNfcFeedbackHandler fb = new LauncherNfcFeedbackHandler(TapPayActivity.contextOf(activity), TapPayActivity.getPayload(activity));
        // The last argument joins jsKey and errCode; with no adapter both keep the values they
        // were given at declaration.
        fb.setRequestData(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "", StringDecoder.decode(""), StringDecoder.decode(""), "", jsKey + errCode);
        fb.sendNfcFeedback();
    }

}
