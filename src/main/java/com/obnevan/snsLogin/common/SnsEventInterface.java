package com.obnevan.snsLogin.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.security.NoSuchAlgorithmException;

/**
 * One SNS sign-in module (SNSLoginManager.CommonSnsSDK hands its calls on to it).
 */
public interface SnsEventInterface {
    void init(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;

    void logIn(Activity activity, SnsLoginCallback snsLoginCallback);

    void logOut();

    void unLink();
}
