/*
 * Popup asking for night push consent, with a later button and an agree button. The constructor
 * sets the static showing flag and instance and builds a dismiss listener. That listener clears
 * showing, dismisses, and calls listener.onDialogCancel one second later on the main looper. Back
 * and later both record the current time under nightAgreePopUpTimeKey, then dismiss. Agree calls
 * requestPushSubscription; when that returns false, the dialog stays open and MainActivity may
 * show its notification guide. Otherwise it sends the agreement tags to c.r, stores Y flags in
 * hmall_pref, updates customer info when both customer numbers exist, and dismisses.
 */
package com.obnevan.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixvotor.c;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.GlideUtils;
import com.obnevan.common.HmallURL;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.StringUtil;
import com.rey.material.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Popup asking the user to agree to night-time push notifications.
 */
public class PopupNightAgreeDialog extends Dialog{

	public TextView agreeButton;
	public CusturmdismissListener dismissListener;
	public MainActivityDialogListener listener;
	public ImageView bannerImage;
	public static boolean showing = false;
	public static PopupNightAgreeDialog instance = null;
	public LinearLayout confirmLayout;
	public ProgressBar progressBar;
	public Activity activity;


	/**
	 * listener must be non-null, because every dismissal through dismissListener calls it after a
	 * delay.
	 */
	public PopupNightAgreeDialog(Activity activity, MainActivityDialogListener listener) {

		super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		getWindow().setBackgroundDrawable(new ColorDrawable(0xBAFFFFFF));

		this.activity = activity;
		this.listener = listener;
		this.showing = true;
		instance = this;
		
		dismissListener = new CusturmdismissListener() {
			@Override
			public void onDismiss(boolean isClicked) {
				showing = false;

				// onDialogCancel runs one second after dismiss(), not before it.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onDialogCancel();
					}
				}, 1000);
				dismiss();
				
			}
		};
	}
	
	@Override
	public void onBackPressed() {
		// Back stores the current time in milliseconds under the same key as the later button, so
		// both declines record the same moment.
		DBManger.getInstance(activity).getSqlProperty().e(StaticParameter.nightAgreePopUpTimeKey, System.currentTimeMillis());
		dismissListener.onDismiss(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r0_night_about_agree_popup);
		confirmLayout =  findViewById(R.id.Lb);
		agreeButton = findViewById(R.id.hn);

		progressBar = (ProgressBar)findViewById(R.id.Hf);
		progressBar.setVisibility(View.VISIBLE);
		
		bannerImage = (ImageView)findViewById(R.id.la);
		
		Log.d("DUER", "UX-11316 nightPushBnnrImg = " + activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("nightPushBnnrImg",""));
		// Uses the same banner rule as the update popup, with the nightPushBnnrImg preference as
		// the path.
		if(!StringUtil.isEmpty(activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("nightPushBnnrImg",""))) {

			if (GlideUtils.isContextValid(this.getContext())){

				Log.d("UX-11316 glide night push agree popup img");
				Glide.with(this.getContext())
						.load(HmallURL.getImageBaseUrl() + activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("nightPushBnnrImg",""))
						.into(bannerImage);
			}
		}

		SharedPreferences pref = activity.getSharedPreferences("com.obnevan",Context.MODE_PRIVATE);
		
		confirmLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.i("DUER", "다음에요");
				// false marks the declined result; the agree path passes true.
				CommonUtil.showPushResultToast(activity, false, "야간 알림");
				DBManger.getInstance(activity).getSqlProperty().e(StaticParameter.nightAgreePopUpTimeKey, System.currentTimeMillis());
				dismissListener.onDismiss(true);

			}
		});

		agreeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("DUER", "좋아요");
				// Returns false when notifications cannot be shown. No tags or flags are written
				// then, and the dialog is left open.
				boolean havePerm = requestPushSubscription();


				if (!havePerm) {
					Log.d("앱권한 onMarketingClick");
					if (activity != null) {
						// This is an exact class comparison, so a subclass of MainActivity does
						// not get the guide dialog.
						if (activity.getClass() == MainActivity.class) {
							Log.d("UX-11707  MainActivity showDeviceNotiPermissionGuidePopup()");
							((MainActivity)activity).showDeviceAlrimGuideDialog();
						}
					}
					return;
				}
				CommonUtil.showPushResultToast(activity, true, "야간 알림");
				//agree
				JSONObject tags = new JSONObject();
				try {
					tags.put("chkPushYn", "Y"); //마케팅 푸시 동의
					tags.put("chkNightYn", "Y"); //야간 푸시 동의


					c.r(activity, tags);
					// This writes to hmall_pref, a different file from com.obnevan read in
					// onCreate. commit() writes synchronously.
					SharedPreferences.Editor editor = activity.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
					editor.putString("mktPushYn", "Y");
					editor.putString("nightPushYn", "Y");
					editor.commit();

					String encCustNo = DBManger.getInstance(activity).getSqlProperty().c(StaticParameter.propertyEncCustNoKey);
					String custNo = DBManger.getInstance(activity).getSqlProperty().c(StaticParameter.propertyCustNoKey);
					// If either customer number is empty, the customer app info update is skipped,
					// but the local flags above are already committed.
					if (!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo)) {
						CommonUtil.updateCustAppInfo(activity, "Y", "Y", "Y", "CONFIG", "Y");
					}
					Log.d("[Ixvotor] setTags tags : " + tags);

				} catch (JSONException e) {
					Log.e(e.getMessage());
				}

				dismissListener.onDismiss(true);
			}
		});

		progressBar.setVisibility(View.GONE);
		

    }

	/**
	 * Takes the runtime-permission branch only when both the target SDK and the device are API 33
	 * or higher. targetVersion stays 0 if the lookup fails, so on an API 34 device that failure
	 * falls through to the areNotificationsEnabled branch. When permission is not granted, it
	 * calls c.w and returns false. When granted, it returns true, returning early if c.j(activity)
	 * is true and otherwise calling c.t first. The callbacks only log.
	 */
	public final boolean requestPushSubscription() {

		int targetVersion = 0;
		try {
			targetVersion = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0).targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(e.getMessage());
		}

		// isEnable is set false only in the two not-granted branches.
		boolean isEnable = true;

		if (targetVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				c.w(activity, new c.l() {
					@Override
					public void a(boolean isUnSubscribed) {
						Log.d( "UX-13082 [Ixvotor] Unsubscribe onSuccess isUnSubscribed : " + isUnSubscribed);
					}
				});
				isEnable = false;
				Log.d("UX-11707 앱권한 Javascript Interface NOTIFICATION Permission NOT Granted");

			} else {
				isEnable = true;
				Log.d("UX-11707 앱권한 Javascript Interface NOTIFICATION Permission Granted");
				Log.d("UX-11296 사용자 권한 허용 subscribe 1 isSubscribe : " + c.j(activity));
				if (c.j(activity)) {
					return isEnable;
				}

				c.t(activity, true, new c.l() {
					@Override
					public void a(boolean isSubscribed) {

						Log.d( "앱권한 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
						Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
					}
				});
			}
		} else {
			Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(activity).areNotificationsEnabled());
			// On this branch, the app-level notifications setting alone decides the result.
			if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
				isEnable = false;

				Log.d("UX-11707 AOS 33 under 앱권한 Javascript Interface NOTIFICATION Permission NOT Granted");
			} else {
				if (c.j(activity)) {
					return isEnable;
				}

				isEnable = true;

				Log.d("UX-11707 AOS 33 under 앱권한 Javascript Interface NOTIFICATION Permission Granted");

				c.t(activity, true, new c.l() {
					@Override
					public void a(boolean isSubscribed) {

						Log.d( "UX-11707 앱권한 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
						Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
					}
				});
			}
		}

		return isEnable;
	}

	/**
	 * Returns the deprecated int versionCode, or 0 when the package lookup throws.
	 */
	public final int getVersionCode(Context mContext) {
		try
		{
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return 0;
		}
	}

	/**
	 * Every call in this file passes true, and the implementation here ignores the value.
	 */
	public interface CusturmdismissListener {
		void onDismiss(boolean isClicked);
	}
	
}
