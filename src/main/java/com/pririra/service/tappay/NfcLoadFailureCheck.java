/*
 * Holds a process-wide flag that suppresses load-failure notices to WVClient while activate has
 * set it; deactivate clears it.
 */
package com.pririra.service.tappay;

import com.pririra.service.visualars.webview.WVClient;

/**
 * NFC読み込み失敗確認状態を管理するクラスです。
 */
public class NfcLoadFailureCheck {

	public static boolean active = false;

	/**
	 * 読み込み失敗確認状態でない場合に WVClient へ通知します。
	 *
	 * @param isStart true:起動あり false:起動なし
	 * @param hasFailed true:失敗あり false:失敗なし
	 */
	public static synchronized void notifyLoadFailure(boolean isStart, boolean hasFailed) {

		// Nothing is reported while the flag is set or when isStart is false; otherwise hasFailed
		// chooses between the failure handler and the error display, which gets a null argument.
		if (active ||
				!isStart) {

			return;
		}

		if (hasFailed) {

			WVClient.handleNfcLoadFailure();
		}
		else {

			WVClient.showNfcLoadError(null);
		}
	}

	/**
	 * 読み込み失敗確認状態を解除します。
	 */
	public static synchronized void deactivate() {

		active = false;
	}

	/**
	 * 読み込み失敗確認状態を有効にします。
	 */
	public static synchronized void activate() {

		active = true;
	}
}
