/*
 * Receives an SNS login's outcome as a SnsLoginCallbackData.
 */
package com.obnevan.snsLogin.common;

public interface SnsLoginCallback {
    public void loginCallback(SnsLoginCallbackData snsLoginCallbackData);
}
