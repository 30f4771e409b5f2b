/*
 * Hosts the push-notification settings screen: onCreate inflates the setting layout and puts the
 * fragment built by NotificationSettingCtl into frameBody, handing it this::finish so the fragment
 * can close the activity. It also asks the push SDK to log out when a stored local property passes
 * z.isNotNull but the SDK's customer id does not, and then sends one analytics screen hit. On
 * leaving, it hands its launching intent back with RESULT_OK; onActivityResult first adds a
 * boolean extra, and back-press can reopen MLViewPagerActivity.
 */
package com.obnevan.main.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obnevan.R;
import com.obnevan.common.BaseActivity;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.main.MainApplication;
import com.obnevan.main.mobilelive.ui.activity.MLViewPagerActivity;
import com.obnevan.main.mobilelive.util.DisplayHelper;
import com.obnevan.tracker.GoogleAnalyticsBuilder;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.Logout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 환경설정>PUSH설정 Activity
 */
public class NotificationSettingAct extends BaseActivity {
	/**
	 * Read only by addFragment; onCreate assigns it before any fragment is added.
	 */
	private FragmentManager fragmentManager;
	
	public void onCreate(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		fragmentManager = getSupportFragmentManager();

		// The controller gets this activity and a finish callback. If asFragCreate yields null,
		// addFragment skips it and frameBody stays empty.
		addFragment(R.id.frameBody, new NotificationSettingCtl(this, null, this::finish).asFragCreate());

		// Logout runs only when the stored property is present and the SDK has no customer id, so
		// that both sides end up without a logged-in user.
		if (com.obnevan.system.utils.z.isNotNull(com.obnevan.LocalDB.j.getInstance(getApplicationContext()).getSqlProperty().getValue(com.obnevan.common.j.IIIIIiiiIii)) && !com.obnevan.system.utils.z.isNotNull(TMS.getInstance(getApplication()).getCustId())) {
			com.obnevan.common.lib.z.iIIiiiiIIii(TAG, com.obnevan.common.network.vo.x.iIiIiiiIiIi((Object) ""));
			Logout tmsLogout = new Logout(getApplicationContext());
			// The callback only logs; the screen does not wait for the logout or act on its result
			// code.
			tmsLogout.request(new APIManager.APICallback() {

				@Override
				public void response(String code, JSONObject json) {
					com.obnevan.common.lib.z.iIIiiiiIIii(DisplayHelper.iIiIiiiIiIi(""), o.l.iIiIiiiIiIi(""));
				}
			});
		}

		// Any exception while building or sending the hit is logged here, so analytics can never
		// stop onCreate.
		try {
			// 구글 애널리틱스
			com.obnevan.common.lib.z.iiiIIiIiiiI(ToastManager.iIiIiiiIiIi(""), com.obnevan.common.network.vo.x.iIiIiiiIiIi((Object) ""));

			Map<String, String> iInfoParams = new HashMap<String, String>();

			iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension31, ToastManager.iIiIiiiIiIi(""));
			iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension32, com.obnevan.common.network.vo.x.iIiIiiiIiIi((Object) ""));
			iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension33, ToastManager.iIiIiiiIiIi(""));
			iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension34, com.obnevan.common.network.vo.x.iIiIiiiIiIi((Object) ""));
			iInfoParams.put(GoogleAnalyticsBuilder.GAHitKey.Title, ToastManager.iIiIiiiIiIi(""));

			GoogleAnalyticsBuilder builder = new GoogleAnalyticsBuilder(this);

			// Dimension12 takes one of two values, chosen by whether the stored property is empty.
			if (com.obnevan.system.utils.z.isEmpty(com.obnevan.LocalDB.j.getInstance(getApplication()).getSqlProperty().getValue(com.obnevan.common.j.iIIIIiiIiII))) {
				iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, com.obnevan.common.network.vo.x.iIiIiiiIiIi((Object) ""));
			} else {
				iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension12, ToastManager.iIiIiiiIiIi(""));
			}

			// Kept in its own try so a failing getCid only leaves out Dimension1 and the hit is
			// still sent.
			try {
				iInfoParams.put(GoogleAnalyticsBuilder.GACustomKey.Dimension1, builder.getCid());
			} catch (Exception e) {
				com.obnevan.common.lib.z.iIiiIiIiiiI(e.getMessage());
			}

			builder.GADataSend_Screen(iInfoParams);
		} catch (Exception e) {
			com.obnevan.common.lib.z.iIiiIiIiiiI(e.getMessage());
		}
	}

	public void addFragment(int containerViewId, Fragment fragment) {
		if (fragment != null) {
			// commit() schedules the add and does not run it at once; each fragment is added under
			// the same empty tag.
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(containerViewId, fragment, "");
			transaction.commit();
		}
	}

	protected void onResume() {
		super.onResume();
		checkDestroyedMain(true);
	}

	protected void onDestroy() {
		super.onDestroy();
		// When the app is in the background, the whole task is removed from recents; the result
		// and finish below still run.
		if (MainApplication.isAppInBackground()) {
			com.obnevan.common.lib.z.iiiIIiIiiiI(com.obnevan.common.network.vo.x.iIiIiiiIiIi((Object) ""));
			this.finishAndRemoveTask();
		}
		setResult(RESULT_OK, getIntent());
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// The default handling runs first, so this screen is already closing when the jump below
		// is chosen.
		super.onBackPressed();
		
		// Only when picture-in-picture is allowed and the pending-push key for MLViewPagerActivity
		// is present is that activity relaunched, with a flag that opens its alert-setting popup.
		if(com.obnevan.common.x.isPipAllowed(NotificationSettingAct.this)&&com.obnevan.common.x.containsPushKey(com.obnevan.common.j.mlViewPagerActivityKey)){
			Intent intent = new Intent(NotificationSettingAct.this, MLViewPagerActivity.class);
			intent.putExtra(com.obnevan.common.j.alrimSettingPopUpKey, true);
			startActivity(intent);

			finish();
		}		
	}
	/**
	 * Whatever the request or result code, returning from any started activity marks the intent
	 * with a true extra and closes this screen with RESULT_OK.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent resIntent) {
		super.onActivityResult(requestCode, resultCode, resIntent);
		
		Intent intent = getIntent();
		intent.putExtra(ToastManager.iIiIiiiIiIi(""), true);
		setResult(RESULT_OK, intent);
		finish();
	}

}
