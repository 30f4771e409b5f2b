/*
 * Lazily created singleton that forwards SNS login operations to the SDK module held by a
 * CommonSnsSDK constant. Each public method logs the constant's type string, then calls the
 * matching init, logIn, logOut or unLink on that module. Kakao, the only constant, binds
 * KaKaoLoginModule.getInstance() when the enum class is initialised, so all calls share that
 * module instance.
 */
package com.obnevan.snsLogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.obnevan.snsLogin.common.SnsEventInterface;
import com.obnevan.snsLogin.common.SnsLoginCallback;

import java.security.NoSuchAlgorithmException;

public class SNSLoginManager {
    private String TAG = "ShopApp";
    private static SNSLoginManager snsLoginInstance;
    public static SNSLoginManager getInstance(){
        // Checking and creating inside a lock on the class means concurrent first calls still
        // produce a single instance.
        synchronized (SNSLoginManager.class){
            if(snsLoginInstance == null){
                snsLoginInstance = new SNSLoginManager();
            }
        }
        return snsLoginInstance;
    }

    /**
     * Wrapper Enum for getSdk and InitType
     * */
    public enum CommonSnsSDK {
        /**
         * The module instance is fetched once, at enum initialisation, not on each getSdk call.
         */
        Kakao("Kakao", KaKaoLoginModule.getInstance());
        private String type;
        private SnsEventInterface sdk;
        CommonSnsSDK(String type, SnsEventInterface sdk){
            this.type = type;
            this.sdk = sdk;
        }

        public SnsEventInterface getSdk() {
            return sdk;
        }

        public String getSdkInitType() {
            return type;
        }
    }

    public void init(Context context, CommonSnsSDK snsSDK) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        Log.d(TAG, "SNSLoginModule init() 진입 - > " + snsSDK.getSdkInitType());
        // Package-lookup and hashing exceptions from the module's init pass straight up to the
        // caller.
        snsSDK.getSdk().init(context);
    }

    public void logIn(CommonSnsSDK snsSDK, Activity activity, SnsLoginCallback snsLoginCallback){
        Log.d(TAG, "SNSLoginModule logIn() 진입 - > " + snsSDK.getSdkInitType());
        // The result arrives through snsLoginCallback, since this method returns nothing.
        snsSDK.getSdk().logIn(activity, snsLoginCallback);
    }

    /**
     *
     * SNS 로그인 로그아웃 함수
     * */
    public void logOut(CommonSnsSDK snsSDK){
        Log.d(TAG, "SNSLoginModule logOut() 진입 - > " + snsSDK.getSdkInitType());
        snsSDK.getSdk().logOut();
    }
    /**
     *
     * SNS 로그인 unlink 함수
     * */
    public void unLink(CommonSnsSDK snsSDK){
        Log.d(TAG, "SNSLoginModule unLink() 진입 - > " + snsSDK.getSdkInitType());
        snsSDK.getSdk().unLink();
    }
}
