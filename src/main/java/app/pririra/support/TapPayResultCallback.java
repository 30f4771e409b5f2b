/*
 * Adapts ActivityResultListener to a TapPayActivity: each tap-pay result code is passed unchanged
 * to applyCloseState for that activity.
 */
package app.pririra.support;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayResultCallback implements ActivityResultListener {
	public final TapPayActivity activity;

	@Override
	public void onTapPayResult(int resultCode) {
		TapPayActivity.applyCloseState(this.activity, resultCode);
	}

	public TapPayResultCallback(TapPayActivity tapPayActivity) {
		this.activity = tapPayActivity;
	}
}
