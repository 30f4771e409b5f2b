/*
 * Shares a link through the Facebook SDK share dialog and then closes. The "SETLINK" extra is
 * shared with a fixed quote through the shareDialog field. Otherwise "WebViewLink" is shared
 * through the static ShareDialog.show, with the "msg" extra as the quote. With neither extra, a
 * store search opens and the activity finishes. onActivityResult passes every result to
 * callbackManager and then finishes; when the dialog cannot be shown, the activity only logs and
 * stays open.
 */
package com.obnevan.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.lib.Log;

/**
 * 페이스북 공유하기 액티비티 
 *
 */
public class Facebook_Share_Act extends Activity {

	/**
	 * Created in onCreate; onActivityResult uses it.
	 */
	public CallbackManager callbackManager;
	public ShareDialog shareDialog;
	public String shareLink;
	public String logTag = "facebook";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to the SDK before finish closes the activity.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		try{
			CommonUtil.setStatusBarStyle(getWindow(),1234);
			View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
			ViewCompat.setOnApplyWindowInsetsListener(rootView,new OnApplyWindowInsetsListener() {
				@NonNull
				@Override
				public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
					view.setBackground(new ColorDrawable(Color.WHITE));
					Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
					Insets imeBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
					Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

					int bottomHeight = Math.max(imeBarInsets.bottom,navigationBarInsets.bottom);
					view.setPadding(0,statusBarInsets.top,0,bottomHeight);
					return windowInsets;
				}
			});
		}catch (Exception e){Log.e("GHTEST",e.getMessage());}

		// The SDK is initialized before the CallbackManager and ShareDialog are created.
		FacebookSdk.sdkInitialize(getApplicationContext());
        
		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);

		Log.d(logTag, "facebookShare()");

		// SETLINK wins when both extras are present.
		if (getIntent().getStringExtra("SETLINK") != null) {
			
			shareLink = getIntent().getStringExtra("SETLINK");

			// canShow reports whether link content can be shown on this device.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent content = new ShareLinkContent.Builder()
						.setQuote("감성채널, 트렌디톡")
						.setContentUrl(Uri.parse(shareLink))// 컨텐츠 URL
						.build();
				
				shareDialog.show(content);
			} else {
				Log.d(logTag, "setlink_false");
			}
		} else if (getIntent().getStringExtra("WebViewLink") != null) {
			shareLink = getIntent().getStringExtra("WebViewLink");
			if (ShareDialog.canShow(ShareLinkContent.class)) {

				// The static show builds its own dialog, so this branch does not use the
				// shareDialog field.
				ShareDialog.show(Facebook_Share_Act.this, new ShareLinkContent.Builder().setQuote(getIntent().getStringExtra("msg"))
						.setContentUrl(Uri.parse(shareLink)).build());
				
			} else {
				Log.d(logTag, "webViewlink_false");
			}
		} else {
			Log.d(logTag, "share_act_else");
			Intent goMarket = new Intent(Intent.ACTION_VIEW);
			// The market: URI opens a store search for the given term.
			goMarket.setData(Uri.parse("market://search?q=" + "페이스북"));
			startActivity(goMarket);
			// Finishes at once, since nothing is shared in this branch.
			finish();
		}
	}
}
