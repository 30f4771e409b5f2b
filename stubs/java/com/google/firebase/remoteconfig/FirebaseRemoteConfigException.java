/* Stand-in for com.google.firebase:firebase-config (not served): a Remote Config failure. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
