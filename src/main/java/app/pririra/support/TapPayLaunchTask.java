/*
 * Starts TapPayActivity from the WVClient context, passing the word, the byte data, both flags and
 * the service data as extras, and then reports the launch outcome as NFC feedback.
 * NfcLoadFailureCheck is deactivated before the launch and notified 200 ms later on the main
 * thread, whether the launch succeeded or failed. On success the activity gets WVClient's message
 * and resume handlers through static setters. On failure a feedback record carrying the exception
 * message is sent and the error is reported to WVClient.
 */
package app.pririra.support;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.tappay.NfcLoadFailureCheck;
import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.visualars.webview.WVClient;

public class TapPayLaunchTask implements Runnable {
    public final String word;
    public final byte[] data;
    public final boolean flag;
    public final boolean autoWipe;

    public TapPayLaunchTask(String word, byte[] data, boolean flag, boolean autoWipe) {
        this.word = word;
        this.data = data;
        this.flag = flag;
        this.autoWipe = autoWipe;
    }

    @Override
    public void run() {
        NfcLoadFailureCheck.deactivate();

        Intent intent = new Intent(WVClient.getContext(), TapPayActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings back an existing TapPayActivity instead of stacking a
        // new one, and NEW_TASK lets the launch start from a context that is not an Activity.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        // The same word value is stored twice, once under each of two decoded keys.
        intent.putExtra(StringDecoder.decode(""), word);
        intent.putExtra(StringDecoder.decode(""), word);
        intent.putExtra(StringDecoder.decode(""), data);
        intent.putExtra(StringDecoder.decode(""), flag);
        intent.putExtra(StringDecoder.decode(""), autoWipe);

        // On API 33 and above the service data goes straight into the intent as a Parcelable
        // extra. Below that it is wrapped in a Bundle under one key, and that Bundle becomes the
        // extra, so a reader must unwrap it on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.putExtra(StringDecoder.decode(""), WVClient.getServiceData());
        } else {
            Bundle b = new Bundle();
            b.putParcelable(StringDecoder.decode(""), WVClient.getServiceData());
            intent.putExtra(StringDecoder.decode(""), b);
        }

        try {
            WVClient.getContext().startActivity(intent);

            // The handlers and the success feedback are set up only when startActivity does not
            // throw.
            TapPayActivity.setMessageHandler(WVClient.getMessageHandler());
            TapPayActivity.setResumeHandler(WVClient.getResumeHandler());

            LauncherNfcFeedbackHandler feedbackHandler = new LauncherNfcFeedbackHandler(WVClient.getContext(), WVClient.getServiceData());
            feedbackHandler.setRequestData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    "",
                    ""
            );
            feedbackHandler.sendNfcFeedback();
        } catch (Exception e) {
            LauncherNfcFeedbackHandler feedbackHandler = new LauncherNfcFeedbackHandler(WVClient.getContext(), WVClient.getServiceData());
            feedbackHandler.setRequestData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    e.getMessage(),
                    ""
            );
            feedbackHandler.sendNfcFeedback();

            WVClient.reportError(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }

        // This runs after both the success path and the failure path. The flag value goes in as
        // isStart and autoWipe goes in as hasFailed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkLoadFailure(flag, autoWipe), 200);
    }

    private static void checkLoadFailure(boolean isStart, boolean hasFailed) {
        NfcLoadFailureCheck.notifyLoadFailure(isStart, hasFailed);
    }
}
