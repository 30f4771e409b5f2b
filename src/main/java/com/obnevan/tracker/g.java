package com.obnevan.tracker;

/** Hidden-string lookup of the first commit; its decoder is not part of it, so a value comes back as given. */
public class g {

    public static String iIiIiiiIiIi(String value) {
        return value;
    }
}
