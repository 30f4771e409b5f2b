/*
 * Handles taps on the toolbar logo. It logs the tap and sends a tracking event only when the
 * selected tab's template code matches the new-home key. It then passes the logo URL to the
 * activity for every tab.
 */
package com.obnevan.main;

import android.view.View;

import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;

class LogoClickListener implements View.OnClickListener {

    private final MainActivity mainActivity;
    private final String logoUrl;

    public LogoClickListener(MainActivity mainActivity, String logoUrl) {
        this.mainActivity = mainActivity;
        this.logoUrl = logoUrl;
    }

    @Override
    public void onClick(View logoClickView) {
        // The check indexes template_list by the selected tab position, so the list needs an entry
        // for each tab. Calling equals on the constant makes a null code fail the match rather
        // than throw.
        Log.d("[LOGO] toolbar_main_animation_logo click");
        // Only the home tab reports the logo click for tracking
        if (StaticParameter.newHomeKey.equals(MainActivity.getTabData(mainActivity).template_list[MainActivity.getTabLayout(mainActivity).getSelectedTabPosition()].dispTrtyNmCd)) {
            mainActivity.sendGaTrackingEvent("Hmall\ubaa8\uc158\ub85c\uace0");
        }
        mainActivity.handleLogoClick(logoUrl);
    }
}
