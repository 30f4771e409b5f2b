package com.ixvotor;

import android.content.Context;

import org.json.JSONObject;

/** Public entry point of the IxvoTor push SDK that the app calls. */
public class IxvoTor {
    public static void setUserId(Context context, String userId) {
        c.s(context, userId);
    }

    public static void setTags(Context context, JSONObject tags) {
        c.r(context, tags);
    }
}
