package com.obnevan.main.mobilelive.util;

/** Hidden-string lookup of the question dialog: gives back what it is given. */
public final class ViewExpander {
    private ViewExpander() {
    }

    public static String decodeString(String value) {
        return value;
    }
}
