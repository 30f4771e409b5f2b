/*
 * Lays activity content out edge to edge and switches the system bars with orientation. onCreate
 * pads the content view by the system insets and applies the system UI for the starting
 * orientation. onConfigurationChanged reapplies the system UI on rotation and calls
 * changePortraitUI or changeLandscapeUI, which are empty hooks for subclasses. setContentView also
 * looks up the certification image, and onResume hands the activity to LoginUtil.
 */
package com.obnevan.main.mobilelive.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.obnevan.R;
import com.obnevan.common.LoginUtil;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.vo.MLViewPagerFragmentVO;

public abstract class MLBaseActivity extends FragmentActivity {

    /**
     * Not set in this class; read only in onConfigurationChanged, where a vdoTypeGbcd of 03 skips
     * changeLandscapeUI.
     */
    protected MLViewPagerFragmentVO mMLViewPagerFragmentVO;

    private LoginUtil loginUtil;

    protected ImageView imgCertificationConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; the insets listener below pads it back in.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        try{
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView().findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                    Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());


                    // Takes the larger of the keyboard and navigation bar insets, so an open
                    // keyboard lifts the content above it and otherwise the bar height is kept.
                    int maxs = Math.max(imeInsets.bottom,systemBarInsets.bottom);
                    v.setPadding(0, statusBarInsets.top, 0, maxs);


                    // Insets are passed on unconsumed so child views can still read them.
                    return insets;
                }
            });
        }catch (Exception e){
            // A failure here is only logged; the activity continues without inset padding.
            Log.e("GHTEST",e.getMessage());
        }


        loginUtil = new LoginUtil();

        // Only the system bars are set here; the layout hooks run on later rotations or through
        // changeRotationUI.
        int orientation = getOrientation();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            changePortraitSystemUI();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandscapeSystemUI();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // This runs after each layout is set, so subclasses must use this overload for the field
        // to be filled; it is null when the layout lacks that view.
        imgCertificationConfirm = (ImageView) findViewById(R.id.l9);
    }

    public int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (loginUtil != null)
            loginUtil.onResumeToken(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called on rotation only when the activity handles orientation changes itself; otherwise the
     * activity is recreated and onCreate applies the system UI.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandscapeSystemUI();

            // The system bars still go full screen, but the landscape layout hook is skipped for
            // this video type.
            if (mMLViewPagerFragmentVO != null && mMLViewPagerFragmentVO.vdoTypeGbcd.equals("03")) {
                return;
            }

            changeLandscapeUI();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changePortraitSystemUI();
            changePortraitUI();
        }
    }

    public void changePortraitUI() {
    }

    public void changeLandscapeUI() {
    }

    public void changePortraitSystemUI() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showSystemUI();
    }

    /**
     * The window full-screen flag plus the immersive sticky flags hide both status and navigation
     * bars, and bars swiped into view hide again on their own.
     */
    public void changeLandscapeSystemUI() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemUI(getWindow().getDecorView());
    }

    public void showSystemUI() {
        View decorView = getWindow().getDecorView();
        // The visible flag clears every flag set by hideSystemUI.
        int option = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(option);
    }

    public void hideSystemUI(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    /**
     * Unlike onCreate, this also runs the layout hooks, and unlike onConfigurationChanged it does
     * not skip changeLandscapeUI for video type 03.
     */
    public void changeRotationUI() {
        int orientation = getOrientation();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            changePortraitSystemUI();
            changePortraitUI();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandscapeSystemUI();
            changeLandscapeUI();
        }
    }

    public void showToast(String text, boolean isLongTime)
    {
        ToastManager.getInstance().show(this, text, isLongTime);
    }
    public void showToast(String text)
    {
        ToastManager.getInstance().show(this, text);
    }
    public void showToast(int resourceID)
    {
        ToastManager.getInstance().show(this, resourceID);
    }
}
