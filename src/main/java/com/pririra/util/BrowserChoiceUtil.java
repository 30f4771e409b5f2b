package com.pririra.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.pririra.support.JsonPairList;
import app.pririra.support.StringDecoder;

public class BrowserChoiceUtil {

	/***
	 * Browser launch from set package name list
	 * @param context context
	 * @param url url string
	 * @param browserPackageNames browser package names, separated by a delimiter
	 * @return boolean
	 */
	public static boolean launchUrlInPackages(final Context context,
			final String url, final String browserPackageNames) {
		if (context == null || StringUtil.isEmpty(url)
				|| StringUtil.isEmpty(browserPackageNames))
			return false;

		String[] packageArray = browserPackageNames
				.split(StringDecoder.decode(""));

		boolean bExcute = false;

		for (final String pkg : packageArray) {
			// 등록된 이전 브라우저 실행 동작 성공한 경우
			if (bExcute)
				break;

			try {
				Intent intent = new Intent(StringDecoder.decode(""),
						Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setPackage(pkg);
				context.startActivity(intent);
				PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") +pkg);
				bExcute = true;
			} catch (Exception e) {
				// 오류가 난 경우 무시하고 다음 Browser 실행 Fallback 동작
				continue;
			}
		}

		return bExcute;
	}

	/***
	 * Tries the browsers listed in the given json info until one starts.
	 * @param context context
	 * @param url url string
	 * @param excuteActivityInfoJson browser json info (label, package name)
	 * @return boolean
	 */
	public static boolean launchUrlInInstalledBrowsers(final Context context,
			final String url, final String excuteActivityInfoJson) {
		if (context == null || StringUtil.isEmpty(url)
				|| StringUtil.isEmpty(excuteActivityInfoJson))
			return false;

		JsonPairList jsonList = new JsonPairList(context,
				excuteActivityInfoJson);
		int listCount = jsonList.getCount();
		PririRaLog.debug(StringDecoder.decode(""),
				StringDecoder.decode("") + listCount);
		if (listCount <= 0)
			return false;

		boolean browserExcuteResult = false;
		for (int i = 0; i < listCount; i++) {

			if (browserExcuteResult) {
				break;
			}

			String label = jsonList.getFirstValue(i);
			String packageName = jsonList.getSecondValue(i);
			PririRaLog.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + packageName);

			if (StringUtil.isEmpty(label)
					|| StringUtil.isEmpty(packageName)) {
				continue;
			}

			Intent intent = new Intent(StringDecoder.decode(""),
					Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setPackage(packageName);

			try {

				context.startActivity(intent);
				browserExcuteResult = true;

			} catch (Exception multiBrowserEx) {
				// 오류가 난 경우 무시하고 다음 Browser 실행 Fallback 동작
				PririRaLog.logException(multiBrowserEx);

				browserExcuteResult = false;
				continue;
			}

		}

		return browserExcuteResult;
	}
}
