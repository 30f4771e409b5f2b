/*
 * Defers one NFC start request until markReady is called. Once ready, queueStart forwards straight
 * to WVClient.startNfc; before that, it stores its arguments in static fields and sets pending,
 * and markReady replays them once. A second queueStart before ready overwrites the first, so only
 * the latest request runs.
 */
package com.pririra.service.tappay;

import com.pririra.service.visualars.webview.WVClient;

/**
 * NFC開始要求の状態を管理するクラスです。
 */
public class NfcStart {

	public static String tokenValue = null;

	public static String accountId = null;

	public static String appData = null;

	public static boolean ready = false;

	public static boolean pending = false;

	public static boolean readerEnabled = false;

	public static boolean forceRestart = false;

	/**
	 * NFC開始要求の状態を初期化します。
	 */
	public static synchronized void reset() {

		// readerEnabled and forceRestart are left as they are; they are only read when pending is
		// true, and queueStart rewrites them whenever it sets pending.
		ready = false;
		pending = false;
		accountId = null;
		tokenValue = null;
		appData = null;
	}

	/**
	 * 開始準備完了を設定し、保留中の開始要求があれば実行します。
	 */
	public static synchronized void markReady() {

		ready = true;

		if (pending) {

			// Cleared before the call so that a later markReady does not start the same request
			// again.
			pending = false;
			WVClient.startNfc(readerEnabled,
							forceRestart,
							accountId,
							tokenValue,
							appData);
		}
	}

	/**
	 * NFC開始を要求します。準備完了前は要求を保留します。
	 *
	 * @param isReaderMode リーダーモード指定
	 * @param isFirst 初回指定
	 * @param accId アカウントID
	 * @param token トークン
	 * @param data 付加データ
	 */
	public static synchronized void queueStart(boolean isReaderMode,
											   boolean isFirst,
											   String accId,
											   String token,
											   String data) {

		if (ready) {

			WVClient.startNfc(isReaderMode,
							isFirst,
							accId,
							token,
							data);
			return;
		}

		pending = true;
		readerEnabled = isReaderMode;
		forceRestart = isFirst;
		accountId = accId;
		tokenValue = token;
		appData = data;
	}
}
