/*
 * Runnable that loads a URL into the owning TapPayKeyListener's activity web view and then marks
 * that activity's tag as blocked. The URL is built by concatenating decoded fragments with the
 * activity's session key, the given url and keyData's public key. If the web view is missing, it
 * returns before loading or blocking.
 */
package app.pririra.support;

import com.pririra.network.dto.ResponseModelPublicKeyData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

public class PublicKeyPageLoader implements Runnable {
	public final TapPayKeyListener owner;
	public final String url;
	public final ResponseModelPublicKeyData keyData;

	public PublicKeyPageLoader(TapPayKeyListener owner, String url, ResponseModelPublicKeyData keyData) {
		this.owner = owner;
		this.url = url;
		this.keyData = keyData;
	}

	@Override
	public void run() {
		if (TapPayStandAloneActivity.getWebView(this.owner.activity) == null)
			return;

		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode("") + owner.params);

		// keyData must be non-null, since getPublicKey is called without a check. A null session
		// key or public key is concatenated as the text "null".
		TapPayStandAloneActivity.getWebView(this.owner.activity).loadUrl(
				StringDecoder.decode("")
						+ TapPayStandAloneActivity.getSessionKey(this.owner.activity)
						+ StringDecoder.decode("")
						+ this.url
						+ StringDecoder.decode("")
						+ this.keyData.getPublicKey()
						+ StringDecoder.decode(""));

		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode("") + this.owner.url);

		TapPayStandAloneActivity.setTagBlocked(this.owner.activity, true);
	}
}
