package com.gun0912.tedpermission.coroutine;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.gun0912.tedpermission.coroutine";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

}
