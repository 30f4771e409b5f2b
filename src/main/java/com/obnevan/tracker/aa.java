package com.obnevan.tracker;

/** Hidden-string lookup of the first commit; its decoder is not part of it, so a value comes back as given. */
public class aa {

    public static String IiiiIiIIIiI(String value) {
        return value;
    }
}
