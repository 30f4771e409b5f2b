/*
 * Hosts a single WebFragment on an edge-to-edge screen and forwards system events to it. onCreate
 * pads the content view for the system bars and keyboard, creates the fragment and tags its user
 * agent with the app version code. It then asks Firebase Messaging for the push token and adds the
 * fragment to the layout. The token arrives later through handleFcmToken. Back presses, activity
 * results and permission results are passed on to the fragment.
 */
package com.obnevan.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nordatra.mls.WebFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.lib.Log;

public class tLiveWebActivity extends AppCompatActivity
{
    public WebFragment webFragment;

    /**
     * 앱 버전 코드
     */
    public final String getAppVersionCode()
    {
        try
        {
            // The int versionCode becomes a string by concatenation, e.g. 120 gives "120"; on
            // lookup failure the empty string leaves the user agent suffix as just
            // "ShopApp_Play_".
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            Log.e(ex.getMessage());

            return "";
        }
    }

    /**
     * FCM 토큰 처리
     */
    public final void handleFcmToken(Task<String> task)
    {
        // An unsuccessful task leaves the fragment without a token; only a successful result is
        // passed on.
        if (!task.isSuccessful())
            return;

        String token = task.getResult();

        // webFragment is assigned in onCreate before the token request starts, so it is already
        // set when this callback runs.
        webFragment.setToken(token);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (webFragment != null)
            webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Lets content draw under the system bars; the insets listener below adds the needed space
        // back as padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.N);

        // A failure while setting the status bar style or the insets listener is logged, and the
        // fragment is still created.
        try {

            CommonUtil.setStatusBarStyle(getWindow(), 1234);

            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() { // 시스템 바와 키보드 영역만큼 여백을 준다
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {

                    v.setBackground(new ColorDrawable(Color.WHITE)); // 배경을 흰색으로.

                    // Bottom padding is the larger of the keyboard and system bar heights: a 48 px
                    // navigation bar with a 700 px keyboard gives 700, and with the keyboard
                    // closed the IME inset is 0, so it gives 48.
                    v.setPadding(
                            0,
                            insets
                                    .getInsets(WindowInsetsCompat.Type.statusBars())
                                    .top,
                            0,
                            Math.max(
                                    insets
                                            .getInsets(
                                                    WindowInsetsCompat.Type.ime())
                                            .bottom,
                                    insets
                                            .getInsets(
                                                    WindowInsetsCompat.Type.systemBars())
                                            .bottom)
                    );
                    // Insets are returned unconsumed so child views still receive them.
                    return insets;
                }
            });
        }catch (Exception e){
            Log.e("DEVTEST", e.getMessage());
        }

        webFragment = new WebFragment();
        webFragment.appendUserAgent("ShopApp_Play_" + getAppVersionCode());


        try
        {
            // The token request completes asynchronously; only an exception thrown while starting
            // it sets an empty token straight away.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleFcmToken(task));
        }
        catch (Exception ex)
        {
            Log.e(ex.getMessage());

            webFragment.setToken("");
        }

        // The fragment goes into container R.id.T4, tagged with its class's simple name.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.T4, webFragment, WebFragment.class.getSimpleName())
                .commit();

        // 백 키 처리
        OnBackPressedCallback callback = new OnBackPressedCallback(true)
        {
            // The callback is enabled from creation and tied to this activity's lifecycle, so it
            // replaces the default back action: back steps through the fragment's history, and
            // does nothing when there is no web view.
            @Override
            public void handleOnBackPressed()
            {
                // 뒤로가기
                if (webFragment != null && webFragment.getWebView() != null)
                    webFragment.goBack();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After the default handling, the result is forwarded to the fragment when one has been
        // created.
        if (webFragment != null)
            webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
