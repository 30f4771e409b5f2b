package com.obnevan.snsLogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.obnevan.snsLogin.common.SnsEventInterface;
import com.obnevan.snsLogin.common.SnsLoginCallback;
import com.obnevan.snsLogin.common.SnsLoginCallbackData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.Unit;

/**
 * The Kakao sign-in module behind SNSLoginManager.CommonSnsSDK.Kakao: signs in through KakaoTalk when
 * it is installed, else through the Kakao account, and hands the token or the error to the callback.
 */
public class KaKaoLoginModule implements SnsEventInterface {
    private static final String TAG = "ShopApp";
    private static KaKaoLoginModule instance;
    private OAuthToken token;

    public static synchronized KaKaoLoginModule getInstance() {
        if (instance == null) {
            instance = new KaKaoLoginModule();
        }
        return instance;
    }

    /** Logs the app's signing key hash (the value registered with Kakao for this app). */
    @Override
    public void init(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (info.signatures == null) return;
        for (Signature signature : info.signatures) {
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            Log.d(TAG, "Kakao key hash: " + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
        }
    }

    @Override
    public void logIn(Activity activity, SnsLoginCallback snsLoginCallback) {
        UserApiClient client = UserApiClient.getInstance();
        kotlin.jvm.functions.Function2<OAuthToken, Throwable, Unit> result = (oAuthToken, error) -> {
            SnsLoginCallbackData data = new SnsLoginCallbackData();
            data.setSnsType(SNSLoginManager.CommonSnsSDK.Kakao.getSdkInitType());
            data.setKakaoError(error);
            data.setKakaoOAuthTokenInstance(oAuthToken);
            if (oAuthToken != null) {
                token = oAuthToken;
                data.token = oAuthToken.getAccessToken();
            }
            snsLoginCallback.loginCallback(data);
            return Unit.INSTANCE;
        };
        if (client.isKakaoTalkLoginAvailable(activity)) {
            client.t(activity, result);
        } else {
            client.n(activity, result);
        }
    }

    @Override
    public void logOut() {
        token = null;
    }

    @Override
    public void unLink() {
        token = null;
    }
}
