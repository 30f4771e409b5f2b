// Stand-in for the IGAWorks v1 SDK (an attribution/ad service, not served by any registry): a plain
// stand-in that keeps the session and user calls the app makes in a local list, sends nothing.
package com.igaworks;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IgawCommon {
    /** The calls received, newest last ("session_start", "user_id:..."). */
    public static final List<String> calls = new ArrayList<>();

    public static synchronized void record(String call) {
        calls.add(call);
    }

    /** startApplication */
    public static void t(Activity activity) {
        record("start_application");
    }

    /** startSession */
    public static void u(Activity activity) {
        record("session_start");
    }

    /** endSession */
    public static void d() {
        record("session_end");
    }

    /** setUserId */
    public static void s(Context context, String userId) {
        record("user_id:" + userId);
    }

    /** setAge */
    public static void m(int age) {
        record("age:" + age);
    }

    /** setGender (1 female, 2 male) */
    public static void p(int gender) {
        record("gender:" + gender);
    }

    public static void setUserId(String userId) {
        record("user_id:" + userId);
    }

    public static void setAge(int age) {
        m(age);
    }

    public static void setGender(int gender) {
        p(gender);
    }
}
