/*
 * Creates a WebFrg for a URL and relays the page's bridge events to the hosting screen.
 * asFragCreate builds the fragment with callbackToFrag and hands it to the CommonControl base
 * through pOnCreate. callbackToFrag forwards most events to an ICallbackToAct and drops them when
 * the two-argument constructor left it null. It handles login, customer and logout data itself,
 * writing DBManger properties. The methods that reach the fragment afterwards need asFragCreate to
 * have run; all but getUrl check mFragmet for null first.
 */
package com.obnevan.main.Web;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.system.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCtl extends CommonControl {
    private String TAG = "WEBCONTROLLER#############>>>>>>>";
    protected WebFrg mFragmet = null;
    /**
     * Null when built with the two-argument constructor, in which case the forwarding callbacks do
     * nothing.
     */
    private ICallbackToAct mICallbackToAct;
    private String url;

    public WebCtl(Context context, String url) {
        super(context);
        this.url = url;
    }

    public WebCtl(Context context, String url, ICallbackToAct iCallbackToAct) {
        super(context);
        this.url = url;
        this.mICallbackToAct = iCallbackToAct;
    }

    public PFragment asFragCreate() {
        // Stored in mFragmet, which getUrl, setSerachUrl, setUrlOnWebView, requestVisitedItems,
        // showDetailApp and getData rely on.
        mFragmet = WebFrg.with(callbackToFrag, url);
        pActivity = mFragmet.getActivity();
        pref = pCon.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
        return pOnCreate(mFragmet);
    }

    /**
     * Set in asFragCreate; setLogin looks up the same preferences into its own local variable
     * instead.
     */
    SharedPreferences pref;

    /**
     * Bridge callbacks from the page. Most are null-checked pass-throughs to mICallbackToAct;
     * setPMS, setLogin, showDetailApp, pmsLogout and getData act here directly.
     */
    protected WebFrg.ICallbackEvent callbackToFrag = new WebFrg.ICallbackEvent() {
        @Override
        public void addBadgeForSearchLayer(String cartCnt, String alarmCnt, String faqCnt) {
            if (mICallbackToAct != null) {
                mICallbackToAct.addBadgeForSearchLayer(cartCnt, alarmCnt, faqCnt);
            }
        }

        @Override
        public void removeBadgeForSearchLayer() {
            if (mICallbackToAct != null) {
                mICallbackToAct.removeBadgeForSearchLayer();
            }
        }

        @Override
        public void setTitle(String title) {
            if (mICallbackToAct != null) {
                mICallbackToAct.setTitle(title);
            }
        }

        @Override
        public void openDrawer() {
            if (mICallbackToAct != null) {
                mICallbackToAct.openDrawer();
            }
        }

        @Override
        public void closeDrawer() {
            if (mICallbackToAct != null) {
                mICallbackToAct.closeDrawer();
            }
        }

        @Override
        public void setSearchText(String text) {
            if (mICallbackToAct != null) {
                mICallbackToAct.setSearchText(text);
            }
        }

        @Override
        public void setGnbVisible(boolean visible) {
            if (mICallbackToAct != null) {
                mICallbackToAct.setGnbVisible(visible);
            }
        }

        @Override
        public void setPMS(String custNo, String thirdPartyUserId, String thirdPartyGrade, String customEcEncHpnId) {
            // When custNo is null or empty, nothing is written and no request is made.
            if (custNo != null && !custNo.equals("")) {
                Log.d("UX-10328 [Ixvotor] setPMS ENCEHCustNO : " + customEcEncHpnId);
                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyCustNoKey, custNo);
                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyEncCustNoKey, customEcEncHpnId);
                // The customer numbers are written first so bringUserInfo reads the new customer
                // number.
                bringUserInfo();
                try {
                    // Both values are read back from the database, and the LOGIN app-info request
                    // is sent only when both are non-empty.
                    String token = DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey);
                    String custNoDb = DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);
                    Log.d("UX-10328 [Ixvotor] setPMS DB값, IxvoTor.setUserId(this, " + token + " )");
                    if(!StringUtil.isEmpty(token) && !StringUtil.isEmpty(custNoDb)) {
                        CommonUtil.requestSelectCustAppInf(pCon, "LOGIN" );
                        Log.d("UX-10328 [Ixvotor] CALL > requestSelectCustAppInf LOGIN");

                         // The push consent flags default to N when never stored; they are only
                         // logged here.
                         final SharedPreferences prefs = pCon.getSharedPreferences("hmall_pref", Context.MODE_PRIVATE);
                         String mktPushYn = prefs.getString("mktPushYn", "N");
                         String nightPushYn = prefs.getString("nightPushYn", "N");


                        Log.d("[Ixvotor] setPMS custNo : "+DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyCustNoKey));
                        Log.d("[Ixvotor] setPMS EcrytCustIdntVal : "+DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyEncCustNoKey));
                        Log.d("[Ixvotor] setPMS mktPushYn : "+mktPushYn );

                        Log.d("[Ixvotor] setPMS nightPushYn : "+nightPushYn );
                    }
                } catch (Exception e) {
                    Log.e("checkToken IxvoTor : " , e);
                }
            }
        }

        @Override
        public void changeGnb(int index) {
            if (mICallbackToAct != null) {
                mICallbackToAct.changeGnb(index);
            }
        }

        @Override
        public void changeGnb(int index, boolean isBack) {
            if (mICallbackToAct != null) {
                mICallbackToAct.changeGnb(index, isBack);
            }
        }

        @Override
        public void setUseAppBackButton(boolean use) {
            if (mICallbackToAct != null) {
                mICallbackToAct.setUseAppBackButton(use);
            }
        }

        @Override
        public void controlSoftKeypad(boolean show) {
            if (mICallbackToAct != null) {
                mICallbackToAct.controlSoftKeyboard(show);
            }
        }

        @Override
        public void setLogin(String mId, String mPw) {
            SharedPreferences pref = pCon.getSharedPreferences("com.obnevan", Context.MODE_PRIVATE);
            // A null or empty id clears the stored id, password, name and grade. A non-empty id
            // stores the id and password only, leaving name and grade as they were.
            if (mId == null || mId.equals("")) {
                Log.d(TAG, "===== setLogin() null id: " + mId);

                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyIdKey, "");
                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyPwKey, "");
                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyNameKey, "");
                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyGradeKey, "");
            } else {
                Log.d(TAG, "===== setLogin() not null id : " + mId);

                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyIdKey, mId);
                DBManger.getInstance(pCon).getSqlProperty().setValue(StaticParameter.propertyPwKey, mPw);
            }
        }

        @Override
        public void setDefaultTab() {
            if (mICallbackToAct != null) {
                mICallbackToAct.setDefaultTab();
            }
        }

        @Override
        public void doAppZineRefresh() {
            if (mICallbackToAct != null) {
                // The page's refresh request is mapped to the activity's login refresh.
                mICallbackToAct.doLogInRefresh();
            }
        }

        @Override
        public void refreshCartCount() {
            if (mICallbackToAct != null) {
                mICallbackToAct.refreshCartCount();
            }
        }

        @Override
        public void showDetailApp(String url, String useBadge) {
            Intent intent = new Intent(pCon, WebActivity.class);
            intent.putExtra(StaticParameter.isTranceparentKey, true);
            // url is treated as a path under wwwBaseUrlAlt; starting from the fragment's activity
            // with request code 1 sends the result back to that activity's onActivityResult.
            intent.putExtra(StaticParameter.urlKey, StaticParameter.wwwBaseUrlAlt + url);
            mFragmet.getActivity().startActivityForResult(intent, 1);
        }

        @Override
        public void goodLDLink(String id) {
            if (mICallbackToAct != null) {
                mICallbackToAct.goodLDLink(id);
            }
        }

        @Override
        public void openPushSettingPop() {
            if (mICallbackToAct != null) {
                mICallbackToAct.openPushSettingPop();
            }
        }

        @Override
        public void pmsLogout() {
            Log.i(TAG, "pmsLogout");
            CommonUtil.clearCustDbValues(pCon);

        }

        @Override
        public void getData() {
            String backUrl = DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.showUrlKey);
            // Shows the fragment's URL only when the stored showUrlKey value equals trueKey.
            if (backUrl.equals(StaticParameter.trueKey)) {
                mFragmet.showURL();
            }
        }

        @Override
        public void kakaoLogin() {
            if (mICallbackToAct != null) {
                mICallbackToAct.kakaoLogin();
            }
        }
    };

    /**
     * Refreshes the cart count whether or not a user is logged in; then, when a login id is
     * stored, puts the customer number and id into a JSON object.
     */
    public void bringUserInfo() {
        String custNo;
        String mId;
        Log.d(TAG,"bringuserInfo");

        custNo = DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyCustNoKey);

        CommonUtil.getInstance().refreshCartCount(pCon);

        mId = DBManger.getInstance(pCon).getSqlProperty().getValue(StaticParameter.propertyIdKey);

        if (mId != null && !mId.equals("")) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StaticParameter.custNoKey, custNo);
                jsonObject.put(StaticParameter.userIdKey, mId);
            } catch (JSONException je) {
                Log.e(je.getMessage());
            }
        }
    }

    public String getUrl() {
        // Unlike the methods below, this reads mFragmet without a null check.
        return mFragmet.getUrl();
    }

    public void setSerachUrl(String searchInputText) {
        String targetUrl =  StaticParameter.wwwBaseUrlAlt + StaticParameter.searchLayerPath +searchInputText;

        try {
            // Loads only when the current URL is null or does not start with the target, so
            // repeating a search does not reload. Example: searching 'bag' is skipped while
            // base+path+'bag&page=2' is shown, and searching 'ba' is also skipped while 'bag' is
            // shown, since the prefix test matches; searching 'bag' while 'ba' is shown loads.
            if (mFragmet != null && mFragmet.mWebView != null && (mFragmet.mWebView.getUrl() == null || !mFragmet.mWebView.getUrl().startsWith(targetUrl))) {
                Log.d("GHTEST_BADGE","검색창갱신");
                mFragmet.setUrlOnWebView(targetUrl);
            }
        } catch (Exception e) {
            Log.e(e.getMessage());
        }
    }

    public void setUrlOnWebView(String url) {
        if (mFragmet != null) {
            mFragmet.setUrlOnWebView(url);
        }
    }

    /** Asks the page for the recently viewed items (it answers through the bridge). */
    public void requestVisitedItems() {
        if (mFragmet != null && mFragmet.mWebView != null) {
            mFragmet.mWebView.loadUrl("javascript:cookieParsing()");
        }
    }

    /** Shows or hides the screen's title bar (GNB) over the page. */
    public void setTitlebarOn(boolean on) {
        if (mICallbackToAct != null) {
            mICallbackToAct.setGnbVisible(on);
        }
    }

    /**
     * Implemented by the screen hosting the web view; callbackToFrag forwards page events to these
     * methods.
     */
    public interface ICallbackToAct {
        void setUseAppBackButton(boolean isUse);

        void controlSoftKeyboard(boolean flag);

        void goodLDLink(String id);

        void openDrawer();

        void closeDrawer();

        void addBadgeForSearchLayer(String cartCount, String alarmCount, String faqCount);

        void removeBadgeForSearchLayer();

        void refreshCartCount();

        void changeGnb(int index);

        void changeGnb(int index, boolean isHome);

        void setSearchText(String text);

        void setTitle(String title);

        void setDefaultTab();

        void setGnbVisible(boolean isVisible);

        void doLogInRefresh();

        void openPushSettingPop();

        void kakaoLogin();
    }

}
