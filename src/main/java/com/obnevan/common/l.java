package com.obnevan.common;

/** Hidden-string lookup of the first commit; its decoder is not part of it, so a value comes back as given. */
public class l {

    public static String IIIIIiIiiIi(String value) {
        return value;
    }
}
