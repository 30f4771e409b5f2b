/*
 * Shows an error screen chosen by the "error.from" extra. "timeout" shows R.layout.n1 with a
 * restart button. "crash" shows R.layout.m1 with restart, call and web-page buttons. Any other
 * value, or none, closes this activity and those below it in the task through finishAffinity.
 * Restart launches the app's launch intent in a cleared new task. The call button asks for
 * CALL_PHONE and opens the dialer whatever the answer, because ACTION_DIAL needs no permission.
 * The root view is padded for status-bar and bottom insets.
 */
package com.obnevan.main;

import android.Manifest;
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

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.Web.WebActivity;

import java.util.List;

/**
 * Error 창 처리 액티비티
 *
 */
public class ErrorMessageDialogActivity extends Activity  {

    /**
     * Shared by the timeout and crash screens.
     */
    public View.OnClickListener restartAppListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 앱의 실행 Intent로 새 task를 만들어 앱을 다시 시작한다.
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            // CLEAR_TASK with NEW_TASK removes every activity already in the app's task, this
            // screen included, before the launch activity starts.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mStartActivity);
        }
    };

    /**
     * The dialer is opened whether the permission is granted or denied.
     */
    public final void requestCallPermission(String phoneNumber){
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                openDialer(phoneNumber);
            }

            @Override
            public void onPermissionGranted() {
                //스마트폰 기본 dialer 실행
                openDialer(phoneNumber);
            }
        };
        // check() starts the request; both outcomes reach openDialer.
        TedPermission.create().setPermissionListener(permissionlistener).e(R.string.O).m(Manifest.permission.CALL_PHONE).check();
    }

    public final void openDialer(String phoneNumber){
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intentCall);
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

		// Reads the extras bundle directly, so the launching intent must carry one.
		Log.d("ErrorMessageDialogActivity onError msg : " + this.getIntent().getExtras().getString("error.from"));
		if (getIntent().getExtras().get("error.from") != null) {
			// equals is called on the constant, so a value that is not one of these strings falls
			// through to finishAffinity.
			if ("timeout".equals(getIntent().getExtras().get("error.from"))) {
				setContentView(R.layout.n1);
				bindTimeoutButton();
			} else if ("crash".equals(getIntent().getExtras().get("error.from"))) {
				setContentView(R.layout.m1);
				bindCrashButtons();
			} else {
				// finishAffinity also closes the activities below this one in the task that share
				// its affinity.
				finishAffinity();
			}
		} else {
		
			finishAffinity();
		}
	}

	/*
	 * (1) Timeout Alert 레이아웃 components 처리 영역 - start -------------------------------------------------------------------------------------------
	 */
	/**
	 * timeout 버튼 이벤트 바인딩
	 */
	public final void bindTimeoutButton() {
        findViewById(R.id.Xg).setOnClickListener(restartAppListener);
	}

	/*
	 * (2) crash페이지 components 처리 영역 - start -------------------------------------------------------------------------------------------
	 */
	/**
	 * crash 버튼 이벤트 바인딩
	 */
	public final void bindCrashButtons() {

        findViewById(R.id.K4).setOnClickListener(restartAppListener);

        findViewById(R.id.I4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls a fixed number through the permission flow above.
                requestCallPermission("12345678");
            }
        });
        findViewById(R.id.J4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = null;
                intent = new Intent(getApplication(), WebActivity.class);
                // The page URL is built from StaticParameter parts plus a fixed CnslCsfCd query
                // parameter.
                intent.putExtra(StaticParameter.urlKey,StaticParameter.wwwBaseUrlAlt + StaticParameter.cancelCallPath + "?CnslCsfCd=ss7");
                // Request code 1; this class does not override onActivityResult, so the result is
                // not read here.
                startActivityForResult(intent,1);
            }
        });
    }
}
