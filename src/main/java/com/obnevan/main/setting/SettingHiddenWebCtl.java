/*
 * Sets up a hidden web fragment with the user's stored login and reacts to what its page reports
 * back. asFragCreate reads the saved id and password from the local property store and hands them,
 * with fragCallback, to a new SettingHiddenWebFrg, which it keeps in webFrag. logout later sends a
 * URL into that same fragment, so it only has an effect after asFragCreate has run. Results come
 * back through fragCallback: a failed login check wipes the stored credentials, and recent-item
 * lists are passed on to the ICallbackToAct given at construction.
 */
package com.obnevan.main.setting;

import android.content.Context;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.custom.ToastManager;
import com.obnevan.common.lib.CommonControl;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;

/**
 * 설정탭 - 히든웹뷰 fragment를 생성하고 컨트롤 한다.
 */
public class SettingHiddenWebCtl extends CommonControl {

    /**
     * Set by asFragCreate and null until then, so a logout before that call does nothing.
     */
    public SettingHiddenWebFrg webFrag = null;

    /**
     * 로그인 실패시 Toast  메시지 출력 여부. <br/>
     *
     */
    public boolean showFailToast = true;

    public String loginSuccessHint;

    /**
     * Receives the recent-item lists. It may be null, in which case the lists are dropped.
     */
    public ICallbackToAct callback;

    public String logTag = "Star";

    public SettingHiddenWebCtl(Context pCon, ICallbackToAct callback) {
        super(pCon);
        this.callback = callback;
    }

    public PFragment asFragCreate() {
        String userId = DBManger.getInstance(pCon).getSqlProperty().getProperty(StaticParameter.propertyIdKey);
        String pwd = DBManger.getInstance(pCon).getSqlProperty().getProperty(StaticParameter.propertyPwKey);

        Log.d(logTag, "SettingHiddenWebCtl() asFragCreate() id: "+userId);

        // fragCallback is built by an instance field initializer, so it already exists when this
        // runs.
        webFrag = SettingHiddenWebFrg.newInstance(fragCallback,userId,pwd);

        return pOnCreate(webFrag);
    }

    /**
     * logout
     *
     */
    public void logout(String logoutUrl) {

        Log.i("DUER", "셑팅 HIDDNCTL LOGOUT-" + logoutUrl);

        if(webFrag != null) {
            webFrag.loadLogoutUrl(logoutUrl);
        }
    }


    // =========================================================================
    // [s] Fragment event
    // =========================================================================

    /**
     * callback
     *
     */
    public SettingHiddenWebFrg.ICallbackEvent fragCallback = new SettingHiddenWebFrg.ICallbackEvent() {

        @Override
        public void getData() {

        }

        @Override
        public void onRecentItemList(String itemCodeList) {
            if (callback!=null)
                callback.onRecentItemList(itemCodeList);
        }

        @Override
        public void onLoginCheckComplete(String result) {
            // Anything other than the exact string "true" counts as a failure, including null,
            // "TRUE" and "false". A failure clears the stored id, password, name and grade, so the
            // next asFragCreate passes empty values.
            if (result == null || !result.equals("true")) {
                DBManger.getInstance(pCon).getSqlProperty().setProperty(StaticParameter.propertyIdKey, "");
                DBManger.getInstance(pCon).getSqlProperty().setProperty(StaticParameter.propertyPwKey, "");
                DBManger.getInstance(pCon).getSqlProperty().setProperty(StaticParameter.propertyNameKey, "");
                DBManger.getInstance(pCon).getSqlProperty().setProperty(StaticParameter.propertyGradeKey, "");
                if (showFailToast) {
                    ToastManager.getInstance().show(pCon, "로그인에 실패했습니다.");
                }
            }
        }

    };

    /**
     * 최근 본 상품 목록 전달 콜백.
     *
     */
    public interface ICallbackToAct {
        void onRecentItemList(String itemCodeList);
    }
}
