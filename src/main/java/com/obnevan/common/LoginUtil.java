/*
 * Decides whether the user is logged in and re-runs auto-login when the stored access token is
 * expired or missing. checkToken gathers the saved id, encrypted password and tokens, then either
 * reports logged out or calls checkAutoLogin. For an expired token, that method calls the logout
 * API and the web view logout sync, then runs requestAutoLogin, which may drop the saved login
 * after a year of inactivity or call the auto-login API. The branches end in notifyResult, which
 * answers this instance's listener, drains the static queue of waiting listeners and resets
 * isChecking, all under the LoginUtil.class lock. Along the way the "vipValidation" flag in the
 * "hmall_pref" preferences is rewritten from the token's custGradeCd.
 */
package com.obnevan.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.UserRepository;
import com.obnevan.common.network.vo.AutoLoginResVO;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoginUtil {

    /**
     * Stays true from the start of a check until notifyResult finishes it; while it is true,
     * further checkToken calls only queue their listener.
     */
    public static boolean isChecking = false; // 토큰 체크하는 중...
    /**
     * Listeners of callers that arrived during a running check; notifyResult answers and clears
     * them.
     */
    public static final List<LoginUtilListener> listeners = new ArrayList<>();

    /**
     * Listener of the check this instance runs; notifyResult sets it to null after delivering, so
     * it is answered once.
     */
    public LoginUtilListener listener;
    public Context context;
    /**
     * Used only in log lines, to tell which caller started the check.
     */
    public String caller = "";

    // 로그인 계정 체크
    public void checkToken(String caller, Context context, LoginUtilListener listener) {

        // These fields are shared by all instances and guarded by LoginUtil.class. A caller
        // arriving during a running check is queued, so it still gets that check's result.
        // isChecking is reset only in notifyResult, so every path below has to end there.
        synchronized (LoginUtil.class) {
            if (isChecking) {
                listeners.add(listener);
                Log.d("[LOGIN] [checkToken] isChecking!!!!!!!!  : " + isChecking);
                return;
            }
            isChecking = true;
        }

        // Only the check that set isChecking stores its listener, context and caller; instances
        // whose callers were queued keep these unset.
        this.listener = listener;
        this.context = context;
        this.caller = caller;
        Log.d("[LOGIN] [checkToken] call  : " + this.caller);
        Log.d("[LOGIN] current cookie exists : " + (CookieManager.getInstance().getCookie(StaticParameter.domainSuffix) != null));

        // The id and encrypted password come from the local DB. The access token comes from the
        // cookie, or from HmallPreference only when the cookie is empty.
        final String savedUserId = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyIdKey);
        final String encPw = DBManger.getInstance(context).getSqlProperty().getValue(StaticParameter.propertyPwKey);
        String token = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie);
        String refreshToken = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.refreshTokenCookie);
        Log.d("[LOGIN] savedUserId : " + savedUserId);

        if (StringUtil.isEmpty(token)) {
            token = HmallPreference.getInstance(context).getAccessToken();
            Log.d("[LOGIN] saved token (pref) exists : " + !StringUtil.isEmpty(token));
        }

        // The cases are tried in order. A saved id and password with no access token lead to
        // auto-login with isSkipChecking true. Missing token, id and refresh token together, or a
        // missing password on its own, mean logged out. Anything else, typically a token plus a
        // saved password, is checked against the token.
        if (!StringUtil.isEmpty(savedUserId) && !StringUtil.isEmpty(encPw) && StringUtil.isEmpty(token)) {
            // 액세스 토큰만 미존재하는 경우
            // AS-IS 기회원
            Log.d("[LOGIN] as-is or normal 회원 프로세스");
            // The token is null here, so isTokenExpired in checkAutoLogin returns true and this
            // path goes through logout and then auto-login.
            checkAutoLogin(context, savedUserId, encPw, null, true);
        } else if ((StringUtil.isEmpty(token) && TextUtils.isEmpty(savedUserId) && StringUtil.isEmpty(refreshToken)) || StringUtil.isEmpty(encPw)) {
            // TOKEN도 없고 자동로그인 정보도 없을때
            // 미로그인상태
            Log.d("[LOGIN] 미로그인 사용자");
            notifyResult(false);
        } else {
            // 그 외: 토큰 기준으로 로그인 상태 확인
            Log.d("GHTEST","[VIP] checkToken > 로그인 체크");

            // 일반 회원 프로세스
            Log.d("[LOGIN] to-be 회원 프로세스");
            // Example: a valid cookie token with a saved id and password reaches checkAutoLogin
            // with isSkipChecking false, so requestAutoLogin may apply the one-year inactivity
            // test if the token turns out expired.
            checkAutoLogin(context, savedUserId, encPw, token, false);
        }

        Log.d("GHTEST","[VIP] checkToken End");
    }

    /**
     * The saved id wins over the token's body.userId, and a password is required as well. An
     * expired or unreadable token starts logout followed by requestAutoLogin. A valid token
     * refreshes vipValidation and reports through notifyResult(false).
     */
    public void checkAutoLogin(final Context context, String savedUserId, final String encPw, String token, final boolean isSkipChecking) {
        Log.d("[LOGIN] [checkAutoLogin] call  : " + caller);
        String userId = "";
        if (token != null && JWTUtil.parsePayloads(token) != null) {
            userId = JWTUtil.parsePayloads(token).body.userId;
        }
        if (!StringUtil.isEmpty(savedUserId)) {
            userId = savedUserId;
        }

        Log.d("[LOGIN] token exists : " + !StringUtil.isEmpty(token));
        Log.d("[LOGIN] savedUserId : " + savedUserId);
        Log.d("[LOGIN] encPw exists : " + !StringUtil.isEmpty(encPw));

        if (StringUtil.isEmpty(userId) || StringUtil.isEmpty(encPw)) {
            Log.e("[LOGIN] auto login data is empty");
            notifyResult(false);
            return;
        }
        Log.d("[LOGIN] checked userid : " + userId);

        if (JWTUtil.isTokenExpired(token)) {
            Log.d("[LOGIN] login access token --> expired");

            // 로그아웃 호출
            final String finalUserId = userId;
            // The success and the error callbacks both continue to auto-login, so a failed logout
            // call does not stop the re-login.
            new UserRepository().logoutApp(apiData -> {
                onLogoutSuccess(context, isSkipChecking, token, finalUserId, encPw, apiData);
            }, e -> onLogoutError(context, isSkipChecking, token, finalUserId, encPw, e));

        } else {
            // Passing false here does not mean logged out: notifyResult(false) recomputes the
            // answer from the access token cookie.
            Log.d("[LOGIN] : 로그인 유지");

            // VIP 화면에서 사용하는 vipValidation값 갱신
            if (token != null) {
                logPayloadVip(JWTUtil.parsePayloads(token).body);
                // commit writes vipValidation synchronously, so the flag is stored before the
                // result is delivered.
                SharedPreferences.Editor editor = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
                boolean vipVal = ConstansUtil.isVip(JWTUtil.parsePayloads(token).body.custGradeCd);
                Log.d("GHTEST", "[VIP] checkAutoLogin > 로그인 유지 토큰 VIP값 :"+vipVal);
                editor.putBoolean("vipValidation",vipVal);
                editor.commit();
            }

            // 현재 토큰 유효성으로 결과 전달
            notifyResult(false);
        }
    }

    /**
     * Adds period years to the token's exp instant and returns true once that moment lies in the
     * past. With period 1 and exp 100 seconds, the limit is 100000 ms plus one calendar year. Like
     * isTokenExpired it starts from true, so an unreadable token counts as inactive.
     */
    public final boolean isInactivePeriod(String acToken, int period) {
        boolean isInactive = true;
        try {
            Object v = JWTUtil.parsePayloads(acToken).exp;
            long vv = Long.parseLong(String.valueOf(v));
            Date dateValue = new Date(vv);
            long expireValue =  dateValue.getTime()*1000;
            Log.d("[LOGIN] [checkInactivePeriod] expireValue : " + new Date(expireValue));

            Date curDay = new Date();
            Calendar revisionDay = Calendar.getInstance();
            revisionDay.setTime(new Date(expireValue));
            revisionDay.add(Calendar.YEAR, period);

            Log.d("[LOGIN] [checkInactivePeriod] 현재 날짜 : " + curDay);
            Log.d("[LOGIN] [checkInactivePeriod] 만료날짜 + 1년 뒤 날짜 : " + revisionDay.getTime());
            isInactive = revisionDay.getTime().before(curDay);
            Log.d("[LOGIN] [checkInactivePeriod] 접속한지 1년 이상 된 회원 : " + isInactive);
        }catch (Exception e){
            Log.e(e.getMessage());
        }
        return isInactive;
    }

    /**
     * apiData is not used. This callback and onLogoutError both wait for the web view logout sync
     * before auto-login starts.
     */
    public final void onLogoutSuccess(Context context, boolean isSkipChecking, String token, String finalUserId, String encPw, Object apiData) {
        SharedWebViewManager.shared().logoutSync(() -> {
            runAutoLoginAfterSync(context, isSkipChecking, token, finalUserId, encPw);
        });
    }

    public final void onLogoutError(Context context, boolean isSkipChecking, String token, String finalUserId, String encPw, HmallApiError error) {
        Log.e("[LOGIN] logout error : " + error.getErrorMessage());

        SharedWebViewManager.shared().logoutSync(() -> {
            runAutoLoginOnError(context, isSkipChecking, token, finalUserId, encPw);
        });
    }

    /**
     * Runs after the logout API succeeded and the web view logout sync ended; it differs from
     * runAutoLoginOnError only in which callback reaches it.
     */
    public final void runAutoLoginAfterSync(Context context, boolean isSkipChecking, String token, String finalUserId, String encPw) {
        requestAutoLogin(context, isSkipChecking, token, finalUserId, encPw);
    }

    public final void runAutoLoginOnError(Context context, boolean isSkipChecking, String token, String finalUserId, String encPw) {
        requestAutoLogin(context, isSkipChecking, token, finalUserId, encPw);
    }

    /**
     * Clears the token cookies first, then takes one of two paths. If the token is over a year
     * past its exp, the saved login is dropped. Otherwise the auto-login API is called with the
     * saved id and encrypted password. The inactivity test runs only when isSkipChecking is false
     * and a token is present, which is the token-based path from checkToken.
     */
    public final void requestAutoLogin(Context context, boolean isSkipChecking, String token, String finalUserId, String encPw) {
        Log.d("[LOGIN] [requestAutoLogin] call  : " + caller);
        // 토큰 삭제
        HmallCookieManager.getInstance().clearTokenCookies();

        // 1년 경과 체크
        if (!isSkipChecking && !TextUtils.isEmpty(token) && isInactivePeriod(token, 1)) {
            Log.d("[LOGIN] 미접속 1년 이상 된 회원 -> 자동 로그인 해제");

            // 자동로그인 해제
            clearLoginData(context);

            // VIP 화면에서 사용하는 vipValidation값 초기화
            Log.d("GHTEST","[VIP] 미접속 1년 이상 회원 일반회원 처리 ############");
            SharedPreferences.Editor editor = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
            editor.putBoolean("vipValidation",false);
            editor.commit();

            // The saved login and the VIP flag are already cleared, and the check ends without
            // calling the auto-login API.
            notifyResult(false);
            return;
        }

        // 로그인 호출
        new UserRepository().autoLogin(finalUserId, encPw, apiData -> {
            onAutoLoginSuccess(context, finalUserId, encPw, apiData);
        }, e -> onAutoLoginError(e));
    }

    /**
     * The access token, refresh token and refresh token key must all be non-empty; otherwise the
     * call counts as failed and the server message is logged. On success the old login cookies are
     * cleared before the three new cookies are written, and the id and encrypted password are
     * saved again.
     */
    public final void onAutoLoginSuccess(Context context, String finalUserId, String encPw, Object apiData) {
        AutoLoginResVO vo = (AutoLoginResVO) apiData;
        String acToken = vo.respData.accessToken;
        String rfToken = vo.respData.refreshToken;
        String tokenKey = vo.respData.refreshTokenKey;

        if (!StringUtil.isEmpty(acToken) && !StringUtil.isEmpty(rfToken) && !StringUtil.isEmpty(tokenKey)) {
            Log.e("[LOGIN] auto login success (access token)");

            // cookie clear
            HmallCookieManager.getInstance().clearLoginCookies();

            Log.d("GHTEST","[VIP] 토큰 만료 > 자동 로그인 로그 ############");
            logPayloadVip(JWTUtil.parsePayloads(acToken).body);

            // VIP 화면에서 사용하는 vipValidation값 새로운 토큰 기준으로 갱신
            SharedPreferences.Editor editor = context.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).edit();
            boolean vipVal = ConstansUtil.isVip(JWTUtil.parsePayloads(acToken).body.custGradeCd);
            Log.d("GHTEST", "[VIP] requestAutoLogin > 자동로그인 채결 response 토큰 VIP 값: "+vipVal);
            editor.putBoolean("vipValidation",vipVal);
            editor.commit();

            // 로그인 데이터 저장
            DBManger.getInstance(context).getSqlProperty().setValue(StaticParameter.propertyIdKey, finalUserId);
            // Writing the same id and password back keeps them as the auto-login data for the next
            // check.
            DBManger.getInstance(context).getSqlProperty().setValue(StaticParameter.propertyPwKey, encPw);

            // 신규 토큰 처리
            HmallCookieManager.getInstance().setCookie2(HmallCookieManager.accessTokenCookie, acToken);
            HmallCookieManager.getInstance().setCookie2(HmallCookieManager.refreshTokenCookie, rfToken);
            HmallCookieManager.getInstance().setCookie2(HmallCookieManager.refreshTokenKeyCookie, tokenKey);

            // 토큰 저장
            HmallCookieManager.getInstance().flushAndSaveAccessToken(context);

        } else {
            Log.d("[LOGIN] >> auto UserRepository().autoLogin  else ERROR! ");
            Log.e("[LOGIN] auto login error : " + vo.respData.message);
            notifyResult(false);
            return;
        }

        // Reached only after the new tokens are stored; notifyResult(true) then waits for the web
        // view login sync, at most three seconds.
        notifyResult(true);
    }

    /**
     * Listener used by onResumeToken; it only logs, and the login result is discarded.
     */
    public static void onTokenCheckEnd(boolean isOKLogin) {
        Log.d("[LOGIN] [onResume] check token end");
    }

    /**
     * On resume, checks only the refresh token, read from the cookie or, if that is empty, from
     * SecurePrefs under "hmall_refresh_token". An expired or unreadable refresh token starts a
     * full checkToken, but only after the web view's first sync has ended. Before that sync, and
     * with a valid token, nothing else happens.
     */
    public void onResumeToken(Context context) {
        Log.d("[LOGIN] [onResumeToken] call  : " + caller);
        Log.d("[LOGIN] [onResume] check refresh token start");
        String getSavedRefreshToken = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.refreshTokenCookie);
        if (StringUtil.isEmpty(getSavedRefreshToken)) {
            try {
                getSavedRefreshToken = new SecurePrefs(context).getString("hmall_refresh_token");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("[LOGIN] [onResume] check refresh token is empty -> get saved refresh token");
        }

        // refresh 토큰이 유효하지 않은 상태이고
        // 쿠키매니저 초기설정이 완료된 상태
        if (JWTUtil.isTokenExpired(getSavedRefreshToken) && SharedWebViewManager.shared().isFirstSyncEnd()) {
            Log.d("[LOGIN] [onResume] check refresh token --> expired");
            checkToken("LoginUtil onResumeToken", context, LoginUtil::onTokenCheckEnd);
        }
        // 쿠키매니저 초기설정이 완료되지 않은 상태
        else if (!SharedWebViewManager.shared().isFirstSyncEnd()) {
            Log.d("[LOGIN] [onResume] first load");
            return;
        }
        // refresh 토큰이 유효한 상태
        else {
            Log.d("[LOGIN] [onResume] check refresh token --> available");
        }
    }

    /**
     * For true, waits for the web view login sync before answering this instance's listener. For
     * false, answers at once with the validity of the cookie token. Queued listeners are answered
     * and isChecking is reset in both cases.
     */
    public final void notifyResult(boolean isOkLogin) {
        Log.d("[LOGIN] [onResult] >> onResult("+isOkLogin+")");
        // queuedResult stays isOkLogin unless the false path recomputes it from the cookie; if
        // this instance has no listener, queued listeners get plain false.
        boolean queuedResult = isOkLogin;
        if (isOkLogin) {
            // 로그인 동기화가 3초 안에 끝나지 않으면 결과를 먼저 전달
            Handler handler = new Handler(msg -> {
                Log.d("[LOGIN] [onResult] > [timeout] call : " + caller);
                Log.d("[LOGIN] login sync timeout!!");
                Log.d("[LOGIN] login sync end > onResult > isLogin ? : " + isOkLogin);
                if (listener != null) {
                    listener.onResult2(isOkLogin);
                    listener = null;
                }
                return false;
            });

            // Whichever comes first, the 3000 ms message or the sync callback, delivers true.
            // Setting listener to null afterwards keeps the other one from delivering again.
            handler.sendEmptyMessageDelayed(0, 3000);
            SharedWebViewManager.shared().loginSync(() -> {
                Log.d("[LOGIN] [onResult] > [sync end] call : " + caller);
                Log.d("[LOGIN] login sync end");
                // Removing the pending message stops the timeout once the sync has ended in time.
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0);
                }
                if (listener != null) {
                    Log.d("[LOGIN] login sync end > onResult > isLogin ? : " + isOkLogin);
                    listener.onResult2(isOkLogin);
                    listener = null;
                }
            });
        } else {

            if (listener != null) {
                String token = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie);
                // False only when the cookie holds a non-empty token that isTokenExpired rejects.
                // In that case the token cookies are removed so the expired token does not stay
                // behind.
                boolean isAvailableToken = !(!StringUtil.isEmpty(token) && JWTUtil.isTokenExpired(token));

                Log.d("[LOGIN] [onResult] > [available] call : " + caller);
                Log.d("[LOGIN] onResult > isAvailableToken : " + isAvailableToken);
                Log.d("[LOGIN] onResult > JWTUtil.isExpired(token) : " + JWTUtil.isTokenExpired(token));
                Log.d("[LOGIN] onResult > StringUtil.isEmpty(token) : " + StringUtil.isEmpty(token));
                if (isAvailableToken == false) {
                    Log.d("[LOGIN] [onResult] > [available] false : " + caller);
                    HmallCookieManager.getInstance().clearTokenCookies();
                    Log.d("[LOGIN] [onResult] >>>> removeTokenCookies ");
                }


                queuedResult = isAvailableToken;
                listener.onResult2(isAvailableToken);
                listener = null;
            }

        }

        // Queued listeners get the same result at once, without waiting for the login sync above.
        synchronized (LoginUtil.class) {
            for (LoginUtilListener listener : listeners) {
                listener.onResult2(queuedResult);
                Log.d("[LOGIN] [checkToken] onResult!!!!!!!!!!  : " + queuedResult);
            }
            listeners.clear();
            // isChecking is reset last and inside the lock, so a new checkToken can start only
            // after the queue has been drained.
            isChecking = false;
        }
    }

    /**
     * An API failure ends the check like any other false result, so the cookie token still decides
     * the answer.
     */
    public final void onAutoLoginError(HmallApiError e) {
        Log.e("[LOGIN] >> auto login API error : " + e.getErrorMessage());
        notifyResult(false);
    }

    /**
     * Blanks the saved login: id, password and encCustNo in the DB, and both tokens in
     * HmallPreference and SecurePrefs. A SecurePrefs failure is printed and ignored, after the DB
     * and preference values are already cleared. Cookies are not touched here; requestAutoLogin
     * clears them before calling this.
     */
    public void clearLoginData(Context context) {
        //encCustNo 삭제
        DBManger.getInstance(context).getSqlProperty().setValue(StaticParameter.propertyEncCustNoKey, "");
        // 암호화 PW 삭제
        DBManger.getInstance(context).getSqlProperty().setValue(StaticParameter.propertyPwKey, "");
        // 자동로그인 아이디 삭제
        DBManger.getInstance(context).getSqlProperty().setValue(StaticParameter.propertyIdKey, "");

        HmallPreference.getInstance(context).setAccessToken("");
        HmallPreference.getInstance(context).setRefreshToken("");

        try {
            SecurePrefs securePrefs = new SecurePrefs(context);
            securePrefs.putString("hmall_access_token", "");
            securePrefs.putString("hmall_refresh_token", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * onResult2 receives true for a logged-in user; each registered listener is called once per
     * check.
     */
    public interface LoginUtilListener {
        public void onResult2(boolean isLogin);
    }


    /**
     * Logs the customer number and grade fields under the GHTEST tag; body must be non-null.
     */
    public final void logPayloadVip(JWTUtil.JWTBody body){
        Log.d("GHTEST","[VIP] ################# payloadJson START");
        Log.d("GHTEST","[VIP] decode: payloadsJson.body.     custNo = "+body.custNo);
        Log.d("GHTEST","[VIP] decode: payloadsJson.body.custGradeCd = "+body.custGradeCd);
        Log.d("GHTEST","[VIP] decode: payloadsJson.body.custGradeCd = "+body.custGradeCdNm);
        Log.d("GHTEST","[VIP] ################# payloadJson END");
    }
}
