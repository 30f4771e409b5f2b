/*
 * Owns the hidden login WebView fragment and works with it on behalf of the activity. asFragCreate
 * reads the stored id and password, clears the stored cart count when no password is saved, and
 * builds the fragment with callbackToFrag. The later methods push javascript: URLs into that
 * fragment's page. Page events come back through callbackToFrag, which clears stored login data
 * when a check fails. It also passes visited item codes and load completion on to the activity's
 * ICallbackToAct.
 */
package com.obnevan.main;

import android.content.Context;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;

public class HiddenWebCtl extends CommonControl {
    private HiddenWebFrg mPFragment = null;
    private ICallbackToAct mICallbackToAct;
    private boolean shouldToast = true ;
    private String TAG ="DUER";
    private String url;

    public HiddenWebCtl(Context context, ICallbackToAct mIc) {
        super(context);
        mICallbackToAct = mIc;
    }

    public PFragment asFragCreate() {
        String id = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
        String pw = DBManger.withDB(pCon).withSQLProperty().getProperty(StaticParameter.PROPERTY_PW);
        Log.d(TAG, "HiddenWebCtl() asFragCreate() id: " + id);
        // A null or empty password means there is no saved login, so the cart count is reset and
        // shouldToast is turned off; any stored password turns it on.
        if (pw == null || pw.equals("")) {
            DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_CART_COUNT, "");
            shouldToast = false ;
        } else {
            shouldToast = true ;
        }
        Log.d(TAG, "################ mPFragment 시작");
        mPFragment = HiddenWebFrg.with(callbackToFrag, id, pw);
        return pOnCreate(mPFragment);
    }

    private HiddenWebFrg.ICallbackEvent callbackToFrag = new HiddenWebFrg.ICallbackEvent() {
        @Override
        public void getData() {

        }

        @Override
        public void loginCheckComplete(String chaker) {
            // Any value other than the exact string "true", including null, wipes the stored id,
            // password, name, grade, customer number and cart count.
            if (chaker == null || !chaker.equals("true")) {
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_ID,"");
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_PW, "");
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_NAME, "");
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_GRADE, "");
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_CUST_NO, "");
                DBManger.withDB(pCon).withSQLProperty().setProperty(StaticParameter.PROPERTY_CART_COUNT, "");
            }
        }

        @Override
        public void getVistiedItemsCodes(String itemCd) {
            if( mICallbackToAct != null ) {
                mICallbackToAct.getVistiedItemsCodes(itemCd);
            }
        }

        @Override
        public void onComplete() {
            Log.d(TAG, "##히든웹뷰 컴플릿");
            if( mICallbackToAct != null ) {
                mICallbackToAct.onComplete();
            }
        }
    };

    protected void setURL(String url) {
        Log.d(TAG, "HIDDNCTL LOGOUT-" + url);
        // Does nothing until asFragCreate has built the fragment.
        if( mPFragment != null) {
            mPFragment.setURL(url);
        }
    }

    /**
     * Unlike setURL, this method and the next two use mPFragment directly, so they must only be
     * called after asFragCreate.
     */
    public void requestVisitedItems() {
        mPFragment.getVisitedItems();
    }
    /**
     * App Login Check
     */
    public void loginCheckFromApp() {
        Log.d(TAG, "HiddenWebCtl() loginCheckFromApp()"+ url);
        mPFragment.loginCheckFromApp();
    }

    public void destroyHiddenWebview(){
        mPFragment.destroyHiddenWebview();
    }

    public interface ICallbackToAct {
        public void onComplete();
        public void getVistiedItemsCodes(String itemCd);
    }
    //로그아웃 요청
    public void logout() {
        Log.d(TAG,"##로그아웃");
        setURL("javascript:logoutFromApp()");
    }

    //비즈스프링 로그인정보 전달
    public void setBizSpringLogin() {
        Log.d(TAG,"##비즈스프링 로그인정보 전달");
        setURL("javascript:setBizSpringLogin()");
    }

    //로그인후 입력받은 password encript
    public void chkUserPassword(String pw) {
        Log.d(TAG,"##로그인후 암호화된 pw 전달");
        // The password is placed between single quotes as the argument of the page's changePwdChk
        // function.
        setURL("javascript:changePwdChk('"+ pw +"')");
    }
}
