/*
 * Broadcast receiver that forwards commands to a TapPayStandAloneActivity. It reads an int command
 * extra and compares it with NfcType ordinals, so senders must encode commands as ordinals and
 * both sides must share the same enum order. A missing extra gives -1, which matches no ordinal,
 * so nothing happens. Each branch reads the string, array or int extras its command needs and
 * passes them to one activity method. Commands that match no branch are ignored.
 */
package app.pririra.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.TapPayConstants.NfcType;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class NfcEventReceiver extends BroadcastReceiver {
	public final TapPayStandAloneActivity activity;

	public NfcEventReceiver(TapPayStandAloneActivity tapPayStandAloneActivity) {
		this.activity = tapPayStandAloneActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int command = intent.getIntExtra(StringDecoder.decode(""), -1);
		// Because commands are matched by ordinal, reordering NfcType changes which handler an int
		// selects; swapping EVALUATE_SCRIPT and TAP_REQUEST, for example, would swap their
		// handlers.
		if (command == NfcType.EVALUATE_SCRIPT.ordinal()) {
			TapPayStandAloneActivity.dispatchScript(this.activity, intent.getStringExtra(StringDecoder.decode("")));
		} else if (command == NfcType.TAP_REQUEST.ordinal()) {
			this.activity.handleTapRequest(intent.getStringExtra(StringDecoder.decode("")), true);
		} else if (command == NfcType.START_SESSION_SILENT.ordinal()) {
			// The four string extras are each null when absent and are passed by position, so
			// their order must match the method's parameters.
			this.activity.startTapSessionSilent(intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")));
		} else if (command == NfcType.START_SESSION.ordinal()) {
			this.activity.startTapSession(intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")));
		} else if (command == NfcType.FINISH_WITH_FEEDBACK.ordinal()) {
			this.activity.finishWithFeedback(intent.getStringExtra(StringDecoder.decode("")));
		} else if (command == NfcType.FINISH_WITH_ERROR.ordinal()) {
			this.activity.finishWithError(intent.getStringExtra(StringDecoder.decode("")),
					intent.getStringExtra(StringDecoder.decode("")));
		} else if (command == NfcType.SPEAK.ordinal()) {
			this.activity.speakText(intent.getStringExtra(StringDecoder.decode("")));
		} else if (command == NfcType.STOP_SPEAKING.ordinal()) {
			this.activity.stopSpeaking();
		} else if (command == NfcType.VIBRATE.ordinal()) {
			PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
			// Priority defaults to -1 and repeat count to 0. Either array extra is null when
			// absent and is passed on as it is.
			int priority = intent.getIntExtra(StringDecoder.decode(""), -1);
			long[] onOffPattern = intent.getLongArrayExtra(StringDecoder.decode(""));
			int[] durations = intent.getIntArrayExtra(StringDecoder.decode(""));
			int repeatCount = intent.getIntExtra(StringDecoder.decode(""), 0);
			this.activity.vibratePattern(priority, onOffPattern, durations, repeatCount);
		} else if (command == NfcType.CANCEL_VIBRATION.ordinal()) {
			PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
			this.activity.cancelVibrator();
		}
	}
}
