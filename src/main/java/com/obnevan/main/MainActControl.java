/*
 * Runs the main activity's network requests and reports results through CallbackToAct: each
 * request goes through a new repository with method references or lambdas as success and error
 * handlers, which cast the untyped response and call back into the activity. It checks the saved
 * password and logs out when it is missing or the server asks. It also loads the search banner,
 * the recently viewed product image while a preference flag requests it, the logo and destination
 * links. Tab data comes from the VIP or the regular template list, chosen by a remote-config flag
 * and a stored VIP preference. Each success stores the result in the shared data map before
 * calling onComplete, and each failure either reports the error or shows a retry dialog.
 */
package com.obnevan.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.data.ApplicationData;
import com.obnevan.common.data.HmallFirebaseRemoteConfig;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.network.common.HmallApiError;
import com.obnevan.common.network.repository.MainRepository;
import com.obnevan.common.network.repository.SearchRepository;
import com.obnevan.common.network.repository.UserRepository;
import com.obnevan.common.network.vo.HmallLogoVO;
import com.obnevan.common.network.vo.PasswordCheckReqVO;
import com.obnevan.common.network.vo.PasswordCheckVO;
import com.obnevan.common.network.vo.RecentShopImgVO;
import com.obnevan.common.network.vo.SearchBannerTextVO;
import com.obnevan.main.DynamicTabVo.DynamicTabVo;
import com.obnevan.preference.HmallPreference;
import com.obnevan.system.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Consumer;

import unnamed.LG;

public class MainActControl extends CommonControl {

    /**
     * Set only by the constructor. The banner, recent image and logo handlers call it without a
     * null check, while the tab handlers and error dialogs skip the call when it is null.
     */
    public CallbackToAct callback;
    public static String logTag = "HDHS_";


    /**
     * A null or empty password logs the user out locally without contacting the server. Otherwise
     * the password is URL-encoded as UTF-8 before the check, so "a b&c" is sent as "a+b%26c". If
     * encoding fails, encodedPassword stays null and no request is made.
     */
    public void checkPassword(String pw) {

        if (pw == null || pw.equals("")) {
            Log.d(logTag, "[LOGIN] 비밀번호가 없습니다. 기본적으로 로그아웃 시킵니다!!");
            CommonUtil.clearCustDbValues(pCon);
            CommonUtil.logoutAll(pCon, MainActControl::onLogoutResult);
        } else {

            String encodedPassword = null;
            try {
                encodedPassword = URLEncoder.encode(pw, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(e.getMessage());
            }

            if (encodedPassword == null) return;

            UserRepository repository = new UserRepository();
            repository.passwordCheck(
                    new PasswordCheckReqVO(encodedPassword),
                    this::onPasswordCheckResult,
                    MainActControl::onPasswordCheckError
            );
        }
    }


    public final void onPasswordCheckResult(Object data) {
        // The cast is outside the try block, so a response of another type throws here instead of
        // being logged; a null respData only fails inside the try and is caught.
        PasswordCheckVO.PasswordCheckData passwordCheckData = ((PasswordCheckVO) data).respData;

        try {
            Log.d("[LOGIN] password check");
            // Only the exact value "Y" forces logout; null, empty or any other value keeps the
            // session.
            if (!StringUtil.isEmpty(passwordCheckData.logoutYn) && passwordCheckData.logoutYn.equals("Y")) {

                Log.d("[LOGIN] password check : logout yn --> " + passwordCheckData.logoutYn);
                CommonUtil.clearCustDbValues(pCon);
                CommonUtil.logoutAll(pCon, MainActControl::onLogoutComplete);

                Intent intent = new Intent();
                // Restarts by starting a new instance of pCon's own class, after the customer
                // values are cleared and logout is requested.
                intent.setClass(pCon, pCon.getClass());
                pCon.startActivity(intent);

                if (StaticParameter.isDebug) {
                    ToastManager.getInstance().show(pCon, "LogOut");
                }

            } else {
                Log.d("[LOGIN] password check : 로그인 유지");

            }
        } catch (Exception e) {

            Log.d("[LOGIN] password check : exception " + e.getMessage());
            LG.logError(e.getMessage());
        }

    }

    /**
     * A failed check only logs; the session and stored values are left as they are.
     */
    public static void onPasswordCheckError(HmallApiError error) {
        Log.d("[LOGIN] password check : api error ---> " + error.getErrorMessage());
        LG.logError(error.getErrorMessage());
    }

    public static void onLogoutComplete(boolean status) {
    }

    public static void onLogoutResult(boolean status) {
    }

    public void requestSearchBanner() {

        SearchRepository repository = new SearchRepository();
        repository.requestSearchBannerText(
                StaticParameter.emptyStringD,
                this::onSearchBannerResult,
                this::onSearchBannerError
        );

    }

    public final void onSearchBannerResult(Object data) {

        SearchBannerTextVO vo = ((SearchBannerTextVO) data);


        // A non-empty title is shown with its link as delivered. An empty title, like a request
        // error, sends two empty strings, so the activity gets one showSearchBanner call per
        // response either way.
        if (!StringUtil.isEmpty(vo.respData.bnnrTitl)) {
            callback.showSearchBanner(vo.respData.bnnrTitl, vo.respData.bnnrLinkUrl);
        } else {
            callback.showSearchBanner("", "");
        }
    }

    public final void onSearchBannerError(HmallApiError error) {
        Log.d(logTag,error.getErrorMessage());
        callback.showSearchBanner("", "");
    }

    public void requestRecentShopImg() {

        HmallPreference preference = HmallPreference.getInstance(pCon);
        // 새로고침이 필요한지를 판별
        if(!preference.isRefreshRecentlyViewedProducts()) {
            // 새로고침이 필요하지 않은 경우 아무 작업도 수행하지 않음
            return;
        }

        // Both outcomes clear the refresh flag, so the image is fetched at most once each time the
        // flag is raised, even when the request fails.
        MainRepository repository = new MainRepository();
        repository.requestRecentMenuImg(
                data -> onRecentShopImgResult(preference, data),
                error -> clearRecentShopFlag(preference, error)
        );
    }

    public final void onRecentShopImgResult(HmallPreference preference, Object data) {

        RecentShopImgVO vo = ((RecentShopImgVO) data);

        // A null image URL means no callback. An exception such as a null respData is logged, and
        // in both cases the flag below is still cleared.
        try {
            String imgUrl = vo.respData.itemImg;
            if (imgUrl != null) {

                callback.showRecentShopImage(imgUrl);
            }

        } catch (Exception e) {
            Log.e(e.getMessage());
        }

        // 작업이 끝났으면 새로고침 설정을 재설정
        preference.setRefreshRecentlyViewedProducts(false);
    }

    public static void clearRecentShopFlag(HmallPreference preference, HmallApiError error) {
        // 작업이 끝났으면 새로고침 설정을 재설정
        preference.setRefreshRecentlyViewedProducts(false);
    }

    public void requestHmallLogo() {

        MainRepository repository = new MainRepository();
        repository.requestHmallLogoImg(
                this::onHmallLogoResult,
                this::onHmallLogoError
        );
    }

    public final void onHmallLogoResult(Object data) {

        HmallLogoVO vo = ((HmallLogoVO) data);

        // A null or empty list yields an empty logo with a 0.0 timeout. With more than one entry,
        // only the first entry decides: a name containing ".json" hands the whole list to
        // showJsonLogo; otherwise that entry is shown with a leading slash ensured.
        if (vo.respData.hmallLogoList != null && vo.respData.hmallLogoList.size() > 0) {

            if(vo.respData.hmallLogoList.size()>1){

                LinkedTreeMap<String, Object> item = (LinkedTreeMap<String, Object>) vo.respData.hmallLogoList.get(0);
                String img = (String) item.get("dispImflNm");
                String img_link = (String) item.get("dispUrl");
                // playTime becomes 0.0 when absent; Gson stores a JSON number in a LinkedTreeMap
                // as a Double, so 5 arrives as 5.0.
                Double timeout = Optional.ofNullable(item.get("playTime")).map(MainActControl::asDoubleOrZero).orElse(0.0);

                if(img.contains(".json")){
                    callback.showJsonLogo(vo.respData.hmallLogoList);

                }else {
                    // For example "logo.png" becomes "/logo.png", while "/logo.png" is passed
                    // unchanged.
                    if (img.startsWith("/") == false) {
                        callback.showLogo("/" + img, img_link ,timeout);
                    } else {
                        callback.showLogo(img, img_link ,timeout);
                    }
                }
            }else {
                LinkedTreeMap<String, Object> item = (LinkedTreeMap<String, Object>) vo.respData.hmallLogoList.get(0);
                String img = (String) item.get("dispImflNm");
                String img_link = (String) item.get("dispUrl");
                double timeout = Optional.ofNullable(item.get("playTime")).map(MainActControl::asDouble).orElse(0.0);


                // With a single entry, the empty logo goes out only when both name and link are
                // empty; a null name with link "x" becomes "/" and is shown with "x".
                if(TextUtils.isEmpty(img) && TextUtils.isEmpty(img_link)){
                    callback.showLogo("","",timeout);
                }else{
                    if (img == null) img = "";
                    if (img.startsWith("/") == false) {
                        img = "/" + img;
                    }
                    callback.showLogo(img, img_link,timeout);
                }


            }
        } else {
            callback.showLogo("","",0.0);
        }
    }

    public final void onHmallLogoError(HmallApiError error) {
        // Errors fall back to the same empty logo as an empty list.
        callback.showLogo("","",0.0);

    }

    /**
     * 초기 템플릿 데이터 호출
     */
    public void reloadTabData() {
        fetchTabData();
    }

    public void requestDestination(String destLink, Consumer<String> destinationCallback) {
        MainRepository repository = new MainRepository();
        // A non-null consumer gets one string either way: the response on success, or destLink
        // unchanged on failure, so a failed lookup still leaves a usable link.
        repository.requestDestination(
                destLink,
                response -> acceptString(destinationCallback, response),
                error -> fallbackToOriginal(destinationCallback, destLink, error)
        );

    }

    public static void acceptString(Consumer<String> consumer, Object response) {
        // A response that is not a String throws ClassCastException before the consumer is
        // reached; a null consumer drops the result.
        String respData = (String)response;
        if(consumer != null) consumer.accept(respData);
    }

    public static void fallbackToOriginal(Consumer<String> consumer, String destLink, HmallApiError error) {
        Log.e(logTag, "Fallback to original");
        if(consumer != null) consumer.accept(destLink);
    }

    /// TabNm, tabSeq[dispTrtyNmCd, mainDispSeq]
    public int findTabIndex(String target, String value, DynamicTabVo bottomtablist) {
        if(bottomtablist == null || value == null || target == null) {
            return 0;
        }

        int ret = 0;
        int cnt = 0;

        for(DynamicTabVo.MenuList item : bottomtablist.template_list) {
            if(target.equals("TabNm") && item.dispTrtyNmCd.equals(value))
                ret = cnt;
            else if(target.equals("tabSeq") && item.mainDispSeq.equals(value))
                ret = cnt;
            ++cnt;
        }

        return ret;
    }

    public final void fetchTabData() {
        Log.d("GHTEST", "[VIP] >>>>>>>>>>>>>>>>>>> getTabData() 메인탭리스트 정보 요청 시작");

        // The stored VIP flag is read from private shared preferences and is false when never
        // saved.
        Boolean orgVipValidation = pCon.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE).getBoolean("vipValidation", false);

        Log.d("GHTEST", "[VIP] tabData orgVipValidation: " + orgVipValidation);
        Log.d("GHTEST", "[VIP,LOGIN] >>>>>>>>>>>>>>>>>>> getTabData() timeout handler orgVipValidation: " + orgVipValidation);
        boolean vipTabCondition = HmallFirebaseRemoteConfig.getInstance2().getVipTabConditional();
        Log.d("UX-15172 remoteConfig checkVipTabCondition : " + vipTabCondition);
        Log.d("UX-15172 vipValidation : " + orgVipValidation);

        // When the remote-config condition is on, the stored flag chooses between the VIP and
        // regular lists; when it is off, the VIP list is requested regardless of that flag.
        if (vipTabCondition) {
            requestTabs(orgVipValidation);
        } else {
            requestVipTabs();
        }
    }

    public final void requestTabs(Boolean isVip) {
        Log.d("GHTEST", "UX-15172 [VIP] tabDataApiCall isVip:" + isVip);

        if(isVip) {
            Log.d("GHTEST", "[VIP] VIP탭 불러오기");

            MainRepository repository = new MainRepository();
            repository.requestVipTemplateList(
                    this::onVipTabsLoaded,
                    this::showVipConnectionError
            );
        } else {
            Log.d("GHTEST", "[VIP] 일반탭 불러오기");

            MainRepository repository = new MainRepository();
            repository.requestTemplateList(
                    this::onDefaultTabsLoaded,
                    this::showConnectionErrorTab
            );

        }

    }

    public final void requestVipTabs() {
        Log.d("UX-15172 [VIP] tabDataAlwaysVipAPICall---");
        MainRepository repository = new MainRepository();
        // Same request as the VIP branch of requestTabs, routed to onMainTabsLoaded and
        // showConnectionErrorDialog, which behave like the VIP handlers.
        repository.requestVipTemplateList(
                this::onMainTabsLoaded,
                this::showConnectionErrorDialog
        );
    }

    public final void onMainTabsLoaded(Object data) {
        DynamicTabVo tabVo = ((DynamicTabVo) data);

        // template_list is filled from respData.menuList because findTabIndex iterates
        // template_list, not respData.
        tabVo.template_list = tabVo.respData.menuList;
        tabVo.mblFirstMainDispSeq = tabVo.respData.mblFirstMainDispSeq;
        // Each successful load replaces the shared entry under "MainTabListInfo_re" before
        // onComplete fires, so the activity reads the new list when notified.
        ApplicationData.getInstance().getDataMap().put("MainTabListInfo_re", tabVo);

        if(callback != null) {
            callback.onComplete();
        }
    }

    public final void showConnectionErrorDialog(HmallApiError error) {
        // Without a live activity no dialog is shown and the server message goes straight to
        // onError. Otherwise a non-cancelable dialog forces a choice, and onError receives "retry"
        // or "finish", which the activity must tell apart from error messages.
        if(pActivity == null || pActivity.isFinishing()) {
            if (callback != null) {
                Log.d("template error : " + error.getErrorMessage());
                callback.onError(error.getErrorMessage());
            }
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(pCon, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("안내")
                    .setMessage("연결이 원활하지 않습니다.\n네트워크 연결 상태 확인 후 다시 시도해주세요.")
                    .setPositiveButton("재시도", (dialog, which) -> {
                        if (callback != null)
                            callback.onError("retry");
                    })
                    .setNegativeButton("닫기", (dialog, which) -> {
                        if (callback != null)
                            callback.onError("finish");
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();
        }
    }

    public final void onDefaultTabsLoaded(Object data) {
        DynamicTabVo tabVo = ((DynamicTabVo) data);
        tabVo.template_list = tabVo.respData.menuList;
        tabVo.mblFirstMainDispSeq = tabVo.respData.mblFirstMainDispSeq;
        ApplicationData.getInstance().getDataMap().put("MainTabListInfo_re", tabVo);

        if(callback != null) {
            callback.onComplete();
        }
    }

    public final void showConnectionErrorTab(HmallApiError error) {
        // Same handling as showConnectionErrorDialog, for the regular tab request.
        if(pActivity == null || pActivity.isFinishing()) {
            if (callback != null) {
                Log.d("template error : " + error.getErrorMessage());
                callback.onError(error.getErrorMessage());
            }
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(pCon, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("안내")
                    .setMessage("연결이 원활하지 않습니다.\n네트워크 연결 상태 확인 후 다시 시도해주세요.")
                    .setPositiveButton("재시도", (dialog, which) -> {
                        if (callback != null)
                            callback.onError("retry");
                    })
                    .setNegativeButton("닫기", (dialog, which) -> {
                        if (callback != null)
                            callback.onError("finish");
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();
        }
    }

    public final void onVipTabsLoaded(Object data) {
        DynamicTabVo tabVo = ((DynamicTabVo) data);
        tabVo.template_list = tabVo.respData.menuList;
        tabVo.mblFirstMainDispSeq = tabVo.respData.mblFirstMainDispSeq;
        ApplicationData.getInstance().getDataMap().put("MainTabListInfo_re", tabVo);

        if(callback != null) {
            callback.onComplete();
        }
    }

    public final void showVipConnectionError(HmallApiError error) {
        // Same handling as showConnectionErrorDialog, for the VIP branch of requestTabs.
        if(pActivity == null || pActivity.isFinishing()) {
            if (callback != null) {
                Log.d("template error : " + error.getErrorMessage());
                callback.onError(error.getErrorMessage());
            }
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(pCon, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("안내")
                    .setMessage("연결이 원활하지 않습니다.\n네트워크 연결 상태 확인 후 다시 시도해주세요.")
                    .setPositiveButton("재시도", (dialog, which) -> {
                        if (callback != null)
                            callback.onError("retry");
                    })
                    .setNegativeButton("닫기", (dialog, which) -> {
                        if (callback != null)
                            callback.onError("finish");
                    })
                    .setCancelable(false)
                    .create();
            alertDialog.show();
        }
    }

    /**
     * showLogo receives empty strings and 0.0 whenever there is no logo to show, and showJsonLogo
     * gets the raw list of LinkedTreeMap entries.
     */
    public interface CallbackToAct {
        void onComplete();
        void onError(String status);

        void showLogo(String url,String link,double timeout);

        void showJsonLogo(ArrayList jsonUrl);
        void showSearchBanner(String bannerText,String bannerLink);

        void showRecentShopImage(String url);
    }

    public MainActControl(Context con, CallbackToAct listener) {
        super(con);
        this.callback  = listener;
    }

    /**
     * Only reached with non-null values, since Optional.map skips a null playTime; a value that is
     * not a Number throws ClassCastException.
     */
    public static Double asDouble(Object obj) {
        return ((Number) obj).doubleValue();
    }

    public static Double asDoubleOrZero(Object obj) {
         return ((Number) obj).doubleValue();
    }
}
