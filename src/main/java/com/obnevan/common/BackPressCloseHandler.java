/*
 * Implements press-back-twice-to-exit. A first press opens a 2000 ms window and shows a toast. A
 * second press inside that window resets a stored app icon and finishes every activity with the
 * same affinity. finishIfDoubleBack uses the same window but only finishes the given activity, and
 * both methods share lastBackPressTime, so presses through either one count toward the same
 * window.
 */
package com.obnevan.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.ActivityCompat;

import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;

public class BackPressCloseHandler  {

    /**
     * Time in ms of the press that opened the current window; because it starts at 0, the first
     * press always opens a window.
     */
    public long lastBackPressTime = 0;
    public Activity activity;
    public String label= "star";



    public BackPressCloseHandler(Activity context) {
        this.activity = context;
    }

    //디바이스 뒤로가기키 처리
    public void handleBackPress(){
        Log.i("DUER", "KEY_BACK ?onBackPressed");

        // Example: a press at 10,000 ms opens the window; a press at 11,500 (≤ 12,000) exits,
        // while one at 12,500 opens a new window instead.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showExitToast();
        } else if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
            String iconNm = "0";
            SharedPreferences preferences = activity.getApplication().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // A stored non-empty icon name is cleared and then passed to changeAppIcon; when none
            // is stored, "0" is passed.
            String appIcon = preferences.getString("appIcon", "");
            Log.d("UX-12865 onDestroy appIcon : " + appIcon);

            if(!appIcon.equals("")){
                editor.putString("appIcon", "").commit();
                iconNm = appIcon;
            }
            CommonUtil.changeAppIcon(iconNm);

            ActivityCompat.finishAffinity(activity);
        }
    }
    /** handleBackPress under the name the drawer screens call. */
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * 2번 클릭 시 어플 종료
     */
    public void finishIfDoubleBack(Activity activity) {
        Log.i("DUER", "KEY_BACK ?onBackPressed");

        // Unlike handleBackPress, the first press here shows no toast.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis();
        return;
        } else if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
        activity.finish();
        return;
        }
    }
    //뒤로가기 문구
    public void showExitToast() {
        String orgMsg = "'뒤로'버튼을 한번 더 누르시면 종료됩니다.";
        ToastManager.getInstance().show(activity, orgMsg );
    }

}
