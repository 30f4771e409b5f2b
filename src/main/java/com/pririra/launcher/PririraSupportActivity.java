/*
 * Acts as a pass-through screen: it shows an empty full-screen layout, routes the incoming intent
 * to one of three targets, then finishes itself. A data string with a recognised prefix and a
 * matching query parameter brings up the system in-call screen; other prefixed data starts
 * TapPayStandAloneActivity with the same URI, and anything else starts TapPayActivity with one
 * string extra copied over. onCreate and onNewIntent run the same routing, with onNewIntent
 * checking a single prefix and not clearing the task.
 */
package com.pririra.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import app.pririra.support.StringDecoder;

/**
 * 지원 Activity
 * Tap Pay URL 처리
 *
 */
public class PririraSupportActivity extends Activity {

	public final String tag = StringDecoder.decode("");

	
	/** Activity 생성 시점 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 화면 전체를 채우는 빈 View 설정
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

		// The empty layout fills the window so the activity has a full-screen view during the
		// hand-off.
		LinearLayout parentLayout= new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		parentLayout.setLayoutParams(layoutParams);
		this.setContentView(parentLayout);

		Intent intent = getIntent();
		String dataString = intent.getDataString();

		// isEmpty is checked first, so startsWith is never called on a null data string.
		if(!StringUtil.isEmpty(dataString) && (
				dataString.startsWith(StringDecoder.decode("")) ||
				dataString.startsWith(StringDecoder.decode("")) ||
				dataString.startsWith(StringDecoder.decode("")) ||
				dataString.startsWith(StringDecoder.decode("")))) {
			// 독립형 TAP 페이지
			Uri data = intent.getData();

			// getQueryParameter returns null when the parameter is absent, and the isEmpty check
			// then sends the intent to the stand-alone branch.
			String queryParameter = data.getQueryParameter(StringDecoder.decode(""));

			if (!StringUtil.isEmpty(queryParameter) && queryParameter.equals(StringDecoder.decode(""))) {
				// 통화 화면 표시

				TelecomManager telecomManager = (TelecomManager) getSystemService(StringDecoder.decode(""));

				// The true argument asks the system to show the dialpad along with the in-call
				// screen.
				telecomManager.showInCallScreen(true);

			} else {
				// 독립형 TAP PAY NATIVE

				Intent tapPayIntent = new Intent(this, TapPayStandAloneActivity.class);
				// NEW_TASK with CLEAR_TASK clears the target task before the stand-alone screen
				// starts, so it opens as the task's new root.
				tapPayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				tapPayIntent.setData(Uri.parse(dataString));

				startActivity(tapPayIntent);
			}
		} else {
			// 기본 TAP PAY NATIVE

			Intent tapPayIntent = new Intent(this, TapPayActivity.class);
			// SINGLE_TOP with CLEAR_TOP reuses an existing TapPayActivity, which then gets this
			// intent through onNewIntent instead of being recreated.
			tapPayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// 받은 Intent의 값 전달
			String extraValue = getIntent().getStringExtra(StringDecoder.decode(""));
			// The extra is copied under a decoded key; a missing extra is forwarded as null.
			tapPayIntent.putExtra(StringDecoder.decode(""), extraValue);

			startActivity(tapPayIntent);
		}

		// Reached on every branch, including the in-call one, so this activity closes right after
		// routing.
		finish();
	}

	/** 실행 중인 Activity가 새 Intent를 받는 시점 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A null intent returns before the layout is replaced or anything is routed.
		if(intent == null) {
			return ;
		}

		// 화면 전체를 채우는 빈 View 설정
		PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

		LinearLayout parentLayout= new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		parentLayout.setLayoutParams(layoutParams);
		this.setContentView(parentLayout);

		Intent tIntent = getIntent();

		String dataString = tIntent.getDataString();

		// Only one prefix is accepted here, against four in onCreate; other data strings fall
		// through to TapPayActivity.
		if (!StringUtil.isEmpty(dataString) && dataString.startsWith(StringDecoder.decode(""))) {
			Uri data = tIntent.getData();

			String queryParameter = data.getQueryParameter(StringDecoder.decode(""));
			
			if (!StringUtil.isEmpty(queryParameter) && queryParameter.equals(StringDecoder.decode(""))) {
				// 통화 화면 표시

				TelecomManager telecomManager = (TelecomManager) getSystemService(StringDecoder.decode(""));

				telecomManager.showInCallScreen(true);
			} else {
				// 독립형 TAP PAY NATIVE
				Intent tIntents = new Intent(this, TapPayStandAloneActivity.class);
				// Unlike onCreate, CLEAR_TASK is not set, so CLEAR_TOP removes only activities
				// above an existing stand-alone instance.
				tIntents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				tIntents.setData(Uri.parse(dataString));

				startActivity(tIntents);
			}
		} else {
			// 기본 TAP PAY NATIVE
			Intent tapPayIntent = new Intent(this, TapPayActivity.class);
			tapPayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// 받은 Intent의 값 전달
			String extraValue = getIntent().getStringExtra(StringDecoder.decode(""));
			tapPayIntent.putExtra(StringDecoder.decode(""), extraValue);

			startActivity(tapPayIntent);
		}

		// Closes after routing, as in onCreate.
		finish();
	}	
}
