/*
 * Settings screen fragment that inflates the settings layout, binds its rows and decides for each
 * row how a tap is handled. Most rows are routed through onClick, which applies a double-tap guard
 * to the logout row, passes the view to the host's ICallbackEvent and then logs a GA event. The
 * biometrics and auto-play rows are handled locally by rowClickListener, and the marketing and ARS
 * rows swap in sub-fragments. loginId and the callback must be set through newInstance or
 * setCallbackAndLoginId before the view is created. They drive the login-dependent rows on each
 * resume and are saved as the biometrics owner in "hmall_pref" after a successful scan. The public
 * view setters dereference fields bound in abCreateView, so they only work after that method has
 * run.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.view.HmallSingleButtonDialog;
import com.obnevan.main.mobilelive.util.OnSingleClickListener;
import com.obnevan.system.utils.StringUtil;
import com.obnevan.tracker.GoogleAnalyticsBuilder;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringIndexUtil;

public class SettingFrg extends PFragment implements View.OnClickListener {

    /**
     * 마스터 콜백 인터페이스
     */
    public interface ICallbackEvent {

        /**
         * 화면 클릭시 호출되는 멤버
         *
         * @param view 사용자가 클릭한 View 객체
         */
        void onViewClicked(View view, Activity activity);

        void onResumed();
    }

    private LinearLayout accountRow;
    private LinearLayout logoutRow;

    private LinearLayout videoRow;
    private LinearLayout contentRow;
    private LinearLayout cacheRow;
    private LinearLayout pushRow;
    private LinearLayout noticeRow;

    private LinearLayout memberInfoRow;
    private LinearLayout termsRow;
    private LinearLayout policyRow;

    private LinearLayout faqRow;
    private LinearLayout reviewRow;
    private LinearLayout inquiryRow;

    private LinearLayout serviceRow;
    private LinearLayout helpRow;
    private LinearLayout etcRow;
    private RelativeLayout versionRow;
    private RelativeLayout marketingRow;
    private RelativeLayout biometricsRow;
    private RelativeLayout arsRow;
    private RelativeLayout autoPlayRow;

    private TextView logoutText;
    private TextView versionText;
    private TextView loginStatusText;
    private TextView loginText;
    private View versionDivider;
    private View biometricsDivider;
    /**
     * Its selected state is read as "biometric login is on" by onBiometricsToggle and
     * sendGaClickEvent, and it is set to true when authentication succeeds.
     */
    private View biometricsSwitch;
    private TextView networkTypeText;
    private TextView pririraPermissionText;
    /**
     * Null or empty means logged out. Only newInstance and setCallbackAndLoginId assign it;
     * updateLoginStateFromId changes the UI but leaves this field as it was.
     */
    private String loginId;

    private ICallbackEvent callbackEvent;
    private GoogleAnalyticsBuilder analytics;

    private View rootView;

    /**
     * Shows the biometrics row, its divider and the marketing row only when logged in. The
     * logged-out logout-row text comes from R.string.c5, and sendGaClickEvent compares against
     * that same string to choose its label. The views must already be bound by abCreateView.
     */
    private void applyLoginState(boolean isLoggedIn, String loginId) {
        if (isLoggedIn) {
            loginStatusText.setVisibility(View.VISIBLE);
            loginText.setText(loginId);
            logoutText.setText("로그아웃");
            biometricsRow.setVisibility(View.VISIBLE);
            biometricsDivider.setVisibility(View.VISIBLE);
            marketingRow.setVisibility(View.VISIBLE);
        } else {
            loginText.setText("로그인하러 가기");
            loginStatusText.setVisibility(View.GONE);
            logoutText.setText(getString(R.string.c5));
            biometricsRow.setVisibility(View.GONE);
            biometricsDivider.setVisibility(View.GONE);
            marketingRow.setVisibility(View.GONE);
        }
    }

    /**
     * Because the loginId field is not updated here, the next abResume_isRefresh reapplies the
     * stored field value and can undo this change.
     */
    public void updateLoginStateFromId(String loginId) {
        boolean isLoggedIn = !StringIndexUtil.isEmpty(loginId);
        applyLoginState(isLoggedIn, loginId);
    }

    //region Overrided Methods
    @Override
    public void onClick(View view) {

        if (view == logoutRow) { // 중복 클릭 오류 방지 로직
            // Applies only when the clicked view is logoutRow. The time is stored before the
            // check, so every tap restarts the window: taps at 0, 400 and 800 ms let only the
            // first through (400 <= 500 each time).
            long currentClickTime = SystemClock.uptimeMillis();
            long elapsedTime = currentClickTime - lastClickTime;
            lastClickTime = currentClickTime;
            if (elapsedTime <= DOUBLE_CLICK_INTERVAL) {
                return;
            }
        }

        // With no callback set, the method returns before sendGaClickEvent, so such taps send no
        // GA event either.
        if (callbackEvent == null) return;

        callbackEvent.onViewClicked(view, pActivity);
        sendGaClickEvent(view);
    }

    //region Listener Implements
    private View.OnClickListener rowClickListener = view -> {
        switch (view.getId()) {
            case R.id.Dh: // 생체로그인
                onBiometricsToggle(biometricsSwitch);
                break;
            case R.id.Oh:// 자동재생
                sendGaClickEvent(autoPlayRow);
                // The dialog result only updates the label, using the same string-to-resource
                // mapping as abCreateView; this lambda writes no preference. An unrecognised
                // network type leaves the label unchanged.
                SelectNetworkTypeDialogFragment selectNetworkTypeDialogFragment = new SelectNetworkTypeDialogFragment(networkType -> {
                    Log.d("UX-10887 SelectNetworkTypeDialogFragment : " + networkType);

                    if (networkType.equals("always"))
                        networkTypeText.setText(getString(R.string.r2));
                    else if (networkType.equals("wifi"))
                        networkTypeText.setText(getString(R.string.w2));
                    else if (networkType.equals("none"))
                        networkTypeText.setText(getString(R.string.u2));
                    else
                        return;
                });

                // Uses the activity's fragment manager, so getActivity() must be non-null when the
                // row is tapped.
                selectNetworkTypeDialogFragment.show(getActivity().getSupportFragmentManager(), "SelectNetworkTypeDialogFragment");
                break;
        }
    };

    //endregion

    //endregion

    //region Custom Methods
    public static SettingFrg newInstance(ICallbackEvent callbackEvent, String loginId) {
        // The callback and login id are stored before the fragment is attached, so abCreateView
        // and the first resume both see them.
        SettingFrg f = new SettingFrg();
        f.setCallbackAndLoginId(callbackEvent, loginId);
        return f;
    }

    /**
     * Clears the owner by writing an empty string rather than removing the key; abCreateView
     * treats an empty value as "off". commit() writes synchronously before the toast is shown.
     */
    private void deleteBiometrics() {
        Log.d("UX-11900 deleteBiometrics");

        SharedPreferences sharedPref = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pingerPrintUseId", "");
        editor.commit();

        ToastManager.getInstance().show(this.getContext(), "생체인증 정보를 초기화 했습니다.");
    }

    /**
     * A selected switch means biometrics are on, so a tap opens the reset dialog. Otherwise, if
     * scanning is possible and the API level is 28 or higher, the scan starts and its result comes
     * back through the BiometricsHelper callback set up in abCreateView. If scanning is possible
     * but the API level is below 28, nothing happens. If scanning is not possible, status 11 shows
     * a dialog and any other status shows a toast.
     */
    private void onBiometricsToggle(View view) {
        sendGaClickEvent(biometricsSwitch);

        // 팝업 클릭 콜백
        OnSwitchListener switchListener = () -> {
            biometricsSwitch.setSelected(!view.isSelected());

            if (!view.isSelected()) {
                biometricsSwitch.setSelected(false);
            }
        };

        if (view.isSelected()) { //지문사용중일때 -> 사용끔
            showFingerprintInitDialog(switchListener);
        } else { // 지문 사용설정 가능할때
            // 생체 스캔 가능 여부 판단
            if (biometricsHelper.canBiometricsScan()) {
                // 생체 스캔이 가능할때 >> 바로 생체 등록 창 띄움 // 이 인증 화면에서 결과의 대한 처리를 진행함. 상단의 콜백을 받아서 진행
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    biometricsHelper.startBiometricsScan();
                    Log.d("UX-11900 UX-10897 startBiometricsScan ");
                }
            } else { //생체 스캔이 불가능 할때
                Log.d("UX-11900 UX-10897 NOT canBiometricsScan ");
                // 생체 스캔 불가 하다 했을때 처리 방안에 대한 사항 >> 생체 인증을 하라는 메시지 팝업
                if (biometricsHelper.getBiometricsStatus() == 11) {
                    // The confirm handler is empty, and the dialog cannot be cancelled by back or
                    // an outside touch, so only its own button closes it.
                    Dialog dialog = new HmallSingleButtonDialog(pCon, getString(R.string.bb), new HmallSingleButtonDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                        }
                    });

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    if (biometricsHelper.getBiometricsStatus() != 1) {
                        biometricsHelper.getBiometricsStatus();
                    }
                    // The toast is built on the application context from FacebookSdk rather than
                    // on the fragment's context.
                    Toast.makeText(FacebookSdk.getApplicationContext(), "생체로그인 사용이 불가한 환경입니다. 다른 방법으로 로그인해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only onSecondaryAction is overridden. It writes fingerPrintCancelYN = "N" with apply(),
     * which is asynchronous, then clears the owner id with commit(), then notifies the listener.
     */
    private void showFingerprintInitDialog(OnSwitchListener listener) {

        InitFingerprintInfoDialog dialog = new InitFingerprintInfoDialog(
                getActivity(),
                android.R.style.Theme_Translucent, new InitFingerprintInfoDialog.InitFingerprintInfoDialogAdapter() {
            @Override
            public void onSecondaryAction() {
                SharedPreferences sharedPref = requireActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("fingerPrintCancelYN", "N");
                editor.apply();

                deleteBiometrics();
                listener.onSwitched();
            }
        });

        dialog.show();
    }

    /**
     * 생체 ID값을 단말에 저장 한다.
     *
     * @param value ( 저장할 생체인식 ID값 )
     */
    public void saveBiometricsUseId2(String value) {
        // Writes under the same "hmall_pref"/"pingerPrintUseId" key that abCreateView reads, so a
        // non-empty value shows biometrics as on the next time the view is created. It is called
        // from the authentication-success callback.
        Log.d("UX-11900 saveBiometricsUseId() value :" + value);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("pingerPrintUseId", value);
        editor.commit();
    }

    /**
     * Starts at 0 and is updated only by logout-row taps in onClick.
     */
    private long lastClickTime;
    /**
     * Milliseconds. A gap equal to the interval counts as a double tap, since the comparison is
     * <=.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    /**
     * GA 클릭 이벤트 함수
     *
     * @param view View객체
     */
    private void sendGaClickEvent(View view) {
        // View ids missing from the switch leave label empty, and the early return then sends
        // nothing. The label is stored under EVENT_ACTION, and the optional action value under
        // EVENT_LABEL.
        String label = "";
        String action = "";
        switch (view.getId()) {
            case R.id.zh:
                label = "마케팅 동의 설정";
                break;
            case R.id.Dh:
                label = "생체로그인";
                // The switch is read before it changes, so the action describes the intent of the
                // tap: a selected switch logs "off" and an unselected one logs "on".
                if (biometricsSwitch.isSelected())
                    action = "off";
                else
                    action = "on";
                break;
            case R.id.Gh:
                label = "보이는 ARS 이용";
                break;
            case R.id.Oh:
                label = "동영상 자동 재생";
                break;
            case R.id.qb:
                // The label depends on the row's current text: the R.string.c5 text while logged
                // out, "로그아웃" while logged in.
                if (logoutText.getText().equals(getString(R.string.c5))) {
                    label = getString(R.string.c5);
                } else {
                    label = "로그아웃";
                }
                break;
            case R.id.Jh:
                label = "캐시삭제";
                break;
            case R.id.Nh:
                label = "회원정보관리";
                break;
            case R.id.ai:
                label = "앱버전";
                // A visible versionText logs "업데이트"; otherwise "현재버전 확인" is logged.
                action = (versionText.getVisibility() == View.VISIBLE) ? "업데이트" : "현재버전 확인";
                break;
        }

        if ("".equals(label)) return;

        Map<String, String> gaParam = new HashMap<>();
        gaParam.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_CATEGORY, "설정");
        gaParam.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_ACTION, label);
        gaParam.put(GoogleAnalyticsBuilder.GAHitKey.SCREEN_NAME, "앱>설정");

        gaParam.put(GoogleAnalyticsBuilder.GACustomKey.MENU_DEPTH1, "앱");
        gaParam.put(GoogleAnalyticsBuilder.GACustomKey.MENU_DEPTH2, "앱>설정");
        gaParam.put(GoogleAnalyticsBuilder.GACustomKey.MENU_DEPTH3, "앱>설정");
        gaParam.put(GoogleAnalyticsBuilder.GACustomKey.MENU_DEPTH4, "앱>설정");
        if (!TextUtils.isEmpty(action)) {
            gaParam.put(GoogleAnalyticsBuilder.GAHitKey.EVENT_LABEL, action);
        }

        analytics.sendEvent(gaParam);
    }

    public void setCallbackAndLoginId(ICallbackEvent callbackEvent, String loginId) {
        // A plain assignment. The login-dependent UI reflects the new id only at the next resume
        // or through applyLoginState.
        this.callbackEvent = callbackEvent;
        this.loginId = loginId;
    }

    /**
     * Casts whatever view has the given id, so the id must belong to an ImageView. Requires
     * rootView from abCreateView.
     */
    public void setImageByViewId(int id, int resId) {
        ((ImageView) rootView.findViewById(id)).setImageResource(resId);
    }

    /**
     * The id must belong to a TextView, and the method needs rootView to be bound.
     */
    public void setTextByViewId(int id, String text) {
        ((TextView) rootView.findViewById(id)).setText(text);
    }

    public void setVersionTextVisibility(int visibility) {
        versionText.setVisibility(visibility);
    }

    /**
     * Toggles only the divider's visibility, not versionRow itself. R.id.ai is the view bound to
     * versionRow, so making it visible routes taps through onClick and the "앱버전" GA case; any
     * other value detaches the listener and disables clicks.
     */
    public void setVersionRowVisibility(int visibility) {
        versionDivider.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            rootView.findViewById(R.id.ai).setOnClickListener(this);
            versionRow.setClickable(true);
        } else {
            versionRow.setOnClickListener(null);
            versionRow.setClickable(false);
        }
    }

    public void setVideoRowVisibility(int visibility) {
        videoRow.setVisibility(visibility);
    }

    //endregion

    //region Life-cycle Method
    @Override
    public View abCreateView(LayoutInflater inflater, ViewGroup container) {
        // analytics is created first because the listeners attached below send GA events through
        // it.
        analytics = new GoogleAnalyticsBuilder(getActivity());
        rootView = inflater.inflate(R.layout.O1, container, false);

        accountRow = rootView.findViewById(R.id.Za);
        logoutRow = rootView.findViewById(R.id.qb);

        videoRow = rootView.findViewById(R.id.gb);
        contentRow = rootView.findViewById(R.id.Fb);
        cacheRow = rootView.findViewById(R.id.Cb);
        pushRow = rootView.findViewById(R.id.ib);
        noticeRow = rootView.findViewById(R.id.jb);

        memberInfoRow = rootView.findViewById(R.id.mb);
        policyRow = rootView.findViewById(R.id.sb);

        faqRow = rootView.findViewById(R.id.Db);
        reviewRow = rootView.findViewById(R.id.zb);
        inquiryRow = rootView.findViewById(R.id.Ib);

        serviceRow = rootView.findViewById(R.id.Jb);
        helpRow = rootView.findViewById(R.id.rb);
        etcRow = rootView.findViewById(R.id.lb);
        marketingRow = rootView.findViewById(R.id.zh);
        arsRow = rootView.findViewById(R.id.Gh);
        versionRow = rootView.findViewById(R.id.ai);
        autoPlayRow = rootView.findViewById(R.id.Oh);

        logoutText = rootView.findViewById(R.id.Vn);
        versionText = rootView.findViewById(R.id.yo);
        loginStatusText = rootView.findViewById(R.id.fm);
        loginText = rootView.findViewById(R.id.bm);

        // Every row registered with this listener reaches the host through onClick.
        accountRow.setOnClickListener(this);
        logoutRow.setOnClickListener(this);

        // R.id.Nh and R.id.Jh are never stored in fields; their taps go through onClick and match
        // GA labels in sendGaClickEvent.
        rootView.findViewById(R.id.Nh).setOnClickListener(this);
        rootView.findViewById(R.id.Jh).setOnClickListener(this);

        videoRow.setOnClickListener(this);
        contentRow.setOnClickListener(this);
        cacheRow.setOnClickListener(this);
        pushRow.setOnClickListener(this);
        noticeRow.setOnClickListener(this);

        memberInfoRow.setOnClickListener(this);
        policyRow.setOnClickListener(this);

        faqRow.setOnClickListener(this);
        reviewRow.setOnClickListener(this);
        inquiryRow.setOnClickListener(this);

        serviceRow.setOnClickListener(this);
        helpRow.setOnClickListener(this);
        etcRow.setOnClickListener(this);

        biometricsDivider = rootView.findViewById(R.id.Mp);
        rootView.findViewById(R.id.Dh).setOnClickListener(rowClickListener);
        biometricsSwitch = rootView.findViewById(R.id.Zo);

        // Replaces the R.id.X7 container in the parent fragment manager and adds the change to the
        // back stack, so back returns to this screen.
        marketingRow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                sendGaClickEvent(marketingRow);
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.X7, new SettingAlrimFrg());
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });

        rootView.findViewById(R.id.Oh).setOnClickListener(rowClickListener);

        arsRow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The ARS screen opens only on API 26 or higher; older devices get a toast
                // instead. The GA event is sent in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.X7, new SettingPririraFrg());
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    ToastManager.getInstance().show(getActivity(), "보이는 ARS 미지원 OS 버전의 단말입니다.");
                }
                sendGaClickEvent(arsRow);
            }
        });

        //재생네트워크 환경 값을 가져옴
        SharedPreferences settingsPref = FacebookSdk.getApplicationContext().getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        String videoNetworkType = settingsPref.getString("settingVideoNetworkType", "wifi");
        boolean pririraPermission= settingsPref.getBoolean("pririraPermission", false);

        // Shows "동의" only when both the saved pririraPermission flag and the system overlay
        // permission are true; any other combination shows "거부".
        boolean isOverlayPermission = Settings.canDrawOverlays(requireContext());

        networkTypeText = rootView.findViewById(R.id.co);

        pririraPermissionText = rootView.findViewById(R.id.Bn);
        pririraPermissionText.setVisibility(View.VISIBLE);
        if(pririraPermission && isOverlayPermission) {
            pririraPermissionText.setText("동의");
        } else {
            pririraPermissionText.setText("거부");
        }

        // Repairs an empty saved value to "wifi" and sets the appVideoPlayYn cookie from the
        // current connection. For example, on mobile data the cookie becomes appVideoPlayYn=N.
        // flush() then persists the cookie.
        if (videoNetworkType == null || videoNetworkType.equals("")) {
            SharedPreferences.Editor settingsPrefEditor = settingsPref.edit();
            settingsPrefEditor.putString("settingVideoNetworkType", "wifi");
            settingsPrefEditor.commit();

            String domainSuffixstr = "";
            if (CommonUtil.isWifiConnected(pActivity)) {
                domainSuffixstr ="appVideoPlayYn=Y";
            } else {
                domainSuffixstr ="appVideoPlayYn=N";
            }

            CookieManager.getInstance().setCookie(StaticParameter.domainSuffix, domainSuffixstr);
            CookieManager.getInstance().flush();
            Log.d("UX-9925 >>>>>>> J4  : settingFrg cookie " + CookieManager.getInstance().getCookie(StaticParameter.domainSuffix));
            Log.d("UX-9925 >>>>>>> J4  : settingFrg cookie_videoNetworkType " + HmallCookieManager.getInstance().getCookieValueForUrl(StaticParameter.domainSuffix,"appVideoPlayYn"));

            networkTypeText.setVisibility(View.VISIBLE);
            networkTypeText.setText(getString(R.string.w2));
        } else {
            // An unrecognised saved value leaves the label visible but with its layout text
            // unchanged.
            networkTypeText.setVisibility(View.VISIBLE);

            if (videoNetworkType.equals("always"))
                networkTypeText.setText(getString(R.string.r2));
            else if (videoNetworkType.equals("wifi"))
                networkTypeText.setText(getString(R.string.w2));
            else if (videoNetworkType.equals("none"))
                networkTypeText.setText(getString(R.string.u2));

        }

        rootView.findViewById(R.id.Dn).setOnClickListener(this); // pririraPermissionRow
        versionDivider = rootView.findViewById(R.id.Dp);

        // This is the same view that rowClickListener was attached to, so its taps go to
        // onBiometricsToggle.
        biometricsRow = rootView.findViewById(R.id.Dh);

        // Toasts and dialogs raised by these callbacks are posted through runOnUiThread on the
        // fragment's activity, so each callback needs getActivity() to be non-null.
        biometricsHelper = new BiometricsHelper(pActivity, new BiometricsHelper.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded() {
                // On success the switch turns on and the login id is stored as the biometrics
                // owner, so the next view creation shows the feature as on.
                biometricsSwitch.setSelected(true);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.getInstance().show(getActivity(), "생체 정보 스캔이 성공하였습니다.");
                    }
                });

                if ("" != SettingFrg.this.loginId || SettingFrg.this.loginId != null) {
                    saveBiometricsUseId2(SettingFrg.this.loginId);
                    Log.d("UX-11900 onAuthenticationSucceeded loginID:" + SettingFrg.this.loginId);
                }


            }

            @Override
            public void onAuthenticationFailed() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.getInstance().show(getActivity(), "일치하는 생체 인증이 존재하지 않습니다.");
                    }
                });

                Log.d("UX-11900 onAuthenticationFailed ");
            }

            @Override
            public void onAuthenticationError(String errorMessage) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.getInstance().show(getActivity(), errorMessage);
                    }
                });

                Log.d("UX-11900 onAuthenticationError ");
            }

            @Override
            public void onLockoutExceeded() {
                // The alert cannot be cancelled. Its positive button has an empty handler, so it
                // only dismisses the dialog.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(pActivity)
                                .setTitle("지문 로그인 실패")
                                .setMessage("5회 이상 생체 로그인에 실패했습니다. 다른 방법으로 로그인해주세요.")
                                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                });

                Log.d("UX-11900 onLockoutExceeded ");
            }
        });
        //생체로그인 ON or OFF 스위치 선택 ID 에 따른 UI 셋팅 - pingerPrintSwitch
        SharedPreferences sharedPref = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
        // When scanning is possible, the row starts selected exactly when a non-empty owner id is
        // stored. Otherwise the row is made non-clickable after its listener was attached, so
        // onBiometricsToggle is not reached by touch.
        if (biometricsHelper.canBiometricsScan()) {
            Log.d("UX-11900 biometrics canBiometricsScan");

            String fingerPrintUseId = getActivity().getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getString("pingerPrintUseId", "");

            Log.d("UX-11900 biometrics SharedPreferences fingerPrintUseId : " + fingerPrintUseId);
            Log.d("UX-11900 biometrics SharedPreferences loginID : " + this.loginId);

            if (StringUtil.isEmpty(fingerPrintUseId)) {
                biometricsRow.setSelected(false);
                Log.d("UX-11900 rltBiometrics setSelected(false)");

            } else {
                biometricsRow.setSelected(true);
                Log.d("UX-11900 rltBiometrics setSelected(true)");
            }
        } else {
            Log.d("UX-11900 biometrics NOT canPingerPrintScan : ");
            biometricsRow.setClickable(false);
        }

        return rootView;
    }

    @Override
    public boolean abResume_isRefresh() {
        applyLoginState(this.loginId != null && !loginId.equals(""), this.loginId);
        if (callbackEvent != null) callbackEvent.onResumed();
        return false;
    }
    //endregion

    private BiometricsHelper biometricsHelper;

    /**
     * Called by the reset dialog's secondary action after the stored biometrics data has been
     * cleared.
     */
    public interface OnSwitchListener {
        void onSwitched();
    }


}
