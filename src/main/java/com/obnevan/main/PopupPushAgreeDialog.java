/*
 * Shows a full-screen prompt asking the user to opt in to marketing push notifications, with an
 * optional banner image and "later" and "agree" actions. Both actions and the back key end in the
 * shared dismissListener, which closes the dialog and then either notifies the
 * MainActivityDialogListener after one second or brings back a waiting PopupNightAgreeDialog.
 * Agreeing first runs checkAndSubscribe; only when it returns true are preference tags written,
 * stored and, for a known customer, sent on through CommonUtil.updateCustAppInfo. The static
 * current and isShowing fields let other code see this dialog from outside.
 */
package com.obnevan.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

public class PopupPushAgreeDialog extends Dialog {
    /**
     * Set to the most recently constructed instance in the constructor.
     */
    public static PopupPushAgreeDialog current = null;
    private Activity activity;
    private MainActivityDialogListener listener;
    /**
     * Becomes true as soon as an instance is constructed, before show(), and is set back to false
     * only in the branch of dismissListener taken after the user agrees.
     */
    public static boolean isShowing = false;
    private CusturmdismissListener dismissListener; //팝업 공통 클리어 리스너
    private LinearLayout laterLayout;
    private TextView agreeButton;
    private ProgressBar progressBar;
    private ImageView bannerImage;

    /**
     * 공통 리스너
     */
    public interface CusturmdismissListener {
        /**
         * Receives true from the agree path and false from the "later" button and the back key.
         */
        void onDismiss(boolean isOpenPushPopup);
    }

    /**
     * Yields the package's versionCode, or 0 when the package lookup throws NameNotFoundException.
     */
    private int getAppVersionCode(Context pcon) {
        int result = 0;
        try {
            PackageInfo packageInfo = pcon.getPackageManager().getPackageInfo(pcon.getPackageName(), 0);
            result = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    public PopupPushAgreeDialog(Activity activity, MainActivityDialogListener listener) {
        super(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        // ARGB colour whose alpha byte 0xBA is 186 of 255, so the window is about 73% opaque
        // white.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xbaffffff));
        this.activity = activity;
        this.listener = listener;
        isShowing = true;
        current = this;
        // Single exit path for all three user actions, so any new close action should call this
        // listener and not dismiss() directly.
        dismissListener = new CusturmdismissListener() {
            @Override
            public void onDismiss(boolean isOpenPushPopup) {
                if (!isOpenPushPopup) {
                    // Posting to the main looper with a 1000 ms delay means the listener is
                    // notified about one second after dismiss() below has already run.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDialogCancel();
                        }
                    }, 1000);
                } else {//푸시 안내 팝업이 열린 상태일 경우
                    isShowing = false;
                    // When a night-push dialog instance exists and reports itself showing, it is
                    // shown again with a transparent background and 0.5 dim, and the delayed
                    // listener callback is skipped entirely.
                    if (PopupNightAgreeDialog.instance != null && PopupNightAgreeDialog.showing) {//야간 푸시 팝업 열려있으면 해당 팝업으로 이동
                        PopupNightAgreeDialog.instance.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                        PopupNightAgreeDialog.instance.getWindow().setDimAmount(0.5f);
                        PopupNightAgreeDialog.instance.show();
                        PopupNightAgreeDialog.instance.setCanceledOnTouchOutside(false);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDialogCancel();
                            }
                        }, 1000);
                    }
                }
                // Runs in every branch, after the delayed callback has only been scheduled.
                dismiss();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // The back key stores the same timestamp as the "later" button and so counts as declining.
        DBManger.getInstance(activity).getSqlProperty().putLong(StaticParameter.pushAgreePopUpTimeKey, System.currentTimeMillis());
        dismissListener.onDismiss(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1);

        laterLayout = (LinearLayout) findViewById(R.id.Mb);
        agreeButton = (TextView) findViewById(R.id.in);
        progressBar = findViewById(R.id.If);
        // The bar is visible only during the rest of onCreate; it is hidden at its end, before
        // Glide's asynchronous load completes.
        progressBar.setVisibility(View.VISIBLE);
        bannerImage = (ImageView) findViewById(R.id.ba);


        Log.d("DUER", "splashImageUrl = " + activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("splashImageUrl", ""));
        // The banner is loaded only when the stored pushBnnrImg value is non-empty and the context
        // passes GlideUtils.isContextValid; the final URL is the image base URL with that stored
        // value appended.
        if (!StringUtil.isEmpty(activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("pushBnnrImg", "")) && GlideUtils.isContextValid(getContext())) {
            Log.d("UX-11316 glide push agree popup img");
            String strImgUrl = HmallURL.getImageBaseUrl() + activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE).getString("pushBnnrImg", "");
            Glide.with(getContext()).load(strImgUrl).into(bannerImage);

        }
        final SharedPreferences sf = activity.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        laterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("DUER", "다음에요");
                CommonUtil.showPushResultToast(PopupPushAgreeDialog.this.activity, false, "광고성 알림");
                // Current time in milliseconds is stored under pushAgreePopUpTimeKey.
                DBManger.getInstance(PopupPushAgreeDialog.this.activity).getSqlProperty().putLong(StaticParameter.pushAgreePopUpTimeKey, System.currentTimeMillis());
                dismissListener.onDismiss(false);
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("DUER", "좋아요");
                // On false the dialog stays open; the guide dialog is shown only when the
                // activity's class is exactly MainActivity, since a subclass would fail the ==
                // check.
                if (checkAndSubscribe() == false) {
                    // 권한 미허용시
                    Log.d("앱권한 onMarketingClick");
                    if (activity != null && activity.getClass() == MainActivity.class) {
                        Log.d("UX-11707  MainActivity showDeviceNotiPermissionGuidePopup()");
                        ((MainActivity) activity).showDeviceAlrimGuideDialog();
                    }
                    return;
                } else {
                    // 권한 허용 시
                    CommonUtil.showPushResultToast(PopupPushAgreeDialog.this.activity, true, "광고성 알림");

                    JSONObject tags = new JSONObject();
                    try {
                        // The night flag comes from a different preferences file than the banner,
                        // defaulting to "N", and is copied unchanged into both the tags and the
                        // stored values.
                        final SharedPreferences tagsSharedPreferences = PopupPushAgreeDialog.this.activity.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                        String nightPushAgreeYn = tagsSharedPreferences.getString("nightPushYn", "N");

                        tags.put("chkPushYn", "Y");
                        tags.put("chkNightYn", nightPushAgreeYn);
                        c.r(PopupPushAgreeDialog.this.activity, tags);
                        Log.d("[Ixvotor] setTags tags : " + tags);

                        SharedPreferences.Editor tagEdit = tagsSharedPreferences.edit();
                        tagEdit.putString("mktPushYn", "Y");
                        tagEdit.putString("nightPushYn", nightPushAgreeYn);
                        // commit() writes synchronously, so the values are saved before the server
                        // update and the dismiss that follow.
                        tagEdit.commit();

                        String encCutNo = DBManger.getInstance(PopupPushAgreeDialog.this.activity).getSqlProperty().getString(StaticParameter.propertyEncCustNoKey);
                        String custNo = DBManger.getInstance(PopupPushAgreeDialog.this.activity).getSqlProperty().getString(StaticParameter.propertyCustNoKey);
                        // The server update runs only when both the encrypted and plain customer
                        // numbers are non-empty.
                        if (!StringUtil.isEmpty(encCutNo) && !StringUtil.isEmpty(custNo)) {
                            CommonUtil.updateCustAppInfo(PopupPushAgreeDialog.this.activity, "Y", "Y", nightPushAgreeYn, "CONFIG", "Y");
                        }
                    } catch (JSONException e) {
                        // A JSONException skips the remaining steps in the try block, but
                        // onDismiss(true) below still runs.
                        Log.e(e.getMessage());
                    }
                    dismissListener.onDismiss(true);
                }
            }
        });

        progressBar.setVisibility(View.GONE);

    }

    /**
     * Returns false when notifications are not permitted and true otherwise. On the API 33 path it
     * also calls c.w when the permission is missing; when permitted on either path, it calls c.t
     * only if c.j returned false.
     */
    private boolean checkAndSubscribe() {
        // Android 13 tiramisu Permission check
        int targetSDKVersion = 0;
        try {
            // If the lookup fails, the target stays 0, which forces the pre-API-33 branch.
            targetSDKVersion = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0).targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }

        // Both the app's target and the device must be at least API 33; for example, target 32 on
        // an API 33 device takes the else branch.
        if (targetSDKVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // In this branch c.w is called with a callback that only logs, and false is returned
            // without waiting for it.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // 알림 권한 미허용이면 구독 해제
                c.w(activity, new c.l() {
                    @Override
                    public void a(boolean isUnSubscribed) {
                        Log.d("UX-13082 [Ixvotor] Unsubscribe onSuccess isUnSubscribed : " + isUnSubscribed);
                    }
                });
                Log.d("UX-11707 앱권한 Javascript Interface NOTIFICATION Permission NOT Granted");
                return false;
            }
            // 푸시 권한 허용 상태일때 처리
            Log.d("UX-11296 사용자 권한 허용 subscribe 2 isSubscribe : " + c.j(activity));
            Log.d("UX-11707 앱권한 Javascript Interface NOTIFICATION Permission Granted");
            // When c.j returns true, c.t is skipped; otherwise c.t is called, and true is returned
            // right away without waiting for its callback, which only logs.
            if (c.j(activity)) { // 이미 구독 중
                return true;
            } else {
                c.t(activity, true, new c.l() {
                    @Override
                    public void a(boolean isSubscribed) {
                        Log.d("UX-11707 앱권한 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                        Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                    }
                });
            }
            return true;
        } else {
            // Android 13 미만
            Log.d("UX-11707 NotificationManagerCompat.from(pCon).areNotificationsEnabled() : " + NotificationManagerCompat.from(activity).areNotificationsEnabled());
            // Below API 33 the check is NotificationManagerCompat.areNotificationsEnabled, and a
            // false result returns false without calling c.w.
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                Log.d("UX-11707 AOS 33 under 앱권한 Javascript Interface NOTIFICATION Permission NOT Granted");
                return false;
            } else {
                Log.d("UX-11707 AOS 33 under 앱권한 Javascript Interface NOTIFICATION Permission Granted");
                // Same logic as the API 33 branch: c.t runs only when c.j is false, and true is
                // returned either way.
                if (c.j(activity)) { // 이미 구독 중
                    return true;
                } else {
                    c.t(activity, true, new c.l() {
                        @Override
                        public void a(boolean isSubscribed) {
                            Log.d("UX-11707 앱권한 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                            Log.d("UX-11296 [Ixvotor] subscribe onSuccess isSubscribed : " + isSubscribed);
                        }
                    });
                }
                return true;
            }
        }
    }

}
