/*
 * Callback interface that delivers an integer tap-pay result to its listener.
 */
package app.pririra.support;

public interface ActivityResultListener {
	void onTapPayResult(int result);
}
