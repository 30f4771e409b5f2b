package com.obnevan.common.network.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Standalone message and code pair that does not extend BaseVO. code is a string, not a number.
 */
public class Response {

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("code")
    @Expose
    public String code;

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String s) {
        return s;
    }
}
