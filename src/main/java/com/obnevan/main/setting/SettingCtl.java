/*
 * Drives a settings screen: asFragCreate builds the SettingFrg, keeps it in a static field and
 * passes it callbackEvent, which receives the fragment's click and resume events. Clicks are
 * routed by view id into several paths: login or logout, pages opened in WebActivity, base-URL
 * switching, and developer toggles stored as true/false keys in the local SQL property table.
 * Other clicks start a full reset or count taps inside two-second CountDownTimer windows. On
 * resume, refreshView redraws the toggle images, version rows and developer row from stored
 * values, and starts a push-consent lookup; applyPushSettings writes its asynchronous result into
 * shared preferences and the local database. Both logout paths set the static loggingOut flag,
 * clear customer values, call CommonUtil.logoutAll and hand a logout extra back through setResult.
 */
package com.obnevan.main.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.ixvotor.c;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.LocalDB.Sql.SQLProperty;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.JWTUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.AppInfoRepository;
import com.obnevan.common.network.vo.SelectCustAppInfResVo;
import com.obnevan.common.network.vo.SelectCustAppInfVO;
import com.obnevan.main.MainActivity;
import com.obnevan.main.MainApplication;
import com.obnevan.main.Web.WebActivity;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingCtl extends CommonControl {
    public final String logTag = "star";
    /**
     * Tap counters for the two ten-tap gestures; each is zeroed by its own timer when two seconds
     * pass without a tap, and also on the tenth tap.
     */
    public int resetTapCount = 0, devTapCount = 0;
    public final Context context;
    /**
     * userId starts as the constructor argument and may be replaced from the access token; the
     * logout branch sets it to null, which the login/logout click treats the same as an empty
     * string. appVersionName is filled in by refreshView on each call.
     */
    public String userId, appVersionName = "";
    /**
     * Static, so every instance shares it; both logout paths set it to true and nothing in this
     * class sets it back.
     */
    public static boolean loggingOut;
    /**
     * Held so that each new tap can cancel the pending countdown before a fresh one starts.
     */
    private CountDownTimer devTapTimer, resetTapTimer;

    /**
     * Static: asFragCreate overwrites it, so getSettingFragment and every callback address the
     * most recently created fragment, whichever SettingCtl instance makes the call.
     */
    public static SettingFrg settingFragment;

    public final String nullPlaceholder = null;

    /**
     * A non-empty userId argument is kept as is. Otherwise the access-token cookie is parsed as a
     * JWT, and its body.userId replaces the field only when it is non-empty; with no cookie or no
     * payload the field keeps the null or empty value passed in.
     */
    public SettingCtl(Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
        if(!TextUtils.isEmpty(userId)) return;

        String accessToken = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie);
        if(accessToken != null) {
            if(JWTUtil.parsePayloads(accessToken) != null) {
                JWTUtil.JWTPayloads payloads = JWTUtil.parsePayloads(accessToken);
                Objects.requireNonNull(payloads);
                final String parsedUserId = payloads.body.userId;
                if(!TextUtils.isEmpty(parsedUserId)) this.userId = parsedUserId;
            }
        }
    }

    @Override
    public PFragment asFragCreate() {
        // The fragment receives callbackEvent, so its clicks and resumes come back into this
        // instance; the value returned is whatever CommonControl's pOnCreate gives back.
        settingFragment = SettingFrg.newInstance(callbackEvent, userId);
        pActivity = settingFragment.getActivity();
        return pOnCreate(settingFragment);
    }

    /**
     * In onViewClicked, cases that end in return leave the settings activity open. Cases that end
     * in break (Za, the login branch of qb, and Nh) fall through to closeActivity below the
     * switch.
     */
    public final SettingFrg.ICallbackEvent callbackEvent = new SettingFrg.ICallbackEvent() {
        @Override
        public void onViewClicked(View v, final Activity activity) {
            switch (v.getId()) {
                // 10번 연속 탭하면 개발자 모드 활성화 확인창 노출
                case R.id.Dn: {
                    // Goes through the static helper to startResetTapTimer, which counts this tap;
                    // the case returns, so settings stays open between taps.
                    startResetTimer(SettingCtl.this);
                }
                return;

                // 10번 연속 탭하면 테스트용 강제 종료
                case R.id.Ib: {
                    // Each tap goes to startDevTapTimer. On the tenth tap it evaluates 0 / 0, an
                    // int division by zero, which throws ArithmeticException out of this click
                    // handler.
                    startDevTimer(SettingCtl.this);
                }
                return;

                // This case and the next two only show a dialog built on the controller's context
                // and then return, so settings stays open underneath.
                case R.id.mb: {
                    IxvotorDialog dialog = new IxvotorDialog(getContext(SettingCtl.this));
                    dialog.show();
                }
                return;

                case R.id.sb: {
                    PreviewDialog previewDialog = new PreviewDialog(getContext(SettingCtl.this));
                    previewDialog.show();
                }
                return;

                case R.id.Db: {
                    SplashUrlPreviewDialog splashUrlPreviewDialog = new SplashUrlPreviewDialog(getContext(SettingCtl.this));
                    splashUrlPreviewDialog.show();
                }
                return;

                // The case body is empty, but its break still reaches closeActivity.
                case R.id.Za: {
                }
                break;

                // 스토어 열기
                case R.id.ai: {
                    openStore(SettingCtl.this);
                }
                return;

                // 로그인 / 로그아웃
                case R.id.qb: {
                    Log.i("DUER", "LOGINID-" + getUserId(SettingCtl.this) + "-");
                    // A null or empty userId takes the login branch; any other value runs the
                    // logout steps after it.
                    if (getUserId(SettingCtl.this) == null || getUserId(SettingCtl.this).equals("")) {

                        // 이미 열려 있는 WebActivity가 있으면 닫고 다시 연다
                        if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey) && WebActivity.pWebActivity != null) {
                            // If an exception occurs while the open WebActivity is being finished,
                            // it is only logged, and the login page is still opened.
                            try {
                                CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                                WebActivity.pWebActivity.finish();
                            } catch (Exception e) {
                                Log.e(e.getMessage());
                            }
                        }

                        // The login URL is the current base URL, which setCustomUrl may have
                        // changed, followed by the login form path.
                        String openUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.loginFormPath;

                        Intent wIntent = new Intent(getContext(SettingCtl.this), WebActivity.class);
                        wIntent.putExtra(StaticParameter.isTranceparentKey, false);
                        Log.d(logTag, openUrl);
                        wIntent.putExtra(StaticParameter.urlKey, openUrl);

                        // The global marker is set before startActivity; the break that follows
                        // then closes settings through closeActivity.
                        StaticParameter.emptyStringK = StaticParameter.activityLoginKey;

                        activity.startActivity(wIntent);
                        break;
                    }

                    // 로그아웃 처리
                    Log.d("[LOGIN] [SettingCtl] logout");
                    try {
                        // The current consent values, "N" when never stored, go out with the
                        // "LOGOUT" page id before local state is cleared; any exception is logged
                        // and logout continues.
                        SharedPreferences prefs = getContext(SettingCtl.this).getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                        String mktPushYn = prefs.getString("mktPushYn", "N");
                        String nightPushYn = prefs.getString("nightPushYn", "N");

                        CommonUtil.updateCustAppInfo(getContext(SettingCtl.this), "Y", mktPushYn, nightPushYn, "LOGOUT", "N");

                        Log.d("[Ixvotor] IxvoTor.setUserId(this, " + null + " )");
                        c.s(getContext(SettingCtl.this), null);

                    } catch (Exception e) {
                        Log.e(e.getMessage());
                    }

                    // The local state below is cleared whether or not the calls above succeeded.
                    // Setting userId to null makes the next click on this view take the login
                    // branch, and the main screen is marked to reload.
                    loggingOut = true;
                    SettingCtl.this.userId = null;
                    CommonUtil.clearCustDbValues(getContext(SettingCtl.this));
                    HmallPreference.getInstance(getContext(SettingCtl.this)).setMainReload(true);

                    // The caller's own intent is reused to carry the logout extra back with
                    // RESULT_OK.
                    Intent activityIntent = activity.getIntent();
                    activityIntent.putExtra(StaticParameter.logoutKey, StaticParameter.yesValue);
                    activity.setResult(Activity.RESULT_OK, activityIntent);

                    StaticParameter.emptyStringK = StaticParameter.activityReloadKey;

                    // logoutAll reports completion through the lambda, which brings MainActivity
                    // forward. This case returns, so settings is not finished here.
                    CommonUtil.logoutAll(getContext(SettingCtl.this), b -> {
                        restartMainActivity(activity, b);
                    });
                }
                return;
                // 모바일 URL 변경
                case R.id.jb: {
                    // The positive button passes the typed text to setCustomUrl, which validates
                    // and applies it; the negative button only logs.
                    EditText editUrl = new EditText(activity);
                    editUrl.setHint("URL을 입력해주세요.");
                    AlertDialog edit_dialog = new AlertDialog.Builder(activity)
                            .setView(editUrl)
                            .setPositiveButton("확인", (dialog, which) -> setCustomUrl(editUrl, dialog, which))
                            .setNegativeButton("취소", (dialog, which) -> onDialogCancelled(dialog, which))
                            .create();

                    edit_dialog.show();
                }
                return;

                case R.id.ib: {
                    // The selected name chooses the entry page. "m" opens the base URL plus
                    // "m/wasnew.jsp", and any other value, such as "x", opens the base URL plus
                    // "x/was.jsp". Settings is closed inside this callback once the page starts,
                    // not by the switch.
                    Dialog selectDialog = new SelectDialog(getContext(SettingCtl.this), eventName -> {
                        String openUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.loginFormPath;

                        ToastManager.getInstance().show(getContext(SettingCtl.this), R.string.da);
                        Intent wIntent = new Intent(getContext(SettingCtl.this), WebActivity.class);
                        wIntent.putExtra(StaticParameter.isTranceparentKey, false);
                        Log.d(logTag, openUrl);

                        // 진입 URL 변경
                        if("m".equals(eventName)) {
                            wIntent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + eventName + "/wasnew.jsp");
                        } else {
                            wIntent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + eventName + "/was.jsp");
                        }

                        activity.startActivity(wIntent);
                        closeActivity(activity);
                    });
                    selectDialog.show();
                }
                return;

                // MBL 고정토스트 노출 설정
                case R.id.rb: {
                    // Toggles are stored as text. Only a value equal to trueKey counts as on, and
                    // it flips to falseKey; any other stored value counts as off and flips to
                    // trueKey. The image set for the new value matches the one refreshView draws,
                    // so the screen still agrees after a resume.
                    SQLProperty sqlProperty = DBManger.getInstance(getContext(SettingCtl.this)).getSqlProperty();
                    if (sqlProperty.getValue(StaticParameter.mlToastShowKey).equals(StaticParameter.trueKey)) {
                        sqlProperty.putString(StaticParameter.mlToastShowKey, StaticParameter.falseKey);
                        getSettingFragment().setImageByViewId(R.id.V9, R.drawable.Qe);

                    } else {
                        sqlProperty.putString(StaticParameter.mlToastShowKey, StaticParameter.trueKey);
                        getSettingFragment().setImageByViewId(R.id.V9, R.drawable.Re);
                    }

                }
                return;

                // URL 노출 설정
                case R.id.Fb: {
                    // Same flip rule as the toggle above, applied to showUrlKey and view X9.
                    SQLProperty sqlProperty = DBManger.getInstance(getContext(SettingCtl.this)).getSqlProperty();
                    if (sqlProperty.getValue(StaticParameter.showUrlKey).equals(StaticParameter.trueKey)) {
                        sqlProperty.putString(StaticParameter.showUrlKey, StaticParameter.falseKey);
                        getSettingFragment().setImageByViewId(R.id.X9, R.drawable.Qe);

                    } else {
                        sqlProperty.putString(StaticParameter.showUrlKey, StaticParameter.trueKey);
                        getSettingFragment().setImageByViewId(R.id.X9, R.drawable.Re);
                    }

                }
                return;

                // 스크립트 팝업 노출 설정
                case R.id.Cb: {
                    // Same flip rule again, for showScriptPopupKey and view W9.
                    SQLProperty sqlProperty = DBManger.getInstance(getContext(SettingCtl.this)).getSqlProperty();

                    if (sqlProperty.getValue(StaticParameter.showScriptPopupKey).equals(StaticParameter.trueKey)) {
                        sqlProperty.putString(StaticParameter.showScriptPopupKey, StaticParameter.falseKey);
                        getSettingFragment().setImageByViewId(R.id.W9, R.drawable.Qe);

                    } else {
                        sqlProperty.putString(StaticParameter.showScriptPopupKey, StaticParameter.trueKey);
                        getSettingFragment().setImageByViewId(R.id.W9, R.drawable.Re);

                    }

                }
                return;

                case R.id.lb: {
                    // 개발자 모드 해제
                    SQLProperty sqlProperty = DBManger.getInstance(getContext(SettingCtl.this)).getSqlProperty();
                    // Turning developer mode off writes falseKey and hides the row at once.
                    // refreshView only ever shows this row, so it stays hidden until the ten-tap
                    // confirmation stores trueKey again.
                    sqlProperty.putString(StaticParameter.developerModeShowingKey, StaticParameter.falseKey);
                    getSettingFragment().setVideoRowVisibility(View.GONE);

                }
                return;

                case R.id.Jb: {
                    if (getPlaceholder(SettingCtl.this) != null && !getPlaceholder(SettingCtl.this).equals(StaticParameter.trueKey)) {
                        MainApplication.setTopActivity(activity);
                        MainApplication.sendAppEvent(0, 1, "");
                    }
                }
                return;

                // 캐시 초기화
                case R.id.Jh: {

                    Log.d(logTag, "SettingCtl() == SettingFrg.ICallbackEvent() == case R.id.llDeleteCash:");
                    // Only records clearWebviewYn as true, with commit writing synchronously
                    // before the toast; no web view data is cleared in this method.
                    final SharedPreferences settingPref = getContext(SettingCtl.this).getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settingPref.edit();
                    editor.putBoolean("clearWebviewYn", true);
                    editor.commit();
                    ToastManager.getInstance().show(getContext(SettingCtl.this), R.string.Z9);

                }
                return;

                // 초기화
                case R.id.zb: {
                    Log.d(logTag, "SettingCtl() == SettingFrg.ICallbackEvent() == case R.id.llReset:");
                    // logoutAndReset finishes the activity itself, so this case returns instead of
                    // breaking to closeActivity.
                    resetApp(SettingCtl.this, activity);
                }
                return;

                case R.id.Nh: {
                    // 이미 열려 있는 WebActivity가 있으면 닫고 다시 연다
                    if (CommonUtil.containsPushKey(StaticParameter.webActivityClassKey) && WebActivity.pWebActivity != null) {
                        // Same close-and-reopen guard as the login branch, here before the
                        // member-info page opens; the break at the end then closes settings.
                        try {
                            CommonUtil.removeFromSet(StaticParameter.webActivityClassKey);
                            WebActivity.pWebActivity.finish();
                        } catch (Exception e) {
                            Log.e(e.getMessage());
                        }
                    }

                    String openUrl = StaticParameter.wwwBaseUrlAlt + StaticParameter.changeMemberInfoPath;

                    Intent wIntent = new Intent(getContext(SettingCtl.this), WebActivity.class);
                    wIntent.putExtra(StaticParameter.isTranceparentKey, false);
                    Log.d(logTag, openUrl);
                    wIntent.putExtra(StaticParameter.urlKey, openUrl);

                    activity.startActivity(wIntent);
                }
                break;

                default:
                    return;

            } // end switch

            closeActivity(activity);

        }

        public void onLogoutCompleted(boolean finish) {

        }

        @Override
        public void onResumed() {
            // The view is redrawn from stored values before the token check, so the toggles and
            // version rows update even when no one is logged in.
            refreshView();
            String userId = "";

            String accessToken = HmallCookieManager.getInstance().getCookieValue("accessToken");

            if (!StringUtil.isEmpty(accessToken)) {
                JWTUtil.JWTPayloads payloads = JWTUtil.parsePayloads(accessToken);

                Objects.requireNonNull(payloads);
                // The token's userId only goes to the fragment; this controller's userId field is
                // left as it was.
                userId = payloads.body.userId;
            }

            if (!TextUtils.isEmpty(userId)) {
                getSettingFragment().updateLoginStateFromId(userId);
            }
        }

        public void onDialogCancelled(DialogInterface dialogInterface, int i) {
            Log.i("cancel domain dialog");
        }

        public final void restartMainActivity(Activity activity, boolean completed) {
            Intent intent = new Intent(getContext(SettingCtl.this), MainActivity.class);
            // With reorder-to-front, an existing MainActivity instance in the task is moved
            // forward instead of a new one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }

        // 입력한 도메인으로 기본 URL 변경 후 로그아웃
        public final void setCustomUrl(EditText editUrl, DialogInterface dialog, int which) {
            // Validation runs on the lowercased text, but the stored URL keeps the case as typed;
            // an invalid entry returns with nothing changed.
            String url = editUrl.getText().toString();
            if (!CommonUtil.isValidUrl(url.toLowerCase())) {
                return;
            }
            // Adds a trailing slash, so "abc" becomes "abc/"; later concatenations such as base +
            // eventName + "/was.jsp" then always follow a slash.
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            Log.i("url is " + url);
            // The new base takes effect in memory at once and is also saved as init_url. Customer
            // values and the login are cleared as the toast announces.
            StaticParameter.wwwBaseUrlAlt = url;
            CommonUtil.clearCustDbValues(getContext(SettingCtl.this));
            CommonUtil.logoutAll(getContext(SettingCtl.this), b -> onLogoutCompleted(b));
            ToastManager.getInstance().show(getContext(SettingCtl.this), "도메인 전환을 위해 현재 로그인된 계정은 로그아웃 됩니다.");
            getContext(SettingCtl.this).getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE).edit().putString("init_url", StaticParameter.wwwBaseUrlAlt).apply();
            Toast.makeText(getContext(SettingCtl.this), "url이 변경되었습니다 -> " + url, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Success callback of the consent lookup; o must be a SelectCustAppInfResVo, otherwise the
     * cast throws ClassCastException. When the response carries an encrypted id, the server's
     * consent values win: they are written to preferences, the id goes to the local DB, and both
     * are pushed out. Otherwise the locally stored consent values are pushed as they are, and the
     * id comes from the local DB or, if none is stored there, from CommonUtil.requestEncCustNo2.
     */
    public static void applyPushSettings(SharedPreferences prefs, Context context, String pageId, Object o) {
        SelectCustAppInfResVo res = (SelectCustAppInfResVo) o;
        SharedPreferences.Editor editor = prefs.edit();

        Log.d("UX-11286 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.mktgAgrTn : " + res.respData.mktgAgrYn);
        Log.d("UX-11286 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.nghtNotfYn : " + res.respData.nghtNotfYn);
        Log.d("UX-11286 10915 [Ixvotor] SelectCustAppInf 동의값 조회 API respData.ecrytCustIdntVal  : " + res.respData.ecrytCustIdntVal);

        // An empty id and the literal text "null" are both treated as missing.
        if (StringUtil.isEmpty(res.respData.ecrytCustIdntVal) || "null".equals(res.respData.ecrytCustIdntVal)) {
            String encCustNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
            Log.d("UX-11286, Ixvotor local DB encCustNo : " + encCustNo);
            if(!StringUtil.isEmpty(encCustNo) && !"null".equals(encCustNo)) {
                c.s(context, encCustNo);
            } else {
                CommonUtil.requestEncCustNo2(context);
            }

            String mktPushYn = prefs.getString("mktPushYn", "N");
            String nightPushYn = prefs.getString("nightPushYn", "N");
            try {
                // Tags built from the stored values: with mktPushYn "Y" and nightPushYn "N" they
                // read {"chkPushYn":"Y","chkNightYn":"N"}. A JSONException skips both c.r and
                // updateCustAppInfo.
                JSONObject tags = new JSONObject();
                tags.put("chkPushYn", mktPushYn); //마케팅 푸시
                tags.put("chkNightYn", nightPushYn); //야간 푸시

                c.r(context, tags);
                CommonUtil.updateCustAppInfo(context, "Y", mktPushYn, nightPushYn, pageId, "Y");
            } catch (JSONException e) {
                Log.e(e.getMessage());
            }
            Log.d("UX-11286, Ixvotor setTag, PUSH DB MktPushYn : " + mktPushYn);
            Log.d("UX-11286, Ixvotor setTag, PUSH DB NgtPushYn : " + nightPushYn);
        } else {
            // The server values overwrite the local consent keys; commit writes synchronously, so
            // later reads of these keys already see them.
            editor.putString("mktPushYn", res.respData.mktgAgrYn);
            editor.putString("nightPushYn", res.respData.nghtNotfYn);
            editor.commit();

            DBManger.getInstance(context).getSqlProperty().putString(StaticParameter.propertyEncCustNoKey, res.respData.ecrytCustIdntVal);
            Log.d("UX-11286  [Ixvotor] requestSelectCustAppInf respData.mktgAgrYn : " + res.respData.mktgAgrYn);
            Log.d("UX-11286  [Ixvotor] requestSelectCustAppInf respData.nghtNotfYn : " + res.respData.nghtNotfYn);

            try {
                // The id passed to c.s is read back from the DB row just written, not taken from
                // the response field directly.
                c.s(context, DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey));
                JSONObject tags = new JSONObject();
                tags.put("chkPushYn", res.respData.mktgAgrYn); //마케팅 푸시
                tags.put("chkNightYn", res.respData.nghtNotfYn); //야간 푸시

                c.r(context, tags);
                CommonUtil.updateCustAppInfo(context, "Y", res.respData.mktgAgrYn, res.respData.nghtNotfYn, pageId, "Y");
            } catch (JSONException e) {
                Log.e(e.getMessage());
            }
        }
    }

    public static void onAppInfoError(HmallApiError e) {
        Log.e("requestSelectCustAppInf error ");
    }

    public static void onPushResult(boolean success) {}


    /**
     * Tries the market: scheme first. When no activity handles it, the ActivityNotFoundException
     * leads to the web store page for the same package name; a failure of that second
     * startActivity is not caught here.
     */
    public final void openPlayStore() {
        final String appName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    /**
     * 화면 닫기
     */
    public void closeActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Builds the request from the customer number and encrypted id in the local DB. The response
     * goes to applyPushSettings with the same preferences, context and pageId, and errors go to
     * onAppInfoError. An exception thrown while building or sending the request is logged and not
     * rethrown.
     */
    public static void requestAppInfo(Context context, String pageId) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            SelectCustAppInfVO reqData = new SelectCustAppInfVO();
            reqData.setCustNo(DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyCustNoKey));
            reqData.setEcrytCustIdntVal(DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey));
            new AppInfoRepository().requestSelectCustAppInf(reqData, (response) -> applyPushSettings(prefs, context, pageId, response), error -> onAppInfoError(error));
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Full reset. The consent update reads encCustNo and custNo from the DB before
     * clearCustDbValues and deleteAll remove them. The logout extra is attached to the result
     * before the activity finishes.
     */
    public final void logoutAndReset(Activity activity) {
        loggingOut = true;

        // 푸시 태그 초기화
        JSONObject tags = new JSONObject();
        try {
            tags.put("chkPushYn", "N");
            tags.put("chkNightYn", "N");

            // The consent tags are reset to "N"/"N" first; if the JSON puts throw, the preference
            // reset inside this try is skipped as well.
            c.r(context, tags);

            // 푸시 동의값 초기화
            SharedPreferences prefs = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("mktPushYn", "N");
            editor.putString("nightPushYn", "N");
            editor.commit();

            String encCustNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
            String custNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);

            if(!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo))
                CommonUtil.updateCustAppInfo(context, "Y", "N", "N", "CONFIG", "Y");

            Log.d("[Ixvotor] setTags tags : " + tags);

        } catch (JSONException e) {
            Log.e(e.getMessage());
        }

        String encCustNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
        String custNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);

        if(!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo))
            CommonUtil.updateCustAppInfo(context, "Y", "N", "N", "CONFIG", "Y");

        // Customer values and the login are cleared only after the N/N consent update has been
        // issued.
        CommonUtil.clearCustDbValues(context);
        CommonUtil.logoutAll(context, b -> onPushResult(b));
        Log.i(logTag, "DUER, PMS Logout");

        // 프리뷰 초기화
        String splashImagePath = "splashImageUrlPreview";
        // Resets the preview state: the image path to empty, the three static strings to empty and
        // previewDay to 0.
        context.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE).edit().putString(splashImagePath, "").apply();

        StaticParameter.emptyStringB = "";
        StaticParameter.emptyStringC = "";
        StaticParameter.emptyStringD = "";

        String splashImagePreviewday = "previewDay";
        context.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE).edit().putInt(splashImagePreviewday, 0).apply();

        String init_url_key = "init_url";
        // The stored and in-memory base URLs go back to their defaults, undoing any change made
        // through setCustomUrl.
        context.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE).edit().putString(init_url_key, StaticParameter.wwwBaseUrl).apply();
        StaticParameter.wwwBaseUrlAlt = StaticParameter.wwwBaseUrl;
        StaticParameter.wwwBaseUrlSecondary = StaticParameter.apiBaseUrl;
        Intent activityIntent=activity.getIntent();
        Log.d("logoutintent : " + activityIntent);

        activityIntent.putExtra(StaticParameter.logoutKey, StaticParameter.yesValue);
        activity.setResult(Activity.RESULT_OK, activityIntent);

        StaticParameter.emptyStringK = StaticParameter.activityReloadKey;
        // Passing null makes clearApplicationCache start from the app's cache directory.
        clearApplicationCache(null);
        // deleteAll also removes the developer-mode and display toggle values that this class
        // stores.
        DBManger.getInstance(context).getSqlProperty().deleteAll();
        ToastManager.getInstance().show(context, R.string.O9);

        // Finishes settings here, which is why the reset click case returns instead of breaking.
        closeActivity(activity);
    }

    /**
     * Called through startDevTimer for each tap on R.id.Ib.
     */
    public final void startDevTapTimer() {
        // Each tap adds one to the count and restarts a 2000 ms timer. The count is zeroed when
        // no tap arrives within 2 s of the previous one.
        devTapCount++;
        // On the tenth tap the count is zeroed and the division runs. The exception leaves the
        // method before the timer below is restarted.
        if(devTapCount >= 10) {
            devTapCount = 0;
            // 테스트용 강제 크래시
            devTapCount = 0 / 0;
        }
        if(devTapTimer != null) devTapTimer.cancel();
        // onTick does nothing; only onFinish, 2000 ms after the most recent tap, changes state.
        devTapTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                devTapCount = 0;
            }
        }.start();
    }

    /**
     * Uses the same two-second tap window as startDevTapTimer. On the tenth tap the count resets
     * and a non-cancelable confirmation opens; only its success callback turns developer mode on,
     * by storing trueKey, showing a toast and revealing the row. The timer is restarted after the
     * tenth tap too, so counting starts again from zero.
     */
    public final void startResetTapTimer() {
        resetTapCount++;
        if(resetTapCount >= 10) {
            resetTapCount = 0;
            Dialog alert = new ComfirmDialog(getContext(SettingCtl.this), new ComfirmDialog.SuccessListener() {
                @Override
                public void onSuccess() {
                    DBManger.getInstance(getContext(SettingCtl.this)).getSqlProperty().putString(StaticParameter.developerModeShowingKey, StaticParameter.trueKey);
                    ToastManager.getInstance().show(getContext(SettingCtl.this), R.string.ka);
                    getSettingFragment().setVideoRowVisibility(View.VISIBLE);

                }
            });
            // With cancelable set to false, the back key does not dismiss the dialog; it must be
            // closed through its own controls.
            alert.setCancelable(false);
            alert.show();
        }
        if(resetTapTimer != null) resetTapTimer.cancel();
        resetTapTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                resetTapCount = 0;
            }
        }.start();
    }

    /**
     * Clears the WebView session cookies, then walks dir depth first: subdirectories are recursed
     * into and plain files are deleted, so the directories themselves remain, emptied. Each
     * recursive call repeats the cookie removal. Delete results are ignored, and any exception
     * ends the walk without a log.
     */
    public final void clearApplicationCache(File dir) {
        Log.d(logTag, "======= SettingCtl clearApplicationCache() ====== ");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
            }
        });
        // A null dir means the app cache directory; the second check ends the call if even that is
        // unavailable.
        if (dir == null) dir = context.getCacheDir();
        if (dir == null) return;
        File[] children = dir.listFiles();
        try {
            for (int i = 0; i < children.length; i++)
                if (children[i].isDirectory())
                    clearApplicationCache(children[i]);
                else children[i].delete();
        } catch (Exception e) {
        }
    }

    public static String getPlaceholder(SettingCtl settingCtl) {
        return settingCtl.nullPlaceholder;
    }

    public void refreshOverlayStatus() {
        // canDrawOverlays gives the system permission as it stands now; the stored flag is read
        // from the com.obnevan preferences through the application context that FacebookSdk
        // returns.
        boolean result = Settings.canDrawOverlays(context);
        boolean setOverlay = (FacebookSdk.getApplicationContext().getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE).getBoolean("pririraPermission", false));

        try {
            // Shows "동의" only when the system overlay permission and the stored pririraPermission
            // flag are both true.
            if (setOverlay && result) {
                // An exception while setting the label is logged, and the label keeps its earlier
                // text.
                getSettingFragment().setTextByViewId(R.id.Bn, "동의");
            } else {
                getSettingFragment().setTextByViewId(R.id.Bn, "거부");
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public void refreshView() {
        // Redraws from storage on every resume. The developer row is only ever made visible here,
        // never hidden. Each of the three toggles shows one image for trueKey and the other image
        // for any other value, the same pairing the click handler writes. The consent lookup
        // started by initNotification2 is asynchronous, so the toggles are drawn before its result
        // arrives.
        SQLProperty sqlProperty = DBManger.getInstance(getContext(SettingCtl.this)).getSqlProperty();
        boolean developerModeShowing = (sqlProperty.getValue(StaticParameter.developerModeShowingKey).equals(StaticParameter.trueKey));
        if (developerModeShowing) getSettingFragment().setVideoRowVisibility(View.VISIBLE);


        // mktPushYn/nightPushYn 동기화
        initNotification2();


        // MBL 고정토스트 설정
        if (sqlProperty.getValue(StaticParameter.mlToastShowKey).equals(StaticParameter.trueKey)) {
            getSettingFragment().setImageByViewId(R.id.V9, R.drawable.Re);
        } else {
            getSettingFragment().setImageByViewId(R.id.V9, R.drawable.Qe);
        }

        // URL 표시 설정
        if (sqlProperty.getValue(StaticParameter.showUrlKey).equals(StaticParameter.trueKey)) {
            getSettingFragment().setImageByViewId(R.id.X9, R.drawable.Re);
        } else {
            getSettingFragment().setImageByViewId(R.id.X9, R.drawable.Qe);
        }

        // 스크립트 팝업 노출 설정
        if (sqlProperty.getValue(StaticParameter.showScriptPopupKey).equals(StaticParameter.trueKey)) {
            getSettingFragment().setImageByViewId(R.id.W9, R.drawable.Re);
        } else {
            getSettingFragment().setImageByViewId(R.id.W9, R.drawable.Qe);
        }

        // 앱 버전 표시
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // appVersionName is refreshed on every call; the label is the string resource, a
            // space, then versionName.
            appVersionName = info.versionName;
            getSettingFragment().setTextByViewId(R.id.Em, getContext(SettingCtl.this).getString(R.string.ha) + " " + appVersionName);
            final SharedPreferences prefs = getContext(SettingCtl.this).getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
            // Compares the installed versionCode with the stored "appVer" string. For example, 120
            // against "118" counts as current, so the update row is hidden; so does no stored version.
            if (info.versionCode >= Integer.parseInt(prefs.getString("appVer", "0"))) {
                getSettingFragment().setTextByViewId(R.id.Dm, getContext(SettingCtl.this).getString(R.string.ja));
                getSettingFragment().setVersionRowVisibility(View.GONE);
            } else {
                getSettingFragment().setTextByViewId(R.id.Dm, "");
                getSettingFragment().setVersionRowVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * These static helpers take the instance explicitly; the anonymous callbackEvent calls through
     * them with SettingCtl.this.
     */
    public static String getUserId(SettingCtl SettingCtl) {
        return SettingCtl.userId;
    }

    public static Context getContext(SettingCtl SettingCtl) {
        return SettingCtl.context;
    }

    public static int getResetTapCount(SettingCtl SettingCtl) {
        return SettingCtl.resetTapCount;
    }

    public static int getDevTapCount(SettingCtl SettingCtl) {
        return SettingCtl.devTapCount;
    }

    public static void setResetTapCount(SettingCtl SettingCtl, int resetTapCount) {
        SettingCtl.resetTapCount = resetTapCount;
    }

    public static void setDevTapCount(SettingCtl SettingCtl, int devTapCount) {
        SettingCtl.devTapCount = devTapCount;
    }

    public static void startDevTimer(SettingCtl SettingCtl) {
        SettingCtl.startDevTapTimer();
    }

    public static void startResetTimer(SettingCtl SettingCtl) {
        SettingCtl.startResetTapTimer();
    }

    public static void openStore(SettingCtl SettingCtl) {
        SettingCtl.openPlayStore();
    }

    public static void resetApp(SettingCtl SettingCtl, Activity activity) {
        SettingCtl.logoutAndReset(activity);
    }

    public static SettingFrg getSettingFragment() {
        return SettingCtl.settingFragment;
    }

    /**
     * 인앱 리뷰 요청
     */
    public void showInAppReview() {
        Log.d("SettingCtl show InApp Review >>>>>>>>>>>>");

        // The review manager is created from the application context, while launchReview starts
        // the flow from the fragment's current activity.
        final ReviewManager manager = ReviewManagerFactory.create(context.getApplicationContext());
        Task<ReviewInfo> task = manager.requestReviewFlow();
        // Completion, successful or not, is passed to launchReview, which checks the outcome.
        task.addOnCompleteListener((response) -> {
            launchReview(manager, response);
        });
    }

    /**
     * On success the review flow is launched with the fragment's activity, and both listeners only
     * log. On failure the exception message is logged, or null when the task carries no exception.
     */
    public final void launchReview(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(settingFragment.getActivity(), reviewInfo);
            flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d("SettingCtl show InApp onFailure >>>>>>>>>>>>");
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log.d("SettingCtl show InApp onComplete >>>>>>>>>>>>");
                        }
                    });
        } else {
            Exception exception = task.getException();
            String error = exception != null ? exception.getMessage() : null;
            Log.d("Task Exception Message : " + error);
        }
    }

    /**
     * mktPushYn/nightPushYn 동기화
     */
    public final void initNotification2() {
        Log.d("UX-10328 initNotification()");

        context.getSharedPreferences("com.obnevan", Activity.MODE_PRIVATE);
        final SharedPreferences hmallprefs = context.getSharedPreferences("hmall_pref", Activity.MODE_PRIVATE);

        // Both ids come from the local DB; a lookup is started only when neither is empty.
        String encCustNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
        String custNo = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);
        Log.d("UX-10328, initNotification local DB값, encCustNo : " + encCustNo);
        Log.d("UX-10328, initNotification local DB값, custNo : " + custNo);

        if(!StringUtil.isEmpty(encCustNo) && !StringUtil.isEmpty(custNo)) {
            // The lookup is asynchronous, so the values read below may be the older ones that
            // applyPushSettings later replaces.
            requestAppInfo(context, "SETTING");
            Log.d("UX-10328 [Ixvotor] CALL > requestSelectCustAppInf SETTING ");
        }

        // Each key defaults to "N" when it was never written, the same default the logout and
        // apply paths use.
        String mktPushYn = hmallprefs.getString("mktPushYn", "N");
        String nightPushYn = hmallprefs.getString("nightPushYn", "N");

        Log.d("UX-10328, initNotification  hmall_pref값 mktPushYn : " + mktPushYn);
        Log.d("UX-10328, initNotification  hmall_pref값 nightPushYn : " + nightPushYn);

    }

}
